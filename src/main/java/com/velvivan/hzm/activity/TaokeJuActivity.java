/*
 * Lets the user watch for red-packet deals through the bound JuHuaSuanService and shows them in a
 * three-column grid. onResume binds the service. onServiceConnected copies the service's loop
 * flag, minimum price and ring switch into the buttons and fields, and when no loop is running it
 * fetches one page of deals directly. Start requires Wi-Fi, normalises the minimum amount, then
 * starts the service and its loop; End stops both. Broadcasts arriving in onReceive report that
 * the service stopped, deliver deal sets to merge into the list, or signal network changes.
 * Tapping a deal builds its page URL from juId and itemId and opens it through
 * TaokeHelper.jumpToTB.
 */
package com.velvivan.hzm.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.TaokeJuHuaSuanAdapter;
import com.velvivan.hzm.data.JuHuaSuanData;
import com.velvivan.hzm.data.JuHuaSuanResult;
import com.velvivan.hzm.databinding.ActivityTaokeJuBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.JuHuaSuanService;
import com.velvivan.hzm.utils.TaokeHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.loggerutil.L;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.Call;

public class TaokeJuActivity extends BaseActivity {

    ActivityTaokeJuBinding binding;

    /**
     * Built once in onResume and reused for binding, starting and stopping, so the same Intent
     * names the service each time.
     */
    Intent serviceIntent;//业务逻辑服务
    /**
     * Null until onServiceConnected runs. Each use checks for null because clicks and the delayed
     * initData can happen before binding completes.
     */
    JuHuaSuanService.MyBinder myBinder;
    TaokeJuHuaSuanAdapter adapter;

