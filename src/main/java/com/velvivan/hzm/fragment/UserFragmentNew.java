/*
 * An Android account page fragment: each time the page truly resumes it fetches the user's
 * profile, pushes it into the bound view model and loads the round avatar image. Taps on the
 * layout's rows all reach onClick, which opens web pages, settings, promotion, username change or
 * a version check. Changing the avatar is a chain of activity results: the picker dialog starts
 * the gallery (request 1) or the camera (request 2), either image goes to the system crop screen
 * (request 3), and the cropped bitmap is saved to a file. That file is uploaded to Qiniu storage,
 * the resulting URL is reported to the server, and the profile is fetched again. A broadcast of
 * the count action shows or hides a dot on the binding row.
 */
package com.velvivan.hzm.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.BindUserActivity;
import com.velvivan.hzm.activity.ChangeUserNameStep1Activity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.PromoteActivity;
import com.velvivan.hzm.activity.SettingActivity;
import com.velvivan.hzm.activity.VersionInfoActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.CheckVersionResult;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.data.LoginResult;
import com.velvivan.hzm.data.UserData;
import com.velvivan.hzm.databinding.FragmentUserNewBinding;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.viewmodel.AccountViewModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONObject;

public class UserFragmentNew extends BaseSupportFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; initButtonListener and the network callbacks dereference it, so they
     * assume the view has already been created.
     */
    FragmentUserNewBinding binding;
    /**
     * Created fresh in setPicToView for each upload, and dismissed by the upload completion
     * handlers in uploadImg.
     */
    private ProgressDialog progress;
    /**
     * Supplies the upload token and the getVisite prefix that, joined with the object key, forms
     * the public avatar URL.
     */
    UpTokenHelper upTokenHelper;
    AccountViewModel accountViewModel;
    public static UserFragmentNew newInstance() {
        UserFragmentNew fragment = new UserFragmentNew();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_new, container, false);
        // Binding and view model must exist before initButtonListener runs, because it reads the
        // binding's row views.
        upTokenHelper = new UpTokenHelper(getActivity(), 0);
        accountViewModel = new AccountViewModel();
        binding.setViewModel(accountViewModel);
        initButtonListener();
        return binding.getRoot();
    }

    @Override
    public void onPageRealResume() {
        super.onPageRealResume();
        // The profile is refreshed on every real resume, so a changed name or level shows when the
        // user comes back to this page.
        getUserInfo();
    }

    public void getUserInfo(){
        OkHttpNetManager.getInstance().requestUserInfo(new StringCallback() {
            @Override
            public void onResponse(String s) {
                // The response can arrive after the fragment has detached; a null activity means
                // the result is dropped.
                if (getActivity() != null){
                    LoginResult result = null;
                    try{
                        // A parse failure shows a retry toast and returns before result is used.
                        result = JSON.parseObject(s,LoginResult.class);
                    }catch (JSONException e){
                        Util.displayToastShort(getActivity(), "请重试");
                        return;
                    }

                    if (result.isSuccess()){
                        UserData user = result.getUser();
                        if (getActivity() != null) {
                            accountViewModel.setUserData(user);
                            // Stores the level as a string under key_level in the application's
                            // account data.
                            HzmApplication.getInstance().setAccountData("key_level", String.valueOf(user.getUlevel()));
                        }

                        // The user's avatar is loaded only when it is non-null and differs from
                        // defaultAvatar; otherwise defaultAvatarURL is shown. For example, an
                        // avatar equal to defaultAvatar loads defaultAvatarURL.
                        if (user.getAvatar() != null && getActivity() != null
                                && !user.getAvatar().equals(OkHttpNetManager.getInstance().defaultAvatar)){
                            ImageLoader.getInstance().displayImage(user.getAvatar(), binding.ivAvatar, ImageLoadOptions.DISPLAY_ROUND_OPTIONS);
                        }else{
                            ImageLoader.getInstance().displayImage(OkHttpNetManager.getInstance().defaultAvatarURL, binding.ivAvatar, ImageLoadOptions.DISPLAY_ROUND_OPTIONS);
                        }
                    }else{
                        if (getActivity() != null){
                            ((MainActivityNew) getActivity()).onHttpError(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (getActivity() != null) {
                    ((MainActivityNew) getActivity()).onHeepException(e);
                }
            }
        });
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        // Every row uses this fragment as its listener; onClick tells them apart by view id.
        binding.ivAvatar.setOnClickListener(this);
        binding.rlBinding.setOnClickListener(this);
        binding.rlNewteach.setOnClickListener(this);
        binding.rlHelp.setOnClickListener(this);
        binding.rlVersion.setOnClickListener(this);
        binding.rlPromote.setOnClickListener(this);
        binding.rlUsername.setOnClickListener(this);
        binding.rlUserlevel.setOnClickListener(this);
        binding.rlSetting.setOnClickListener(this);
        binding.rlDonerate.setOnClickListener(this);
    }

    /**
     * 显示选择对话框
     */
    private void ShowPickDialog() {
        // Negative button opens the gallery with request code 1, positive button opens the camera
        // with request code 2; onActivityResult relies on these codes.
        new AlertDialog.Builder(getActivity())
                .setTitle("设置头像...")
                .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 从系统图库中选择图片
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 1);
                    }
                })
                .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // 调用系统相机拍照，照片保存到外部存储根目录
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the photo to a fixed file at the external storage
                        // root; case 2 of onActivityResult rebuilds the same path, so both names
                        // must stay in step.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "taodianjin_avatar.jpg")));
                        startActivityForResult(intent, 2);
                    }
                })
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // The gallery result is tested by non-null data rather than resultCode; the picked
                // image's Uri goes on to cropping.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case 2:
                // The camera returns its image through the file, not through data, so resultCode
                // is tested instead and the file's Uri is cropped.
                if (resultCode == Activity.RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/taodianjin_avatar.jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                }

                break;
            case 3:
                // The crop result carries the bitmap in its extras, read by setPicToView.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 调用系统裁剪界面裁剪指定Uri的图片，结果在requestCode 3中返回
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Uses the crop action string, which only apps that answer it will handle; the result
        // returns under request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 174);
        intent.putExtra("outputY", 174);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 3);
    }

    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // A null bitmap means the crop screen returned no image; the user is told and nothing
            // is uploaded.
            Bitmap photo = extras.getParcelable("data");
            if (photo == null){
                Util.displayToastLong(getActivity(), "无法获取图片，请重试");
                return;
            }
            // Writes the bitmap at quality 100 to avatar_crop.jpg under a taodianjin folder; the
            // path rebuilt before uploadImg must match it.
            boolean isToFile = Util.bitmapToFile(photo, Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/avatar_crop.jpg", 100);
            if (!isToFile)
            {
                Util.displayToastLong(getActivity(), "无法保存图片，请重试");
                return;
            }

            // The progress dialog opens before the upload starts and stays up until a completion
            // handler dismisses it.
            progress = new ProgressDialog (getActivity());
            progress.setTitle("上传头像中");
            progress.show();

            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taodianjin/avatar_crop.jpg";
            uploadImg(path);


        }
    }

    public void uploadImg(String path) {
        final String temppath = path;
        String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Object key is the stored user id, a dash, the current millisecond time and .jpg; user id
        // 42 at 1234567 ms gives 42-1234567.jpg, so repeated uploads get distinct keys.
        final String root = String.format("%s-%s", xwcId,timeStamp) + ".jpg";
        String uptoken = upTokenHelper.getUpToken();

        UploadManager uploadManager = new UploadManager();
        File file= new File(temppath);
        // Uploads only when the saved crop file is found; otherwise a toast asks the user to check
        // the image.
        if (file.exists()){
            // Uploads the file under key root with the token; the final null passes no extra
            // upload options.
            uploadManager.put(file, root ,uptoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // On a successful upload the new URL is saved locally under key_avatar before
                    // the server is told about it.
                    if (info.isOK()) {
                        HzmApplication.getInstance().setAccountData("key_avatar",upTokenHelper.getVisite()+root);
                        // Reports the same URL to the server so the profile records the new
                        // avatar.
                        OkHttpNetManager.getInstance().requestUploadAvatar(upTokenHelper.getVisite()+root,new StringCallback(){
                            @Override
                            public void onResponse(String s) {
                                // Dismissed before the activity check so the dialog is closed even
                                // if the fragment has detached.
                                progress.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                                BaseResult result;
                                try{
                                    result = JSON.parseObject(s,BaseResult.class);
                                }catch (JSONException e){
                                    result = null;
                                }
                                // A null result, from a parse failure, shows a retry toast.
                                if (result == null) {
                                    Util.displayToastShort(getActivity(), "请重试");
                                    return;
                                }
                                if (result.isSuccess()){
                                    Util.displayToastShort(getActivity().getApplicationContext(), "头像设置成功");
                                    // Refetching the profile reloads the avatar from the server's
                                    // record.
                                    getUserInfo();

                                }else{
                                    // Uses the fragment's own onHttpError and onHeepException
                                    // here, while getUserInfo routes errors to the host activity.
                                    onHttpError(result);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                progress.dismiss();
                                onHeepException(e);
                            }
                        });
                    } else {
                        // A failed upload skips the server call and shows Qiniu's status code in
                        // the toast.
                        progress.dismiss();
                        if (getActivity() != null) {
                            Util.displayToastShort(getActivity().getApplicationContext(), "头像设置失败" + "  statuscode: " + info.statusCode);
                        }
                    }
                }
            }, null);
        }else{
            Util.displayToastShort(getActivity(), "请检查图片是否存在");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_avatar){
            ShowPickDialog();
        }else if  (v.getId() == R.id.rl_username){
            goChangeUserNameActivity();
        }else if  (v.getId() == R.id.rl_userlevel){
            goLevelDetailActivity();
        }else if  (v.getId() == R.id.rl_binding){
            // context is a field not declared in this class, used as the Intent's context.
            Intent intent = new Intent(context, BindUserActivity.class);
            startActivity(intent);
        }else if  (v.getId() == R.id.rl_newteach){
            goNewTeachActivity();
        }else if  (v.getId() == R.id.rl_help){
            goHelpActivity();
        }else if  (v.getId() == R.id.rl_version){
            checkVersion();
        }else if  (v.getId() == R.id.rl_promote){
            goPromoteActivity();
        }else if  (v.getId() == R.id.rl_setting){
            goSettingActivity();
        }else if  (v.getId() == R.id.rl_donerate){
            goRateRuleActivity();
        }
    }

    private void goRateRuleActivity(){
        Intent intent = new Intent(getActivity(),
                WebActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is set on most launches here, including those built from the
        // application context, which needs it outside an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String url = "http://203.0.113.10/inspage!apptips.htm?keyword=gz_jd_wcl";
        intent.putExtra("url", url);
        intent.putExtra("title", "规则说明");
        startActivity(intent);
    }

    private void goSettingActivity(){
        Intent intent = new Intent(context,
                com.velvivan.hzm.activity.SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void goHelpActivity(){
        // Passes the help page address and getLoginParams to logrequest and opens whatever URL it
        // returns.
        String url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inshelp!index.htm", OkHttpNetManager.getInstance().getLoginParams());
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "帮助");
        intent.putExtra("url",url);
        startActivity(intent);
    }

    private void checkVersion(){
        OkHttpNetManager.getInstance().requestVersion(new StringCallback() {
            @Override
            public void onResponse(String s) {
                if (getActivity() == null) {
                    return;
                }
                CheckVersionResult result = JSON.parseObject(s, CheckVersionResult.class);
                if (result.isSuccess()) {
                    // Stays 0 if the package lookup fails, so any positive server code then counts
                    // as newer.
                    int versionCode = 0;
                    try {
                        PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo("com.velvivan.hzm", PackageManager.GET_CONFIGURATIONS);
                        versionCode = pinfo.versionCode;

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Offers the update only when type is not 2 and the server code is higher;
                    // installed 15 with server code 16 and type 0 shows the dialog, while type 2
                    // always opens the version detail page.
                    if (result.getType() != 2 && result.getCode() > versionCode) {
                        checkUpdate(context, result);
                    } else {
                        goVersionDetailActivity(result);
                    }
                } else {
                    onHttpError(result);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);
            }
        });
    }

    private void goVersionDetailActivity(CheckVersionResult result){
        // Builds the Intent from the application context, which is why NEW_TASK is set below.
        Intent intent = new Intent(getActivity().getApplicationContext(),
                VersionInfoActivity.class);
        intent.putExtra("name", result.getName());
        intent.putExtra("message", result.getMessage());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void goPromoteActivity(){
        Intent intent = new Intent(getActivity().getApplicationContext(),
                PromoteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void goNewTeachActivity(){
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "新手教学");
        intent.putExtra("url", "http://203.0.113.10/inspage!buyerGuide.htm");
        startActivity(intent);
    }

    private void goLevelDetailActivity(){
        // The level page URL is built by logrequest from the base address and getLoginParams, as
        // for help.
        String url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inspage!userLevelDetail.htm", OkHttpNetManager.getInstance().getLoginParams());
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", "用户等级");
        intent.putExtra("url",url);
        startActivity(intent);
    }

    private void goChangeUserNameActivity(){
        // User data stays null until getUserInfo has succeeded, so tapping the username row before
        // then does nothing.
        UserData userData = binding.getViewModel().getUserData();
        if (userData != null){
            Intent intent = new Intent(context, ChangeUserNameStep1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("username", userData.getUsername());
            intent.putExtra("userid", userData.getUserid());
            startActivity(intent);
        }
    }

    private void checkUpdate(Context context, final CheckVersionResult result) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Literal backslash-n sequences in the server message become real line breaks; the dialog
        // cannot be dismissed with back.
        builder.setTitle("有新版本可以更新").setMessage("版本:" + result.getName() + " \n更新内容:\n" + result.getMessage().replace("\\n", "\n")).setCancelable(false).setPositiveButton("马上更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Hands the download URL and version code to the application's updateApp.
                HzmApplication.getInstance().updateApp(result.getUrl(), result.getCode());
            }
        });
        // Only type 0 gets a later button; for other types the update button is the only way out,
        // which forces the update.
        if (result.getType() == 0) {
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the count broadcast is handled here; other actions go only to the super call.
        if (intent.getAction().equals("com.velvivan.hzm.count_received")){
            CountResult count = HzmApplication.getInstance().getCountResult();
            // A positive wait-attach count shows the dot; zero or less hides it with INVISIBLE,
            // which keeps its layout space.
            if (count.getWaitattachcount() > 0){
                binding.ivPointBind.setVisibility(View.VISIBLE);
            }else{
                binding.ivPointBind.setVisibility(View.INVISIBLE);
            }
        }
    }
}
