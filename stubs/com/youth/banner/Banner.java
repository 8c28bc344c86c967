// Stand-in for Banner (com.youth.banner.Banner). Written from this app's callers.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping image banner: a ViewPager of ImageViews filled by an {@link ImageLoader}. With more than one
 * image the pages go on in both directions (page p shows image p % count) and advance by themselves every
 * few seconds while the banner is on screen and not touched. The page-change listener gets the pager's
 * page numbers (callers take them modulo the image count); the click listener gets the image index.
 * Usage: {@code banner.setImages(images).setBannerStyle(style).setImageLoader(loader).start()}.
 */
public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;
    private static final int LOOPS = 1000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener clickListener;
    private ViewPager.OnPageChangeListener pageListener;
    private boolean selectedDispatched;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            scheduleNext();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageListener != null) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedDispatched = true;
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The image paths (copied). */
    public Banner setImages(List<String> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    /** The indicator style; this banner draws no indicator, so the style is ignored. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /** The loader that fills the image views. */
    public Banner setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    /** Click listener; gets the image index. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.clickListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    /** Builds the pages from the images set so far, shows the first one and starts turning them. */
    public Banner start() {
        final int count = images.size();
        pager.setAdapter(new ImagePagerAdapter(new ArrayList<>(images)));
        int first = count > 1 ? count * LOOPS / 2 : 0;
        selectedDispatched = false;
        pager.setCurrentItem(first, false);
        // the listener hears of the first page too (ViewPager tells it only when the page number changes)
        if (count > 0 && !selectedDispatched && pageListener != null) {
            pageListener.onPageSelected(first);
        }
        scheduleNext();
        return this;
    }

    private void scheduleNext() {
        handler.removeCallbacks(advance);
        if (images.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(advance, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        private final List<String> paths;

        ImagePagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size() > 1 ? paths.size() * LOOPS : paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % paths.size();
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.OnBannerClick(index);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), paths.get(index), view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
