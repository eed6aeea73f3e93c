/*
 * Lets the user tick exactly three shopping categories in a three-column grid of checkboxes, and
 * returns the choice when leaving with back. The "category" extra can pre-tick boxes; it holds
 * comma-separated 1-based positions, where 100 stands for the last item. `chooseCount` counts
 * ticks and drives both the enabling of boxes and what happens on back. Both the listener hook-up
 * and the pre-ticking are posted to the `RecyclerView`, so they run after layout and only touch
 * the child views present then.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.databinding.ActivityChooseAccountCategoryBinding;

public class ChooseTbAccountCategoryActivity extends BaseActivity {

    private ActivityChooseAccountCategoryBinding binding;
    private CategoryAdapter adapter;
    private String[] categoryArray;

    /**
     * Net count: it goes up on every check and down on every uncheck, so it tracks how many
     * listened boxes are ticked. Pre-ticked boxes are counted too, because the listener is
     * attached before they are checked.
     */
    private int chooseCount;//勾选的次数


    /**
     * Caps the selection at three. For example, ticking A, B and C makes the count 3 and disables
     * every other visible box; unticking B makes it 2 and enables all of them again.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                chooseCount++;//勾选的次数

                if (chooseCount == 3) {
                    int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
                        if (!checkBox.isChecked()) {
                            checkBox.setEnabled(false);
                        }
                    }
                }
            } else {
                chooseCount--;

                // Only the step from 3 down to 2 re-enables boxes, because that is the only moment
                // any can be disabled.
                if (chooseCount == 2) {
                    int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
                        checkBox.setEnabled(true);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_account_category);
        binding.layoutHeader.tvTitle.setText("购物类目选择");

        String category = getIntent().getStringExtra("category");
        if (!TextUtils.isEmpty(category)) {
            categoryArray = category.split(",");
        }
        initData();
        initRecyclerView();
        initButtonListener();
    }

    private void initData() {
        binding.layoutChooseTbCategory.tvNote.setText("请任意选择该淘宝号经常购买的三个商品类目，提交后不可自行修改，" +
                "如需修改请联系人工客服处理；只有选择了购买类目的买手才能接手相关要求的任务");
    }

    private void initRecyclerView() {
        // Three columns per row, so positions fill left to right, top to bottom.
        binding.layoutChooseTbCategory.recyclerview.setLayoutManager(new GridLayoutManager
                (this, 3));
        adapter = new CategoryAdapter();
        binding.layoutChooseTbCategory.recyclerview.setAdapter(adapter);
        // Posting defers this until the grid has laid out its children, because `getChildAt` has
        // nothing to return before then. Runnables posted to the same view run in order, so this
        // one runs before the pre-ticking one below, and those ticks reach the listener.
        binding.layoutChooseTbCategory.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
                    checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
                }
            }
        });
        binding.layoutChooseTbCategory.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (categoryArray != null) {
                        for (int i = 0; i < categoryArray.length; i++) {
                            // A non-numeric entry throws here, and the empty catch stops the loop,
                            // leaving the remaining entries unticked.
                            int sIndex = Integer.valueOf(categoryArray[i]);
                            int index = 0;
                            //当值为100时为最后一个
                            if (sIndex != 100) {
                                // For example, "3" ticks the child at index 2, while "100" ticks
                                // the last child.
                                index = sIndex - 1;
                            } else {
                                index = binding.layoutChooseTbCategory.recyclerview.getChildCount() - 1;
                            }
                            // An index past the child count makes `getChildAt` return null; the
                            // resulting exception is swallowed by the catch below.
                            View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(index);
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
                            checkBox.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
    }

    /**
     * Builds the index string in the same format the "category" extra uses. A ticked child other
     * than the last adds "i+1,", and a ticked last child adds "100". For example, ticking children
     * 0 and 4 and the last gives "1,5,100", while ticking 0, 1 and 2 gives "1,2,3,".
     */
    private String getSelectCategoryIndex() {
        int childCount = binding.layoutChooseTbCategory.recyclerview.getChildCount();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
            if (checkBox.isChecked()) {
                int index = i + 1;
                if (i != (childCount - 1)) {
                    stringBuilder.append(String.valueOf(index)).append(",");
                } else {
                    stringBuilder.append("100");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Turns an index string into category names from the same resource array the grid shows,
     * joined by "/". For example, "1,5,100" becomes name[0]/name[4]/name[last]. An empty input
     * gives "", and a parse or range error keeps whatever was built so far.
     */
    public String getSelectCategoryString(String categoryIndex) {
        if (TextUtils.isEmpty(categoryIndex)) {
            return "";
        }

        String[] categoryArrays = getResources().getStringArray(R.array.arrays_tb_category);
        // `String.split` drops trailing empty strings, so "1,2,3," yields three entries.
        String[] userCategoryArrays = categoryIndex.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (int i = 0; i < userCategoryArrays.length; i++) {
                int userCategory = Integer.valueOf(userCategoryArrays[i]);
                int index = 0;
                //当值为100时为最后一个
                if (userCategory != 100) {
                    index = userCategory - 1;
                } else {
                    index = categoryArrays.length - 1;
                }

                if (i != (userCategoryArrays.length - 1)) {
                    stringBuilder.append(categoryArrays[index]).append("/");
                } else {
                    stringBuilder.append(categoryArrays[index]);
                }
            }
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: with nothing ticked it simply leaves without a result; with three ticked
        // it returns both strings; otherwise it asks for confirmation.
        if (chooseCount == 0) {
            super.onBackPressed();
        } else if (chooseCount == 3) {
            Intent intent = new Intent();
            String indexs = getSelectCategoryIndex();
            String indexsString = getSelectCategoryString(indexs);
            // "category" keeps the index format, so passing it back in as the extra later
            // pre-ticks the same boxes.
            intent.putExtra("category", indexs);
            intent.putExtra("categoryString", indexsString);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The positive button leaves without a result, and the neutral button only closes the
            // dialog so the user can keep choosing.
            new MaterialDialog.Builder(this).canceledOnTouchOutside(true)
                    .cancelable(true).title("提示")
                    .buttonsGravity(GravityEnum.CENTER)
                    .content("您还没有选择三个购物类目，是否要退出该页面？")
                    .positiveColor(getResources().getColor(R.color.orange_normal))
                    .positiveText("确认退出")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Calls the base implementation directly, because calling this
                            // override again would reopen the same dialog.
                            ChooseTbAccountCategoryActivity.super.onBackPressed();
                        }
                    })
                    .neutralColor(getResources().getColor(R.color.orange_normal))
                    .neutralText("返回继续选择")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }
    }

    /**
     * Uses the same category string array as `getSelectCategoryString`, read through the
     * application's resources, so grid positions line up with name indices.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
        String[] data;

        public CategoryAdapter() {
            data = HzmApplication.getInstance().getResources().getStringArray(R.array.arrays_tb_category);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ChooseTbAccountCategoryActivity.this)
                    .inflate(R.layout.layout_radiobutton_pick, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Only the label is bound here. Checked and enabled state live on the views
            // themselves, and every selection read goes to those views.
            holder.radioButton.setText(data[position]);
        }

        @Override
        public int getItemCount() {
            return data.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox radioButton;

            public MyViewHolder(View view) {
                super(view);
                radioButton = (CheckBox) view.findViewById(R.id.rb);
            }
        }
    }
}
