/*
 * Holds the single title text view of a clickable home row typed to a game entry; its binding
 * class fills and clears that field.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;

public class HomeTitleHolder extends ClickableViewHolder<HomeDataResult.Data.Game> {

    @BindView(R.id.rcv_title_name)
    TextView mRcvTitleName;

}
