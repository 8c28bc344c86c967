/*
 * Fetches version information for the app. checkVersion sends the app id, the fixed value "1" and
 * the current version code to the model on an IO thread. Back on the Android main thread, it shows
 * the result only when the code is zero and data is present. Unlike the other presenters it takes
 * no error handler, and errors are only printed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.widget.imageloader.ImageLoader;

public class VersionPresenter extends com.jess.arms.mvp.BasePresenter<VersionContract.VersionModel, VersionContract.VersionView> {
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;



    public VersionPresenter(VersionContract.VersionModel model, VersionContract.VersionView rootView,
                          Application application,ImageLoader imageLoader,com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void checkVersion(String appId,int currentCode){
        addDispose(mModel.fetchVersion(appId,"1",currentCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<VersionResult>() {
                    @Override
                    public void accept(VersionResult versionResult) throws Exception {
                        // Both conditions are needed: a zero code with null data, or any non-zero
                        // code, leaves the view untouched.
                        if(versionResult.getCode() == 0 && versionResult.getData() != null){
                            mRootView.showVersion(versionResult);
                        }


                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; the view gets no message, so a failed check
                        // is silent to the user.
                        throwable.printStackTrace();
                    }
                }));

    }



}
