/*
 * Runs a purchase task screen: it loads the task from the server, builds three grids of screenshot
 * upload slots, checks a product link against the task's goods id, takes a pasted order number and
 * an amount paid, and submits them all. onCreate reads taskID and taskType from the intent, and
 * getTaskInfo's callback fills the view model, then calls initUpLoadView and loadPic in that
 * order. Images reach the slots by two routes. A single slot tap goes through onClick and
 * onActivityResult, and a batch button goes through uploadPicsClick and then the broadcast handled
 * in onReceive; both upload with RxQiniu. updateTaskStatusClick validates the slots and fields and
 * builds the image parameters, then requestOrderbuy sends them. Shared state includes the step id
 * arrays, which stay null until the task loads, and checkResult, which is written by the link
 * check and read at submit.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.OrderbuyInfoResult;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.databinding.ActivityTaskTaoNewBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.rx.rxqiniu.RxQiniu;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.UploadUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.TaskTaoBaseViewModel;
import com.velvivan.hzm.widgets.UpLoadImageView;
import com.velvivan.hzm.widgets.loggerutil.ArrayUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class TaskTaoNewActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * Bound to the layout and filled only in getTaskInfo's success callback; most click handlers
     * read task, keyword or add-on data from it and so assume the task has loaded.
     */
    TaskTaoBaseViewModel viewModel;

    /**
     * Refreshed from the task data on every check click and then searched for inside the fetched
     * page or the typed link.
     */
    String mGoodsID;
    /**
     * Each of the three params is a comma-joined list of uploaded image URLs for one step, built
     * at submit and sent by requestOrderbuy.
     */
    String imageParams1 = "";
    String imageParams2 = "";
    String imageParams3 = "";
    String pickOrder;
    String paymoney;
    /**
     * 0 success 1 failed  2 have not checked yet
     */
    int checkResult = 2;

    ActivityTaskTaoNewBinding binding;
    UpTokenHelper upTokenHelper;

    /**
     * Slot view ids read from resources in initUpLoadView and null until then; their lengths set
     * the batch picker limit and button labels, and their order sets the order of getImgLists.
     */
    private int[] idStep1Array;
    private int[] idStep2Array;
    private int[] idStep3Array;
    /**
     * Holds the step-2 titles after the add-on slot titles are appended, kept index-aligned with
     * idStep2Array.
     */
    private String[] titleStep2Array;

    boolean isChecked=false;
    /**
     * Stays 0 here; it is appended to taskID to form the account-data key and is passed to the
     * image age checks and to the submit request.
     */
    private int isflow=0;
    /**
     * Starts as the intent extra and is replaced by the server's id once the task loads, so later
     * requests use the server value.
     */
    long taskID;
    int taskType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_tao_new);
        // Binds the @OnClick and @OnLongClick methods to views, so it has to run after
        // setContentView has created them.
        ViewUtils.inject(this);
        // Every upload path first checks this helper's token and refuses to pick images while it
        // is empty.
        upTokenHelper = new UpTokenHelper(this, 1);
        mBackButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_back);
        // Back and chat clicks go to onClick, which hands them to the superclass before checking
        // for upload slots.
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) binding.getRoot().findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) binding.getRoot().findViewById(R.id.tv_title);
        viewModel = new TaskTaoBaseViewModel();
        binding.setViewModel(viewModel);

        // Both extras default to 0 when the caller omits them.
        taskID= getIntent().getLongExtra("taskID", 0);
        taskType = getIntent().getIntExtra("taskType", 0);

        mTitleButton.setText("操作任务");

        setListener();

        // Starts the asynchronous load; the upload grids and pictures are built only when the
        // response arrives.
        getTaskInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes focus off the link-check field each time the activity comes to the foreground.
        binding.linCheckview.etCheck.clearFocus();
    }

    private void setListener() {
        binding.linCheckview.etCheck.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String string = source.toString();
                Pattern p = Pattern.compile("http\\S*");
                Matcher m = p.matcher(string);
                if (m.find()) {
                    string = m.group();
                }
                return string;
            }
        }});
        binding.linCheckview.etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the field has text, including after
                // clearCheckLayoutClick empties it.
                if (editable.length() == 0) {
                    binding.linCheckview.btnCheckClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.linCheckview.btnCheckClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.et_pick_orderid)
    public void pasteClick(View v) {
        // Uses the older android.text.ClipboardManager, whose getText returns null when nothing
        // has been copied.
        ClipboardManager cmb = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb.getText() == null) {
            Util.displayToastShort(getApplicationContext(), "请先去复制订单编号");
        } else {
            String contentString = cmb.getText().toString();
            if (!TextUtils.isEmpty(contentString)) {
                // Clipboard text is accepted only if it is numeric and at least 4 characters long;
                // an empty string does nothing.
                if (Util.isNumeric(contentString)) {
                    if (contentString.length() < 4) {
                        // Link-check task types get one message; otherwise the message is chosen
                        // by getPlat: 3, then 2, then any other value.
                        if (TaskDataUtil.isCheckLinkUrl(taskType))
                            Util.displayToastShort(getApplicationContext(), "请粘贴正确的淘宝订单编号");
                        else {
                            if(viewModel.getTaskData().getPlat()==3)
                                Util.displayToastShort(getApplicationContext(), "请粘贴正确的京东订单编号");
                            else if(viewModel.getTaskData().getPlat()==2)
                                Util.displayToastShort(getApplicationContext(), "请粘贴正确的美丽说订单编号");
                            else
                                Util.displayToastShort(getApplicationContext(), "请粘贴正确的蘑菇街订单编号");
                        }
                    } else {
                        // This is the only way text enters the order field, because
                        // initPasteOrderIdView removes its key listener.
                        binding.etPickOrderid.setText(contentString);
                    }
                } else {
                    if (TaskDataUtil.isCheckLinkUrl(taskType))
                        Util.displayToastShort(getApplicationContext(), "请粘贴正确的淘宝订单编号");
                    else {
                        if(viewModel.getTaskData().getPlat()==3)
                            Util.displayToastShort(getApplicationContext(), "请粘贴正确的京东订单编号");
                        else if(viewModel.getTaskData().getPlat()==2)
                            Util.displayToastShort(getApplicationContext(), "请粘贴正确的美丽说订单编号");
                        else
                            Util.displayToastShort(getApplicationContext(), "请粘贴正确的蘑菇街订单编号");
                    }
                }
            }
        }
    }

    @OnLongClick(R.id.tv_sellerrequire)
    public void copySellerRequireClick(View v) {
        // Copies the seller's remark text on a long press, not on a tap.
        String copysellerrequiretext=binding.getViewModel().getRemarkString();
        Util.clipString(getApplicationContext(), copysellerrequiretext);
        Util.displayToastShort(getApplicationContext(), "商家额外要求已复制");
    }

    @OnClick(R.id.btn_check_clear)
    public void clearCheckLayoutClick(View v) {
        // Emptying the field also hides the clear button through the TextWatcher in setListener.
        binding.linCheckview.etCheck.setText("");
        binding.linCheckview.tvCheckresult.setText("");
    }

    @OnClick(R.id.btn_goexample)
    public void goCheckExpActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        String url;
        // The example page depends on whether the task's type uses link checking.
        if(TaskDataUtil.isCheckLinkUrl(viewModel.getTaskData().getTask_type()))
            url= "http://203.0.113.10/inspage!apptips.htm?keyword=example_tb_hd";
        else
            url= "http://203.0.113.10/inspage!apptips.htm?keyword=example_jd_hd";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.btn_check)
    public void checkGoodsIDClick(View v) {
        mGoodsID = viewModel.getTaskData().getGoodsid();
        String mKeyWord=binding.linCheckview.etCheck.getText().toString().trim();

        if (TextUtils.isEmpty(mKeyWord)) {
            Util.displayToastShort(getApplicationContext(), "请输入商品地址再进行核对");
            return;
        }

        if (TextUtils.isEmpty(mGoodsID)) {
            Util.displayToastShort(getApplicationContext(), "无法核对~");
            return;
        }

        // Rejects links without an http prefix before any network request is made.
        if (!mKeyWord.startsWith("http") && !mKeyWord.startsWith("https")) {
            Util.displayToastShort(getApplicationContext(), "请输入有效的商品地址再进行核对");
            return;
        }

        // Hides the soft keyboard only when some view has focus, because the window token comes
        // from that view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Shows a red pending message until one of the branches below replaces it.
        binding.linCheckview.tvCheckresult.setVisibility(View.VISIBLE);
        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
        binding.linCheckview.tvCheckresult.setText("正在核对，请稍等~");

        // For link-check types, the typed URL is fetched and the response is searched for the
        // goods id. A match sets checkResult to 0 in blue. No match or a network error sets it to
        // 1, with a softer message when the page mentions the marketplace hosts.
        if (TaskDataUtil.isCheckLinkUrl(taskType)) {
            OkHttpNetManager.getInstance().requestCheckGoodsId(mKeyWord, new StringCallback() {
                @Override
                public void onError(Call call, Exception error) {
                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                    binding.linCheckview.tvCheckresult.setText("核对结果:核对失败,请确认网址是否输入正确");
                    checkResult=1;
                    isChecked=true;
                }

                @Override
                public void onResponse(String stringContent) {
                    if (stringContent.contains(mGoodsID)) {
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                        binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                        checkResult=0;
                        isChecked=true;
                    } else {
                        binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_red));
                        if(!TextUtils.isEmpty(stringContent)&&(stringContent.contains("taobao")||stringContent.contains("tmall")))
                            binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                        else
                            binding.linCheckview.tvCheckresult.setText("核对结果:核对失败");
                        checkResult=1;
                        isChecked=true;
                    }
                }
            });
        } else {
            // Other task types are checked only when taskType is 10, by a substring test on the
            // typed link. For example, goods id "12345" matches "...?id=12345". Any other type
            // leaves the pending text and keeps the previous checkResult.
            if (taskType == 10) {
                if (mKeyWord.contains(mGoodsID)) {
                    binding.linCheckview.tvCheckresult.setTextColor(getResources().getColor(R.color.textcolor_checkgoodsid_blue));
                    binding.linCheckview.tvCheckresult.setText("核对结果:商品正确");
                    checkResult=0;
                    isChecked=true;
                } else {
                    binding.linCheckview.tvCheckresult.setText("核对结果:商品可能不正确哦~");
                    checkResult=1;
                    isChecked=true;
                }
            }
        }


    }

    private void getTaskInfo() {
        showDialog("获取信息中...", "");

        OkHttpNetManager.getInstance().requestOrderBuyinfo(taskID, taskType, new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
                finish();
            }

            @Override
            public void onResponse(String stringContent) {
                dismissDialog();
                OrderbuyInfoResult result;
                try {
                    // A malformed response shows a toast and leaves the screen open but unfilled;
                    // poplayout stays visible, so back exits without asking.
                    result = JSON.parseObject(stringContent, OrderbuyInfoResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    return;
                }
                if (result.isSuccess()) {

                    TaskData sellTask = result.getOrderbuy();

                    // A success response without the task object also closes the screen.
                    if (sellTask == null) {
                        Util.displayToastShort(getBaseContext(), "获取任务详情失败，请重试");
                        finish();
                    } else {

                        // The view model is filled before initUpLoadView and loadPic, since both
                        // read the add-on list from it.
                        viewModel.setTaskData(sellTask);

                        KeywordData keywordData = result.getOrderbuy_keyword();
                        TuwenData tuwen = result.getOrderselllist_tw();

                        viewModel.setKeywordData(keywordData);
                        viewModel.setTuwenData(tuwen);

                        //附加商品信息
                        viewModel.setmAddDatas(result.getOrderselllist_com());
                        viewModel.setSkuDatas(result.getSku());

                        // Server values replace the intent extras for every later request and key.
                        taskID = sellTask.getId();
                        taskType = sellTask.getTask_type();

                        // Hiding poplayout marks the task as loaded; onBackPressed checks its
                        // visibility to decide whether to ask before leaving.
                        binding.poplayout.setVisibility(View.GONE);

                        // Stores the first time this task was opened under taskID joined to
                        // isflow; for example, taskID 42 gives the key "420". The value is written
                        // only if absent, so reopening keeps the first time, and it is removed
                        // after a successful submit.
                        if(!HzmApplication.getInstance().hasAccountData(String.valueOf(taskID)+isflow)){
                            HzmApplication.getInstance().setAccountData(String.valueOf(taskID)+isflow,String.valueOf(System.currentTimeMillis()));
                        }

                        // Must come before loadPic, which reads the lengths of the step arrays
                        // that this call sets.
                        initUpLoadView();

                        initPasteOrderIdView();

                        loadPic();
                    }

                } else {
                    // Server-side failure is reported and the screen closes.
                    onHttpError(result);
                    finish();
                }
            }
        });
    }

    private void initPasteOrderIdView() {
        // With no key listener the field cannot be typed into, so the order number can only come
        // from pasteClick.
        binding.etPickOrderid.setKeyListener(null);
    }

    @OnClick(R.id.tv_keyword)
    public void goAPPClientClick(View v) {
        // Copies the search keyword before TaskDataUtil opens the client app, so the user can
        // paste it there.
        Util.clipString(getBaseContext(), viewModel.getKeywordData().getKeyword());
        Util.displayToastShort(getBaseContext(), "关键词已复制");
        TaskDataUtil.startAPPClientAndToast(getApplicationContext(), viewModel.getTaskData());
    }

    @OnClick(R.id.iv_connecter)
    public void goConnectActivityClick(View v) {
        Intent intent = new Intent(getApplicationContext(), MessageDetailActivity.class);
        intent.putExtra("bid", taskID);
        // Parses the stored user id as an int; a missing or non-numeric value throws
        // NumberFormatException here.
        intent.putExtra("s_userid", Integer.parseInt(HzmApplication.getInstance().getAccountData("key_userid")));
        intent.putExtra("r_userid", viewModel.getTaskData().getSelluserid());
        intent.putExtra("tasktype", viewModel.getTaskData().getTask_type());
        startActivity(intent);
    }

    @OnClick({R.id.tv_example1, R.id.tv_example2, R.id.tv_example3, R.id.tv_example4})
    public void goExampleActivityClick(View v) {
        // Maps the tapped label to 1 to 4 for getExampleActionUrl; an unknown id keeps 1.
        int exampleFrom=1;

        switch (v.getId()){
            case R.id.tv_example1:
                exampleFrom=1;
                break;
            case R.id.tv_example2:
                exampleFrom=2;
                break;
            case R.id.tv_example3:
                exampleFrom=3;
                break;
            case R.id.tv_example4:
                exampleFrom=4;
                break;

            default:
                break;
        }
        String exuri = TaskDataUtil.getExampleActionUrl(viewModel.getTaskData().getPlat(), viewModel.getTaskData().getTask_type(), false, exampleFrom);
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "操作示例");
        intent.putExtra("url", exuri);
        startActivity(intent);
    }

    @OnClick({R.id.btn_step1uploadall, R.id.btn_step2uploadall, R.id.btn_step3uploadall})
    public void uploadPicsClick(View view) {

        // Without an upload token no picker opens; the user is asked to wait.
        if(TextUtils.isEmpty(upTokenHelper.getUpToken())){
            Util.displayToastShort(getApplicationContext(), "请稍等。。");
        }else{
            // The picker limit equals the slot count of the tapped step, and the button id travels
            // with the pick so onReceive can find the step.
            int mMaxNum;
            if (view.getId() == R.id.btn_step1uploadall) {
                mMaxNum = idStep1Array.length;
            } else if (view.getId() == R.id.btn_step2uploadall) {
                mMaxNum = idStep2Array.length;
            } else {
                mMaxNum = idStep3Array.length;
            }
            UploadUtil.pickPhoto(this, view.getId(), mMaxNum);
        }
    }

    @OnClick({R.id.iv_product, R.id.iv_com1product, R.id.iv_com2product})
    public void loadProductBigPicClick(View view) {
        String picUrl;
        // The pager gets one URL, with its ImgData under key 0.
        HashMap<Integer, ImgData> mProductDatas = new HashMap<>();
        if (view.getId() == R.id.iv_product) {
            picUrl = viewModel.getTaskData().getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "商品图片", "操作任务"));
        } else if (view.getId() == R.id.iv_com1product) {
            // Add-on pictures read index 0 or 1 of the add-on list, so these views assume the list
            // has that many entries.
            picUrl = viewModel.getmAddDatas().get(0).getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "附加商品图片1", "操作任务"));
        } else {
            picUrl = viewModel.getmAddDatas().get(1).getPic();
            mProductDatas.put(0, new ImgData(view.getId(), "附加商品图片2", "操作任务"));
        }

        Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
        intent.putExtra("imgdatas", mProductDatas);
        intent.putExtra("currentPositionId", view.getId());
        intent.putExtra("urls", new String[]{picUrl});
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The chooser broadcast carries, as "viewid", the button id that started the batch pick.
        if (intent.getAction().equals("com.velvivan.hzm.image_selected")) {
            int mViewId = intent.getIntExtra("viewid", 0);

            ArrayList<ImageData> imgs = com.likebamboo.imagechooser.utils.Util.getSeletedImages(getApplicationContext());

            if (imgs != null) {
                for(ImageData img:imgs){
                    // If any selected image fails the age check, the whole batch is dropped and
                    // nothing is uploaded.
                    if(TaskDataUtil.isImageOverTime(img.getPath(),2, taskID,isflow)) return;
                }
                uploadAllImg(mViewId, imgs);
            }
        }
    }

    public void uploadAllImg(int viewid, ArrayList<ImageData> imgs) {
        if (imgs != null) {
            Integer[] viewidstep;
            // Maps the button id back to the step's slot ids; any id other than the first two
            // buttons falls to step 3.
            if (viewid == R.id.btn_step1uploadall)
                viewidstep = ArrayUtil.arrayToObject(idStep1Array);
            else if (viewid == R.id.btn_step2uploadall)
                viewidstep = ArrayUtil.arrayToObject(idStep2Array);
            else
                viewidstep = ArrayUtil.arrayToObject(idStep3Array);

            // The selected images are uploaded against the slot ids and the task's id, and the
            // observer writes the results back into those slots.
            RxQiniu.createUploadQiniuObservable(viewidstep, imgs, viewModel.getTaskData().getId(), upTokenHelper)
                    .subscribe(RxQiniu.createRxQiniuObserver(this, viewidstep));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The request code is the id of the tapped upload slot (see onClick), so the single
            // image goes back into that slot.
            int viewId = requestCode;
            Uri imageUri = data.getData();
            if (imageUri != null) {
                try {
                    String imgPath = Util.getFilePathByUri(getContentResolver(), imageUri);
                    // Uses the same age check as batch uploads; a failing image is silently
                    // ignored.
                    if(TaskDataUtil.isImageOverTime(imgPath,2,taskID,isflow)) return;

                    RxQiniu.createUploadQiniuObservable(imgPath, Integer.valueOf(viewId), viewModel.getTaskData().getId(), upTokenHelper)
                            .subscribe(RxQiniu.createRxQiniuObserver(this, Integer.valueOf(viewId)));

                } catch (Exception e) {
                    e.printStackTrace();
                    Util.displayToastShort(getApplicationContext(), "图片上传失败，请重试");
                }

            }
        }
    }

    /**
     * Builds the list in display order: step 1 slots, then step 2 (base slots, then the slots for
     * each add-on), then step 3. A slot with no image adds a null, which the submit check rejects.
     */
    protected ArrayList<ImageData> getImgLists() {
        ArrayList<ImageData> mImgList = new ArrayList<>();
        for (int i = 0; i < idStep1Array.length; i++) {
            UpLoadImageView iv = (UpLoadImageView) binding.gridLayoutStep1.findViewById(idStep1Array[i]);
            mImgList.add(iv.getImageData());
        }
        if(idStep2Array!=null) {
            for (int i = 0; i < idStep2Array.length; i++) {
                UpLoadImageView iv = (UpLoadImageView) binding.gridLayoutStep2.findViewById(idStep2Array[i]);
                mImgList.add(iv.getImageData());
            }
        }
        if(idStep3Array!=null) {
            for (int i = 0; i < idStep3Array.length; i++) {
                UpLoadImageView iv = (UpLoadImageView) binding.gridLayoutStep3.findViewById(idStep3Array[i]);
                mImgList.add(iv.getImageData());
            }
        }
        return mImgList;
    }

    @OnClick(R.id.btn_task)
    public void updateTaskStatusClick(View v) {
        // check all img has been loaded
        ArrayList<ImageData> mImgList = getImgLists();
        // Each slot must have a local path (an image was chosen) and an http path (its upload
        // finished) before submitting.
        if (mImgList == null || mImgList.size() == 0) {
            Util.displayToastShort(getApplicationContext(), "请确认上传全部截图");
            return;
        }else{
            for(ImageData data:mImgList){
                if(data == null){
                    Util.displayToastShort(getApplicationContext(), "请先上传截图");
                    return;
                }else{
                    if(data.getPath() == null){
                        Util.displayToastShort(getApplicationContext(), "请先上传截图");
                        return;
                    }else {
                        if(data.getHttpPath() == null){
                            Util.displayToastShort(getApplicationContext(), "请等待截图上传完成后再提交任务");
                            return;
                        }
                    }
                }
            }
        }

        // With the layout assumed below, entries 5 and 6 are the last two base step-2 slots. Their
        // capture times must be at least 180,000 ms apart; for example, 1,000,000 and 1,150,000
        // differ by 150,000 and are rejected.
        long timeSpan=Math.abs(mImgList.get(6).getCreateTime() - mImgList.get(5).getCreateTime());

        if(timeSpan>=0&&timeSpan<1000*60*3){
            Util.displayToastLong(getApplicationContext(), "你的目标商品头部和尾部截图时间的间隔不足三分钟，请重新浏览并截取目标商品尾部图片上传");
            return;
        }

        // An unparsable amount or one at or below zero is rejected; for example, "0.00" parses to
        // 0. The trimmed text, not the parsed number, is what gets sent.
        paymoney = binding.etPaymoney.getText().toString().trim();
        double tPaymoney;
        try {
            tPaymoney=Double.parseDouble(paymoney);
        }catch (NumberFormatException exception){
            Util.displayToastShort(getApplicationContext(), "请输入正确的金额数字");
            return;
        }
        if (paymoney == null || paymoney.length() == 0 || tPaymoney<=0) {
            Util.displayToastShort(getApplicationContext(), "请输入实际付款金额");
            return;
        }
        pickOrder = binding.etPickOrderid.getText().toString();
        if (TextUtils.isEmpty(pickOrder)) {
            Util.displayToastShort(getBaseContext(), "请粘贴订单编号");
            return;
        }
        List<AddData> mAddDatas = viewModel.getmAddDatas();

        // The indexes assume three step-1 slots, four base step-2 slots plus two per add-on, and
        // two step-3 slots. With one add-on the list has 11 entries: param1 uses 0 to 2, param2
        // uses 3 to 8, and param3 uses 9 and 10. With more than two add-ons, param2 keeps its
        // previous value.
        imageParams1 = String.format("%s,%s,%s", mImgList.get(0).getHttpPath(), mImgList.get(1).getHttpPath(), mImgList.get(2).getHttpPath());
        if (mAddDatas == null || mAddDatas.size() == 0) {
            imageParams2 = String.format("%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(), mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath());
        } else if (mAddDatas.size() == 1) {
            imageParams2 = String.format("%s,%s,%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(), mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath(), mImgList.get(7).getHttpPath(), mImgList.get(8).getHttpPath());
        } else if (mAddDatas.size() == 2) {
            imageParams2 = String.format("%s,%s,%s,%s,%s,%s,%s,%s", mImgList.get(3).getHttpPath(), mImgList.get(4).getHttpPath(), mImgList.get(5).getHttpPath(), mImgList.get(6).getHttpPath(), mImgList.get(7).getHttpPath(), mImgList.get(8).getHttpPath(), mImgList.get(9).getHttpPath(), mImgList.get(10).getHttpPath());
        }
        imageParams3 = String.format("%s,%s", mImgList.get(mImgList.size() - 2).getHttpPath(), mImgList.get(mImgList.size() - 1).getHttpPath());

        // Non-link types submit at once, and link types submit at once only after a successful
        // check. Otherwise a dialog worded for a failed check (1) or a missing check (2) lets the
        // user submit anyway or close it and go check.
        if(!TaskDataUtil.isCheckLinkUrl(taskType)) {

            requestOrderbuy();
        }else{
            if(checkResult!=0) {
                String contentText=(checkResult==1?"检测到核对商品链接可能不正确或者核对不成功，确认提交任务吗？":"检测到你尚未核对商品链接是否正确，确认提交任务吗？");
                new MaterialDialog.Builder(this).canceledOnTouchOutside(true).cancelable(true)
                        .buttonsGravity(GravityEnum.CENTER)
                        .title("提示")
                        .content(contentText)
                        .positiveColor(getResources().getColor(R.color.orange_normal))
                        .positiveText("直接提交任务")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                requestOrderbuy();
                            }
                        })
                        .neutralColor(getResources().getColor(R.color.orange_normal))
                        .neutralText("先去核对商品链接")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            else
                requestOrderbuy();
        }
    }

    private void requestOrderbuy() {
        showDialog();

        // Sends the task id, isflow, a status of 1, the three image lists, the amount, a null
        // field, the order number and the check result.
        OkHttpNetManager.getInstance().requestUpdateOrderBuy(taskID, isflow, 1, imageParams1,imageParams2,imageParams3, paymoney,null,pickOrder,checkResult,new StringCallback() {
            @Override
            public void onError(Call call, Exception error) {
                dismissDialog();
                onHeepException(error);
            }

            @Override
            public void onResponse(String stringContent) {
                dismissDialog();

                BaseResult result;
                try {
                    result = JSON.parseObject(stringContent, BaseResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "请重试");
                    return;
                }
                if (result.isSuccess()) {

                    // Clears the first-open record written when the task loaded.
                    if(HzmApplication.getInstance().hasAccountData(String.valueOf(taskID)+isflow)){
                        HzmApplication.getInstance().removeAccountData(String.valueOf(taskID)+isflow);
                    }

                    // Announces the status change with the task id and isflow so that other
                    // screens can update, then closes.
                    Intent intent = new Intent("com.velvivan.hzm.event_task_status_changed");
                    intent.putExtra("status", 1);
                    intent.putExtra("isflow",isflow);
                    intent.putExtra("id", taskID);
                    sendBroadcast(intent);
                    Util.displayToastShort(getApplicationContext(), result.getMsg());
                    finish();
                } else {
                    // On failure the screen stays open, so the user can retry without uploading
                    // again.
                    onHttpError(result);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The superclass handles the back and chat buttons; upload slots open a single-image
        // picker whose request code is the slot's id.
        super.onClick(v);
        if (v instanceof UpLoadImageView) {
            if(!TextUtils.isEmpty(upTokenHelper.getUpToken()))
                UploadUtil.pickOnePhoto(this, v.getId());
            else
                Util.displayToastShort(getBaseContext(), "请稍后再试");
        }

    }

    /**
     * Returns true when the id is one of the step-2 slots, including the add-on slots, using a
     * linear scan that stops at the first match.
     */
    private boolean isBelongToStep2(int viewid) {
        boolean isBelong = false;
        for (int i : idStep2Array) {
            if (i == viewid) {
                isBelong = true;
                break;
            }
        }
        return isBelong;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof UpLoadImageView) {
            ImageData imageData = ((UpLoadImageView) v).getImageData();
            if (imageData == null) return true;
            String httpPath = imageData.getHttpPath();
            if (httpPath != null) {
                Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                intent.putExtra("currentPositionId", v.getId());
                intent.putExtra("urls", new String[]{httpPath});
                HashMap<Integer, ImgData> map = new HashMap<>();
                map.put(0, new ImgData(v.getId(), "查看", "任务图片"));
                intent.putExtra("imgdatas", map);
                startActivity(intent);
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Before the task loads, back just exits. Afterwards it asks first, because the uploaded
        // screenshots would be lost.
        if (binding.poplayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.alert_picklistconfirm, null);
            TextView msgTextView = (TextView) alertLayout.findViewById(R.id.msg);
            msgTextView.setText("返回后将不保存所做操作,下次需要重新上传截图哦,确定要返回吗？");
            TextView hintTextView = (TextView) alertLayout.findViewById(R.id.text);
            hintTextView.setText("");
            final AlertDialog alert = new AlertDialog.Builder(this).create();
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons share one listener; only the confirm button closes the
                    // activity.
                    if (v.getId() == R.id.btn_enter) {
                        finish();
                        alert.dismiss();
                    } else {
                        alert.dismiss();
                    }
                }
            };
            Button btn = (Button) alertLayout.findViewById(R.id.btn_enter);
            btn.setOnClickListener(listener);
            btn = (Button) alertLayout.findViewById(R.id.btn_cancel);
            btn.setOnClickListener(listener);
            // The custom layout fills the dialog with no padding.
            alert.setView(alertLayout, 0, 0, 0, 0);
            alert.show();
        }
    }

    private void initUpLoadView() {
        // Step 1
        String[] titleStep1Array;

        // The title and id arrays are paired by index when the grid items are created.
        titleStep1Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step1);
        idStep1Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step1);

        // The slot side length is the screen width minus 30dp, divided by step 1's column count,
        // and it is used for all three grids. For example, 1080 px minus 90 px at density 3, over
        // 3 columns, gives 330 px.
        int sideLength = (Util.getWidthPixels() - Util.dp2px(getApplicationContext(), 30)) / binding.gridLayoutStep1.getColumnCount();
        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep1, sideLength, idStep1Array, titleStep1Array);
        // Step 2
        String[] titleStep2ArrayNoadd = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_noadd);
        int[] idStep2ArrayNoadd = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd);

        String[] titleStep2ArrayAdd1 = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_add1);
        int[] idStep2ArrayAdd1 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add1);
        String[] titleStep2ArrayAdd2 = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step2_add2);
        int[] idStep2ArrayAdd2 = getResources().getIntArray(R.array.uploadImageViewID_pay_step2_add2);

        // Step 2 starts with the base slots and adds the first add-on's slots when there is at
        // least one add-on. It adds the second add-on's slots only when there are exactly two.
        idStep2Array = idStep2ArrayNoadd;
        titleStep2Array = titleStep2ArrayNoadd;

        List<AddData> addDatas = viewModel.getmAddDatas();
        if (addDatas != null && addDatas.size() > 0) {
            titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd1);
            idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd1);
            if (addDatas.size() == 2) {
                titleStep2Array = Util.arrayConcat(titleStep2Array, titleStep2ArrayAdd2);
                idStep2Array = Util.arrayConcat(idStep2Array, idStep2ArrayAdd2);
            }
        }

        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep2, sideLength, idStep2Array, titleStep2Array);

        // Step 3
        String[] titleStep3Array;
        titleStep3Array = getResources().getStringArray(R.array.uploadImageViewTitle_pay_step3);
        idStep3Array = getResources().getIntArray(R.array.uploadImageViewID_pay_step3);

        UploadUtil.createGridLayoutItemByUploadImageView(this, binding.gridLayoutStep3, sideLength, idStep3Array, titleStep3Array);
    }

    private void loadPic() {
        // The remark images are a comma-separated list of URLs. At most three are shown, but
        // tapping any of them opens the pager with the full list.
        String remarkPicString = viewModel.getTaskData().getRemark_img();
        if (TextUtils.isEmpty(remarkPicString)) {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.GONE);
        } else {
            binding.layoutSellerrequireinfo.linRequirepic.setVisibility(View.VISIBLE);
            final HashMap<Integer, ImgData> mRequirePicsMap = new HashMap<>();
            final String[] requirePicStrings = remarkPicString.split(",");
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
                    intent.putExtra("imgdatas", mRequirePicsMap);
                    intent.putExtra("currentPositionId", view.getId());
                    intent.putExtra("urls", requirePicStrings);
                    startActivity(intent);
                }
            };
            ImageView[] imageViewIDs = new ImageView[]{binding.layoutSellerrequireinfo.ivRequire1,binding.layoutSellerrequireinfo.ivRequire2, binding.layoutSellerrequireinfo.ivRequire3};
            int size = requirePicStrings.length;
            // Caps the count at the three image views available.
            if (size > 3) size = 3;
            for (int i = 0; i < size; i++) {
                imageViewIDs[i].setVisibility(View.VISIBLE);
                mRequirePicsMap.put(i, new ImgData(imageViewIDs[i].getId(), "图片" + (i + 1), "商家备注"));
                ImageLoader.getInstance().displayImage(requirePicStrings[i], imageViewIDs[i], ImageLoadOptions.LOADING_OPTIONS);
                imageViewIDs[i].setOnClickListener(onClickListener);
            }
        }
        // The keyword button is hidden for PC task types.
        if(TaskDataUtil.isPCTask(viewModel.getTaskData().getTask_type()))
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.GONE);
        else
            binding.layoutFindinfo.btnTaoKeyword.setVisibility(View.VISIBLE);

        if (viewModel.getTaskData() != null && viewModel.getTaskData().getPic() != null) {
            ImageLoader.getInstance().displayImage(viewModel.getTaskData().getPic(), binding.layoutBaseinfo.ivProduct, ImageLoadOptions.LOADING_OPTIONS);
        } else {
            binding.layoutBaseinfo.ivProduct.setImageResource(R.drawable.icon_file_default);
        }
        // Add-on pictures load only when the view model reports their rows as visible.
        if (viewModel.getComShop1Visibility() == View.VISIBLE)
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(0).getPic(), binding.layoutBaseinfo.ivCom1product, ImageLoadOptions.LOADING_OPTIONS);
        if (viewModel.getComShop2Visibility() == View.VISIBLE)
            ImageLoader.getInstance().displayImage(viewModel.getmAddDatas().get(1).getPic(), binding.layoutBaseinfo.ivCom2product, ImageLoadOptions.LOADING_OPTIONS);

        binding.layoutBaseinfo.ivTasktype.setImageDrawable(TaskDataUtil.getTaskTypeDrawable(taskType));

        // The labels show each step's slot count, which is also the batch picker limit.
        binding.btnStep1uploadall.setText("一次上传" + idStep1Array.length + "张图片");
        binding.btnStep2uploadall.setText("一次上传" + idStep2Array.length + "张图片");
        binding.btnStep3uploadall.setText("一次上传" + idStep3Array.length + "张图片");
    }

    @OnClick(R.id.iv_commithelp)
    public void showCommitHelpDialogBtnClick(View view){
        // The content goes through Html.fromHtml, so any markup in it is rendered; the dialog only
        // explains a notification setting and closes on the positive button.
        String content="遇到点击提交任务没有反应的情况，请到手机系统设置或手机安全中心里面找到通知管理，找到淘点金APP，打开淘点金的通知开关。";
        final MaterialDialog mMaterialDialog=new MaterialDialog.Builder(this).canceledOnTouchOutside(true).cancelable(true)
                .buttonsGravity(GravityEnum.CENTER)
                .title("提示")
                .content(Html.fromHtml(content))
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("好的")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        mMaterialDialog.show();
    }
}
