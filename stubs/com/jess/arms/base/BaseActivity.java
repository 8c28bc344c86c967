// Stand-in for MVPArms (com.jess.arms): the base activity (layout, ButterKnife, injection, EventBus).
package com.jess.arms.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IPresenter> extends FragmentActivity {
    protected P presenter;
    private Unbinder unbinder;

    /** The layout to show. */
    public abstract int initLayout(Bundle savedInstanceState);

    /** Builds the screen's component and injects this activity (sets presenter). */
    public abstract void injectComponent(AppComponent appComponent);

    /** First set-up, with views bound and the presenter injected. */
    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout(savedInstanceState));
        unbinder = ButterKnife.bind(this);
        injectComponent(((App) getApplication()).getAppComponent());
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }
}
