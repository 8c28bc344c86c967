/*
 * Renders SubPackage records into BaseQuickAdapter rows. convert writes the game name, the
 * download time formatted as a year-month-day date, and the platform name, then loads the icon URL
 * through the application-wide image loader. The loader and its component are fetched once in the
 * constructor, so the context passed in serves only to reach the application.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SubPackageAdapter extends BaseQuickAdapter<SubPackage, BaseViewHolder> {

  private com.jess.arms.di.component.AppComponent appComponent;
  private ImageLoader imageLoader;
  /**
   * SimpleDateFormat is not thread-safe. This instance is only used from convert(), on the binding
   * thread.
   */
  private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

  public SubPackageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SubPackage> data) {
    super(layoutResId, data);
    // This cast requires the application class to extend com.jess.arms.base.App.
    appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
    this.imageLoader = appComponent.imageLoader();
  }

  @Override protected void convert(BaseViewHolder helper, SubPackage item) {
    helper.setText(R.id.tv_download_game_name, item.getPfgamename())
        .setText(R.id.tv_download_time, DateUtils.formatDate(item.getDownload_time(), dateFormat))
        .setText(R.id.tv_download_channel, item.getPlatformname());
    // A row whose icon is empty or null skips the load, so a recycled row keeps whatever image its
    // icon view showed last.
    if (!TextUtils.isEmpty(item.getIcon())) {
      // The placeholder and the error image are both the round launcher icon, and the
      // cacheStrategy value 3 is passed to GlideImageConfig as it stands.
      imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
          GlideImageConfig.builder()
              .url(item.getIcon())
              .placeholder(R.mipmap.ic_launcher_round)
              .errorPic(R.mipmap.ic_launcher_round)
              .cacheStrategy(3)
              .imageView(helper.getView(R.id.download_game_icon_img))
              .build());
    }
  }
}
