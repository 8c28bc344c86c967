/*
 * Lets the banner widget load its images through the app component's image loader, using Glide
 * settings built per call.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; null or empty skips loading and leaves the view as it was,
        // and the application object must be com.jess.arms.base.App for the cast below.
        if (!TextUtils.isEmpty((String) path)) {
            ((com.jess.arms.base.App) (context.getApplicationContext())).getAppComponent().imageLoader().loadImage(context, GlideImageConfig
                    .builder()
                    .url((String) path)
                    .cacheStrategy(3)
                    .imageView(imageView)
                    .build());
        }
    }
}
