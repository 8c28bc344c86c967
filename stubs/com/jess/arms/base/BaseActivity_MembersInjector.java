// Stand-in for MVPArms (com.jess.arms): member injection of an activity's presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> activity, Provider<P> presenterProvider) {
        activity.presenter = presenterProvider.get();
    }
}
