/*
 * Binds a home-screen game entry to a row: setData starts an icon load and sets the name and short
 * description, and onRelease clears the image request for that same view. The constructor pulls
 * the AppComponent from the application context and keeps its image loader, and both methods rely
 * on those two fields.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class HomeGameHolder extends BaseHolder<HomeDataResult.Data.Game>{

    @BindView(R.id.rcv_game_name)
    TextView mRcvGameName;
    @BindView(R.id.rcv_game_image)
    ImageView mRcvGameImage;
    @BindView(R.id.rcv_game_desc)
    TextView mRcvGameDesc;
    /**
     * Set once in the constructor; supplies the application and app manager used by both setData
     * and onRelease.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;


    @Override
    public void onRelease() {
        super.onRelease();
        // Clears by the same ImageView that setData loads into, and passes the application as the
        // context whatever context the load used.
        imageLoader.clear(appComponent.application(), GlideImageConfig
                .builder()
                .imageViews(mRcvGameImage)
                .build());
    }


    @Override
    public void setData(HomeDataResult.Data.Game data, int pos) {
        // Loads through the current activity when there is one, and falls back to
        // the application otherwise.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                .url(data.getGameicon())
                .cacheStrategy(3)
                .imageView(mRcvGameImage)
                .build());
        // Name and description are copied from the entry as they are, with no null or empty check
        // here.
        mRcvGameName.setText(data.getGamename());
        mRcvGameDesc.setText(data.getShortdesc());
    }

    /**
     * Binds the row's views and takes the image loader from the app's component.
     */
    public HomeGameHolder(View itemView) {
        super(itemView);
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
}
