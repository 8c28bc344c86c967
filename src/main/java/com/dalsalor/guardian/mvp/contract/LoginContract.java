/*
 * Declares login: the model turns a username and password into a LoginResult stream, and the view
 * gets the whole result on success. Model is a second, empty model interface.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface LoginView extends IView {
        void onLoginSuccess(LoginResult result);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface LoginModel extends IModel {
        Observable<LoginResult> login(String username, String password);
    }

    interface Model extends IModel {}
}
