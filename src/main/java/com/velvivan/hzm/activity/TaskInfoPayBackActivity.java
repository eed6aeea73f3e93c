/*
 * Shows the detail screen for one task: onCreate binds the layout to a TaskTaoBaseViewModel, reads
 * the task id and type from the intent, and asks the server for the order details. A successful
 * response fills the view model with task, keyword, add-on and image-text data, and then loadPic
 * puts the remark, product and add-on images into the bound views. Tapping an image opens
 * ViewPagerActivity with a map of ImgData keyed by position plus an array of URLs. The contact
 * link opens MessageDetailActivity, and the click handlers read the task data that the response
 * stored. Any failed or empty response closes the screen.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.databinding.ActivityTaskInfoPayBackBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class TaskInfoPayBackActivity extends BaseActivity {

    //任务ID
    long taskID;
    /**
     * Picks the title text and the task-type icon; it starts from the intent extra and is replaced
     * by the server's value after a successful load.
     */
    int taskType;
    //绑定后的视图变量
    ActivityTaskInfoPayBackBinding binding;
    //视图VM
    TaskTaoBaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这里的绑定替换掉了原来的setContentView
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_info_pay_back);
        View view = binding.getRoot();

        //注入视图点击事件
        ViewUtils.inject(this);
        //视图初始化
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) view.findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        //VM初始化
        viewModel = new TaskTaoBaseViewModel();
        // The binding holds this one view model instance, so the setters called later in
        // onResponse update the same object the layout reads.
        binding.setViewModel(viewModel);
        //获取数据
        taskID = getIntent().getLongExtra("taskID", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        // The title is the type label from TaskDataUtil followed by "详情".
        mTitleButton.setText(TaskDataUtil.getTaskTypeString(taskType) + "详情");

        getTaskinfo();
    }

    /**
     * 获取任务详情
     */
    private void getTaskinfo() {
        // The dialog is dismissed first in both callbacks, whatever the outcome.
        showDialog("获取信息中...", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                finish();
            }

            @Override
            public void onResponse(String result) {
                dismissDialog();
                OrderbuyInfoResult taskOnlyResult = JSON.parseObject(result, OrderbuyInfoResult.class);
                // A server-side failure is reported through onHttpError and the screen closes; it
                // does not stay open for a retry.
                if (taskOnlyResult.isSuccess()) {
                    TaskData taskData = taskOnlyResult.getOrderbuy();
                    // A success flag with no orderbuy object is still treated as a failure.
                    if (taskData == null) {
                        Util.displayToastShort(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {
                        viewModel.setTaskData(taskData);
                        KeywordData taskKeyData = taskOnlyResult.getOrderbuy_keyword();
                        viewModel.setKeywordData(taskKeyData);
                        viewModel.setmAddDatas(taskOnlyResult.getOrderselllist_com());
                        viewModel.setTuwenData(taskOnlyResult.getOrderselllist_tw());
                        // The id and type are replaced with the server's values, so the contact
                        // link and the type icon use what the server returned.
                        taskID = taskData.getId();
                        taskType = taskData.getTask_type();
                        // Runs only after setTaskData, because loadPic reads
                        // getTaskData().getRemark_img() without a null check.
                        loadPic();
                    }
                } else {
                    onHttpError(taskOnlyResult);
                    finish();
                }
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadPic() {
        //商家需求图片
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        // The remark images come as one comma-separated string of URLs; an empty string hides the
        // whole section.
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            //图片浏览数据结构
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();
            // Example: "a,b,c,d" gives four URLs. Only the first three get an ImageView (picNums
            // becomes 3), but all four are passed to the viewer as "urls".
            final String[] requirePicStrings = remarkPicString.split(",");
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);// map传递
                    // The tapped view's id is the same id stored in each ImgData, which lets the
                    // viewer find the image to start from.
                    intent.putExtra("currentPositionId", v.getId());
                    intent.putExtra("urls", requirePicStrings);
                    TaskInfoPayBackActivity.this.startActivity(intent);
                }
            };
            final ImageView[] imageViewIDs = {binding.layoutSellerrequireinfo.ivRequire1,binding.layoutSellerrequireinfo.ivRequire2,binding.layoutSellerrequireinfo.ivRequire3};
            int picNums = requirePicStrings.length;
            picNums = (picNums > 3) ? 3 : picNums;
            for (int index = 0; index < picNums; index++) {
                imageViewIDs[index].setVisibility(View.VISIBLE);
                mRequirePicsMap.put(index, new ImgData(imageViewIDs[index].getId(), "图片" + (index + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[index], imageViewIDs[index], ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[index].setOnClickListener(onClickListener);
            }
        }

        /**基础信息**/
        //1-任务商品图片显示
        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }

        //附加-1
        if (viewModel.getComShop1Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(0).getPic(), binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        }
        // 附加-商品2
        if (viewModel.getComShop2Visibility() == View.VISIBLE) {
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(1).getPic(), binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);

        }


        // Uses taskType after it has been replaced with the server's value in onResponse.
        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));
    }

    /**
     * 加载商品图片点击
     *
     * @param v view
     */
    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View v) {
        // Each tap builds a map with one entry at key 0 and a URL array of one element, so the
        // viewer shows just the tapped picture; any id other than the first two is treated as the
        // second add-on.
        final HashMap<Integer, ImgData> mProductDatas = new HashMap<>();
        String picUrl;
        if (v.getId() == R.id.iv_product) {
            picUrl = viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "商品图片", "操作任务"));
        } else if (v.getId() == R.id.iv_com1product) {
            picUrl = viewModel.getmAddDatas().get(0).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片1", "操作任务"));
        } else {
            picUrl = viewModel.getmAddDatas().get(1).getPic();
            mProductDatas.put(0, new ImgData(v.getId(), "附加商品图片2", "操作任务"));
        }
        final Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);// map传递
        intent.putExtra("currentPositionId", v.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);

    }


    /**
     * 跳转到留言板
     *
     * @param v view
     */
    @OnClick(R.id.tv_connect)
    public void goConnectActivityClick(View v) {
        final Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        // The sender id is the stored account value parsed as an int; the receiver is the seller
        // id from the loaded task data.
        intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(intent);

    }

}
