/*
 * Fills one row of the saved sub-package list from a SubPackage record: game name, platform name,
 * formatted download time and game icon. The constructor gets the app component and image loader
 * from the application object. setData then fills the views on each bind. The icon goes through
 * the shared image loader, with the launcher icon as placeholder and error image.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DateFormat;

public class MySubPackageHolder extends BaseHolder<SubPackage>{
    /**
     * Handed unchanged to DateUtils.formatTime together with the record's download time, so the
     * formatting rules live there.
     */
    private DateFormat dateFormat;
    private ImageLoader imageLoader;
    /**
     * Supplies the image loader in the constructor and, at each load, the context to load with.
     */
    private AppComponent appComponent;
    @BindView(R.id.download_game_icon_img)
    ImageView mDownloadGameIconImg;
    @BindView(R.id.tv_download_game_name)
    TextView mTvDownloadGameName;
    @BindView(R.id.tv_download_channel)
    TextView mTvDownloadChannel;
    @BindView(R.id.tv_download_time)
    TextView mTvDownloadTime;
    @BindView(R.id.tv_download_tips)
    TextView mTvDownloadTips;

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void setData(SubPackage sp, int position) {
        mTvDownloadGameName.setText(sp.getPfgamename());
        mTvDownloadTime.setText(DateUtils.formatTime(sp.getDownload_time(), dateFormat));
        mTvDownloadChannel.setText(sp.getPlatformname());
        // An empty icon shows the default one, not the image the row last had.
        if (!TextUtils.isEmpty(sp.getIcon())) {
            // Loads with the current activity when the app manager reports one and falls back to
            // the application context otherwise, so a bind while no activity is current still has
            // a context.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(sp.getIcon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round)
                            .cacheStrategy(3)
                            .imageView(mDownloadGameIconImg)
                            .build());
        } else {
            mDownloadGameIconImg.setImageResource(R.mipmap.ic_launcher_round);
        }
    }

    /**
     * Binds the row's views and takes the image loader from the app's component.
     */
    public MySubPackageHolder(View itemView) {
        super(itemView);
        // The application object must be the framework's App or a subclass; any other application
        // class makes this cast throw ClassCastException.
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
}
