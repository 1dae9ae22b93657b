// Stand-in for Banner 1.x: only the part this app uses.
package com.youth.banner.listener;

/**
 * Banner click listener.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
