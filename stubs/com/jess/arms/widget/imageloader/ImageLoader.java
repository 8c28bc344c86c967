// Stand-in for MVPArms (com.jess.arms): the app's image loader, handing on to Glide 3.7.0.
package com.jess.arms.widget.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageLoader {

    /** Loads config's url into its imageView (and imageViews) with its placeholder, error picture and cache strategy. */
    public void loadImage(Context context, GlideImageConfig config) {
        Context ctx = usable(context);
        DiskCacheStrategy[] strategies = DiskCacheStrategy.values();
        int strategy = config.getCacheStrategy();
        for (ImageView view : views(config)) {
            DrawableRequestBuilder<String> request = Glide.with(ctx).load(config.getUrl())
                    .diskCacheStrategy(strategy >= 0 && strategy < strategies.length
                            ? strategies[strategy] : DiskCacheStrategy.ALL);
            if (config.getPlaceholder() != 0) {
                request = request.placeholder(config.getPlaceholder());
            }
            if (config.getErrorPic() != 0) {
                request = request.error(config.getErrorPic());
            }
            request.into(view);
        }
    }

    /** Cancels the loads of config's image views and clears what they show. */
    public void clear(Context context, GlideImageConfig config) {
        for (ImageView view : views(config)) {
            Glide.clear(view);
        }
    }

    private static List<ImageView> views(GlideImageConfig config) {
        List<ImageView> views = new ArrayList<>();
        views.add(config.getImageView());
        if (config.getImageViews() != null) {
            views.addAll(Arrays.asList(config.getImageViews()));
        }
        views.removeAll(Collections.singleton(null));
        return views;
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
