/*
 * Shows the login form. onCreateView inflates the layout and binds its title, back button, phone
 * and password fields, and the action texts and button; onDestroyView releases those bindings.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.guardian.R;

public class LoginFragment extends Fragment {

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
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_login, null);
        // The bindings are cleared when the view is destroyed.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on that view having been created;
        // unbinding a second time throws.
        unbinder.unbind();
    }

}
