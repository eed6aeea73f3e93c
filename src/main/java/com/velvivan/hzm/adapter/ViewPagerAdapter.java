/*
 * Serves a ViewPager from views the caller built. It attaches each view to the container when its
 * page is shown and detaches it when the page is dropped. Image views get a picture picked by page
 * position from PAGE_PICTURES; other views are shown as given.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvivan.hzm.R;

import java.util.List;

/**
 * Pages over a fixed list of views, one view per page. An image page gets its page's placeholder picture.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private static final int[] PAGE_PICTURES = {R.drawable.guide_page_1, R.drawable.guide_page_2};

    private Context mContext;
    private List<View> mViews;

    public ViewPagerAdapter(Context context, List<View> views) {
        mContext = context;
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The picture index wraps with the page position. With two pictures, page 0 gets the
        // first, page 1 the second, and page 2 the first again.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(mContext, PAGE_PICTURES[position % PAGE_PICTURES.length]));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view objects are added again when a page comes back, so each must be removed
        // here. A view that still had a parent could not be added a second time.
        container.removeView((View) object);
    }
}
