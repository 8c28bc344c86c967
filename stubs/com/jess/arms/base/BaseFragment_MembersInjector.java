// Stand-in for MVPArms (com.jess.arms): member injection of a fragment's presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseFragment<P> fragment, Provider<P> presenterProvider) {
        fragment.presenter = presenterProvider.get();
    }
}
