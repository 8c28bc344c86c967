/*
 * Shows the user's phone number and a collapsible customer-service section holding phone and QQ
 * contacts. After the view is created and bound, initData asks the UserServicePresenter for the
 * contacts and fills the title from the phone cached on GuardianApplication. showUserService
 * stores the contacts in phone and qq, which the service click handlers later read. Login events
 * from the event bus replace the title, and every bound click goes through onViewClicked.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.UserCenterComponent;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.IntentUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.di.module.UserCenterModule;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.SnackbarUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserCenterFragment extends BaseFragment<UserServicePresenter> implements View.OnTouchListener,UserServiceContract.UserServiceView {

    @BindView(R.id.user_username_tv)
    TextView mUserTvLoginTitle;
    @BindView(R.id.user_icon_img)
    RoundImageView mUserIconImg;
    @BindView(R.id.user_message_lay)
    LinearLayout mMessagelayout;
    @BindView(R.id.user_recharge_lay)
    LinearLayout mRechargelayout;
    @BindView(R.id.user_download_lay)
    LinearLayout mDownloadlay;
    @BindView(R.id.service_phone_lay)
    RelativeLayout mPhonelayout;
    @BindView(R.id.service_phone_tv)
    TextView mPhonetv;
    @BindView(R.id.service_qq_lay)
    RelativeLayout mQQlayout;
    @BindView(R.id.service_qq_tv)
    TextView mQQtv;
    @BindView(R.id.user_service_lay)
    RelativeLayout mServicelayout;
    @BindView(R.id.user_service_tag_img)
    ImageView mServiceTagimg;

    /**
     * Whether the phone and QQ rows are shown; only a click on the service row flips it.
     */
    private boolean serviceExpanded = false;

    /**
     * Both start empty, so the service row refuses to expand until showUserService has stored a
     * non-empty value for each.
     */
    private String phone = "";
    private String qq = "";

     /**
      * Set in onCreateView and released in onDestroyView; unbinding a second time throws, since
      * the binding drops its target on the first call.
      */
     Unbinder unbinder;

    /**
     * Runs on the main thread for events posted with the tag login_result_data; a null or empty
     * phone becomes an empty string, so the title is cleared rather than showing null.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void onLoginResult(UserDataBean result) {

        LogUtils.debug("Phone:" , result.getPhone());
        String temp = TextUtils.isEmpty(result.getPhone())?"":result.getPhone();
        mUserTvLoginTitle.setText(temp);
    }

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the root gets this fragment as its touch
        // listener, see onTouch.
        View view =  inflater.inflate(R.layout.fragment_user, container, false);
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the bound fields and click handlers through
        // UserCenterFragment_ViewBinding, so it needs the view the base class returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        //当调用hide和show方法时，该方法可以根据是显示还是隐藏然后进行相应的操作
        super.onHiddenChanged(hidden);
    }

    @Override
    public void closeActivity() {
    }

    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ToastUtils.startActivity(intent);
        SnackbarUtils.logStart(intent);
    }

    /**
     * Returning true consumes every touch delivered to the root view, including taps on its empty
     * areas.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //点击事件穿透防护处理
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.debug(AppConstants.defaultVersion +"");
        // The numeric version is turned into a string for the request. Afterwards the title takes
        // the phone cached in GuardianApplication if there is one; otherwise it keeps the text the
        // layout gives it.
        presenter.loadUserService(AppConstants.defaultVersion + "");

        String temp = GuardianApplication.getUserPhone();
        if (!TextUtils.isEmpty(temp))
        mUserTvLoginTitle.setText(temp);
    }

    @Override
    public void showUserService(UserServiceResult.DataBean result) {
        // toString is called on both getters, so each must return non-null. Both fields are stored
        // even when one is empty, but the labels change only when both are non-empty: with phone
        // 123 and an empty qq, phone holds 123, the labels keep their old text, and a service-row
        // click shows the failure toast.
        phone  = result.getPhone().toString();
        qq  = result.getQq().toString();
        if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(qq)){
            mPhonetv.setText("手机号码："+phone);
            mQQtv.setText("QQ  号码:"+qq);
         }
    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Builds the component from the app component and a module wrapping this fragment; inject
      // then sets the presenter that initData uses.
      UserCenterComponent.builder().appComponent(appComponent).userCenterModule(new UserCenterModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; it clears the bound view fields and detaches the click
        // listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.user_icon_img, R.id.user_username_tv, R.id.user_message_lay,
            R.id.user_recharge_lay, R.id.user_download_lay,
            R.id.user_service_lay, R.id.service_phone_lay, R.id.service_qq_lay})
    public void onViewClicked(View view) {
        // The icon, name, message and recharge rows only show the same placeholder toast; the
        // download row starts MyDownloadActivity through launchActivity.
        switch (view.getId()) {
            case R.id.user_icon_img:
            case R.id.user_username_tv:
                Toast.makeText(getContext().getApplicationContext(), "功能未开放！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.user_message_lay:
                Toast.makeText(getContext().getApplicationContext(), "功能未开放！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.user_recharge_lay:
                Toast.makeText(getContext().getApplicationContext(), "功能未开放！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.user_download_lay:

                launchActivity(new Intent(getActivity(), MyDownloadActivity.class));
                break;
            case R.id.user_service_lay:
                // the service contacts are only shown once both have been received
                if ((TextUtils.isEmpty(phone)||TextUtils.isEmpty(qq))){
                    LogUtils.debug(AppConstants.defaultVersion +"");
                    Toast.makeText(getContext().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                    // Each valid click flips the section: starting from false, the first click
                    // shows both contact rows and sets the arrow to user_bottom, and the next
                    // hides them and restores right.
                    if (serviceExpanded) {
                        serviceExpanded = false;
                        mPhonelayout.setVisibility(View.GONE);
                        mQQlayout.setVisibility(View.GONE);
                        mServiceTagimg.setImageResource(R.drawable.right);
                    } else {
                        serviceExpanded = true;
                        mPhonelayout.setVisibility(View.VISIBLE);
                        mQQlayout.setVisibility(View.VISIBLE);
                        mServiceTagimg.setImageResource(R.drawable.user_bottom);
                    }
                break;
            case R.id.service_phone_lay:
                // The phone and QQ rows pass the last stored phone or qq, which is still the empty
                // string if showUserService has not yet run.
                IntentUtils.dialPhone(getActivity(),phone);
                break;
            case R.id.service_qq_lay:
                //调用qq
                IntentUtils.openQQChat(getActivity(),qq);
                break;
        }
    }
}
