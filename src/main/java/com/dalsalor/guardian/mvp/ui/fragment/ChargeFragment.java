/*
 * Shows a charge screen with a search field, a list of search results and a list of recent
 * downloads, both lists filled in initData from fixed strings. Tapping a result opens
 * ChargeDetailActivity, debounced through lastClickTime and animated from the row's icon on
 * Lollipop and later. Pressing Enter in the search field shows the typed text as a toast and a
 * snackbar and hides the keyboard. The presenter is injected through ChargeComponent, but no code
 * here calls it.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ChargeComponent;
import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.contract.ChargeContract;
import com.dalsalor.guardian.mvp.presenter.ChargePresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeSearchAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.RecentDownloadAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeFragment extends BaseFragment<ChargePresenter> implements View.OnTouchListener, ChargeContract.ChargeView {
  /**
   * These three fields are assigned by ChargeFragment_ViewBinding from the inflated root and set
   * back to null when it unbinds.
   */
  @BindView(R.id.charge_search) EditText mChargeSearch;
  @BindView(R.id.rcv_search_result) RecyclerView mRcvSearchResult;
  @BindView(R.id.rcv_recent_download) RecyclerView mRcvRecentDownload;
  /**
   * Holds the wall-clock millis of the last click that launched the detail screen. The start value
   * 0 lets the first click through, since any current time is far past one second.
   */
  private long lastClickTime = 0;

  public static ChargeFragment newInstance() {
    return new ChargeFragment();
  }

  /**
   * attachToRoot is false because the fragment framework adds the returned view to the container
   * itself. Registering this fragment as touch listener makes the root consume every touch through
   * onTouch.
   */
  @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_charge, container, false);
    rootView.setOnTouchListener(this);
    return rootView;
  }

  @Override public void closeActivity() {

  }

  // Consume touches so they do not fall through to views underneath
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }

  @Override public void initData(Bundle savedInstanceState) {
    // Duplicate strings are kept, and each one becomes its own row.
    List<String> datas = new ArrayList<>();
    datas.add("圣墟");
    datas.add("圣墟");
    datas.add("修仙物语");
    mRcvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
    ChargeSearchAdapter chargeAdapter = new ChargeSearchAdapter(datas);
    mRcvSearchResult.setAdapter(chargeAdapter);
    // The listener receives the clicked row view, which is searched below for the icon that takes
    // part in the transition.
    chargeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
      @Override public void onItemClick(View view, int viewType, Object data, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Ignore clicks that follow the previous one within a second
        if (currentTime - lastClickTime > 1000L) {
          Intent intent = new Intent(getActivity(), ChargeDetailActivity.class);
          // On API 21 and later, the row's rcv_game_icon view is paired with the transition name
          // "icon" so it animates into the detail screen.
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View gameIcon = view.findViewById(R.id.rcv_game_icon);
            if (gameIcon != null) {
              ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), gameIcon, "icon");
              getActivity().startActivity(intent, options.toBundle());
            }
          } else {
            getActivity().startActivity(intent);
          }
          // The time is recorded only after a launch, so ignored clicks do not push the window
          // forward. Example: after a launch at 5000 ms, a click at 5800 is ignored (800 is not
          // over 1000), a click at exactly 6000 is also ignored, and one at 6001 launches.
          lastClickTime = currentTime;
        }
      }
    });

    List<String> recentDownloads = new ArrayList<>();
    recentDownloads.add("圣墟");
    // Each list gets its own LinearLayoutManager, because a RecyclerView cannot share a layout
    // manager with another.
    mRcvRecentDownload.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRcvRecentDownload.setAdapter(new RecentDownloadAdapter(recentDownloads));

    mChargeSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean isSearch = false;
        // Only the key down of ENTER searches, once per press. Returning true consumes the key so
        // the EditText does not insert a newline.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          isSearch = true;
          // The typed text goes only to showMessage, so it appears as both a toast and a snackbar.
          showMessage(mChargeSearch.getText().toString());
          com.jess.arms.utils.DeviceUtils.hideSoftKeyboard(getActivity(), view);
        }
        return isSearch;
      }
    });
  }

  @Override public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
    // Builds the component with this fragment as the view for ChargeModule, then injects its
    // fields, including the presenter used by BaseFragment.
    ChargeComponent.builder().appComponent(appComponent).chargeModule(new ChargeModule(this)).build().inject(this);
  }

  @Override public void showMessage(@NonNull String message) {
    com.jess.arms.utils.ToastUtils.showToast(message);
    com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
  }

  /**
   * Reapplies the status bar styling each time the fragment becomes visible again, and only on
   * Lollipop and later. Hiding the fragment changes nothing.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        StatusBarUtils.setStatusBar(getActivity());
      }
    }
  }
}
