// Stand-in for MVPArms (com.jess.arms): what ImageLoader loads where.
package com.jess.arms.widget.imageloader.glide;

import android.widget.ImageView;

public class GlideImageConfig {
    private final String url;
    private final int placeholder;
    private final int errorPic;
    /** 0 all, 1 none, 2 source, 3 result (Glide 3's DiskCacheStrategy in order). */
    private final int cacheStrategy;
    private final ImageView imageView;
    private final ImageView[] imageViews;

    private GlideImageConfig(Builder b) {
        url = b.url;
        placeholder = b.placeholder;
        errorPic = b.errorPic;
        cacheStrategy = b.cacheStrategy;
        imageView = b.imageView;
        imageViews = b.imageViews;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private int placeholder;
        private int errorPic;
        private int cacheStrategy;
        private ImageView imageView;
        private ImageView[] imageViews;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
