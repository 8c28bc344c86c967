// Stand-in for MVPArms (com.jess.arms): the app's image loader, handing on to Glide 3.7.0.
package com.jess.arms.widget.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class ImageLoader {

    /** Loads config's url into its imageView with its placeholder, error picture and cache strategy. */
    public void loadImage(Context context, GlideImageConfig config) {
        // A strategy outside 0 to 3 throws here; the library's switch falls back to ALL.
        DrawableRequestBuilder<String> request = Glide.with(usable(context)).load(config.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.values()[config.getCacheStrategy()]);
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }

    /** Cancels the loads of config's imageViews and clears what they show. */
    public void clear(Context context, GlideImageConfig config) {
        for (ImageView view : config.getImageViews()) {
            Glide.clear(view);
        }
    }

    /** Glide refuses destroyed activities; their loads go through the application instead. */
    private static Context usable(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return activity.getApplicationContext();
            }
        }
        return context;
    }
}
