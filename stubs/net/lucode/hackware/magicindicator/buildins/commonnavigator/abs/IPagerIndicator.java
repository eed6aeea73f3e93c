// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark
// under the selected tab, drawn over the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

public interface IPagerIndicator {

    /**
     * titles holds per tab {left, right, contentLeft, contentRight} in the navigator's
     * coordinates; position and offset are the pager's scroll state.
     */
    void onScrolled(List<int[]> titles, int position, float offset);
}
