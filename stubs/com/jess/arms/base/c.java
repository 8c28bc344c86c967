// Stand-in for MVPArms (com.jess.arms): member injection of an activity's presenter (name as callers use it).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

public final class c {
    private c() {
    }

    public static <P extends IPresenter> void a(BaseActivity<P> activity, Provider<P> presenterProvider) {
        activity.presenter = presenterProvider.get();
    }
}
