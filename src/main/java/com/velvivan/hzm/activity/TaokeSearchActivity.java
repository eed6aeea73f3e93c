/*
 * Search entry screen: a keyword box above a list of recent keywords, stored as a JSON string
 * array under the account key "key_search_recent". Each onResume reads that value again: with no
 * keywords the list shows a header, otherwise it shows the keywords and a footer that clears them.
 * A search, typed or tapped from history, saves the trimmed keyword through SearchKeyHelper, opens
 * TaokeSearchDetailActivity with the keyword and finishes this screen. Removing one keyword writes
 * the remaining list back and redraws.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.TaokeSearchRecentAdapter;
import com.velvivan.hzm.databinding.ActivityTaokeSearchBinding;
import com.velvivan.hzm.utils.EmptyUtils;
import com.velvivan.hzm.utils.KeyboardUtils;
import com.velvivan.hzm.utils.SearchKeyHelper;
import com.velvivan.hzm.utils.Util;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TaokeSearchActivity extends BaseActivity {

    ActivityTaokeSearchBinding binding;
    TaokeSearchRecentAdapter adapter;

    /**
     * updateTagView replaces this with each freshly parsed list and hands it to the adapter.
     * Clicks read positions from this field, and the remove handler stores it, so it has to stay
     * the list the adapter shows.
     */
    List<String> recentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_taoke_search);
        initButtonListener();
        // The list is only filled in onResume, which runs after onCreate, so the adapter exists by
        // the time updateTagView uses it.
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new TaokeSearchRecentAdapter(recentArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).showLastDivider().
                colorResId(R.color.bg_normal_new).size(2).build());
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fills the box with the tapped keyword, then runs the same search as the button,
                // which closes this screen.
                setSearchTextAndSearch(recentArrayList.get(position));
            }
        });
        adapter.setItemRemoveListener(new TaokeSearchRecentAdapter.ItemRemoveListener() {
            @Override
            public void itemRemove(int position) {
                // Saves the list after the adapter has removed the item, then reloads from
                // storage, so removing the last keyword switches to the empty header.
                SearchKeyHelper.updateAllSearchKey(recentArrayList);
                updateTagView();
            }
        });
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.btnBack.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);

        binding.btnSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAndHideKeyBoard();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_search) {
            searchAndHideKeyBoard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is read from storage on every resume, not only once in onCreate.
        updateTagView();
    }

    // Shows the stored recent keywords, or the empty-history header when there are none
    private void updateTagView() {
        // Any exception, such as a stored value that is not a JSON array, is swallowed and leaves
        // the list as it was.
        try {

            String value = HzmApplication.getInstance().getAccountData("key_search_recent");
            if (TextUtils.isEmpty(value)) {
                adapter.clear();
                addHeaderView();
            } else {
                // Example: a stored value of ["a","b"] shows two rows and the clear footer, while
                // [] gives size 0 and shows the empty header.
                recentArrayList = JSON.parseArray(value, String.class);
                if (recentArrayList.size() == 0) {
                    adapter.clear();
                    addHeaderView();
                } else {
                    adapter.setNewData(recentArrayList);
                    if (!EmptyUtils.isEmpty(recentArrayList))
                        addFooterView();
                }
            }
        } catch (Exception e) {
        }
    }

    public void setSearchTextAndSearch(String content) {
        binding.btnSearchContent.setText(content);
        search(content);
    }

    private void searchAndHideKeyBoard() {
        KeyboardUtils.hideSoftInput(this);
        String content = binding.btnSearchContent.getText().toString();
        // Whitespace-only text counts as empty here. search() trims only the saved keyword,
        // not the one passed on.
        if (!TextUtils.isEmpty(content.trim())) {
            search(content);
        } else {
            Util.displayToastShort(this, "请输入关键词搜索");
        }
    }

    private void search(String content) {
        // Example: " shoes " is saved as "shoes" but passed to the detail screen as " shoes ".
        SearchKeyHelper.saveSearchKey(content.trim());

        Intent toSearchDetail = new Intent(this, TaokeSearchDetailActivity.class);
        toSearchDetail.putExtra("keyword", content);
        startActivity(toSearchDetail);
        // This screen finishes, so pressing back on the detail screen does not return here.
        finish();
    }

    private void addHeaderView() {
        // Both header and footer are removed first, so repeated updateTagView calls never stack
        // them and only one of the two is ever shown.
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_search_recent_header, binding.recyclerview, false);
        adapter.addHeaderView(headerView);
    }

    private void addFooterView() {
        adapter.removeAllHeaderView();
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_search_recent_footer, binding.recyclerview, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the stored value to an empty string, which updateTagView treats as no
                // history, so the header replaces the footer.
                HzmApplication.getInstance().setAccountData("key_search_recent", "");
                adapter.clear();
                updateTagView();
            }
        });
        adapter.addFooterView(footerView);
    }
}
