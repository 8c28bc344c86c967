/*
 * Lists the user's downloads in two RecyclerViews: one shows downloader records whose getExtra1()
 * is "1", each wrapped as a DownloadItem, and the other shows SubPackage rows read through
 * SubPackageManager. Long-pressing a row in either list opens a confirm dialog, and confirming
 * deletes the entry and posts it on the EventBus tag "update_download_message". The two onReceive
 * subscribers share that tag and are told apart by parameter type; each rebuilds its lists in
 * place and calls notifyDataSetChanged. ButterKnife.bind in onCreate fills the view fields, and
 * the lists are created in initData, so onPause, onResume and onReceive need initData to have run.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DownloadComponent;
import com.dalsalor.guardian.di.module.DownloadModule;
import com.dalsalor.guardian.mvp.contract.MyDownloadContract;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.SubPackageAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.MyDownloadAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyDownloadActivity extends com.jess.arms.base.BaseActivity<AccountPresenter> implements MyDownloadContract.MyDownloadView {
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.download_game_list_rcv)
    RecyclerView mRecycler;
    @BindView(R.id.rcv_get_download_url)
    RecyclerView mRcvGetDownloadUrl;
    /**
     * Created in initData and used both to fill subPackages and to delete a SubPackage when its
     * dialog is confirmed.
     */
    private SubPackageManager subPackageManager;
    /**
     * This is the same list object downloadAdapter was built with, so the code changes it in place
     * with clear and addAll and then notifies the adapter, rather than handing the adapter a new
     * list.
     */
    private List<DownloadItem> downloadItems;
    private MyDownloadAdapter downloadAdapter;
    private SubPackageAdapter subPackageAdapter;
    /**
     * Backing list of subPackageAdapter; it is first taken from subPackageManager.loadAll() and
     * later refilled in place by onReceive(SubPackage).
     */
    private List<SubPackage> subPackages;

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.download_list;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DownloadComponent
                .builder()
                .appComponent(appComponent)
                .downloadModule(new DownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ToastUtils.showToast(message);
        com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtils.setTranslucent(this);
        subPackageManager = new SubPackageManager();
        mTitle.setText("我的下载");
        downloadItems = new ArrayList<>();
        downloadAdapter = new MyDownloadAdapter(this,
                R.layout.user_mydownload_item, downloadItems);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(downloadAdapter);
        // The sub-package list is read from the database here in one call, while the download list
        // is filled only when getTotalDownloadRecords emits, further below.
        subPackages = subPackageManager.loadAll();
        subPackageAdapter = new SubPackageAdapter(this,
                R.layout.user_download_subpackage_item, subPackages);
        mRcvGetDownloadUrl.setLayoutManager(new LinearLayoutManager(this));
        mRcvGetDownloadUrl.setAdapter(subPackageAdapter);
        // A long press on a download row opens a confirm dialog that shows the record's
        // getExtra3() text. The item is looked up by its adapter position at the moment of the
        // press.
        downloadAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                final DownloadItem item = (DownloadItem) adapter.getItem(position);
                final Dialog dialog = new Dialog(MyDownloadActivity.this, R.style.MyDialog);
                View v = LayoutInflater.from(MyDownloadActivity.this)
                        .inflate(R.layout.dialog_delete,null);
                final TextView contentView = v.findViewById(R.id.dialog_content_tv);
                Button cancel = v.findViewById(R.id.btn_update_cancel);
                Button ok = v.findViewById(R.id.btn_update_ok);
                contentView.setText(item.record.getExtra3());
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the item's own subscription before the record is deleted through
                        // the downloader.
                        zlc.season.rxdownload2.function.Utils.dispose(item.disposable);
                        // deleteServiceDownload gets the record URL and true, and is subscribed
                        // with no callbacks, so nothing here reacts to its outcome.
                        GuardianApplication.getDownloader()
                                .deleteServiceDownload(item.record.getUrl(), true)
                                .subscribe();
                        // Posting a DownloadItem on this tag reaches onReceive(DownloadItem),
                        // which reloads the download list.
                        EventBus.getDefault().post(item,"update_download_message");
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(v);
                dialog.show();
                return false;
            }
        });
        // Uses the same dialog layout for a sub-package row, showing getPfgamename(); confirming
        // removes the row from the database.
        subPackageAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Log.e("xxxx","onItemLongClick");
                final SubPackage sp = (SubPackage) adapter.getItem(position);
                final Dialog dialog = new Dialog(MyDownloadActivity.this, R.style.MyDialog);
                View v = LayoutInflater.from(MyDownloadActivity.this)
                        .inflate(R.layout.dialog_delete,null);
                final TextView contentView = v.findViewById(R.id.dialog_content_tv);
                Button cancel = v.findViewById(R.id.btn_update_cancel);
                Button ok = v.findViewById(R.id.btn_update_ok);
                contentView.setText(sp.getPfgamename());
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subPackageManager.delete(sp);
                        // Posting a SubPackage reaches onReceive(SubPackage), which reloads both
                        // lists.
                        EventBus.getDefault().post(sp,"update_download_message");
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(v);
                dialog.show();
                return false;
            }
        });
        // Turns off the adapter's load-more behaviour for the sub-package list, whose rows all
        // come from a single loadAll() call.
        subPackageAdapter.setEnableLoadMore(false);
        // Initial fill keeps only records whose getExtra1() equals "1". The results are appended, so this
        // relies on downloadItems being empty at this point.
        GuardianApplication.getDownloader()
                .getTotalDownloadRecords()
                .map(new Function<List<zlc.season.rxdownload2.entity.DownloadRecord>, List<DownloadItem>>() {

                    // Each matching record is wrapped in a new DownloadItem with only its record
                    // set. For example, records with getExtra1() values "1", "0", "1" give two
                    // items, kept in their original order.
                    public List<DownloadItem> apply(List<zlc.season.rxdownload2.entity.DownloadRecord> input) throws Exception {
                        List<DownloadItem> items = new ArrayList<>();
                        for (zlc.season.rxdownload2.entity.DownloadRecord record : input) {
                            // equals is called on getExtra1(), so a record with null getExtra1() would throw
                            // inside map.
                            if (record.getExtra1().equals("1")) {
                                DownloadItem item = new DownloadItem();
                                item.record = record;
                                items.add(item);
                            }
                        }
                        return items;
                    }
                })
                .subscribe(new Consumer<List<DownloadItem>>() {
                    @Override
                    public void accept(List<DownloadItem> newItems) throws Exception {
                        downloadItems.addAll(newItems);
                        downloadAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before ButterKnife.bind, which assigns the @BindView fields and
        // wires @OnClick through MyDownloadActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposes every item's subscription while the activity is paused. The items and their
        // records stay in the list, so only the subscriptions end.
        for (DownloadItem item : downloadItems) {
            Log.e("xxxx","取消监听");
            zlc.season.rxdownload2.function.Utils.dispose(item.disposable);
        }
    }

    /**
     * Runs on the main thread for DownloadItem posts on this tag, which the download dialog sends
     * after deleting a download.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "update_download_message")
    public void onReceive(final DownloadItem downloadItem){
        Log.e("轮询到分包地址",downloadItem.record.getUrl() + " " + downloadItem.record.getExtra3());
        // Rebuild the list without the record that was just deleted
        GuardianApplication.getDownloader()
                .getTotalDownloadRecords()
                .map(new Function<List<zlc.season.rxdownload2.entity.DownloadRecord>, List<DownloadItem>>() {
                    @Override
                    public List<DownloadItem> apply(List<zlc.season.rxdownload2.entity.DownloadRecord> input) throws Exception {
                        List<DownloadItem> items = new ArrayList<>();
                        for (zlc.season.rxdownload2.entity.DownloadRecord record : input) {
                            // Records are matched by URL, so every record whose URL equals the
                            // deleted item's URL is left out, duplicates included. For example,
                            // records at url1, url2 and url1, all with getExtra1() "1", give one
                            // item (url2) when url1 was deleted.
                            if (record.getExtra1().equals("1") && !(record.getUrl().equals(downloadItem.record.getUrl()))) {
                                DownloadItem item = new DownloadItem();
                                item.record = record;
                                items.add(item);
                            }
                        }
                        return items;
                    }
                })
                .subscribe(new Consumer<List<DownloadItem>>() {
                    @Override
                    public void accept(List<DownloadItem> newItems) throws Exception {
                        // The old items' subscriptions are disposed before the list is cleared,
                        // because clearing drops the only references this activity holds to them.
                        for (DownloadItem item : downloadItems) {
                            Log.e("xxxx","取消监听");
                            zlc.season.rxdownload2.function.Utils.dispose(item.disposable);
                        }
                        downloadItems.clear();
                        downloadItems.addAll(newItems);
                        downloadAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs for SubPackage posts. It refreshes the sub-package list from the database, then reloads
     * the download list with the same filter as initData, without excluding any URL.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "update_download_message")
    public void onReceive(SubPackage sp) {
        Log.e("轮询到分包地址",sp.getDownload_url() + " " + sp.getPfgamename());
        // Clearing and then calling addAll keeps the same list object that subPackageAdapter was
        // built with, so the adapter sees the reloaded rows.
        subPackages.clear();
        subPackages.addAll(subPackageManager.loadAll());
        subPackageAdapter.notifyDataSetChanged();

        GuardianApplication.getDownloader()
                .getTotalDownloadRecords()
                .map(new Function<List<zlc.season.rxdownload2.entity.DownloadRecord>, List<DownloadItem>>() {

                    public List<DownloadItem> apply(List<zlc.season.rxdownload2.entity.DownloadRecord> input) throws Exception {
                        List<DownloadItem> items = new ArrayList<>();
                        for (zlc.season.rxdownload2.entity.DownloadRecord record : input) {
                            if (record.getExtra1().equals("1")) {
                                DownloadItem item = new DownloadItem();
                                item.record = record;
                                items.add(item);
                            }
                        }
                        return items;
                    }
                })
                .subscribe(new Consumer<List<DownloadItem>>() {
                    @Override
                    public void accept(List<DownloadItem> newItems) throws Exception {
                        for (DownloadItem item : downloadItems) {
                            Log.e("xxxx","取消监听");
                            zlc.season.rxdownload2.function.Utils.dispose(item.disposable);
                        }
                        downloadItems.clear();
                        downloadItems.addAll(newItems);
                        downloadAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every download row each time the activity resumes; the list contents are not
        // reloaded here.
        downloadAdapter.notifyDataSetChanged();
    }
}
