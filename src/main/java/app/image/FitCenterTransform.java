/*
 * A Glide bitmap transformation that scales an image to fit inside the target size while keeping
 * its aspect ratio, using TransformationUtils.fitCenter. Every instance is equal, shares one hash
 * and writes the same disk cache key, so Glide treats all instances as one transformation for
 * caching.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class FitCenterTransform extends BitmapTransformation {
    /**
     * The cache key bytes are Glide's own FitCenter class name, so disk cache entries are keyed
     * the same as those made by the built-in FitCenter.
     */
    private static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FitCenterTransform;
    }

    @Override
    public int hashCode() {
        // A fixed hash, which keeps hashCode consistent with equals because any two instances are
        // equal.
        return 1572326941;
    }
}
