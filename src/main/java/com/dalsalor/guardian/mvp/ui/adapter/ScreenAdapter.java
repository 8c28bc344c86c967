/*
 * Shows image URLs in an AdapterView as fixed-width thumbnails. The constructor computes one
 * shared width and takes the image loader from the application component. getView then recycles
 * rows through a holder kept in the view tag and asks that loader to fetch the URL at the position
 * into the row's ImageView. getCount and getItem read the array directly, so the array must be set
 * before the view asks for rows.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class ScreenAdapter extends BaseAdapter {

  private Context context;
  private String[] images;
  private com.jess.arms.di.component.AppComponent appComponent;
  private ImageLoader imageLoader;
  private RelativeLayout.LayoutParams itemLayoutParams;

  public ScreenAdapter(Context context, String[] images) {
    this.context = context;
    this.images = images;
    // Item width is the value from SnackbarUtils.b divided by 2.7 and truncated. For example,
    // 1080 gives 400, so about 2.7 items fit across.
    int itemWidth = (int) (com.jess.arms.utils.SnackbarUtils.getScreenWidth(this.context) / 2.7);
    // Height matches the parent. This one params object is set on every row's ImageView, so all
    // thumbnails share the same width.
    itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
    // This cast requires the application class to extend com.jess.arms.base.App, or construction
    // throws ClassCastException.
    this.appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
    this.imageLoader = this.appComponent.imageLoader();
  }

  @Override public int getCount() {
    return images.length;
  }

  @Override public Object getItem(int position) {
    return images[position];
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ScreenViewHolder viewHolder;
    // convertView is null only when the list has no recycled row to hand back. The new row stores
    // its holder in the tag, so the else branch can get the ImageView again without another
    // findViewById.
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.screen_item, null);
      viewHolder = new ScreenViewHolder();
      viewHolder.imageView = convertView.findViewById(R.id.iv_screen);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ScreenViewHolder)convertView.getTag();
    }
    ImageView imageView = viewHolder.imageView;
    // The params are reapplied on every bind because a recycled row may come back with other
    // layout params.
    imageView.setLayoutParams(itemLayoutParams);
    // Uses the current activity when there is one and falls back to the application
    // otherwise.
    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
        GlideImageConfig.builder().url(images[position]).imageView(imageView).build());
    return convertView;
  }

  /**
   * Holds the one ImageView lookup for each inflated row and lives in that row's tag.
   */
  static class ScreenViewHolder {

    public ImageView imageView;

  }
}
