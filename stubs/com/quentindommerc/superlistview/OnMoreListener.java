// Stand-in for SuperListview's OnMoreListener (com.quentindommerc.superlistview): asked for the
// next page when the list is scrolled near its end.
package com.quentindommerc.superlistview;

public interface OnMoreListener {

    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
