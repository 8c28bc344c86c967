package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for registering an account with a phone number and a verification code.
 */
public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface RegisterView extends IView {
        void onVerifyCodeSent();
        void onRegisterSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface RegisterModel extends IModel {
        /**
         * UserRegisterModel passes these four values to the register request unchanged and in this
         * order.
         */
        Observable<BaseResult> register(String account, String channel, String pass, String verifyCode);
        /**
         * UserRegisterModel forwards the phone with a fixed second argument.
         */
        Observable<BaseResult> sendVerifyCode(String phone);
    }

    interface Model extends IModel {}
}
