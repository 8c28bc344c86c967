// Stand-in for MVPArms (com.jess.arms): a presenter holding its model, its view and its requests' subscriptions.
package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** Keeps a request's subscription until the presenter is destroyed. */
    public void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /** Ends the requests still running, destroys the model and lets go of the model and the view. */
    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
