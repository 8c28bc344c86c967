/*
 * Binds a Platform to the single text view of a platform picker row, showing the platform name and
 * giving the view the platform id as its id. The constructor also fetches the app component and
 * image loader and keeps the platform list it is given.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class PlatformPopHolder extends BaseHolder<Platform> {
    Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    @BindView(R.id.game_tab_type_tv)
    TextView gameType;

    private List<Platform> platforms;

    public PlatformPopHolder(View itemView, List<Platform> platforms) {
        super(itemView);
        context = itemView.getContext().getApplicationContext();
        // The application object must be the framework's App or a subclass, or this cast throws
        // ClassCastException.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.platforms = platforms;
    }


    @Override
    public void setData(final Platform platform, final int position) {
        gameType.setText(platform.getName());
        // The platform id must be a decimal integer string; a null or non-numeric id throws
        // NumberFormatException. After this call, lookups of the row by game_tab_type_tv no longer
        // match this view.
        gameType.setId(Integer.parseInt(platform.getId()));
    }
}
