/*
 * Declares the home screen's game list flow. The model fetches one HomeDataResult per tag, page
 * and type, and the view can show a whole list, a page of it, an empty state or the end of a
 * refresh.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface HomeView extends IView {
        void showGames(List<HomeDataResult.Data.Game> gameList);
        void showGamesPage(List<HomeDataResult.Data.Game> gameList, boolean needClear, int count);
        void showEmptyView();
        void onRefreshFinished();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface HomeModel extends IModel {
        Observable<HomeDataResult> fetchHomeData(String tag, String page, String type,
                                                 boolean update);
    }
}
