/*
 * The view fields of a clickable row for a platform game message; GameHolder_ViewBinding fills
 * these five views by id and clears them on unbind.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;

public class GameHolder extends ClickableViewHolder<PlatformGameResult.PlatformData.GameMessage>{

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
}
