/*
 * Pages over a list of ready-made views. instantiateItem adds the view for a position to the
 * container and returns that same view as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the view again. A null list gives zero pages.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

  private List<View> views;

  public ViewPagerAdapter(List<View> views) {
    super();
    this.views = views;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(views.get(position));
  }

  @Override public int getCount() {
    return views != null ? views.size() : 0;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    container.addView(views.get(position));
    return views.get(position);
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

}
