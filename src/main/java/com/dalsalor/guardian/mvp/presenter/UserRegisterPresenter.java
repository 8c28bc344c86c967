/*
 * Handles the two steps of sign-up by phone: sendVerifyCode requests a code for a number, and
 * register submits the phone, package name, encrypted password and that code. Both validate input
 * locally first and stop at the first failing check with a message. They then call the model on an
 * IO thread and receive results on the Android main thread. A zero result code triggers the view's
 * success callback, any other code shows the server-supplied getData text, and a thrown error
 * shows a network-error message. onDestroy releases the collaborators stored at construction.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.ValidateUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 *
 * 1. 初始化M View 初始化ErrorHandler , Application ImageLoader AppManager
 * 2. 提供业务功能接口在此Presenter中
 * 3. 释放时置空对象MVP
 */
public class UserRegisterPresenter extends com.jess.arms.mvp.BasePresenter<RegisterContract.RegisterModel, RegisterContract.RegisterView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;



    public UserRegisterPresenter(RegisterContract.RegisterModel model, RegisterContract.RegisterView rootView,
                              me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application,
                              ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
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

    public void sendVerifyCode(String phone){
        // An empty or null phone is caught here before the format check, so the user sees the more
        // specific empty-number message.
        if(TextUtils.isEmpty(phone)){
            mRootView.showMessage("电话号码不能为空");
            return;
        }
        if(!ValidateUtils.isPhoneNumber(phone)){
            mRootView.showMessage("非法号码，请重新输入");
            return;
        }
        addDispose(mModel.sendVerifyCode(phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // On success the view callback runs before the confirmation message; on
                        // failure getData is used as the message text, so what appears depends on
                        // the server response.
                        if(baseResult.getCode() == 0){
                            mRootView.onVerifyCodeSent();
                            mRootView.showMessage("发送验证码成功");
                        }else{
                            mRootView.showMessage(baseResult.getData());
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

    public void register(String phone,String packageName,String psd,String verifyCode){
        // Checks run in a fixed order: phone empty, phone format, password, package name,
        // verification code. Example: an empty phone and an empty code together report only the
        // phone message, and the code is never checked.
        if(TextUtils.isEmpty(phone)){
            mRootView.showMessage("电话号码不能为空");
            return;
        }
        if(!ValidateUtils.isPhoneNumber(phone)){
            mRootView.showMessage("非法号码，请重新输入");
            return;
        }
        if (!ValidateUtils.isValidUsername(psd)) {
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
            return;
        }
        if(TextUtils.isEmpty(packageName)){
            mRootView.showMessage("非法包体");
            return;
        }
        if(TextUtils.isEmpty(verifyCode)){
            mRootView.showMessage("验证码不能为空");
            return;
        }
        // This is the same public key literal as in LoginPresenter.login, so both flows encrypt
        // passwords with one key.
        String publicKey ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\n" +
                "JTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\n" +
                "biH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\n" +
                "Su2yBAHy4lV+AkeuXQIDAQAB";
        // The model receives phone, package name, encrypted password and code in that order; the
        // unencrypted password is not passed on.
        addDispose(mModel.register(phone,packageName,RsaEncryptor.encrypt(psd,publicKey),verifyCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Here the success message is shown before onRegisterSuccess, the reverse
                        // of the order used in sendVerifyCode.
                        if(baseResult.getCode() == 0){
                            mRootView.showMessage("注册成功");
                            mRootView.onRegisterSuccess();
                        }else{
                            mRootView.showMessage(baseResult.getData());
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
