/*
 * A Glide ImageHeaderParser that reads only the EXIF orientation tag, using AndroidX
 * ExifInterface. Both getType overloads report UNKNOWN for every input. The ByteBuffer orientation
 * overload wraps the buffer as a stream and delegates to the stream overload.
 */
package app.image;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifImageHeaderParser implements ImageHeaderParser {
    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream inputStream, ArrayPool decodeOptions) throws IOException {
        // A missing tag defaults to 1 (normal orientation). A stored 0 is returned as -1, Glide's
        // value for unknown orientation.
        int e = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
        return e == 0 ? -1 : e;
    }

    @Override
    public ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool decodeOptions) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), decodeOptions);
    }
}
