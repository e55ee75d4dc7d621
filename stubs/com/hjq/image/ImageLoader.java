/*
 * Stand-in for hjq's ImageLoader: a small builder in front of Glide 4. with() picks the Glide
 * request manager, the builder collects the source and options, into() starts the load.
 */
package com.hjq.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static Builder with(Context context) {
        return new Builder(Glide.with(context));
    }

    public static Builder with(Fragment fragment) {
        return new Builder(Glide.with(fragment));
    }

    public static final class Builder {

        private final RequestManager mManager;
        private Object mSource;
        private Drawable mError;
        private Drawable mPlaceholder;
        /** -1 keeps the image as it is, 0 crops it to a circle, more rounds its corners (dp). */
        private int mRadius = -1;
        private boolean mGif;

        private Builder(RequestManager manager) {
            mManager = manager;
        }

        public Builder load(String url) {
            mSource = url;
            return this;
        }

        public Builder load(File file) {
            mSource = file;
            return this;
        }

        public Builder error(Drawable drawable) {
            mError = drawable;
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            mPlaceholder = drawable;
            return this;
        }

        /** Crops the image to a circle. */
        public Builder circle() {
            mRadius = 0;
            return this;
        }

        /** Rounds the image's corners by radius dp. */
        public Builder circle(int radius) {
            mRadius = radius;
            return this;
        }

        /** Loads the source as an animated gif. */
        public Builder gif() {
            mGif = true;
            return this;
        }

        public void into(ImageView view) {
            RequestOptions options = new RequestOptions();
            if (mPlaceholder != null) {
                options = options.placeholder(mPlaceholder);
            }
            if (mError != null) {
                options = options.error(mError);
            }
            if (mRadius == 0) {
                options = options.transform(new CircleCrop());
            } else if (mRadius > 0) {
                int px = (int) (mRadius * Resources.getSystem().getDisplayMetrics().density);
                options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(px)));
            }
            RequestBuilder<?> request = mGif ? mManager.asGif().load(mSource) : mManager.load(mSource);
            request.apply(options).into(view);
        }
    }
}
