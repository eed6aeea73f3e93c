package com.velvivan.hzm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.activity.LoginActivity;
import com.velvivan.hzm.constant.AppConstant;
import com.velvivan.hzm.data.CheckVersionResult;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.data.RulemsgResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.UpdateService;
import com.velvivan.hzm.widgets.loggerutil.L;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class HzmApplication extends MultiDexApplication {
    private static HzmApplication instance = null;
    private SharedPreferences sharedPreferences;

    private int appCount = 0; // 当前已启动（onStart）但未停止的Activity个数

    private List<Activity> mActivityList = new LinkedList<Activity>();

    public int getAppCount() {
        return appCount;
    }

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    public List<Activity> getActivityList() {
        return mActivityList;
    }

    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


        }

        @Override
        public void onActivityStarted(Activity activity) {
            appCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {


        }

        @Override
        public void onActivityStopped(Activity activity) {

            appCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        initApplication();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        initImageLoader(getApplicationContext());
        initOkHttpManager();
        initAliBaiChuanSDK();

        initUmengPush();
        DataBindingUtil.setDefaultComponent(new AppComponent());
    }

    private void initUmengPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        mPushAgent.setDebugMode(false);
    }

    private void initAliBaiChuanSDK() {
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
                L.d("msg", "初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                L.d("msg", "初始化失败" + msg);
            }
        });
    }

    private void initOkHttpManager() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("url"))
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }


    private void initApplication() {

        if (instance == null) {
            instance = this;
        }
    }

    public static HzmApplication getInstance() {
        return instance;
    }

    /**
     * 全局Application 初始化图片加载器
     *
     * @param context
     */
    public static void initImageLoader(Context context) {
        final int THREAD_POOL_SIZE = 3; // 线程池
        final int diskCacheSize = 1024 * 1024 * 500;
        final String imageCachePath = AppConstant.IMAGECACHE_PATH;// 图片路径

        final int memoryCacheSize = 1024 * 1024 * 2;

        // Make sure directory exists
        File cacheDir = new File(imageCachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(640, 640)
                .diskCacheExtraOptions(800, 600, null).threadPoolSize(THREAD_POOL_SIZE) // 线程池大小
                .threadPriority(Thread.NORM_PRIORITY - 1) // 线程优先级
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(memoryCacheSize)).memoryCacheSize(memoryCacheSize)
                .memoryCacheSizePercentage(13)
                .diskCache(createDiskCache(cacheDir, diskCacheSize, 500))
                .diskCacheSize(diskCacheSize).diskCacheFileCount(500)// 缓存文件最大数
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .build();
        ImageLoader.getInstance().init(config);
    }

    private static LruDiskCache createDiskCache(File cacheDir, long maxSize, int maxFileCount) {
        try {
            return new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), maxSize, maxFileCount);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 向Activity列表中添加Activity对象</p>
     *
     * @param activity -- void</p>
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * 关闭Activity列表中的所有Activity并清空列表</p>
     */
    public void exit() {
        try {
            try {
                for (Activity activity : mActivityList) {
                    if (activity != null)
                        activity.finish();
                }
                mActivityList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }

    public void signOut() {
        getInstance().exit();
        PushManager.getInstance().stopService(getApplicationContext());
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("fromsetting", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onLowMemory() {

        super.onLowMemory();
        System.gc();
    }

    /**
     * popActivity:关闭并删除Activity 列表中的最后一个Activity对象</p>
     */
    public void popActivity() {
        try {
            try {
                if (mActivityList.size() > 0) {
                    Activity activity = mActivityList.get(mActivityList.size() - 1);
                    if (activity != null) {
                        activity.finish();
                        mActivityList.remove(activity);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }
    }

    @SuppressLint("InlinedApi")
    public void initPreferences() {
        if (sharedPreferences == null) {
            if (Build.VERSION.SDK_INT >= 11) { // Build.VERSION_CODES.HONEYCOMB=11
                sharedPreferences = getSharedPreferences("user_preferences", Context.MODE_MULTI_PROCESS);
            } else {
                sharedPreferences = getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
            }
        }
    }

    public void setAccountData(String key, String value) {
        initPreferences();
        sharedPreferences.edit().putString(key, value).commit();
    }

    public boolean hasAccountData(String key) {
        initPreferences();
        return sharedPreferences.contains(key);
    }

    public String getAccountData(String key) {
        initPreferences();
        String value = sharedPreferences.getString(key, "");
        return value;
    }

    public void removeAccountData(String key) {
        initPreferences();
        sharedPreferences.edit().remove(key).commit();
    }

    public void clearAccountData() {
        removeAccountData("key_userid");
        removeAccountData("key_password");
        removeAccountData("key_username");
        removeAccountData("key_token");
        removeAccountData("key_mobile");
        removeAccountData("key_avatar");
        removeAccountData("key_count");
        removeAccountData("last_time_token");
    }

    public void clearAccountDataWithoutName() {
        removeAccountData("key_userid");
        removeAccountData("key_password");
        removeAccountData("key_token");
        removeAccountData("key_mobile");
        removeAccountData("key_avatar");
        removeAccountData("key_count");
        removeAccountData("last_time_token");
    }

    public void getCountInfo() {
        OkHttpNetManager.getInstance().requestCount(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    CountResult countResult = JSON.parseObject(response, CountResult.class);
                    if (countResult.isSuccess()) {
                        setCountResult(countResult);

                        // 通知Receiver
                        Intent i = new Intent("com.velvivan.hzm.count_received");
                        sendBroadcast(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void checkAppVersion(final Context context) {
        OkHttpNetManager.getInstance().requestVersion(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {

                try {
                    CheckVersionResult result = JSON.parseObject(response, CheckVersionResult.class);
                    if (result.isSuccess()) {
                        getInstance().setAccountData("lastest_version", result.getName());
                        getInstance().setAccountData("lastest_codeversion", String.valueOf(result.getCode()));

                        PackageInfo pinfo = context.getPackageManager().getPackageInfo("com.velvivan.hzm",
                                PackageManager.GET_CONFIGURATIONS);

                        int versionCode = pinfo.versionCode;
                        if (result.getType() == 2) {

                        } else {
                            if (result.getCode() > versionCode) {
                                if (result.getType() == 1) {

                                    checkUpdate(result, context);// 更新操作
                                } else {
                                    if (!getAccountData("ignore_version_code").equals(String.valueOf(result.getCode()))) {
                                        checkUpdate(result, context);// 更新操作
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    AlertDialog mAlertDialog;
    private boolean isShow = false;

    private void checkUpdate(CheckVersionResult result, Context context) {
        showAlertDialog(result, context);
    }

    public void showAlertDialog(final CheckVersionResult result, Context context) {
        if (mAlertDialog != null || isShow) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("有新版本可以更新")
                .setMessage("版本:" + result.getName() + " \n更新内容:\n" + result.getMessage().replace("\\n", "\n"))
                .setCancelable(false)
                .setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        getInstance().updateApp(result.getUrl(), result.getCode());
                        isShow = false;
                        dialog.dismiss();
                    }
                });
        if (result.getType() == 0) {
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int id) {
                    isShow = false;
                    dialog.dismiss(); // 取消弹出窗口
                }
            });
            builder.setNeutralButton("忽略本次更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    setAccountData("ignore_version_code", String.valueOf(result.getCode()));
                    isShow = false;
                    arg0.dismiss();// 关闭对话框
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
        isShow = true;
    }

    public void updateApp(String updateUrl, int versionCode) {
        Intent updateIntent = new Intent(getApplicationContext(), UpdateService.class);
        updateIntent.putExtra("titleId", "淘点金" + versionCode + ".apk");
        updateIntent.putExtra("updateUrl", updateUrl);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(updateIntent);
        // 关闭此应用
        getInstance().exit();
    }

    private CountResult countResult;

    public CountResult getCountResult() {
        String json = getInstance().getAccountData("key_count");

        try {
            countResult = JSON.parseObject(json, CountResult.class);
        } catch (Exception e) {
        }

        return countResult;
    }

    public void setCountResult(CountResult countResult) {
        this.countResult = countResult;

        // JSON转换字符串
        getInstance().setAccountData("key_count", JSON.toJSONString(countResult));
    }

    public RulemsgResult getRuleResult(int type) {
        switch (type) {
            case 1://淘宝
                String tbjson = getInstance().getAccountData("key_rule_tb");
                try {
                    return JSON.parseObject(tbjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 2:
                String pctbjson = getInstance().getAccountData("key_rule_pctb");
                try {
                    return JSON.parseObject(pctbjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 3://淘宝流量
                String flowtbjson = getInstance().getAccountData("key_rule_flowtb");
                try {
                    return JSON.parseObject(flowtbjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 4://美丽说
                String mlsjson = getInstance().getAccountData("key_rule_mls");
                try {
                    return JSON.parseObject(mlsjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 5:
                String pcmlsjson = getInstance().getAccountData("key_rule_pcmls");
                try {
                    return JSON.parseObject(pcmlsjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 6://天猫
                String tmalljson = getInstance().getAccountData("key_rule_tmall");
                try {
                    return JSON.parseObject(tmalljson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 7://专单
                String specialjson = getInstance().getAccountData("key_rule_special");
                try {
                    return JSON.parseObject(specialjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 8:
                String tbflowjson = getInstance().getAccountData("key_rule_pcflowtaobao");
                try {
                    return JSON.parseObject(tbflowjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 9://流量专单
                String flowspecialjson = getInstance().getAccountData("key_rule_flowspecial");
                try {
                    return JSON.parseObject(flowspecialjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 10://京东
                String jdjson = getInstance().getAccountData("key_rule_jd");
                try {
                    return JSON.parseObject(jdjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 11://蘑菇街
                String mgjjson = getInstance().getAccountData("key_rule_mgj");
                try {
                    return JSON.parseObject(mgjjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            case 99://返现
                String paybackjson = getInstance().getAccountData("key_rule_payback");
                try {
                    return JSON.parseObject(paybackjson, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
            default:
                String jsonn = getInstance().getAccountData("key_rule_tb");
                try {
                    return JSON.parseObject(jsonn, RulemsgResult.class);
                } catch (Exception e) {
                }
                break;
        }
        return null;
    }

    public String getPopRule(String username) {
        StringBuffer sb = new StringBuffer();
        sb.append(" ●由于您的淘点金等级小于1级，需先认真阅读以下注意事项才能接手任务<br><br>");
        sb.append("●加入淘点金QQ群<font color=red>123456789</font>,了解最新资讯<br><br>");
        sb.append("●该单为<font color=red>垫资</font>任务,商家发货后48小时内返款<br><br>");
        sb.append("●确认使用<font color=red>" + username + "</font>接单,客户端必须使用相同的买号操作，接单后2小时内完成任务<br><br>");
        sb.append("●除商家明确提出不需要假聊以外，所有任务<font color=red>默认都需要和商家进行假聊</font><br><br>");
        sb.append("●使用旺旺和商家进行假聊时<font color=red>不能提及任何刷单、淘点金等相关词汇</font><br><br>");
        sb.append("●付款后有问题先联系商家或淘点金客服<font color=red>，不可自行申请退款</font><br><br>");
        sb.append("●<font color=red>手机端任务不可以在电脑端下单</font><br><br>");
        sb.append("●付款金额必须与您实际支付的金额相同<br><br>");
        sb.append("●<font color=red>物流显示签收后</font>才可以在平台确认收货<br><br>");

        sb.append("请各位淘点金用户严格遵守平台规则，按要求操作任务，淘点金近期已推出相关<font color=red>处罚细则</font>,如有问题及时联系商家或者客服，不要自行判断操作，避免不必要的麻烦，谢谢大家的合作哈");
        return sb.toString();
    }

    public String getPopRule1() {
        return "●加入淘点金QQ群<font color=red>123456789</font>,了解最新资讯<br><br>";
    }

    public String getPopRule2() {
        return "●该单为<font color=red>垫资</font>任务,商家发货后48小时内返款<br><br>";
    }

    public String getPopRule3(String username) {
        return "●确认使用<font color=red>" + username + "</font>接单,客户端必须使用相同的买号操作，接单后2小时内完成任务<br><br>";
    }

    public String getPopRule4() {
        return "●使用旺旺和商家进行聊天时<font color=red>不能提及任何刷单、淘点金等相关词汇</font><br><br>";
    }

    public String getPopRule5() {
        return "●付款后有问题先联系商家或淘点金客服，<font color=red>不可自行申请退款</font><br><br>";
    }

    public String getPopRule6() {
        return "●<font color=red>手机端任务不可以在电脑端下单</font><br><br>";
    }

    public String getPopRule7() {
        return "●付款金额必须与您实际支付的金额相同<br><br>";
    }

    public String getPopRule8() {
        return "●<font color=red>物流显示签收后</font>才可以在平台确认收货<br><br>";
    }

    public String getPopRule9() {
        return "请各位淘点金用户严格遵守平台规则，按要求操作任务，淘点金近期已推出相关<font color=red>处罚细则</font>,如有问题及时联系商家或者客服，不要自行判断操作，避免不必要的麻烦，谢谢大家的合作哈";
    }

    public String getMetaData(String metaname) {
        ApplicationInfo appinfo;
        String s = null;
        try {
            appinfo = getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appinfo.metaData.containsKey(metaname)) {
                s = appinfo.metaData.getString(metaname);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return s;
    }
}
