/*
 * Binds platform game rows from GameMessage items. Size and version get their labels only when
 * present, the first discount is turned into a one-decimal 折 label, and the icon comes from the
 * game's URL or, when that is empty, from AppConstants.defaultImageUrl. A discount that fails to
 * parse leaves only that label empty, and the rest of the row is still bound.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class PlatformGameAdapter extends BaseQuickAdapter<PlatformGameResult.PlatformData.GameMessage, BaseViewHolder> {
    /**
     * One-decimal pattern for the discount label: a scaled value of 8.5 prints as 8.5, and 9
     * prints as 9.0.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public PlatformGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PlatformGameResult.PlatformData.GameMessage> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformGameResult.PlatformData.GameMessage item) {
        // An empty size or version yields an empty string, so a recycled row shows no earlier
        // value.
        String size = TextUtils.isEmpty(item.getFile_size()) ? "" : "大小：" + item.getFile_size();
        String version = TextUtils.isEmpty(item.getVersion()) ? "" : "版本：" + item.getVersion();
        String profit = "";
        double shownDiscount;
        double discountRate;
        String discount;
        // A missing first discount counts as 1, which prints as 10.0折.
        if (TextUtils.isEmpty(item.getFrist_discount())){
            discount = "1";
        }else {
            discount = item.getFrist_discount();
        }
        LogUtils.debug("","discounts:" + discount);
        // A discount that is not a number throws here and leaves only the discount empty.
        try {
            // For example, "0.9" parses to 0.9, scales to 9.0 and prints as 9.0折; profit is
            // assigned only after formatting succeeds, so it stays empty on failure.
            discountRate = Double.parseDouble(discount);
            shownDiscount = discountRate * 10d;
            profit = decimalFormat.format(shownDiscount) + "折";
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.debug("","设置出错！！！！！");
        }
        helper.setText(R.id.rcv_essence_name, item.getGamename())
                .setText(R.id.rcv_essence_size, size)
                .setText(R.id.tv_game_profit, profit)
                .setText(R.id.rcv_essence_vcode, version);

        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Both branches prefer the current activity as the loading context and fall back to
            // the application.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(helper.getView(R.id.rcv_essence_icon))
                            .build());
        } else {
            // With no icon URL, the default image URL is loaded with only an error picture and no
            // placeholder.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(AppConstants.defaultImageUrl)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(helper.getView(R.id.rcv_essence_icon))
                            .build());
        }


    }
}
