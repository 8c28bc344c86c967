package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.holder.PlatformHolder;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for download entries; every row uses one layout, and the per-row state (game id,
 * platform map, game icon URL, platform id) is handed to each holder it creates.
 */
public class PlatformAdapter extends com.jess.arms.base.DefaultAdapter<DownloadInfoResult.DownloadInfo> {
    private String gameId;
    private HashMap<String, Platform> platformMap;
    private String gameIconUrl;
    /**
     * These bound views sit on the adapter, not the holder; they are filled only through
     * PlatformAdapter_ViewBinding.
     */
    @BindView(R.id.iv_icon_system)
    RoundImageView mIvIconSystem;
    @BindView(R.id.iv_icon_platform)
    RoundImageView mIvIconPlatform;
    @BindView(R.id.btn_item_download)
    TextView mBtnItemDownload;
    private String platformId;

    public PlatformAdapter(List<DownloadInfoResult.DownloadInfo> infos, String gameId, HashMap<String, Platform> platformMap, String gameIconUrl, String platformId) {
        super(infos);
        this.gameId = gameId;
        this.platformMap = platformMap;
        this.gameIconUrl = gameIconUrl;
        this.platformId = platformId;
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.popup_item_none;
    }

    @Override
    public com.jess.arms.base.BaseHolder<DownloadInfoResult.DownloadInfo> getHolder(View v, int viewType) {
        return new PlatformHolder(v, gameId, platformMap, gameIconUrl, platformId);
    }

    /**
     * Releases every row now in recyclerView (the popup's list, when the popup closes): each PlatformHolder
     * stops listening to its download.
     */
    public static void release(RecyclerView recyclerView) {
        com.jess.arms.base.DefaultAdapter.release(recyclerView);
    }
}
