/*
 * Shows three selectable payment rows (guardian, zfb and weixin) and keeps at most one of them
 * marked at a time. initLayout first makes the system bars transparent and then returns the
 * layout. initData selects row 0 at start, and each row click calls selectPayMethod with 0, 1 or
 * 2. The chosen index is held only in the views' selected and visibility state, since no field
 * stores it. Dagger injection supplies the ChargeDetailPresenter through a ChargeDetailModule that
 * holds this activity as its view.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerChargeDetailComponent;
import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.presenter.ChargeDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.SnackbarUtils;
import com.jess.arms.utils.ToastUtils;

public class ChargeDetailActivity extends BaseActivity<ChargeDetailPresenter> implements ChargeDetailContract.ChargeDetailView{

    @BindView(R.id.tv_guardian_desc)
    TextView mTvGuardianDesc;
    @BindView(R.id.iv_guardian_select)
    ImageView mIvGuardianSelect;
    @BindView(R.id.rl_guardian)
    RelativeLayout mRlGuardian;
    @BindView(R.id.tv_zfb_desc)
    TextView mTvZfbDesc;
    @BindView(R.id.iv_zfb_select)
    ImageView mIvZfbSelect;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.tv_weixin_desc)
    TextView mTvWeixinDesc;
    @BindView(R.id.iv_weixin_select)
    ImageView mIvWeixinSelect;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // 选择状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            // Below API 21 there is no bar-colour API, so the window is instead laid out over the
            // full screen, ignoring the bar bounds.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        return R.layout.activity_charge_detail;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Gets its result in two steps: it first clears the selected flag and hides the description
     * and tick of all three rows, then marks only the row for type (0 guardian, 1 zfb, 2 weixin).
     * The reset step is what keeps a second row from staying highlighted. Any other value, such as
     * 3, falls to default and leaves every row cleared and hidden. It touches bound fields, so it
     * must run after view binding.
     */
    public void selectPayMethod(int type) {
        mTvGuardianDesc.setVisibility(View.INVISIBLE);
        mTvWeixinDesc.setVisibility(View.INVISIBLE);
        mTvZfbDesc.setVisibility(View.INVISIBLE);
        mIvGuardianSelect.setVisibility(View.INVISIBLE);
        mIvWeixinSelect.setVisibility(View.INVISIBLE);
        mIvZfbSelect.setVisibility(View.INVISIBLE);
        mRlGuardian.setSelected(false);
        mRlZfb.setSelected(false);
        mRlWeixin.setSelected(false);
        switch (type) {
            case 0:
                mRlGuardian.setSelected(true);
                mTvGuardianDesc.setVisibility(View.VISIBLE);
                mIvGuardianSelect.setVisibility(View.VISIBLE);
                break;
            case 1:
                mRlZfb.setSelected(true);
                mTvZfbDesc.setVisibility(View.VISIBLE);
                mIvZfbSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRlWeixin.setSelected(true);
                mTvWeixinDesc.setVisibility(View.VISIBLE);
                mIvWeixinSelect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module that wraps this activity
        // as the view, then injects the presenter field.
        DaggerChargeDetailComponent
                .builder()
                .appComponent(appComponent)
                .chargeDetailModule(new ChargeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Each message is shown twice, once as a toast and once as a snackbar.
        ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen opens with the guardian row marked, rather than with all three descriptions
        // hidden.
        selectPayMethod(0);
    }


    /**
     * Maps each clicked row id to the index selectPayMethod expects. Clicking the row that is
     * already selected simply reapplies the same state.
     */
    @OnClick({R.id.rl_guardian, R.id.rl_zfb, R.id.rl_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_guardian:
                selectPayMethod(0);
                break;
            case R.id.rl_zfb:
                selectPayMethod(1);
                break;
            case R.id.rl_weixin:
                selectPayMethod(2);
                break;
            default:
                break;
        }
    }
}
