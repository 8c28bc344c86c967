package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for checking the app version.
 */
public interface VersionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface VersionView extends IView {
        void showVersion(VersionResult versionResult);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface VersionModel extends IModel {
        /**
         * version is an int here; the model sends it to the service as a String.
         */
        Observable<VersionResult> fetchVersion(String tag, String platform, int version);
    }
}
