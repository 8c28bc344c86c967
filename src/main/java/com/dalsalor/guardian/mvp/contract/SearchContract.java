/*
 * Declares game search: the model looks up games by account id and name, and the view gets the
 * matching GameInfo list and a separate signal when the search ends.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SearchContract {
    interface SearchView extends IView {
        void showSearchResult(List<SearchGameResult.GameInfo> gameInfos);
        void onSearchFinished();
    }

    interface SearchModel extends IModel {
        Observable<SearchGameResult> searchGames(String accountId, String gameName);
    }
}
