// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks.DynamicLink): a long
// link, shortened on this device (see buildShortDynamicLink).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * The short link keeps the long link's scheme and host and names it by a hash of the
         * whole link; the long link's "link" parameter is the preview link.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (longLink == null) return Tasks.forException(new IllegalArgumentException("No long link"));
            String code;
            try {
                byte[] hash = MessageDigest.getInstance("SHA-256")
                        .digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) sb.append(String.format("%02x", hash[i]));
                code = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                return Tasks.forException(e);
            }
            Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .appendPath(code).build();
            String link = longLink.getQueryParameter("link");
            return Tasks.forResult(new ShortDynamicLink(shortLink, link == null ? longLink : Uri.parse(link)));
        }
    }
}
