/*
 * Drives phone-and-password login. login checks the input locally, encrypts the password with an
 * embedded public key, and sends the request through the model on an IO thread. Results come back
 * on the Android main thread, where a zero result code notifies the view, replaces the UserManager
 * records with the returned data and posts that data on EventBus. Other codes and errors show a
 * message, and the collaborators received at construction are released in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.ValidateUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

/**
 *
 * 1. 初始化M View 初始化ErrorHandler , Application ImageLoader AppManager
 * 2. 提供业务功能接口在此Presenter中
 * 3. 释放时置空对象MVP
 */
public class LoginPresenter extends com.jess.arms.mvp.BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;



    public LoginPresenter(LoginContract.LoginModel model, LoginContract.LoginView rootView,
                          me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application,
                          ImageLoader imageLoader,com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void login(String phone,String psd){

        // Checks run in order and stop at the first failure, so an empty phone shows only the
        // empty-number message, never the format message; TextUtils.isEmpty also treats null as
        // empty.
        if(TextUtils.isEmpty(phone)){
            mRootView.showMessage("电话号码不能为空");
            return;
        }
        if(!ValidateUtils.isPhoneNumber(phone)){
            mRootView.showMessage("非法号码，请重新输入");
            return;
        }
        // The password is validated with ValidateUtils.isValidUsername; the message shown on
        // failure describes 6 to 16 letters, digits or underscores.
        if (!ValidateUtils.isValidUsername(psd)) {
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
            return;
        }
        String publicKey ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\n" +
                "JTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\n" +
                "biH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\n" +
                "Su2yBAHy4lV+AkeuXQIDAQAB";
        // Only the encrypted password reaches the model; the plain one is not passed on.
        // addDispose hands the resulting subscription to BasePresenter.
        addDispose(mModel.login(phone, RsaEncryptor.encrypt(psd,publicKey))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        // The view is told first, then UserManager.deleteAll is called before
                        // insert. The EventBus post comes last, so subscribers to tag
                        // login_result_data are notified after the insert call returns.
                        if(loginResult.getCode() == 0){
                            mRootView.onLoginSuccess(loginResult);
                            UserManager userManager =new UserManager();
                            userManager.deleteAll();
                            userManager.insert(loginResult.getData());
                            EventBus.getDefault().post(loginResult.getData(),"login_result_data");
                        }else{
                            // Any non-zero code gets the same generic failure text; the server's
                            // data is not shown here.
                            mRootView.showMessage("登录失败");
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mRootView.showMessage("网络异常");
                    }
                }));

    }

}
