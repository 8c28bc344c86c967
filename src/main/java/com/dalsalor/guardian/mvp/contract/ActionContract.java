package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for a request that only reports completion to the view.
 */
public interface ActionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ActionView extends IView {
        void onComplete();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface ActionModel extends IModel {
        Observable<BaseResult> requestVerificationCode(String phone);
        /**
         * Same result type as requestVerificationCode; sends the phone, new password and code.
         */
        Observable<BaseResult> resetPassword(String phone, String pwd, String code);
    }
}
