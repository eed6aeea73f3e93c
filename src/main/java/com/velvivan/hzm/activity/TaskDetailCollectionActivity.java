/*
 * Shows the details of a collection-type task, lets the user replace its screenshot images and
 * offers chat, appeal and cancel actions. onCreate maps the three step-1 image view ids to their
 * labels and calls getTaskinfo. A successful reply stores mTask and runs updateView, which builds
 * both image grids, records the status and may call loadPic. A long press on an image opens the
 * gallery, and onActivityResult resizes the pick and passes it to uploadImg. uploadImg stores it
 * with Qiniu, then sends both URL lists to the server. Most handlers read mTask, which is set only
 * after getTaskinfo succeeds.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.databinding.ActivityTaskDetailCollectionBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskDetailFlowViewModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 收藏商品型任务详情
 */
public class TaskDetailCollectionActivity extends BaseActivity implements View.OnLongClickListener {
    /**
     * Binding for activity_task_detail_collection; its view model is attached in onCreate.
     */
    ActivityTaskDetailCollectionBinding mBinding;
    TaskDetailFlowViewModel mViewModel;

    /**
     * Step-1 and step-2 URLs joined into one flat array and passed to ViewPagerActivity as "urls";
     * rebuilt by loadPic and by each upload.
     */
    private String[] mAllImgUris;
    /**
     * Step-1 URLs, indexed by the positions in mStep1ImgPosition.
     */
    private String[] mImgUris1;
    /**
     * Step-2 URLs, indexed by the positions in mStep2ImgPosition; stays null until loadPic or an
     * upload fills it.
     */
    private String[] mImgUris2;

    /**
     * 要加载图片的控件第一步的id列表
     */
    int[] idStep1Array;
    /**
     * Step-2 view ids, rebuilt in updateView from the task's collection flags; null until then and
     * unset when the attach layout is hidden.
     */
    int[] idStep2Array;


    /**
     * 记录第一步骤id与图片的对应
     */
    private HashMap<Integer, Integer> mStep1ImgPosition;
    /**
     * Maps a step-2 view id to its index in mImgUris2, so uploadImg can tell which half and slot a
     * view belongs to.
     */
    private HashMap<Integer, Integer> mStep2ImgPosition;
    /**
     * Keys 0 to 2 are the step-1 images and keys from 3 up are the step-2 images; passed whole to
     * ViewPagerActivity as "imgdatas".
     */
    HashMap<Integer, ImgData> mAllImgMap;

    TaskData mTask;
    /**
     * Read from the "id" extra, defaulting to 0, and used only for the detail request.
     */
    private long mTaskID;
    int mTaskType;
    /**
     * Left at 0 until updateView copies the task status; while it is 0, long presses and image
     * taps are refused.
     */
    int mTaskStatus;
    /**
     * Flow flag sent with the update, cancel and image-age requests, and used to filter status
     * broadcasts and build the cached-account key.
     */
    int isflow = 1;
    int mPlat = 1;

