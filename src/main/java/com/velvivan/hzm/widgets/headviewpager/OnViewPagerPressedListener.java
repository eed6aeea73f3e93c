/*
 * Callback receiving the position of a pressed view-pager page.
 */
package com.velvivan.hzm.widgets.headviewpager;

public interface OnViewPagerPressedListener {
    void onViewPagerPressed(int position);
}
