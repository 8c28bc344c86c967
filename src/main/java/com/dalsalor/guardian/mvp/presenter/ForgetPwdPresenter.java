/*
 * Validates the phone number, new password and SMS code for a password reset, and sends two
 * requests through the model: one asks for a verification code, the other submits the encrypted
 * password with that code. Each request runs on the RxJava IO scheduler and delivers its result on
 * the Android main thread, where the outcome goes to the view. Only a reply code of 0 counts as
 * success. Any other code shows the reply's data as the message, and a thrown error shows a fixed
 * network-error text. resetPassword only needs a non-empty code and does not check whether
 * sendVerificationCode ran.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.ValidateUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.ActionContract.ActionModel;
import com.dalsalor.guardian.mvp.contract.ActionContract.ActionView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ForgetPwdPresenter extends BasePresenter<ActionModel, ActionView>{
    private RxErrorHandler rxErrorHandler;
    private AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    /**
     * The model and view go to BasePresenter, which exposes them to this class as mModel and
     * mRootView. The other four references are kept in fields until onDestroy.
     */
    public ForgetPwdPresenter(ActionModel model, ActionView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager){
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are cleared so a destroyed presenter
        // no longer holds the Application, image loader or app manager.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Two checks run before any request: an empty number is rejected first, then a number that
     * fails ValidateUtils.isPhoneNumber. Each check shows its own message and returns without
     * calling the model.
     */
    public void sendVerificationCode(String phone){
        if (TextUtils.isEmpty(phone)){
            mRootView.showMessage("电话号码不能为空");
        }else {
            if(!ValidateUtils.isPhoneNumber(phone)){
                mRootView.showMessage("非法号码，请重新输入");
            }else {
                // addDispose hands the subscription to BasePresenter so it can be disposed with
                // the presenter. subscribeOn moves the request to the IO scheduler, and observeOn
                // brings both consumers back to the main thread, where touching mRootView is
                // allowed.
                addDispose(mModel.requestVerificationCode(phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult>() {
                            @Override
                            public void accept(BaseResult baseResult) throws Exception {
                                if (baseResult.getCode() == 0){
                                    // onComplete is called before the success text, and only for
                                    // code 0. For example, a reply with code 1 skips onComplete
                                    // and shows its getData value instead.
                                    mRootView.onComplete();
                                    mRootView.showMessage("发送验证码成功");
                                }else {
                                    mRootView.showMessage(baseResult.getData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The stack trace is only printed; the user sees the generic
                                // network message whatever the cause.
                                throwable.printStackTrace();
                                mRootView.showMessage("网络异常");
                            }
                        }));
            }
        }
    }

    /**
     * The checks stop at the first failure, in this order: empty number, invalid number, password
     * failing isValidUsername, empty SMS code. So a user with a bad password and no code sees only
     * the password message. The code itself is only checked for being non-empty.
     */
    public void resetPassword(String username, String password, String smskey){
        if (TextUtils.isEmpty(username)){
            mRootView.showMessage("电话号码不能为空");
        }else if(!ValidateUtils.isPhoneNumber(username)){
            mRootView.showMessage("非法号码，请重新输入");
        }else if(!ValidateUtils.isValidUsername(password)){
            mRootView.showMessage("密码只能是6-16位的字符、数字和下划线");
        }else if(TextUtils.isEmpty(smskey)){
            mRootView.showMessage("验证码不能为空");
        }else {
            // the password is sent RSA-encrypted with the server's public key
            addDispose(mModel.resetPassword(username, RsaEncryptor.encrypt(password, "MIGfMA0GCSoFPRc4SDDGXNYMP8FSXPCNwZHMuSI5XYzzr76PLKE25wGUSFdeGLNL\nMREznSnA1jOrlkC/dPyDWpH33vRUNU+htEGNlUbgmLgi1iiqKzc49nr1wQm/GD8k\niuN8/GqAaGWNp4x9nP7UznFpL8hnega5YP8to7IPLLmoovvc+FuxKCKCpWf21f18\nIl8jGCXw1kY+FeloZGUXRTKA"), smskey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            if(baseResult.getCode() == 0){
                                // For code 0 the message is shown and then the view closes its
                                // activity. Any other code leaves the screen open and shows the
                                // server's getData text.
                                mRootView.showMessage("注册成功");
                                mRootView.closeActivity();
                            }else {
                                mRootView.showMessage(baseResult.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // Failures never close the activity, so the user can retry with the
                            // same input.
                            mRootView.showMessage("网络异常");
                        }
                    }));
        }
    }
}