    /**
     * Supplies the upload token, whose emptiness gates long presses, and the URL prefix that
     * getVisite adds to an uploaded key.
     */
    UpTokenHelper upTokenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_collection);
        // Binds the @OnClick handlers below to their views.
        ViewUtils.inject(this);

        upTokenHelper = new UpTokenHelper(this, 1);

        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);

        mViewModel = new TaskDetailFlowViewModel();
        mBinding.setViewModel(mViewModel);

        // The resource array must hold at least three ids, since exactly the first three are
        // mapped here.
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_collection_step1);
        mStep1ImgPosition = new HashMap<Integer, Integer>();
        mStep2ImgPosition = new HashMap<Integer, Integer>();
        // Records each step-1 view id's slot in mImgUris1.
        mStep1ImgPosition.put(idStep1Array[0], 0);
        mStep1ImgPosition.put(idStep1Array[1], 1);
        mStep1ImgPosition.put(idStep1Array[2], 2);

        mAllImgMap = new HashMap<>();
        // Same keys 0 to 2 as the step-1 positions, so the viewer labels each image by its slot.
        mAllImgMap.put(0, new ImgData(idStep1Array[0], "搜索结果页", "浏览任务"));
        mAllImgMap.put(1, new ImgData(idStep1Array[1], "目标商品头部", "浏览任务"));
        mAllImgMap.put(2, new ImgData(idStep1Array[2], "目标商品尾部", "浏览任务"));

        // Both extras go into the detail request, and the type also picks the title text.
        mTaskType = getIntent().getIntExtra("taskType", 0);
        mTaskID = getIntent().getLongExtra("id", 0);

        mTitleButton.setText(TaskDataUtil.getTaskTypeString(mTaskType));
        // Asynchronous; the grids and mTask exist only once its reply arrives.
        getTaskinfo();
    }

    @Override
    public boolean onLongClick(View v) {
        // Needs a token and a loaded, nonzero status. Otherwise the user is asked to retry later.
        if (!TextUtils.isEmpty(upTokenHelper.getUpToken()) && mTaskStatus != 0) {
            pickOnePhoto(v.getId());
        } else {
            Util.displayToastShort(getBaseContext(), "请稍后再试");
        }
        // Returns true so the long press is consumed and no click follows.
        return true;
    }

    /**
     * 选择图片
     *
     * @param viewid 标识符
     */
    private void pickOnePhoto(int viewid) {
        Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        localIntent.setType("image/*");
        Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
        // Uses the view id as the request code, so onActivityResult knows which image view to
        // refresh.
        startActivityForResult(localIntent2, viewid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the image untouched.
        if (resultCode == RESULT_OK) {
            // The request code carries back the id of the pressed image view.
            int postion = requestCode;

            // One temp file per view id, reused on each pick. For view id 7 this gives "<external
            // storage>/taodianjin/7.jpg".
            String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/taodianjin/%d.jpg", requestCode);

            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                String path;
                try {
                    path = Util.getFilePathByUri(getContentResolver(), selectedImageUri);
                    // Uploads only when TaskDataUtil.isImageOverTime returns false for this file,
                    // task and flow flag.
                    if (!TaskDataUtil.isImageOverTime(path, 1, mTask.getId(), isflow)) {
                        // Resizes with 800 by 800 limits and writes the result to temppath, which
                        // becomes the upload source.
                        Util.bitmapToFile(Util.resizeBitmapByOptions(path, 800, 800), temppath, 80);
                        uploadImg(postion, temppath, null);//调用上传图片的方法
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getBaseContext(), "图片更换失败");
                }
            }

        }
    }

    /**
     * 上传图片
     */
    public void uploadImg(int viewid, String path, final ArrayList<ImageData> selImgs) {
        // Upload key is "user-task-millis.jpg": user 42, task 1001 and time 123456 give
        // "42-1001-123456.jpg", so repeated uploads don't overwrite each other.
        final String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
        final String taskId = String.valueOf(mTask.getId());
        final String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp) + ".jpg";
        String uptoken = upTokenHelper.getUpToken();

        // viewid must name an ImageView in this layout. It shows an "uploading" placeholder until
        // the server accepts the new list.
        final ImageView iv = (ImageView) findViewById(viewid);
        iv.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);//设置上传中图片

        UploadManager uploadManager = new UploadManager();
        // Uploads the file under the key with the current token and no extra options.
        uploadManager.put(path, root, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A failed storage upload leaves the placeholder and shows a toast; the
                        // server is not told.
                        if (info.isOK()) {
                            // Public URL of the stored file, built from the helper's prefix and
                            // the key.
                            final String uploadPath = upTokenHelper.getVisite() + root;

                            Callback<String> callBack = new StringCallback() {
                                @Override
                                public void onResponse(String response) {
                                    BaseResult updateResult = JSON.parseObject(response, BaseResult.class);
                                    // Only a server-accepted update loads the new image; otherwise
                                    // the base class reports the error and the placeholder stays.
                                    if (updateResult.isSuccess()) {
                                        ImageLoader.getInstance().displayImage(uploadPath, iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                                        Util.displayToastShort(getApplicationContext(), "更改成功");
                                    } else {
                                        onHttpError(updateResult);
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e) {
                                    Util.displayToastShort(getApplicationContext(), "上传失败，请检查网络");
                                }
                            };

                            // Only the half holding this view is rebuilt; the other half is sent
                            // from its local array when one exists, else as it was in mTask.
                            if (mStep1ImgPosition.containsKey(viewid)) {
                                // mImgUris1 is filled by loadPic, or here from the stored list
                                // when loadPic has not run.
                                mImgUris1 = ensureUris(mImgUris1, mTask.getItemimgs1(), idStep1Array.length);
                                // Replaces only the slot belonging to this view; the other slots
                                // keep their URLs.
                                mImgUris1[mStep1ImgPosition.get(viewid)] = uploadPath;
                                // The other half is sent too because each request carries both
                                // lists.
                                String otherStr2 = mImgUris2 != null
                                        ? Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "")
                                        : mTask.getItemimgs2();
                                // Arrays.toString gives "[a, b]", and removing brackets and
                                // whitespace turns it into "a,b", the comma list the server
                                // stores.
                                String imgsUriStr1 = Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "");
                                // Updated before the server replies, so the viewer shows the new
                                // URL even if the update fails.
                                mAllImgUris = (imgsUriStr1 + "," + otherStr2).split(",");
                                // Both lists are sent in one request, step 1 first and step 2
                                // second.
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(
                                        mTask.getId(),
                                        isflow,
                                        11,
                                        imgsUriStr1,
                                        otherStr2,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0,
                                        callBack
                                );
                            } else if (mStep2ImgPosition.containsKey(viewid)) {
                                // mImgUris2 is filled by loadPic, or here from the stored list
                                // when loadPic has not filled it.
                                mImgUris2 = ensureUris(mImgUris2, mTask.getItemimgs2(), idStep2Array.length);
                                // A view id that is in neither position map makes no request, so
                                // its placeholder stays.
                                mImgUris2[mStep2ImgPosition.get(viewid)] = uploadPath;
                                String imgsUriStr2 = Arrays.toString(mImgUris2).replaceAll("[\\[\\]\\s]", "");
                                String otherStr1 = mImgUris1 != null
                                        ? Arrays.toString(mImgUris1).replaceAll("[\\[\\]\\s]", "")
                                        : mTask.getItemimgs1();
                                mAllImgUris = (otherStr1 + "," + imgsUriStr2).split(",");
                                OkHttpNetManager.getInstance().requestUpdateOrderBuy(
                                        mTask.getId(),
                                        isflow,
                                        11,
                                        otherStr1,
                                        imgsUriStr2,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0,
                                        callBack
                                );
                            }

                        } else {
                            Util.displayToastShort(getBaseContext(), "图片更换失败");
                        }
                    }
                }, null);
    }

    /**
     * Gives an array of at least size slots. An existing array is kept; otherwise the stored comma
     * list is split. A short result is padded with empty strings. For stored "u1,u2" and size 3
     * this returns ["u1","u2",""], which joins back as "u1,u2,". An array longer than size is
     * returned unchanged.
     */
    private String[] ensureUris(String[] uris, String stored, int size) {
        if (uris == null && !TextUtils.isEmpty(stored)) {
            uris = stored.split(",");
        }
        if (uris != null && uris.length >= size) {
            return uris;
        }
        String[] result = new String[size];
        Arrays.fill(result, "");
        if (uris != null) {
            System.arraycopy(uris, 0, result, 0, uris.length);
        }
        return result;
    }

    /**
     * 更新ui
     */
    private void updateView() {
        //清理上次添加的gridview
        mBinding.gridLayoutStep1.removeAllViews();
        // Clearing first keeps a refresh after a status broadcast from adding a second set of
        // image views.
        mBinding.gridLayoutStep2.removeAllViews();

        // Product picture for the header.
        ImageLoader.getInstance().displayImage(mTask.getPic(), mBinding.ivProduct, ImageLoadOptions.LOADING_OPTIONS);

        //动态分配第一步图片
        int widthStep1 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep1, widthStep1, idStep1Array);

        //动态分配第二步图片
        if (mViewModel.getAttachLayoutVisibility() == View.VISIBLE) {
            //未指定任何增值项时默认全部启用
            if (mViewModel.getTaskData().getIs_fav_goods() == 0 && mViewModel.getTaskData().getIs_fav_cart() == 0 && mViewModel.getTaskData().getIs_fav_shop() == 0) {
                mViewModel.getTaskData().setIs_fav_goods(1);
                mViewModel.getTaskData().setIs_fav_cart(1);
                mViewModel.getTaskData().setIs_fav_shop(1);
            }


            int widthStep2 = Util.dp2px(getApplicationContext(), 220) / mBinding.gridLayoutStep2.getColumnCount();
            // Reset so ids from an earlier run are not appended again.
            idStep2Array = new int[]{};//清空

            // Index of the next step-2 slot. Step-2 entries in mAllImgMap sit at 3 plus this
            // index.
            int count = 0;
            //根据增值项设定不同数量的C区
            if (mViewModel.getTaskData().getIs_fav_goods() == 1) {
                int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_collection_goods);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
                // Indexing by count picks the newly appended id only when each earlier resource
                // array added exactly one id.
                mStep2ImgPosition.put(idStep2Array[count], count);
                mAllImgMap.put(3, new ImgData(idStep2Array[count], "收藏目标商品", "增值任务"));
                count++;
            }

            if (mViewModel.getTaskData().getIs_fav_cart() == 1) {
                int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_collection_cart);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);
                mStep2ImgPosition.put(idStep2Array[count], count);
                // With goods off and cart and shop on, cart gets slot 0 and key 3, and shop gets
                // slot 1 and key 4.
                mAllImgMap.put(3 + count, new ImgData(idStep2Array[count], "加入购物车", "增值任务"));
                count++;
            }

            if (mViewModel.getTaskData().getIs_fav_shop() == 1) {
                int[] idStep2ArrayAdd3 = getResources().getIntArray(R.array.uploadImageViewID_collection_shop);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd3);
                mStep2ImgPosition.put(idStep2Array[count], count);
                mAllImgMap.put(3 + count, new ImgData(idStep2Array[count], "收藏店铺", "增值任务"));
            }

            UploadUtil.createGridLayoutItemWithRightGravity(this, mBinding.gridLayoutStep2, widthStep2, idStep2Array);
        }

        //记录订单状态，用于控制是否允许新增/更换图片
        mTaskStatus = mTask.getStatus();

        //载入图片
        if (mViewModel.getTaskData().getStatus() >= 4) {
            loadPic();
        }
    }

    /**
     * 载入图片
     */
    private void loadPic() {
        try {
            // Flat list for the viewer, built from both stored strings even when one is empty.
            mAllImgUris = (mTask.getItemimgs1() + "," + mTask.getItemimgs2()).split(",");

            if (!TextUtils.isEmpty(mTask.getItemimgs1())) {
                mImgUris1 = mTask.getItemimgs1().split(",");
                ImageView iv;
                // Indexed by view count; views beyond the stored URLs are left unloaded.
                for (int i = 0; i < idStep1Array.length && i < mImgUris1.length; i++) {
                    iv = (ImageView) mBinding.gridLayoutStep1.findViewById(idStep1Array[i]);//遍历图片
                    ImageLoader.getInstance().displayImage(mImgUris1[i], iv, ImageLoadOptions.LOADING_OPTIONS);
                }
            }

            if (!TextUtils.isEmpty(mTask.getItemimgs2())) {
                mImgUris2 = mTask.getItemimgs2().split(",");
                ImageView iv1;
                // Walks every step-2 view and reads the URL at the same index.
                for (int j = 0; j < idStep2Array.length; j++) {
                    iv1 = (ImageView) mBinding.gridLayoutStep2.findViewById(idStep2Array[j]);//遍历图片
                    ImageLoader.getInstance().displayImage(mImgUris2[j], iv1, ImageLoadOptions.LOADING_OPTIONS);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 向服务端请求任务详情
     */
    private void getTaskinfo() {
        // Progress dialog, dismissed in both callbacks.
        super.showDialog("获取任务详情", "");
        OkHttpNetManager.getInstance().requestOrderBuyinfo(mTaskID, mTaskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
                onBackPressed();
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result;
                try {
                    result = JSON.parseObject(response, OrderbuyInfoResult.class);
                } catch (Exception e) {
                    Util.displayToastShort(getApplicationContext(), "请重试~");
                    finish();
                    return;
                }
                if (result.isSuccess()) {
                    mTask = result.getOrderbuy();
                    // A successful reply with no task also leaves the screen.
                    if (mTask == null) {
                        Util.displayToastShort(getApplicationContext(), "任务详情获取失败");
                        onBackPressed();
                    } else {
                        // Sets the view model before updateView, which reads the task data and
                        // layout visibility from it.
                        mViewModel.setTaskData(mTask);
                        updateView();
                    }
                } else {
                    onHttpError(result);
                    onBackPressed();
                }
            }
        });
    }

    @OnClick(R.id.btn_task_goto_connect)
    public void goConnectActivityClick(View view) {
        // Chat is refused at status 5, which the toast calls a finished order.
        if (mTask.getStatus() != 5) {
            Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
            intent.putExtra("bid", mTask.getId());
            // The stored user id is parsed as an int, so Integer.parseInt throws if it is not
            // numeric.
            intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
            intent.putExtra("r_userid", mTask.getSelluserid());
            intent.putExtra("tasktype", mTask.getTask_type());
            startActivity(intent);
        } else {
            Util.displayToastShort(getApplicationContext(), "订单已完成，无法联系卖家");
        }
    }

    @OnClick(R.id.btn_task_action1)
    public void action1ButtonClick(View view) {
        // TaskDataUtil builds the launch intent from the task's type and id.
        Intent intent = TaskDataUtil.getTaskTaoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action2)
    public void action2ButtonClick(View view) {
        Intent intent = new Intent(getApplicationContext(), AppealAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The appeal screen receives the whole task serialised as JSON.
        intent.putExtra("task", JSON.toJSONString(mTask));
        startActivity(intent);
    }

    @OnClick(R.id.btn_task_action3)
    public void action3ButtonClick(View view) {
        goCancelTaskActivity();
    }

    /**
     * 显示取消任务页面
     */
    private void goCancelTaskActivity() {
        Intent intent = new Intent(getApplicationContext(), CancelTaskActivity.class);
        // NEW_TASK is needed because the intent is started from an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", mTask.getId());
        intent.putExtra("isFlow", isflow);
        // Sends the claim time, together with the id and flow flag, to the cancel screen.
        intent.putExtra("getTime", mTask.getGettime());
        startActivity(intent);
    }

    @OnClick(R.id.rl_task_product)
    public void goTaskInfoActivityClick(View view) {
        // Tapping the product row opens the info screen for the task's type and id.
        Intent intent = TaskDataUtil.getTaskInfoIntent(getApplicationContext(), mTask.getTask_type(), mTask.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back and chat buttons are ImageButtons, which are ImageViews, so they are excluded
        // by id.
        if (v instanceof ImageView) {
            if (v.getId() != R.id.btn_back && v.getId() != R.id.btn_chat && mTaskStatus != 0) {
                // Opens the viewer at the tapped image with all labels and URLs, and allows
                // changing images from there.
                Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                intent.putExtra("currentPositionId", v.getId());
                intent.putExtra("imgdatas", mAllImgMap);
                intent.putExtra("urls", mAllImgUris);
                intent.putExtra("canchangeimg", true);
                startActivity(intent);
            }
        }
    }

    /**
     * 取消的原因 选择框
     */
    private void showCancelTaskReasonDialog() {
        // Reasons come from a string array; the chosen index plus one becomes the 1-based reason
        // code.
        final CharSequence[] items = getResources().getStringArray(R.array.reason_cancel_task_taskdetail);

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.listview_item_alert, items);

        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long id) {
                alert.dismiss();
                showCancelTaskDialog(position + 1);
            }
        };

        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);

        TextView dialogTitle = (TextView) mView.findViewById(R.id.title);
        dialogTitle.setText("选择取消任务的原因");

        // Zero padding lets the custom layout fill the dialog.
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();
    }

    private void showCancelTaskDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);

        ((TextView) view.findViewById(R.id.msg)).setText("确定取消此任务？取消任务将扣除0.2金，如果是接单15分钟内取消不扣金。");
        ((TextView) view.findViewById(R.id.text)).setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" cancels with the chosen reason; any other button only closes the dialog.
                if (v.getId() == R.id.btn_enter) {
                    cancelTask(position);
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("是");
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText("否");
        cancelBtn.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void cancelTask(final int position) {
        showDialog("取消任务", "");

        // position is the 1-based reason code from the reason list.
        OkHttpNetManager.getInstance().requestCancelTask(mTask.getId(), isflow, position, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                OrderbuyInfoResult result = JSON.parseObject(response, OrderbuyInfoResult.class);
                if (result.isSuccess()) {
                    // Removes cached data stored under task id plus flow flag, so task 1001 with
                    // flag 1 uses key "10011".
                    if (HzmApplication.getInstance().hasAccountData(String.valueOf(mTask.getId())
                            + isflow)) {
                        HzmApplication.getInstance().removeAccountData(String.valueOf(mTask.getId())
                                + isflow);
                    }
                    // Tells other screens the task changed with status 25. This activity's own
                    // receiver ignores 25, so it does not reload before finishing.
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    intent.putExtra("status", 25);
                    intent.putExtra("isflow", isflow);
                    intent.putExtra("id", mTask.getId());
                    sendBroadcast(intent);
                    Util.displayToastShort(getApplicationContext(), "任务已取消");
                    finish();
                } else {
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent data) {
        super.onReceive(context, data);
        // Status broadcasts for a different flow flag are ignored; ones without the flag are
        // handled.
        if (data.getAction().equals("com.velvivan.hzm.event_task_status_changed")) {
            //流量任务
            if (data.hasExtra("isflow")) {
                int status = data.getIntExtra("isflow", -1);
                if (status != isflow) {
                    return;
                }
            }
            int status = data.getIntExtra("status", -1);
            // Any status other than 25, or a missing status (-1), disables the action buttons and
            // reloads the task, which rebuilds the grids.
            if (status != 25) {
                mBinding.btnTaskAction1.setEnabled(false);
                mBinding.btnTaskAction2.setEnabled(false);
                mBinding.btnTaskAction3.setEnabled(false);
                getTaskinfo();
            }
        }

        // Another screen can ask for an image swap by sending a view id, which reopens the picker
        // for that view.
        if (data.getAction().equals("com.velvivan.hzm.event_taskimg_change")) {
            int viewid = data.getExtras().getInt("viewid");
            pickOnePhoto(viewid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the view model's timer so it no longer runs after the screen is gone.
        mViewModel.stopTimer();
    }
}
