// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage.StorageMetadata).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class StorageMetadata {
    private final String contentType;
    private final Map<String, String> custom;

    private StorageMetadata(String contentType, Map<String, String> custom) {
        this.contentType = contentType;
        this.custom = custom;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCustomMetadata(String key) {
        return custom.get(key);
    }

    public static class Builder {
        private String contentType;
        private final Map<String, String> custom = new HashMap<>();

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            custom.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType, new HashMap<>(custom));
        }
    }
}
