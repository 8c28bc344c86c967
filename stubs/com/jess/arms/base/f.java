// Stand-in for MVPArms (com.jess.arms): member injection of a fragment's presenter (name as callers use it).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

public final class f {
    private f() {
    }

    public static <P extends IPresenter> void a(e<P> fragment, Provider<P> presenterProvider) {
        fragment.h = presenterProvider.get();
    }
}
