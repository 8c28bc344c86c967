/*
 * Builds the first-start pager in code and ends it. initData makes one coloured TextView page for
 * each entry of PAGE_TEXTS and hands the pages to a ViewPager. The start button shows only while
 * the last page is selected. Pressing it writes the first-start flag, opens MainActivity and
 * finishes this screen, so Back does not return here. showMessage and closeActivity are the view
 * calls of WelcomeContract.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.SpUtils;
import com.dalsalor.guardian.di.component.WelcomeComponent;
import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ViewPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.SnackbarUtils;
import com.jess.arms.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-start pages. The button on the last page records the first start (SpUtils) and opens MainActivity.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.WelcomeView {

    private static final String[] PAGE_TEXTS = {"海量手游 一站下载", "多平台折扣 随心挑选", "下载管理 轻松安装"};
    /**
     * Paired with PAGE_TEXTS by index: initData reads PAGE_COLORS[i] for every text, so this array
     * must be at least as long as PAGE_TEXTS.
     */
    private static final int[] PAGE_COLORS = {0xFFFF7A2E, 0xFF3F8CE8, 0xFF4CAF50};

    private Button mStartBtn;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // WelcomeModule gets this activity as its view before the built component injects this
        // activity's fields.
        WelcomeComponent
                .builder()
                .appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < PAGE_TEXTS.length; i++) {
            TextView page = new TextView(this);
            page.setText(PAGE_TEXTS[i]);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            page.setTextColor(Color.WHITE);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(PAGE_COLORS[i]);
            pages.add(page);
        }
        ViewPager pager = findViewById(R.id.welcome_pager);
        mStartBtn = findViewById(R.id.welcome_start_btn);
        pager.setAdapter(new ViewPagerAdapter(pages));
        // Index of the final page; with the three texts it is 2.
        final int last = pages.size() - 1;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs only on a page change, so the button's state on the first page comes
                // from the layout. With three pages, moving to page 2 shows the button and going
                // back to page 1 hides it with GONE.
                mStartBtn.setVisibility(position == last ? View.VISIBLE : View.GONE);
            }
        });
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved under SplashActivity's key before MainActivity is opened.
                SpUtils.putBoolean(WelcomeActivity.this, SplashActivity.KEY_FIRST_START_DONE, true);
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
