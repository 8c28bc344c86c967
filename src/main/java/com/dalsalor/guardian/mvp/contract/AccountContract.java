package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of AccountPresenter, which serves the my-downloads screen (MyDownloadContract.MyDownloadView
 * extends AccountView). Both add nothing beyond the IView and IModel base interfaces; the model is
 * EmptyModel.
 */
public interface AccountContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface AccountView extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface AccountModel extends IModel {

    }
}
