// Stand-in for Banner (com.youth.banner.listener.OnBannerListener). Written from this app's callers.
package com.youth.banner.listener;

/** Banner click listener. */
public interface OnBannerListener {
    /** The image tapped, 0 .. count-1. */
    void OnBannerClick(int position);
}
