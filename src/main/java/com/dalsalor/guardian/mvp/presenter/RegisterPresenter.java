package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.ValidateUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaEncryptor;
import com.dalsalor.guardian.mvp.contract.ActionContract.ActionModel;
import com.dalsalor.guardian.mvp.contract.ActionContract.ActionView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.c.c;
import com.jess.arms.d.b;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.a.a_2;

/**
 * Validates registration input locally before any network call, and reports every outcome to the
 * view as a message.
 */
public class RegisterPresenter extends b<ActionModel, ActionView>{
    private a_2 rxErrorHandler;
    private c appManager;
    private ImageLoader imageLoader;
    private Application application;

    public RegisterPresenter(ActionModel model, ActionView rootView
            , a_2 handler
            , Application application
            , ImageLoader imageLoader
            , c appManager){
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Drops references on teardown so the presenter does not keep the application or managers
     * alive after the view is gone.
     */
    @Override
    public void a() {
        super.a();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Empty input and an invalid number are rejected separately, each with its own message, and no
     * request is sent for either.
     */
    public void sendVerificationCode(String phone){
        if (TextUtils.isEmpty(phone)){
            d.a("电话号码不能为空");
        }else {
            if(!ValidateUtils.isPhoneNumber(phone)){
                d.a("非法号码，请重新输入");
            }else {
                // Work runs off the main thread and results come back on the main thread, so the
                // view callbacks may touch the UI.
                c_3.requestVerificationCode(phone)
                        .subscribeOn(Schedulers.b())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult>() {
                            @Override
                            public void accept(BaseResult baseResult) throws Exception {
                                // Only code 0 counts as success; any other code shows the server's
                                // data field as the message.
                                if (baseResult.getCode() == 0){
                                    d.onComplete();
                                    d.a("发送验证码成功");
                                }else {
                                    d.a(baseResult.getData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                d.a("网络异常");
                            }
                        });
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown per
     * attempt.
     */
    public void register(String username, String password, String smskey){
        if (TextUtils.isEmpty(username)){
            d.a("电话号码不能为空");
        }else if(!ValidateUtils.isPhoneNumber(username)){
            d.a("非法号码，请重新输入");
        }else if(!ValidateUtils.isValidUsername(password)){
            d.a("密码只能是6-16位的字符、数字和下划线");
        }else if(TextUtils.isEmpty(smskey)){
            d.a("验证码不能为空");
        }else {
            // the password is sent RSA-encrypted with the server's public key
            c_3.register(username, RsaEncryptor.encrypt(password, "MIGfMA0GCSoFPRc4SDDGXNYMP8FSXPCNwZHMuSI5XYzzr76PLKE25wGUSFdeGLNL\nMREznSnA1jOrlkC/dPyDWpH33vRUNU+htEGNlUbgmLgi1iiqKzc49nr1wQm/GD8k\niuN8/GqAaGWNp4x9nP7UznFpL8hnega5YP8to7IPLLmoovvc+FuxKCKCpWf21f18\nIl8jGCXw1kY+FeloZGUXRTKA"), smskey)
                    .subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // On code 0 the success message is shown before the view's no-argument
                            // callback.
                            if(baseResult.getCode() == 0){
                                d.a("注册成功");
                                d.a();
                            }else {
                                d.a(baseResult.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            d.a("网络异常");
                        }
                    });
        }
    }
}
