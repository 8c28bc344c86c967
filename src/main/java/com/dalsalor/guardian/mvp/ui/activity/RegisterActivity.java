/*
 * Registration screen. The code button asks the presenter to send a verification code to the typed
 * phone number, and the register button submits phone, version, password and code. The presenter
 * answers through onVerifyCodeSent, which starts countdownTimer on the code button, and through
 * onRegisterSuccess, which closes the screen. The timer is created in initData and released in
 * onDestroy.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.VerifyCodeTimer;
import com.dalsalor.guardian.di.component.RegisterComponent;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.dalsalor.guardian.mvp.presenter.UserRegisterPresenter;

public class RegisterActivity extends com.jess.arms.base.BaseActivity<UserRegisterPresenter> implements RegisterContract.RegisterView{
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.vertify_tel_et)
    EditText mVertifyTelEt;
    @BindView(R.id.vertify_code_et)
    EditText mVertifyCodeEt;
    @BindView(R.id.vertify_input_tv)
    TextView mVertifyInputTv;
    @BindView(R.id.password_verify_et)
    EditText mPasswordVerifyEt;
    @BindView(R.id.vertify_register_btn)
    Button mVertifyRegisterBtn;
    /**
     * Created in initData and started only from onVerifyCodeSent.
     */
    private VerifyCodeTimer countdownTimer;


    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.fragment_vertify;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        RegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ToastUtils.showToast(message);
        com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void initData(Bundle bundle) {
        mTitle.setText(R.string.register_tv);
        StatusBarUtils.setTranslucent(this);
        // The timer is tied to mVertifyInputTv, the same view that sends a code. Its numeric
        // arguments work out to 2 * 60 * 1000 = 120000 and 1000.
        countdownTimer = new VerifyCodeTimer(mVertifyInputTv,
                2 * 60 * 1000, 1000);
    }

    @Override
    public void onVerifyCodeSent() {
        countdownTimer.start();
    }

    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is released and nulled in onDestroy. Any later callback to onVerifyCodeSent
        // would then throw a NullPointerException.
        countdownTimer.release();
        countdownTimer = null;
    }

    @OnClick({R.id.top_back_btn, R.id.vertify_input_tv, R.id.vertify_register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.vertify_input_tv:
                // Reads the phone field exactly as typed; this class does no empty or format
                // check.
                presenter.sendVerifyCode(mVertifyTelEt.getText().toString());
                break;
            case R.id.vertify_register_btn:
                // The arguments are passed in the order phone, version, password, code.
                // AppConstants.defaultVersion + "" makes the second argument a String whatever
                // type defaultVersion has.
                presenter.register(mVertifyTelEt.getText().toString(), AppConstants.defaultVersion + "",
                        mPasswordVerifyEt.getText().toString(), mVertifyCodeEt.getText().toString());
                break;
        }
    }
}
