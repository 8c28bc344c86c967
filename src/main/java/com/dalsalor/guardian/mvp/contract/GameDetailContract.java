/*
 * Declares how a game's detail screen gets its data. The model returns separate streams for the
 * detail and for the download info, both keyed by gid and cid, and the view receives each result
 * through its own callback.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface GameDetailContract {
    interface GameDetailView extends IView {
        void showGameDetail(GameDetailResult.GameMessage gameMessage);
        void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> list);
        /**
         * Carries no data; it is a signal apart from the two show callbacks.
         */
        void onRequestFinished();
    }

    interface GameDetailModel extends IModel {
        Observable<GameDetailResult> fetchGameDetail(String gid, String cid, boolean update);
        /**
         * Download info is looked up by the same gid and cid as the detail, and also by system.
         */
        Observable<DownloadInfoResult> fetchDownloadInfo(String gid, String cid,
                                                         String system, boolean update);
    }
}
