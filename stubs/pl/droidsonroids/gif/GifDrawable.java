/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The published package decodes GIFs
 * with an Android-only native library that cannot load on this host, hence this stand-in: it reads the GIF's
 * frame delays (Graphics Control Extension blocks) so getDuration() gives one playback in ms, and draws the
 * first frame decoded with BitmapFactory. start()/stop()/isRunning() only keep the running state; the later
 * frames are not drawn.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable {

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Bitmap mFirstFrame;
    private final int mWidth;
    private final int mHeight;
    private final int mDuration;
    private boolean mRunning;

    /** Builds the drawable from the bytes of a GIF file; throws IOException when they are not a GIF. */
    public GifDrawable(byte[] bytes) throws IOException {
        if (!isGif(bytes) || bytes.length < 13) {
            throw new IOException("not a GIF");
        }
        mWidth = u16(bytes, 6);
        mHeight = u16(bytes, 8);
        int p = 13;
        int packed = bytes[10] & 0xff;
        if ((packed & 0x80) != 0) {
            p += 3 * (1 << ((packed & 7) + 1));   // global color table
        }
        int duration = 0;
        try {
            while (p < bytes.length) {
                int block = bytes[p++] & 0xff;
                if (block == 0x21) {                  // extension: label, then data sub-blocks
                    int label = bytes[p++] & 0xff;
                    if (label == 0xf9 && p + 4 < bytes.length) {
                        // Graphics Control Extension: size 4, packed, delay (1/100 s, little endian), transparent index
                        duration += u16(bytes, p + 2) * 10;
                    }
                    p = skipSubBlocks(bytes, p);
                } else if (block == 0x2c) {           // image descriptor
                    int imagePacked = bytes[p + 8] & 0xff;
                    p += 9;
                    if ((imagePacked & 0x80) != 0) {
                        p += 3 * (1 << ((imagePacked & 7) + 1)); // local color table
                    }
                    p++;                              // LZW minimum code size
                    p = skipSubBlocks(bytes, p);
                } else {                              // 0x3b trailer, or anything unknown
                    break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IOException("truncated GIF");
        }
        mDuration = duration;
        mFirstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** True when bytes start with the GIF signature. */
    static boolean isGif(byte[] bytes) {
        return bytes != null && bytes.length >= 6 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    /** Returns the index after a run of data sub-blocks ended by a zero-length block. */
    private static int skipSubBlocks(byte[] b, int p) {
        while (p < b.length) {
            int size = b[p++] & 0xff;
            if (size == 0) {
                break;
            }
            p += size;
        }
        return p;
    }

    /** Length of one playback in ms: the sum of the frame delays. */
    public int getDuration() {
        return mDuration;
    }

    @Override
    public void start() {
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFirstFrame != null) {
            canvas.drawBitmap(mFirstFrame, null, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
