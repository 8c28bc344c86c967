/*
 * A list row that shows one string as the game name: setData writes the string into the name view,
 * and the icon view is bound but never set here.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

public class ChargeSearchHolder extends BaseHolder<String>{

    @BindView(R.id.rcv_game_icon)
    ImageView mRcvGameIcon;
    @BindView(R.id.rcv_game_name)
    TextView mRcvGameName;

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    public ChargeSearchHolder(View view) {
        super(view);
        // The application context must be a com.jess.arms.base.App or this cast throws; the
        // component then supplies the image loader held below.
        appComponent = ((com.jess.arms.base.App)view.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(String data, int pos) {
        mRcvGameName.setText(data);
    }
}
