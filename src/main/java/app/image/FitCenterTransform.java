package app.image;

import android.graphics.Bitmap;

import app.load.Charsets;

import java.security.MessageDigest;

public class FitCenterTransform extends BitmapTransform {
    /**
     * These bytes form this transform's identity in cache keys. Changing them stops earlier cached
     * results from matching.
     */
    private static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Charsets.CHARSET);

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    protected Bitmap transform(app.pool.BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return BitmapScaling.fitCenter(bitmapPool, bitmap, i, i2);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FitCenterTransform;
    }

    @Override
    public int hashCode() {
        // A fixed value because every instance is equal; it must stay consistent with equals and
        // updateDigest.
        return 1572326941;
    }
}
