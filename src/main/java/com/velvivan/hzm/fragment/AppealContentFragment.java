/*
 * Shows one category of appeals as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when a row is tapped. The category comes from the "index" argument. It is sent
 * with every page request and passed on to the detail screen. A refresh reloads page 1 and
 * replaces the rows, while load-more asks for the page after mPageIndex and appends it. The paging
 * fields live in BaseSupportFragment, and after each response the more-listener is either
 * re-attached or cleared, depending on whether the total exceeds the rows loaded so far.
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
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.AppealDetailActivity;
import com.velvivan.hzm.adapter.AppealListAdapter;
import com.velvivan.hzm.data.AppeallistNewData;
import com.velvivan.hzm.data.AppeallistNewResult;
import com.velvivan.hzm.databinding.FragmentAppealContentBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AppealContentFragment extends BaseSupportFragment
        implements MySwipeRefreshLayout.OnRefreshListener, OnMoreListener, AdapterView.OnItemClickListener {

    FragmentAppealContentBinding binding;
    private AppealListAdapter mListAdapter;
    /**
     * Category sent to requestAppeallistNew and passed on as the "sort" extra. It stays 0 when
     * there are no arguments or no "index" key, and newInstance sets no arguments.
     */
    int index;

    public static AppealContentFragment newInstance() {
        AppealContentFragment appealcontentFragment = new AppealContentFragment();
        return appealcontentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
            index = bundle.getInt("index", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appeal_content,
                container, false);

        initView();
        // Loads the first page as soon as the view exists, so the list fills without waiting for a
        // pull gesture.
        onRefresh();

        return binding.getRoot();
    }

    private void initView()
    {
        binding.listview.setRefreshingColor(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mListAdapter = new AppealListAdapter(getActivity());
        binding.listview.setAdapter(mListAdapter);
        binding.listview.setRefreshListener(this);
        binding.listview.setOnItemClickListener(this);
        // The more-listener is attached up front, and each response later re-attaches it or clears
        // it with null.
        binding.listview.setupMoreListener(this, 2);
        binding.listview.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                // No row can be swiped away, so the dismiss callback never receives positions to
                // handle.
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {

            }
        }, true);
    }

    @Override
    public void onRefresh() {
        // Asks the application for count info in addition to reloading the list.
        HzmApplication.getInstance().getCountInfo();
        getAppeallistData();
    }

    public void getAppeallistData()
    {
        // Resets paging so a refresh always starts from page 1; the old rows stay on screen until
        // a successful response clears them.
        mPageIndex = 1;
        mListCount = 0;
        // Captured because inside the anonymous callback this refers to the StringCallback, not
        // the fragment.
        final AppealContentFragment fragment = this;
        OkHttpNetManager.getInstance().requestAppeallistNew(index, mPageIndex, mPageSize, new StringCallback() {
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
                    // A response that fails to parse ends here, with the progress already hidden
                    // and the current rows left as they were.
                    return;
                }

                if(result.isSuccess())
                {
                    // Rows are cleared only on success, so a refresh that gets a failure status
                    // keeps the previous list.
                    mListAdapter.clearData();
                    if(result.getData() != null)
                    {
                        for(int i = 0; i < result.getData().size(); ++i)
                        {
                            AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                            mListAdapter.echoData(task);
                        }

                        mListCount = result.getTotal();

                        // With mPageSize 20, a total of 45 keeps load-more on, while a total of 20
                        // or fewer turns it off because page 1 already holds every row.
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

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        final AppealContentFragment fragment = this;
        // Requests the next page without changing mPageIndex. The index advances only after a
        // successful response, so a failed or unparsable load asks for the same page next time.
        OkHttpNetManager.getInstance().requestAppeallistNew(index, mPageIndex + 1, mPageSize, new StringCallback() {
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
                    return;
                }
                if(result.isSuccess())
                {
                    ++mPageIndex;
                    if(result.getData() != null)
                    {
                        for (int i = 0; i < result.getData().size(); ++i) {
                            AppeallistNewData task = (AppeallistNewData) result.getData().get(i);
                            // Appends after the rows already shown; nothing is cleared on
                            // load-more.
                            mListAdapter.echoData(task);
                        }

                        mListCount = result.getTotal();
                        // Compares the total with the rows loaded so far: for a total of 45, after
                        // page 2 the check is 45 > 40 so more stays on, and after page 3 it is 45
                        // > 60 so the listener is removed.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the adapter directly. The row is serialized to JSON so the detail
        // screen receives it as a string extra.
        AppeallistNewData data=(AppeallistNewData) mListAdapter.getItem(position);
        Intent startIntent = new Intent(getActivity().getApplicationContext(), AppealDetailActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String json=JSON.toJSONString(data);
        startIntent.putExtra("appeal", json);
        startIntent.putExtra("sort",index);
        startActivity(startIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Both appeal-change actions reload page 1 after the base class has handled the intent.
        if(intent.getAction().equals("com.velvivan.hzm.appeal_changed")
                || intent.getAction().equals("com.velvivan.hzm.appeal_list_changed"))
        {
            onRefresh();
        }
    }
}
