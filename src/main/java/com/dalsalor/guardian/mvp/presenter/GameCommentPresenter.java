/*
 * Checks a comment's game name and text, then posts the comment through the model on an IO thread
 * and handles the answer on the main thread. Missing fields and a successful post are reported
 * with toasts on the Application context, and a success also closes the screen. A stream error
 * goes to the view as a message. The Application and the other injected helpers are held only
 * until onDestroy sets them to null.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * mvp架构的presenter
 */
public class GameCommentPresenter extends BasePresenter<GameCommentContract.GameCommentModel,GameCommentContract.GameCommentView> {
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    public GameCommentPresenter(GameCommentContract.GameCommentModel model, GameCommentContract.GameCommentView rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application=application;
        this.imageLoader=imageLoader;
        this.appManager=appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager=null;
        this.imageLoader=null;
        this.application=null;
    }

    /**
     * The game name is checked before the content, so when both are empty only the name toast
     * shows. Order id, rating, images, token and configId are not checked.
     */
    public void publishComment(String gameName, String order_id, String gameContent, String rating,
                               String imglist, String token, String configId) {
        if (TextUtils.isEmpty(gameName)) {
            Toast.makeText(application, "游戏名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(gameContent)) {
            Toast.makeText(application, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The first two model arguments are fixed here: "1", and AppConstants.defaultVersion
            // turned into a String by concatenating it with "". The caller's seven values follow
            // in the contract's order.
            addDispose(mModel.publishComment("1", AppConstants.defaultVersion + "", gameName, order_id, gameContent, rating,
                            imglist, token, configId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // Only code 0 counts as success. Any other code ends with no toast and
                            // no view call.
                            if (result.getCode() == 0) {
                                Toast.makeText(application, result.getData(), Toast.LENGTH_SHORT).show();
                                mRootView.closeActivity();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            mRootView.showMessage(e.getMessage());
                        }
                    }));
        }
    }
}
