/*
 * Launcher activity that picks the next screen from one stored flag, then closes. It receives a
 * ProfilePresenter through SplashComponent, with this activity acting as the ProfileContract view.
 * Its view methods show messages and finish the activity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.SpUtils;
import com.dalsalor.guardian.di.component.SplashComponent;
import com.dalsalor.guardian.di.module.ProfileModule;
import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.SnackbarUtils;
import com.jess.arms.utils.ToastUtils;

/**
 * The launcher. It hands on at once: to WelcomeActivity on the first start (until the welcome pages record
 * {@link #KEY_FIRST_START_DONE}), otherwise to MainActivity.
 */
public class SplashActivity extends BaseActivity<ProfilePresenter> implements ProfileContract.View {

    /** SpUtils flag: true once the first-start pages have been gone through. */
    public static final String KEY_FIRST_START_DONE = "isFirstStartDone";

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The splash layout is only shown until the redirect in initData finishes this activity.
        return R.layout.activity_splash;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Combines the app-wide component with a ProfileModule bound to this activity, then
        // injects this activity's fields.
        SplashComponent
                .builder()
                .appComponent(appComponent)
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The flag is read from SpUtils. When it is true, MainActivity opens; when it is false,
        // WelcomeActivity opens.
        boolean started = SpUtils.getBoolean(this, KEY_FIRST_START_DONE);
        startActivity(new Intent(this, started ? MainActivity.class : WelcomeActivity.class));
        // Finishing right after startActivity keeps Back on the next screen from returning to the
        // splash.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Each message is shown both as a toast and as a snackbar.
        ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void closeActivity() {
        // Lets the presenter close this screen through the view contract.
        finish();
    }
}
