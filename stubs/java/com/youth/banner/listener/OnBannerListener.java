// Stand-in for Banner 1.x's com.youth.banner.listener.OnBannerListener (Banner is not served):
// told which slide (0-based) the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
