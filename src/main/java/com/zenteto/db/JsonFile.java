/*
 * Holds one key/value record with an optional numeric id. Equality and hashing use all three
 * fields, so instances with the same id, key and value match each other in sets and maps.
 */
package com.zenteto.db;

import java.util.Objects;

public final class JsonFile {
    private Integer id;
    private String key;
    private String value;

    public JsonFile(Integer id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public final Integer getId() {
        return this.id;
    }

    /**
     * All fields are mutable and feed hashCode, so changing one while the object sits in a
     * hash-based collection leaves it unfindable there.
     */
    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int idHash = id != null ? id.hashCode() : 0;
        String key = this.key;
        int keyHash = key != null ? key.hashCode() : 0;
        String value = this.value;
        int valueHash = value != null ? value.hashCode() : 0;
        // Null fields count as 0. For example, id 1 with a null key and a null value hashes to
        // (1*31+0)*31+0 = 961.
        return (idHash * 31 + keyHash) * 31 + valueHash;
    }

    @Override
    public String toString() {
        return "JsonFile(id=" + this.id + ", key=" + this.key + ", value=" + this.value + ")";
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true first. Otherwise Objects.equals compares each field
        // and treats two nulls as equal.
        if (this != other) {
            if (other instanceof JsonFile) {
                JsonFile file = (JsonFile) other;
                if (Objects.equals(this.id, file.id) && Objects.equals(this.key, file.key)
                        && Objects.equals(this.value, file.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
