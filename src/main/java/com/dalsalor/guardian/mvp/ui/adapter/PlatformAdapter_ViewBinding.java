/*
 * ButterKnife binding for PlatformAdapter's three annotated views: the constructor looks each one
 * up by id in source and stores it in the adapter's fields, and unbind clears those fields again.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class PlatformAdapter_ViewBinding implements Unbinder {
    private PlatformAdapter target;

    @UiThread
    public PlatformAdapter_ViewBinding(PlatformAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mIvIconSystem = Utils.findRequiredViewAsType(source, R.id.iv_icon_system, "field 'mIvIconSystem'", RoundImageView.class);
        target.mIvIconPlatform = Utils.findRequiredViewAsType(source, R.id.iv_icon_platform, "field 'mIvIconPlatform'", RoundImageView.class);
        target.mBtnItemDownload = Utils.findRequiredViewAsType(source, R.id.btn_item_download, "field 'mBtnItemDownload'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlatformAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIconSystem = null;
        target.mIvIconPlatform = null;
        target.mBtnItemDownload = null;
    }
}
