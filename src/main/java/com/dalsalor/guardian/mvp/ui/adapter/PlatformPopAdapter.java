/*
 * Adapter for Platform entries that inflates view_game_tab_type_tv for every row and gives each
 * PlatformPopHolder the full platform list along with its view.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.holder.PlatformPopHolder;

import java.util.ArrayList;
import java.util.List;

public class PlatformPopAdapter extends com.jess.arms.base.DefaultAdapter<Platform> {
    List<Platform> platforms = new ArrayList<>();

    public PlatformPopAdapter(List<Platform> platformList) {
        super(platformList);
        // The field takes the constructor's list reference, replacing the empty ArrayList from its
        // initializer, and that reference is what every holder receives.
        this.platforms = platformList;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.view_game_tab_type_tv;
    }

    @Override
    public com.jess.arms.base.BaseHolder<Platform> getHolder(View v, int viewType) {
        return new PlatformPopHolder(v, platforms);
    }
}
