/*
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an image view whose
 * setImageResource(int) shows a GIF resource as a GifDrawable (see GifDrawable for why this is a stand-in)
 * and any other resource as a plain ImageView does.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        byte[] bytes = readRaw(resId);
        if (GifDrawable.isGif(bytes)) {
            try {
                setImageDrawable(new GifDrawable(bytes));
                return;
            } catch (IOException ignored) {
                // not a readable GIF: shown as a plain image below
            }
        }
        super.setImageResource(resId);
    }

    /** The raw bytes of a resource, or null when it cannot be read as a file. */
    private byte[] readRaw(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
    }
}
