/*
 * Declares the view and model sides for posting a game comment. The view adds nothing to IView,
 * and the model takes every field as a String, rating and image list included, returning a
 * BaseResult stream.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GameCommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface GameCommentView extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface GameCommentModel extends IModel {
        Observable<BaseResult> publishComment(String preventAddicted, String mobileSys, String gameName, String order_id,
                                              String gameContent, String rating, String imglist, String token, String configId);
    }
}
