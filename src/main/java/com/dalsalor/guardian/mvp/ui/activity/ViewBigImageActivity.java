/*
 * Builds the whole screen in initData from intent extras. It has no presenter, only the app's
 * ImageLoader, which injectComponent takes from the AppComponent. Each URI becomes one ImageView
 * page loaded through a Glide config, and a ViewPagerAdapter holds the pages. A page-change
 * listener keeps the counter label in step with the pager.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.adapter.ViewPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen screenshots: pages the "imageuri" list from position "code", with "n/total" under them; a tap
 * closes the screen.
 */
public class ViewBigImageActivity extends BaseActivity<IPresenter> {

    /**
     * Set in injectComponent and used in initData, so initData depends on injectComponent having
     * run first.
     */
    private ImageLoader imageLoader;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_view_big_image;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be present, because a null list makes the loop below throw. An empty list
        // gives zero pages.
        ArrayList<String> uris = getIntent().getStringArrayListExtra("imageuri");
        // A single listener shared by every page.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        List<View> pages = new ArrayList<>();
        for (String uri : uris) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setOnClickListener(close);
            // Each page gets its own config naming its URI and target view.
            imageLoader.loadImage(this, GlideImageConfig.builder().url(uri).imageView(page).build());
            pages.add(page);
        }
        // Fixed once here, since the page list is not changed after the adapter is set.
        final int total = pages.size();
        final TextView index = findViewById(R.id.big_image_index);
        ViewPager pager = findViewById(R.id.big_image_pager);
        pager.setAdapter(new ViewPagerAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so with 5 pages, position 2 reads "3/5".
                index.setText((position + 1) + "/" + total);
            }
        });
        // Defaults to 0 when the "code" extra is missing.
        int start = getIntent().getIntExtra("code", 0);
        // false skips the scroll animation. The label is set by hand next because jumping to
        // position 0, where the pager already is, does not fire onPageSelected. With 4 pages and
        // start 0, the next line is what shows "1/4".
        pager.setCurrentItem(start, false);
        index.setText((start + 1) + "/" + total);
    }
}