    /**
     * Both branches set the same states as initButton: while the loop runs, Start and the
     * minimum-amount field are locked and End is enabled.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            myBinder = ((JuHuaSuanService.MyBinder) service);
            if (myBinder.getService().isStartLoop) {
                binding.btnStart.setEnabled(false);
                binding.btnEnd.setEnabled(true);
                binding.tvMin.setEnabled(false);
            } else {
                binding.btnStart.setEnabled(true);
                binding.btnEnd.setEnabled(false);
                binding.tvMin.setEnabled(true);

                // The screen loads its own first page only when idle; while a loop runs, data
                // comes from initData and from broadcasts.
                getData();
            }

            /*同步服务端参数至UI*/
            binding.tvMin.setText(String.valueOf(myBinder.getService().minPriceCent / 100.0));
            binding.rbMusic.setChecked(myBinder.getService().isOpenRing);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            L.d("hzm-----", "onServiceDisconnected");
            // After a disconnect the buttons return to the idle state so the user can press Start
            // again.
            binding.btnStart.setEnabled(true);
            binding.btnEnd.setEnabled(false);
        }
    };

    private void initRecyclerView() {

        // Starts empty; getData, initData and the data broadcasts fill it.
        adapter = new TaokeJuHuaSuanAdapter(null);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerview.setLayoutManager(mLayoutManager);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                JuHuaSuanData data = (JuHuaSuanData) TaokeJuActivity.this.adapter.getData().get(position);

                // Without base info there is no juId or itemId to build the page URL, so only a
                // toast is shown.
                if (data.getBaseinfo() == null) {

                    Util.toastShortShow(TaokeJuActivity.this, "商品错误，无法领取该红包");
                } else {
                    long juId = data.getBaseinfo().getJuId();
                    long itemId = data.getBaseinfo().getItemId();

                    openTB(getJuUrl(juId, itemId));
                }
            }
        });

    }

    private String getJuUrl(long juId, long itemId) {

        // The two ids are formatted with %s, so the longs go into the query string as plain
        // decimal numbers.
        String url = String.format("https://ju.taobao.com/m/jusp/alone/detailwap/mtp.htm?ju_id=%s&flstask=1&flsdouble=false&includeForecast=false&item_id=%s", juId, itemId);

        return url;
    }

    private void openTB(String url) {

        //跳转 领券/淘宝页面
        TaokeHelper.jumpToTB(TaokeJuActivity.this, url, "", new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_taoke_ju);

        binding.layoutHeader.tvTitle.setText("领红包");
        binding.layoutHeader.btnBack.setOnClickListener(this);

        initButtonListener();

        // The refresh handler does nothing; the frame only plays the pull animation that onReceive
        // starts with autoRefresh.
        initPtrRefreshLayoutNormal(this, binding.ptrFrame, new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

            }
        });

        //手动模式：暂时不支持下拉刷新
        binding.ptrFrame.setEnabled(false);

        initRecyclerView();

        //清除点击EditText 软键盘一直升起问题
        binding.layoutTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Moving focus to the top layout takes it away from the text field. Returning
                // false lets the touch continue to other handlers.
                binding.layoutTop.requestFocus();
                return false;
            }
        });

        //音乐开关状态改变
        binding.rbMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Before binding, the change is not passed on here; Start copies the checkbox
                // value to the service anyway.
                if (myBinder != null)
                    myBinder.getService().isOpenRing = isChecked;
            }
        });

        //按传入参数直接打开商品页面
        boolean isOpenTB = getIntent().getBooleanExtra("openTB",false);
        // Lets a caller open a given deal page at once. A missing juId or itemId extra reads as 0,
        // and then nothing is opened.
        if (isOpenTB){

            long juId = getIntent().getLongExtra("juId", 0);
            long itemId = getIntent().getLongExtra("itemId", 0);

            if (juId != 0 && itemId != 0) {

                openTB(getJuUrl(juId, itemId));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (serviceIntent == null)
            serviceIntent = new Intent(this, JuHuaSuanService.class);

        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy calls unbindService
        // once.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);

        // 保证onServiceConnected方法回调成功,在走该方法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                initData();
            }
        }, 800);
    }

    private void initData() {

        // The label shows the moment this screen was read, not the time of the service's last
        // fetch.
        binding.tvLastTime.setText("最后获取红包数据时间：" + Util.formatDate(new Date(System.currentTimeMillis())));

        if (myBinder != null) {

            LinkedHashSet<JuHuaSuanData> overSet = myBinder.getService().overSet;

            // Copying the set keeps its insertion order. An empty or missing set leaves whatever
            // the adapter already shows.
            if (overSet != null && overSet.size() > 0)
                adapter.setNewData(new ArrayList<JuHuaSuanData>(overSet));
        }

    }

    @Override
    public void initButtonListener() {
        super.initButtonListener();

        binding.btnStart.setOnClickListener(this);
        binding.btnEnd.setOnClickListener(this);

    }

    private void getData() {

        // Asks for page 1 only; this screen has no paging.
        OkHttpNetManager.getInstance().requestJuHuaSuanGoodsList(1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {

                JuHuaSuanResult data;
                try {
                    data = JSON.parseObject(response, JuHuaSuanResult.class);
                } catch (JSONException e) {

                    e.printStackTrace();
                    return;
                }

                // Parse failures are logged and the current list is kept; on success the list is
                // replaced as a whole.
                if (data.isSuccess()) {

                    List<JuHuaSuanData> newList = data.getItemList();
                    adapter.setNewData(newList);

                }
            }
        });

    }

    void initButton() {

        if (myBinder != null) {

            if (myBinder.getService().isStartLoop) {
                binding.btnStart.setEnabled(false);
                binding.btnEnd.setEnabled(true);
                binding.tvMin.setEnabled(false);
            } else {
                binding.btnStart.setEnabled(true);
                binding.btnEnd.setEnabled(false);
                binding.tvMin.setEnabled(true);
            }

        } else {

            binding.btnStart.setEnabled(true);
            binding.btnEnd.setEnabled(false);
            binding.tvMin.setEnabled(true);
        }
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);

        binding.layoutTop.requestFocus();//清除点击EditText 软键盘一直升起问题

        if (v.getId() == R.id.btn_start) {

            // Start goes ahead only on an available Wi-Fi connection. Mobile data shows one toast
            // and no network shows another.
            ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isAvailable()) {

                if (netInfo.getType() != ConnectivityManager.TYPE_WIFI) {

                    Util.toastShortShow(getApplicationContext(), "请在wifi环境下进行红包监控！");

                } else {

                    String textMin = binding.tvMin.getText().toString();
                    // Empty or non-numeric input becomes "0.1" and is written back to the field.
                    // "0.8" is accepted but shows a warning because it is above 0.5.
                    if (TextUtils.isEmpty(textMin)) {

                        textMin = "0.1";
                        binding.tvMin.setText("0.1");
                    }

                    try {
                        Double.parseDouble(textMin);
                    } catch (NumberFormatException e) {

                        // A value that is not a number falls back to 0.1 as well.
                        textMin = "0.1";
                        binding.tvMin.setText("0.1");
                    }

                    if (Double.parseDouble(textMin) > 0.5)
                        Util.toastShortShow(getApplicationContext(), "当前设置的最小监控金额过大，可能较长时间无法监控到目标红包哦");

                    // Starting the service, not only binding it, lets it keep running apart from
                    // this screen. The loop settings are pushed only once the binder exists.
                    startService(serviceIntent);

                    if (myBinder != null) {

                        // Converts yuan to cents as a double, so "0.3" becomes 30.0.
                        myBinder.getService().minPriceCent = Double.valueOf(textMin) * 100;
                        myBinder.getService().isOpenRing = binding.rbMusic.isChecked();

                        myBinder.getService().startLoop();
                        initButton();
                    }

                }

            } else {

                Util.toastShortShow(getApplicationContext(), "请检查网络开关");
            }

        } else if (v.getId() == R.id.btn_end) {

            // The loop is stopped through the binder before stopService, and the UI is reset
            // whether or not the binder was available.
            if (myBinder != null)
                myBinder.getService().stopLoop();
            stopService(serviceIntent);

            binding.btnStart.setEnabled(true);
            binding.btnEnd.setEnabled(false);
            binding.tvMin.setEnabled(true);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        /*服务已停止，需要初始化UI*/
        if (intent.getAction().equals("com.velvivan.hzm.event_juhuasuan_service_stop")) {

            // Only the buttons are reset here; the minimum-amount field keeps its current enabled
            // state.
            binding.btnStart.setEnabled(true);
            binding.btnEnd.setEnabled(false);
        }

        /*接收监控商品数据*/
        if (intent.getAction().equals("com.velvivan.hzm.event_juhuasuan_service_data")) {

            try {

                // autoRefresh plays the pull animation, and the post closes it 1.5 s later, as a
                // sign that new data arrived.
                binding.ptrFrame.autoRefresh();
                binding.ptrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        binding.ptrFrame.refreshComplete();
                    }
                }, 1500);

                long lastTime = intent.getLongExtra("lastTime", 0);
                binding.tvLastTime.setText("最后获取红包数据时间：" + Util.formatDate(new Date(lastTime)));

                boolean isNew = intent.getBooleanExtra("isNew", false);
                // A missing "juList" extra makes the list copy throw; the catch below logs the
                // exception and skips the update.
                LinkedHashSet<JuHuaSuanData> getSet = (LinkedHashSet<JuHuaSuanData>) intent.getSerializableExtra("juList");
                ArrayList<JuHuaSuanData> getList = new ArrayList<>(getSet);

                // When isNew is set, the list is replaced. Otherwise the old items are marked not
                // new and the new ones are put at the top: [A, B] plus {C} becomes [C, A, B], with
                // A and B flagged not new.
                if (isNew) {

                    adapter.setNewData(getList);
                } else {

                    if (getList.size() > 0) {

                        List<JuHuaSuanData> list = adapter.getData();
                        for (JuHuaSuanData data : list) {

                            data.setNew(false);
                        }
                        adapter.addData(0, getList);
                        // addData only reports the inserted rows, so this full refresh also
                        // redraws old rows whose new flag was cleared.
                        adapter.notifyDataSetChanged();
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        /*网络状态变化*/
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isAvailable()) {

                //	获得网络类型(手机或WIFI)
                if (netInfo.getType() != ConnectivityManager.TYPE_WIFI) {

                    binding.btnStart.setEnabled(true);
                    binding.btnEnd.setEnabled(false);
                    binding.tvMin.setEnabled(true);
                }

            } else {

                // With no network, Start is enabled but the minimum-amount field is disabled.
                binding.btnStart.setEnabled(true);
                binding.btnEnd.setEnabled(false);
                binding.tvMin.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the bindService call made in onResume.
        unbindService(serviceConnection);
    }
}
