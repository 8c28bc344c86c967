/*
 * Declares how user service data is loaded: the model fetches a UserServiceResult for a uid, and
 * the view is handed only its DataBean part, not the whole result.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface UserServiceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface UserServiceView extends IView {
        void showUserService(UserServiceResult.DataBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface UserServiceModel extends IModel {
        Observable<UserServiceResult> fetchUserService(String uid);
    }
}
