/*
 * Runs the appeal centre screen: a header title, two sort tabs and a paged appeal list with
 * pull-to-refresh, load-more and tap-to-open detail. mSort, which is 1 or 2, marks the selected
 * tab and is sent as the category with every requestAppeallistNew call and to the detail screen.
 * The first load starts from onPageRealResume, which the base class calls only when this fragment
 * is the host's current fragment. The list reloads again on each refresh, tab change and
 * appeal-change broadcast. Refreshes reload page 1 and replace the rows, while load-more requests
 * the page after mPageIndex and appends it. Count broadcasts toggle a dot that marks pending
 * appeals.
 */
package com.velvivan.hzm.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.AppealDetailActivity;
import com.velvivan.hzm.adapter.AppealListAdapter;
import com.velvivan.hzm.data.AppeallistNewData;
import com.velvivan.hzm.data.AppeallistNewResult;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.databinding.FragmentAppealNewBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AppealFragmentNew extends BaseSupportFragment
        implements MySwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnMoreListener, AdapterView.OnItemClickListener {

    FragmentAppealNewBinding binding;
    private AppealListAdapter mListAdapter;
    /**
     * Selected sort tab, 1 or 2. It starts at 1 to match layoutSort1 being selected in
     * onCreateView, and onClick is the only place that changes it.
     */
    private int mSort = 1;

    public static AppealFragmentNew newInstance() {
        AppealFragmentNew fragment = new AppealFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appeal_new,
                container, false);

        binding.layoutHeader.tvTitle.setText("申诉中心");

        binding.listview.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        // Wires the tabs, the adapter and the list listeners before the initial selection is set;
        // no data is requested during view creation.
        initButtonListener();

        // Marks the first tab so the visible selection agrees with the initial mSort of 1.
        binding.layoutSort1.setSelected(true);

        return binding.getRoot();
    }

    @Override
    public void onPageRealResume()
    {
        super.onPageRealResume();
        // The first list load happens here rather than in onCreateView, so a fragment that never
        // becomes the host's current page never requests data.
        getAppeallistData();
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();

        binding.layoutSort1.setOnClickListener(this);
        binding.layoutSort2.setOnClickListener(this);

        // The adapter is created here, so mListAdapter stays null until onCreateView has run.
        mListAdapter = new AppealListAdapter(getActivity());
        binding.listview.setAdapter(mListAdapter);
        binding.listview.setRefreshListener(this);
        binding.listview.setOnItemClickListener(this);
        // Attached up front; each response then re-attaches it or clears it with null, depending
        // on the total.
        binding.listview.setupMoreListener(this, 2);
        binding.listview.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                // No row can be swiped away, so the dismiss callback never receives positions.
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {

            }
        }, true);
    }

    public void getAppeallistData()
    {
        // Every reload starts over at page 1 with no known total.
        mPageIndex = 1;
        mListCount = 0;
        // The two branches differ only in the category sent (1 or 2) and in which exception the
        // parse step catches.
        if(mSort == 1)
        {
            // Kept so the callback can re-register the fragment as the more-listener; inside the
            // anonymous class this is the StringCallback.
            final AppealFragmentNew fragment = this;
            OkHttpNetManager.getInstance().requestAppeallistNew(1, mPageIndex, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideProgress();
                    AppeallistNewResult result;
                    try
                    {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    }
                    catch (Exception e)
                    {
                        // Any exception from parsing shows a short toast and clears the rows
                        // already shown.
                        mListAdapter.clearData();
                        Util.displayToastShort(getActivity(), "请重试");
                        return;
                    }

                    if(result.isSuccess())
                    {
                        // Rows are replaced only after a successful parse with a success status.
                        // On a status failure the old rows stay and onHttpError reports the
                        // message.
                        mListAdapter.clearData();
                        // If the data list is null, the list stays empty after the clear above and
                        // the more-listener keeps whatever state it had.
                        if(result.getData() != null)
                        {
                            for(int i = 0; i < result.getData().size(); ++i)
                            {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }

                            mListCount = result.getTotal();

                            // With mPageSize 20, a total of 21 or more leaves load-more on because
                            // page 1 holds at most 20 rows; a total of 20 or fewer turns it off.
                            if (mListCount > mPageSize) {
                                binding.listview.setupMoreListener(fragment, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    }
                    else {
                        onHttpError(result);
                    }
                }
            });
        }
        else
        {
            final AppealFragmentNew fragment = this;
            // Same flow as the first branch, but for category 2.
            OkHttpNetManager.getInstance().requestAppeallistNew(2, mPageIndex, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideProgress();
                    AppeallistNewResult result;
                    try
                    {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    }
                    catch (JSONException e)
                    {
                        // Only a JSONException is caught here; it shows a short toast and clears
                        // the rows already shown.
                        mListAdapter.clearData();
                        Util.displayToastShort(getActivity(), "请重试");
                        return;
                    }

                    if(result.isSuccess())
                    {
                        mListAdapter.clearData();
                        if(result.getData() != null)
                        {
                            for(int i = 0; i < result.getData().size(); ++i)
                            {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }

                            mListCount = result.getTotal();

                            // Same 20-row threshold as the sort 1 branch.
                            if (mListCount > mPageSize) {
                                binding.listview.setupMoreListener(fragment, 2);
                            } else {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    }
                    else {
                        onHttpError(result);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Requests count info from the application, then reloads page 1 for the current mSort.
        HzmApplication.getInstance().getCountInfo();
        getAppeallistData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Load-more uses the same category split as getAppeallistData, so it pages within the
        // currently selected tab.
        if(mSort == 1)
        {
            final AppealFragmentNew fragment = this;
            // Asks for mPageIndex + 1 without advancing mPageIndex. The index moves forward only
            // on a successful response, so a failed load retries the same page.
            OkHttpNetManager.getInstance().requestAppeallistNew(1, mPageIndex + 1, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideMoreProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideMoreProgress();
                    AppeallistNewResult result;
                    try
                    {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    }
                    catch (Exception e)
                    {
                        // Unlike a failed refresh, a load-more that fails to parse keeps the rows
                        // already shown and only shows a toast.
                        Util.displayToastShort(getActivity(), "请重试");
                        return;
                    }
                    if(result.isSuccess())
                    {
                        // Advanced before the total check below, which depends on the new page
                        // count.
                        ++mPageIndex;
                        if(result.getData() != null)
                        {
                            for (int i = 0; i < result.getData().size(); ++i) {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }

                            mListCount = result.getTotal();
                            // Compares the total with the rows loaded so far: for a total of 45,
                            // at page 2 the check is 45 > 40 so more stays on, and at page 3 it is
                            // 45 > 60 so load-more is removed.
                            if(mListCount > mPageIndex * mPageSize)
                                binding.listview.setupMoreListener(fragment, 2);
                            else
                            {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    }
                    else
                    {
                        onHttpError(result);
                    }
                }
            });
        }
        else
        {
            final AppealFragmentNew fragment = this;
            // Same as the sort 1 load-more, but for category 2.
            OkHttpNetManager.getInstance().requestAppeallistNew(2, mPageIndex + 1, mPageSize, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    binding.listview.hideMoreProgress();
                    onHeepException(e);
                }

                @Override
                public void onResponse(String response) {
                    binding.listview.hideMoreProgress();
                    AppeallistNewResult result;
                    try
                    {
                        result = JSON.parseObject(response, AppeallistNewResult.class);
                    }
                    catch (Exception e)
                    {
                        Util.displayToastShort(getActivity(), "请重试");
                        return;
                    }
                    if(result.isSuccess())
                    {
                        ++mPageIndex;
                        if(result.getData() != null)
                        {
                            for (int i = 0; i < result.getData().size(); ++i) {
                                AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                                mListAdapter.echoData(task);
                            }

                            mListCount = result.getTotal();
                            if(mListCount > mPageIndex * mPageSize)
                                binding.listview.setupMoreListener(fragment, 2);
                            else
                            {
                                binding.listview.hideMoreProgress();
                                binding.listview.setupMoreListener(null, 2);
                            }
                        }
                    }
                    else
                    {
                        onHttpError(result);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_sort1)
        {
            // Tapping the tab that is already selected does nothing; only a real switch updates
            // the selection and reloads.
            if(mSort != 1)
            {
                mSort = 1;
                binding.layoutSort1.setSelected(true);
                binding.layoutSort2.setSelected(false);
                // Reloads page 1 for the new tab. The previous tab's rows remain until that
                // response is handled.
                onRefresh();
            }
        }
        else if(v.getId() == R.id.layout_sort2)
        {
            if(mSort != 2)
            {
                mSort = 2;
                binding.layoutSort1.setSelected(false);
                binding.layoutSort2.setSelected(true);
                onRefresh();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Serializes the tapped row to JSON for the "appeal" extra and passes the current tab as
        // "sort", the same extras AppealContentFragment sends.
        AppeallistNewData data=(AppeallistNewData) mListAdapter.getItem(position);
        Intent startIntent = new Intent(getActivity().getApplicationContext(), AppealDetailActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String json=JSON.toJSONString(data);
        startIntent.putExtra("appeal", json);
        startIntent.putExtra("sort", mSort);
        startActivity(startIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The base class sees the same intent first through super.onReceive; the dot update
        // happens only here.
        if(intent.getAction().equals("com.velvivan.hzm.count_received"))
        {
            CountResult count = HzmApplication.getInstance().getCountResult();
            // INVISIBLE rather than GONE keeps the dot's space in the layout, so the header does
            // not shift as the count changes.
            if(count.getAppealcount() > 0)
            {
                binding.ivPointAppeal.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.ivPointAppeal.setVisibility(View.INVISIBLE);
            }
        }
        else if(intent.getAction().equals("com.velvivan.hzm.appeal_changed")
                || intent.getAction().equals("com.velvivan.hzm.appeal_list_changed"))
        {
            // Any appeal change reloads page 1 of the current tab.
            onRefresh();
        }
    }
}
