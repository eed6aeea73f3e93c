/*
 * Lets the user search their tasks by keyword and shows the results in a paged list. Tapping a row
 * opens that task's detail screen. The search button calls onRefresh, which loads page 1 and
 * replaces the shared mList. Scrolling calls onMoreAsked, which appends the next page to the same
 * list. Both requests use the stored keyword and the two intent flags. mSearchGeneration lets a
 * late next-page response from an earlier search be dropped.
 */
package com.velvivan.hzm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.MyFlowTaskAdapter;
import com.velvivan.hzm.adapter.MyPayTaskAdapter;
import com.velvivan.hzm.adapter.XwcBaseAdapter;
import com.velvivan.hzm.data.SearchOrderListResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TaskSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnMoreListener{

    /**
     * Read from the "isflow" extra. 0 selects the pay adapter and the first title, and any other
     * value selects the flow adapter. The value is also sent with every search request.
     */
    private int mIsflow = 0;
    /**
     * Read from the "isover" extra and passed unchanged to every search request.
     */
    private int mIsOver = 0;
    private SuperListview mListView;
    private Button mSearchbtn;
    private ImageButton mClearBtn;
    private EditText mSearchInputView;
    /**
     * Incremented by each onRefresh. onMoreAsked captures it when it sends its request and ignores
     * the response if a new search has started since then.
     */
    private int mSearchGeneration = 0;

    /**
     * Captured only when the search button is pressed. Later pages therefore use the same keyword
     * as page 1, even if the input text has changed since.
     */
    String mKeyWord;
    /**
     * Handed to the adapter through setData, and both callbacks change it in place before calling
     * notifyDataSetChanged. Replacing it with a new list would leave the adapter showing the old
     * one.
     */
    List<TaskData> mList;
    XwcBaseAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_search);
        mBackButton=(ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton=(Button)findViewById(R.id.tv_title);
        mListView = (SuperListview) findViewById(R.id.list);

        mSearchbtn = (Button)findViewById(R.id.btn_search);
        mSearchbtn.setOnClickListener(this);
        mClearBtn = (ImageButton)findViewById(R.id.btn_search_clear);
        mClearBtn.setOnClickListener(this);
        mSearchInputView = (EditText)findViewById(R.id.et_serach);
        mSearchInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the input has text, so clearing the input
                // also hides it.
                if(s.length()==0){
                    mClearBtn.setVisibility(View.INVISIBLE);
                }else{
                    mClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        mList = new ArrayList<>();
        mIsflow = getIntent().getIntExtra("isflow", 0);
        mIsOver = getIntent().getIntExtra("isover", 0);
        if (mIsflow == 0){
            mTitleButton.setText("\u57ab\u4ed8\u4efb\u52a1\u641c\u7d22");
            mAdapter = new MyPayTaskAdapter(getApplicationContext());
        } else{
            mTitleButton.setText("\u6d4f\u89c8\u4efb\u52a1\u641c\u7d22");
            mAdapter = new MyFlowTaskAdapter(getApplicationContext());
        }
        // mList is created before this point, so the adapter starts with an empty list rather than
        // null.
        mAdapter.setData(mList);
        mListView = (SuperListview) findViewById(R.id.list);
        mListView.setAdapter(mAdapter);
        // canDismiss returns false for every position, so swiping cannot remove any row.
        mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return false;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
            }

        }, true);
        mListView.setupMoreListener(this, 2);
        mListView.setOnItemClickListener(this);
        // Hides the spinner so the empty list is shown until the first search runs.
        mListView.hideProgress();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_search_clear){
            mSearchInputView.setText("");
        }else if (v.getId() == R.id.btn_search){
            mKeyWord = mSearchInputView.getText().toString();
            // An empty keyword only shows a toast, and no request or list change happens.
            if (TextUtils.isEmpty(mKeyWord)){
                Util.displayToastShort(getApplicationContext(), "\u8bf7\u8f93\u5165\u8ba2\u5355\u7f16\u53f7\u6216\u5173\u952e\u5b57\u518d\u8fdb\u884c\u641c\u7d22");
            }else{
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard so it does not cover the results, then shows the spinner
                // until the response arrives.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mListView.showProgress();
                onRefresh();
            }
        }
    }

    /**
     * Restarts paging at 1 and bumps the generation, so any next-page request still in flight is
     * discarded when it returns.
     */
    private void onRefresh() {
        mPageIndex = 1;
        mListCount = 0;
        mSearchGeneration++;
        final Context activity = this;
        OkHttpNetManager.getInstance().requestSearchOrderList(mIsflow, mIsOver, mPageIndex,mPageSize, mKeyWord, new StringCallback() {

            @Override
            public void onResponse(String response) {
                mListView.hideProgress();
                SearchOrderListResult result = JSON.parseObject(response, SearchOrderListResult.class);
                // On failure the current list is kept and only the error handler runs.
                if (result.isSuccess()) {
                    mList.clear();
                    List<TaskData> items = result.getData();
                    // The list has already been cleared, so a null data field leaves an empty
                    // list.
                    if (items!=null){
                        mList.addAll(items);
                    }

                    mAdapter.notifyDataSetChanged();

                    mListCount = result.getTotal();
                    // Page 1 is the only page loaded here. For example, with a page size of 10, a
                    // total of 25 keeps load-more enabled, while a total of 8 removes the
                    // listener.
                    if(mListCount>mPageSize){
                        mListView.setupMoreListener((OnMoreListener) activity, 2);
                    }else{
                        mListView.hideMoreProgress();
                        mListView.setupMoreListener(null, 2);
                    }
                } else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                mListView.hideProgress();
                onHeepException(e);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        // getItem returns the row's TaskData from the adapter's current list.
        TaskData taskData = (TaskData)mAdapter.getItem(position);
        // The detail screen is chosen from the item's task type, refund type and limit-back value.
        // The id and task type are then added as extras.
        Intent intent = TaskDataUtil.getTaskDetailIntent(getApplicationContext(),taskData.getTask_type(),taskData.getIs_refundtype(),taskData.getIs_limit_back());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", taskData.getId());
        intent.putExtra("taskType", taskData.getTask_type());
        startActivity(intent);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        final Context activity = this;
        // The value at request time, compared in the callback against the field's current value.
        final int generation = mSearchGeneration;
        OkHttpNetManager.getInstance().requestSearchOrderList(mIsflow, mIsOver,mPageIndex+1,mPageSize, mKeyWord, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Runs before the generation check, so the spinner stops even when a stale
                // response is ignored.
                mListView.hideMoreProgress();
                if (generation != mSearchGeneration) {
                    return;
                }
                SearchOrderListResult result = JSON.parseObject(response, SearchOrderListResult.class);
                if (result.isSuccess()) {
                    // The page index advances only on success, so a failed page is requested again
                    // with the same index next time.
                    mPageIndex++;
                    List<TaskData> items = result.getData();
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            TaskData taskData = items.get(i);
                            mList.add(taskData);
                        }
                        mAdapter.notifyDataSetChanged();

                        mListCount = result.getTotal();
                        // mPageIndex now counts the loaded pages. For example, with a page size of
                        // 10, after page 2 a total of 25 keeps load-more (25 > 20), while a total
                        // of 20 removes it.
                        if(mListCount>mPageIndex*mPageSize){
                            mListView.setupMoreListener((OnMoreListener) activity, 2);
                        }else{
                            mListView.hideMoreProgress();
                            mListView.setupMoreListener(null, 2);
                        }
                    }
                }else {
                    onHttpError(result);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The page index is left unchanged on error, so the next request asks for the same
                // page again.
                mListView.hideMoreProgress();
                onHeepException(e);
            }
        });
    }
}
