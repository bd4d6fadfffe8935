// Stand-in for FlycoTabLayout's OnTabSelectListener: only the members this app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
