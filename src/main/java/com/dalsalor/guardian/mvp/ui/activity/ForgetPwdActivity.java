/*
 * Drives a password reset with a fixed order of steps. A verification code is requested for the
 * typed phone number, and the countdown on the code button starts only when the presenter calls
 * back onComplete, not on the click itself. The timer is built in initData with a 120000 ms span
 * and 1000 ms step, and onDestroy releases it, which relies on initData having run first.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.VerifyCodeTimer;
import com.dalsalor.guardian.di.component.DaggerActionComponent;
import com.dalsalor.guardian.di.module.ActionModule;
import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.SnackbarUtils;
import com.jess.arms.utils.ToastUtils;

/**
 * Password-reset screen. The phone number, code and new password are sent through
 * ForgetPwdPresenter.resetPassword, and the code button starts a countdown.
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ActionContract.ActionView {

    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.reset_tel_et)
    EditText mResetTelEt;
    @BindView(R.id.reset_code_et)
    EditText mResetCodeEt;
    @BindView(R.id.password_reset_et)
    EditText mPasswordResetEt;
    @BindView(R.id.reset_input_tv)
    TextView mResetInputTv;
    @BindView(R.id.reset_forgetpwd_tv)
    TextView mResetForgetpwdTv;

    /**
     * Created in initData, started from onComplete, released in onDestroy, and null after
     * destruction.
     */
    private VerifyCodeTimer countDownTimer;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.user_forget_pwd;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerActionComponent
                .builder()
                .appComponent(appComponent)
                .actionModule(new ActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    /**
     * Called by the presenter, so the countdown begins only after the presenter reports completion
     * rather than when the button is pressed.
     */
    @Override
    public void onComplete() {
        countDownTimer.start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTopTitleTv.setText(R.string.forget_password);
        StatusBarUtils.setStatusBar(this);
        // 2 * 60 * 1000 = 120000 ms, a two-minute countdown that ticks every 1000 ms and is shown
        // on the code button mResetInputTv.
        countDownTimer = new VerifyCodeTimer(mResetInputTv, 2 * 60 * 1000, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity once super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is released, and the field is then nulled so the activity no longer refers to
        // it.
        countDownTimer.release();
        countDownTimer = null;
    }

    @OnClick({R.id.top_back_btn, R.id.reset_input_tv, R.id.reset_forgetpwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.reset_input_tv:
                // Sends whatever the phone field holds, an empty string included; no countdown
                // starts here.
                presenter.sendVerificationCode(mResetTelEt.getText().toString());
                break;
            case R.id.reset_forgetpwd_tv:
                // Passes the phone, new password and code in that order. No checks run here, so
                // empty fields go through as empty strings.
                presenter.resetPassword(mResetTelEt.getText().toString(),
                        mPasswordResetEt.getText().toString(),
                        mResetCodeEt.getText().toString());
                break;
        }
    }
}
