/*
 * Fills one search-result row. The constructor takes the image loader from the application's
 * AppComponent. setData writes the name, the labelled size and version, the discount in 折 and the
 * icon into the @BindView fields. An empty size or version leaves its text blank rather than
 * showing a bare label.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;

/**
 * One search hit in rcv_search_item (the same row as GameHolder's): icon, name, size, version and discount,
 * shown the way PlatformGameAdapter.convert shows a platform's game.
 */
public class SearchGameHolder extends BaseHolder<SearchGameResult.GameInfo> {

    @BindView(R.id.rcv_essence_icon)
    ImageView mRcvEssenceIcon;
    @BindView(R.id.rcv_essence_name)
    TextView mRcvEssenceName;
    @BindView(R.id.rcv_essence_size)
    TextView mRcvEssenceSize;
    @BindView(R.id.rcv_essence_vcode)
    TextView mRcvEssenceVcode;
    @BindView(R.id.tv_game_profit)
    TextView mGameProfit;

    /**
     * Always one decimal: a discount of "0.8" becomes 8.0 and is shown as "8.0折".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private final AppComponent appComponent;
    private final ImageLoader imageLoader;

    public SearchGameHolder(View itemView) {
        super(itemView);
        // The application must be an App; otherwise this cast throws when the holder is created.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(SearchGameResult.GameInfo data, int position) {
        mRcvEssenceName.setText(data.getGamename());
        mRcvEssenceSize.setText(TextUtils.isEmpty(data.getFile_size()) ? "" : "大小：" + data.getFile_size());
        mRcvEssenceVcode.setText(TextUtils.isEmpty(data.getVersion()) ? "" : "版本：" + data.getVersion());
        // An empty discount counts as "1" (no discount, 10.0折); one that is not a number shows nothing.
        String discount = TextUtils.isEmpty(data.getFrist_discount()) ? "1" : data.getFrist_discount();
        try {
            // Double.parseDouble trims surrounding whitespace, so " 0.8 " still shows "8.0折".
            mGameProfit.setText(decimalFormat.format(Double.parseDouble(discount) * 10d) + "折");
        } catch (NumberFormatException e) {
            mGameProfit.setText("");
        }
        // A missing icon URL loads AppConstants.defaultImageUrl. The placeholder and the error
        // picture are both icon_game_default, so a failed load also ends on it.
        boolean hasIcon = !TextUtils.isEmpty(data.getGameicon());
        // The load goes to the foreground activity when the app manager reports one, and otherwise
        // to the application.
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                GlideImageConfig
                        .builder()
                        .url(hasIcon ? data.getGameicon() : AppConstants.defaultImageUrl)
                        .placeholder(R.mipmap.icon_game_default)
                        .errorPic(R.mipmap.icon_game_default)
                        .cacheStrategy(3)
                        .imageView(mRcvEssenceIcon)
                        .build());
    }
}
