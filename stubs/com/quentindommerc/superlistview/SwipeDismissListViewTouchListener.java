// Stand-in for SuperListview's SwipeDismissListViewTouchListener
// (com.quentindommerc.superlistview): only its callback interface is used by the app.
package com.quentindommerc.superlistview;

import android.widget.ListView;

public class SwipeDismissListViewTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }
}
