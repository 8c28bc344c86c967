/*
 * Binds home-screen game rows from HomeDataResult.Data.Game items. Each row shows the name, the
 * short description and a discount label, and, when a picture URL is present, an image loaded
 * through the app's ImageLoader with a default game placeholder.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DiscountFormatter;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class HomeGameAdapter extends BaseQuickAdapter<HomeDataResult.Data.Game, BaseViewHolder> {
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public HomeGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.Data.Game> data) {
        super(layoutResId, data);
        // The application context must be a com.jess.arms.base.App; the AppComponent it yields
        // supplies the image loader here and the current activity at bind time.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.Data.Game item) {
        // With an empty discount the profit text is cleared, so a recycled row keeps no earlier
        // value.
        if (!TextUtils.isEmpty(item.getDiscount())){
            // The discount must parse as a float and is scaled by ten before formatting, so "0.85"
            // becomes about 8.5 and the label is what DiscountFormatter.format gives for it,
            // followed by 折.
            helper.setText(R.id.tv_game_profit, DiscountFormatter.format(Float.valueOf(item.getDiscount()) * 10f)+"折");
        }else {
            helper.setText(R.id.tv_game_profit, "");
        }
        helper.setText(R.id.rcv_game_name, item.getGamename())
                .setText(R.id.rcv_game_desc, item.getShortdesc());
        if (!TextUtils.isEmpty(item.getPictures())) {
            // The current activity is preferred as the loading context; with none, the application
            // is used instead.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(item.getPictures())
                            .placeholder(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(helper.getView(R.id.rcv_game_image))
                            .build());
        }

    }
}
