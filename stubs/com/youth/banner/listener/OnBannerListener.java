// Stands in for the banner library's page click listener.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
