/*
 * Runs the login screen. injectComponent wires the dependencies, initData sets the title and the
 * status bar, and onViewClicked routes taps to closing, registration, password recovery, or
 * presenter.login with the typed phone and password. The contract's onLoginSuccess shows a toast
 * and closes the screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.LoginComponent;
import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

public class LoginActivity extends com.jess.arms.base.BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.login_tel_et)
    EditText mTel;
    @BindView(R.id.login_pwd_et)
    EditText mPwd;
    @BindView(R.id.login_forgetpwd_tv)
    TextView mForgetPwd;
    @BindView(R.id.login_register_tv)
    TextView mRegister;
    @BindView(R.id.login_btn)
    Button mLogin;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_login;
    }

    /**
     * Builds the login component with a module bound to this view and injects this activity.
     */
    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        LoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText(R.string.login);
        StatusBarUtils.setStatusBar(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Reports each message through both ToastUtils and SnackbarUtils.
        com.jess.arms.utils.ToastUtils.showToast(message);
        com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.login_register_tv, R.id.login_forgetpwd_tv, R.id.login_btn})
    public void onViewClicked(View view) {
        // One handler serves all four bound clickable views, and the view id picks the action.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.login_register_tv:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.login_forgetpwd_tv:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.login_btn:
                // The text is sent as typed, without trimming, and empty fields are sent as empty
                // strings.
                presenter.login(mTel.getText().toString(), mPwd.getText().toString());
                break;
        }
    }


    /**
     * The result object is not read here; success only shows a toast and finishes.
     */
    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        Toast.makeText(getApplicationContext(),"登录成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
