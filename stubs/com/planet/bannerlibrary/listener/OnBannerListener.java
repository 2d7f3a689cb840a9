// Stands in for OnBannerListener of the maker's com.planet.bannerlibrary (served by no registry here): told which banner image was tapped.
package com.planet.bannerlibrary.listener;

public interface OnBannerListener {

    /** @param position the index of the tapped image in the list given to setImages */
    void OnBannerClick(int position);
}
