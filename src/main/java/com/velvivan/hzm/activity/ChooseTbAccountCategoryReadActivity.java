/*
 * Shows a three-column grid of checkable shopping categories loaded from a string array, lets the
 * user pick exactly three, and submits their positions to the server for the account given by the
 * "buyer" and "id" extras. The check listener keeps chooseCount in step with the boxes and
 * disables the unchecked ones once three are picked. The save button checks that count, builds the
 * index string from the visible children, and asks for confirmation before requestSave posts it.
 * Backing out with any box checked asks the user to confirm discarding the choice.
 */
package com.velvivan.hzm.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.databinding.ActivityChooseAccountCategoryReadBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChooseTbAccountCategoryReadActivity extends BaseActivity {
    private ActivityChooseAccountCategoryReadBinding binding;

    /**
     * Number of boxes currently checked, changed only by onCheckedChangeListener; save requires
     * exactly 3, and back navigation prompts whenever it is non-zero.
     */
    private int chooseCount;
    private CategoryAdapter adapter;

    /**
     * tbBuyer is only shown in the note text, while id is the value sent with the save request.
     */
    private String tbBuyer;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_account_category_read);

        binding.layoutHeader.tvTitle.setText("购物类目选择");

        tbBuyer = getIntent().getStringExtra("buyer");
        id = getIntent().getIntExtra("id", 0);

        // A missing buyer or a zero id leaves through onBackPressed; chooseCount is still 0 at
        // that point, so the default back handling runs with no dialog, though the init calls
        // below still execute.
        if (TextUtils.isEmpty(tbBuyer) || id == 0) {
            Util.toastShortShow(getApplicationContext(), "请重试");
            onBackPressed();
        }

        initData();
        initRecyclerView();
        initButtonListener();

    }

    private void initData() {
        // Html.fromHtml renders the font tag, so the buyer name inside the note appears in red.
        binding.layoutChooseTbCategory.tvNote.setText(Html.fromHtml(
                String.format("请任意选择淘宝号<font color=red>%s</font>经常购买的三个商品类目，提交后不可自行修改，如需修改请联系人工客服处理；只有选择了购买类目的买手才能接手相关要求的任务", tbBuyer)
        ));
    }

    private void initRecyclerView() {
        binding.layoutChooseTbCategory.recyclerview.setLayoutManager(new GridLayoutManager(ChooseTbAccountCategoryReadActivity.this, 3));
        adapter = new CategoryAdapter();
        binding.layoutChooseTbCategory.recyclerview.setAdapter(adapter);

        // The listener is attached in a posted Runnable because child views exist only after the
        // RecyclerView's first layout pass; only the children attached at that moment receive it,
        // since the adapter's bind step never sets one.
        binding.layoutChooseTbCategory.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                int count = binding.layoutChooseTbCategory.recyclerview.getChildCount();
                for (int i = 0; i < count; i++) {
                    CheckBox checkBox = (CheckBox) binding.layoutChooseTbCategory.recyclerview.getChildAt(i).findViewById(R.id.rb);
                    checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
                }
            }
        });
    }

    /**
     * Counts checks and unchecks. On reaching 3 it disables every unchecked visible box so a
     * fourth cannot be chosen, and on dropping back to 2 it re-enables all visible boxes. Example:
     * with A, B and C checked, unchecking C makes the count 2 and frees every box again.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                chooseCount++;
                if (chooseCount == 3) {
                    int count = binding.layoutChooseTbCategory.recyclerview.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
                        if (!checkBox.isChecked()) {
                            checkBox.setEnabled(false);
                        }
                    }
                }
            } else {
                chooseCount--;
                if (chooseCount == 2) {
                    int count = binding.layoutChooseTbCategory.recyclerview.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
                        checkBox.setEnabled(true);
                    }
                }
            }
        }
    };

    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder>{
        /**
         * Labels come from the application's string array resource, so item order matches array
         * order, and that order is what the submitted positions refer to.
         */
        String[] data = HzmApplication.getInstance().getResources().getStringArray(R.array.arrays_tb_category);
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(ChooseTbAccountCategoryReadActivity.this).inflate(R.layout.layout_radiobutton_pick, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.radioButton.setText(data[position]);
        }

        @Override
        public int getItemCount() {
            return data.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
            CheckBox radioButton;

            public MyViewHolder(View view) {
                super(view);
                this.radioButton = (CheckBox) view.findViewById(R.id.rb);
            }
        }
    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();
        binding.layoutHeader.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count check comes first; the built index string is then checked for
                // emptiness before the confirmation dialog opens.
                if(chooseCount != 3){
                    Util.toastShortShow(getApplicationContext(), "请先选择三个购物类目");
                }else{
                    String str = getSelectCategoryIndex();
                    if(TextUtils.isEmpty(str)){
                        Util.toastShortShow(getApplicationContext(), "请先选择三个购物类目");
                    }else {
                        showCommitDialog(str);
                    }
                }
            }
        });
    }

    /**
     * Builds a comma-separated list of 1-based positions of the checked visible children, in
     * on-screen order. Each checked child adds its position followed by a comma, except the last
     * child, which adds "100" with no comma. Example with nine children: checked at 0, 3 and 5
     * gives "1,4,6,"; checked at 0, 3 and 8 gives "1,4,100"; nothing checked gives an empty
     * string.
     */
    private String getSelectCategoryIndex(){
        int count = binding.layoutChooseTbCategory.recyclerview.getChildCount();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View view = binding.layoutChooseTbCategory.recyclerview.getChildAt(i);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb);
            int index = (i + 1);
            if (checkBox.isChecked()) {
                if(i != count - 1) {
                    builder.append(String.valueOf(index)).append(",");
                }else{
                    builder.append("100");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Submission happens only from the positive button; the neutral button just closes the dialog
     * and leaves the selections as they were.
     */
    private void showCommitDialog(final String selectCategoryIndexString) {
        new MaterialDialog.Builder(ChooseTbAccountCategoryReadActivity.this)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .title("提示")
                .buttonsGravity(GravityEnum.CENTER)
                .content("确认提交所选类目后不可自行修改，如需修改必须联系人工客服处理，确认提交选择吗？")
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("确认提交")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        requestSave(selectCategoryIndexString);
                    }
                })
                .neutralColor(getResources().getColor(R.color.orange_normal))
                .neutralText("返回修改")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }

    /**
     * Shows the progress dialog before the request and dismisses it first in both callbacks. A
     * successful BaseResult shows a toast and calls popActivity twice on the application. A failed
     * result goes to onHttpError, and a transport error goes to onHeepException.
     */
    private void requestSave(String selectCategoryIndexString) {
        showDialog();
        OkHttpNetManager.getInstance().requestBindTbCategory(id, selectCategoryIndexString, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if(result.isSuccess()){
                    Util.toastShortShow(getApplicationContext(), "提交成功");
                    HzmApplication.getInstance().popActivity();
                    HzmApplication.getInstance().popActivity();
                }else{
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Any checked box counts as an unsaved choice, so a confirmation dialog appears.
        // Confirming calls the superclass onBackPressed directly, so this override is not entered
        // again.
        if(chooseCount != 0){
            new MaterialDialog.Builder(ChooseTbAccountCategoryReadActivity.this)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .title("提示")
                    .buttonsGravity(GravityEnum.CENTER)
                    .content("您的选择还没有保存哦，是否要退出该页面？")
                    .positiveColor(getResources().getColor(R.color.orange_normal))
                    .positiveText("确认退出")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            ChooseTbAccountCategoryReadActivity.super.onBackPressed();
                        }
                    })
                    .neutralColor(getResources().getColor(R.color.orange_normal))
                    .neutralText("返回保存")
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }else {
            super.onBackPressed();
        }
    }
}
