/*
 * Declares a two-level list. The model first fetches the platform list for a tag, then the games
 * of one platform page by page. The view shows each level through its own callback and is told
 * when loading ends.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PlatformContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface PlatformView extends IView {
        void showPlatforms(List<Platform> platformList);
        /**
         * The needClear flag travels with each game list instead of coming through a separate view
         * call.
         */
        void showGames(List<PlatformGameResult.PlatformData.GameMessage> gameList, boolean needClear);
        void onLoadFinished();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface PlatformModel extends IModel {
        Observable<PlatformResult> fetchPlatformList(String tag);
        /**
         * update evicts the cached page, so it is fetched again.
         */
        Observable<PlatformGameResult> fetchPlatformGames(String platformId, String page,
                                                          String tag, boolean update);
    }
}
