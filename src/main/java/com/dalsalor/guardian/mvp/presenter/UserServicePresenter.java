/*
 * Loads user service data for a uid through the model, fetching on an IO thread and handing the
 * result to the view on the main thread. A result reaches the view only when its code is 0, and
 * then only its data part. Failures are logged and not shown. Injected helpers are kept until
 * onDestroy sets them to null.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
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
public class UserServicePresenter extends BasePresenter<UserServiceContract.UserServiceModel,UserServiceContract.UserServiceView> {
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    public UserServicePresenter(UserServiceContract.UserServiceModel model, UserServiceContract.UserServiceView rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * A null or empty uid makes no request and no view call, so the view keeps whatever it showed
     * before.
     */
    public void loadUserService(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            addDispose(mModel
                    .fetchUserService(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult result) throws Exception {
                            // A non-zero code is dropped without any view call.
                            if (result.getCode() == 0) {
                                mRootView.showUserService(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Errors go only to the log, under the tag "xxxx", so the view gets
                            // neither data nor a message.
                            LogUtils.error("xxxx", e.getMessage());
                        }
                    }));
        }
    }
}
