// A small replacement of youth Banner 1.4's OnBannerListener (a tap on a banner image), written for this project.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to setImages. */
    void OnBannerClick(int position);
}
