package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.LoginActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.activity.TaokeGoodsListActivity;
import com.velvivan.hzm.activity.TaokeJuActivity;
import com.velvivan.hzm.activity.TaokePointBuyActivity;
import com.velvivan.hzm.activity.TaokeSearchActivity;
import com.velvivan.hzm.activity.TaokeSearchDetailActivity;
import com.velvivan.hzm.activity.TaokeUtilsActivity;
import com.velvivan.hzm.fragment.TaokeContentFragment;
import com.velvivan.hzm.service.JuHuaSuanService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** Jobs J48-J51: shopping on the Taoke tab (coupon goods, search, flash sale, the red-packet helper). */
public class ShopJobsTest extends AppTest {

    /** The app's start without a saved login: Splash opens Main for a visitor, on the Taoke tab. */
    private static MainActivityNew visit() {
        HzmApplication.getInstance().setAccountData("key_install_first", "false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> {
            passTime(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return next(splash, MainActivityNew.class);
    }

    /** The list of a screen, laid out; the row at position is brought on screen. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        passTime(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void waitRows(RecyclerView list, int count) {
        waitFor(() -> {
            passTime(20);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
    }

    /** The page the trade SDK was asked to show (an ACTION_VIEW intent). */
    private static String opened(Activity from) {
        passTime(20);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The goods grid of the Taoke tab's category (the content fragment of that category code). */
    private static RecyclerView grid(MainActivityNew main, int category) {
        for (Fragment f : main.taokeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof TaokeContentFragment && f.getArguments().getInt("index") == category && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J48: a visitor browses the Taoke tab's coupon goods, the goods lists and the top list, and opens a good. */
    @Test
    public void browseCouponGoodsAndOpenOne() {
        // a visitor: Main -> 我的 asks for a login -> 随便逛逛 -> Main on the Taoke tab
        MainActivityNew first = visit();
        first.findViewById(R.id.rb_bar_user).performClick();
        assertEquals("请先登录~", lastToast());
        LoginActivity login = next(first, LoginActivity.class);
        click(login, R.id.btn_visitor);
        MainActivityNew main = next(login, MainActivityNew.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_bar_taoke)).isChecked());

        // the hot strip and the grid of all goods
        RecyclerView hot = main.findViewById(R.id.recyclerview_hot);
        waitRows(hot, 3);
        assertEquals("居家精选好物4", rowText(hot, 0, R.id.tv_goods_title));
        waitFor(() -> grid(main, 0) != null);
        waitRows(grid(main, 0), 14);

        // the 女装 tab: its two goods; the second opens its coupon page
        assertTrue(withText(main.findViewById(R.id.id_stickynavlayout_indicator), "女装").performClick());
        waitFor(() -> grid(main, 1) != null);
        RecyclerView women = grid(main, 1);
        waitRows(women, 2);
        assertEquals("女装精选好物11", rowText(women, 1, R.id.tv_goods_title));
        assertEquals("券￥5 ", rowText(women, 1, R.id.tv_quan));
        row(women, 1).performClick();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=700011", opened(main));

        // 9.9包邮: the goods at 9.9 or less
        assertEquals("9.9包邮", text(main, R.id.btn_nineby));
        click(main, R.id.btn_nineby);
        TaokeGoodsListActivity nineby = next(main, TaokeGoodsListActivity.class);
        assertEquals("9.9包邮", text(nineby, R.id.tv_title));
        RecyclerView list = nineby.findViewById(R.id.recyclerview);
        waitRows(list, 6);
        assertEquals("母婴精选好物2", rowText(list, 0, R.id.tv_goods_title));
        row(list, 0).performClick();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=700002", opened(nineby));

        // 人气榜: all goods by sales, ranked
        assertEquals("人气榜", text(main, R.id.btn_hot));
        click(main, R.id.btn_hot);
        TaokeGoodsListActivity top = next(main, TaokeGoodsListActivity.class);
        RecyclerView ranked = top.findViewById(R.id.recyclerview);
        waitRows(ranked, 14);
        assertEquals("内衣精选好物10", rowText(ranked, 4, R.id.tv_goods_title));
        assertEquals("TOP5", rowText(ranked, 4, R.id.tv_jinxuan));
        row(ranked, 4).performClick();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=700010", opened(top));
    }

    /** J49: search goods; the keywords are kept as recent ones and search again from there. */
    @Test
    public void searchGoodsWithRecentKeywords() {
        MainActivityNew main = visit();
        click(main, R.id.btn_search);
        TaokeSearchActivity search = next(main, TaokeSearchActivity.class);
        click(search, R.id.btn_search);
        assertEquals("请输入关键词搜索", lastToast());
        assertNull(shadowOf(search).peekNextStartedActivity());

        type(search, R.id.btn_search_content, "美妆");
        click(search, R.id.btn_search);
        TaokeSearchDetailActivity detail = next(search, TaokeSearchDetailActivity.class);
        assertTrue(search.isFinishing());
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        waitRows(list, 2);
        // 热门 first: the better seller
        assertEquals("美妆精选好物13", rowText(list, 0, R.id.tv_goods_title));
        detail.findViewById(R.id.rb_price).performClick();
        waitFor(() -> {
            passTime(20);
            return "美妆精选好物3".equals(rowText(list, 0, R.id.tv_goods_title));
        });
        row(list, 1).performClick();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=700013", opened(detail));

        // a new keyword in place
        type(detail, R.id.btn_search_content, "母婴");
        click(detail, R.id.btn_search);
        waitFor(() -> {
            passTime(20);
            return "母婴精选好物2".equals(rowText(list, 0, R.id.tv_goods_title));
        });

        // the recent keywords, newest first; one of them searches again
        click(main, R.id.btn_search);
        TaokeSearchActivity again = next(main, TaokeSearchActivity.class);
        RecyclerView recent = again.findViewById(R.id.recyclerview);
        waitRows(recent, 3); // two keywords and the clear-all footer
        assertEquals("母婴", rowText(recent, 0, R.id.tv_search_content));
        assertEquals("美妆", rowText(recent, 1, R.id.tv_search_content));
        row(recent, 1).performClick();
        TaokeSearchDetailActivity redo = next(again, TaokeSearchDetailActivity.class);
        assertEquals("美妆", text(redo, R.id.btn_search_content));
        waitRows((RecyclerView) redo.findViewById(R.id.recyclerview), 2);
    }

    /** J50: 整点抢购: the running slot's tab and goods, and a slot that is not running. */
    @Test
    public void flashSaleByHour() {
        MainActivityNew main = visit();
        assertEquals("整点抢购", text(main, R.id.btn_qianggou));
        click(main, R.id.btn_qianggou);
        TaokePointBuyActivity buy = next(main, TaokePointBuyActivity.class);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // the slot running now: before 09:00 still the previous day's (code 5, the first tab)
        int slot = hour < 9 ? 0 : hour < 13 ? 1 : hour < 19 ? 2 : 3;
        int code = slot == 0 ? 5 : slot;
        int[] tabs = {R.id.rb_last, R.id.rb_9hour, R.id.rb_13hour, R.id.rb_19hour};
        RecyclerView list = buy.findViewById(R.id.recyclerview);
        waitFor(() -> {
            passTime(20);
            return ((RadioButton) buy.findViewById(tabs[slot])).isChecked() && list.getAdapter().getItemCount() == (code == 5 ? 2 : 3);
        });
        // checking the slot's tab asks for its goods again: that answer must not land on the next tab's
        settleCalls();
        assertTrue(text(buy, R.id.rb_9hour).contains(slot > 0 ? "正在抢购" : "即将开始"));
        if (slot < 3) {
            assertTrue(text(buy, R.id.rb_19hour).contains("即将开始"));
        }
        String first = rowText(list, 0, R.id.tv_goods_title);
        synchronized (server) {
            assertTrue(first, server.db().getJSONArray("goods").stream().anyMatch(g -> first.equals(((JSONObject) g).getString("g_name"))
                    && ((JSONObject) g).getIntValue("ddq") == code));
        }

        // tomorrow's goods have not started: no sales shown, the "soon" mark instead
        buy.findViewById(R.id.rb_next).performClick();
        waitFor(() -> {
            passTime(20);
            return list.getAdapter().getItemCount() == 3 && "男装精选好物9".equals(rowText(list, 1, R.id.tv_goods_title));
        });
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_next_sell).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.tv_buynum).getVisibility());
        // the labels still tell the slot running now
        assertTrue(text(buy, R.id.rb_9hour).contains(slot > 0 ? "正在抢购" : "即将开始"));
        row(list, 1).performClick();
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=700009", opened(buy));
    }

    /** TaokeUtils -> 领红包, with the monitor service bound as the Android host binds it. */
    private static TaokeJuActivity openJu(MainActivityNew main, JuHuaSuanService service) {
        assertEquals("省钱助手", text(main, R.id.btn_util));
        click(main, R.id.btn_util);
        TaokeUtilsActivity utils = next(main, TaokeUtilsActivity.class);
        assertNotNull(withText(utils.findViewById(R.id.btn_juhuasuan), "聚划算"));
        click(utils, R.id.btn_juhuasuan);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JuHuaSuanService.class),
                new ComponentName(app, JuHuaSuanService.class), service.onBind(null));
        return next(utils, TaokeJuActivity.class);
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Runs the main looper a task at a time while the clock moves on, until cond holds, then lets
     * another settleMillis pass. The red-packet screen shows its pull header on each batch; the
     * header's scroll posts itself again until the clock has moved, so idle() (which holds the clock)
     * would never end while it runs.
     */
    private static void tick(Callable<Boolean> cond, long settleMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 10000;
        long settled = -1;
        try {
            while (settled < 0 || SystemClock.uptimeMillis() < settled) {
                for (int i = 0; i < 100 && looper.getNextScheduledTaskTime().toMillis() != 0
                        && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); i++) {
                    looper.runOneTask();
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                if (settled < 0 && cond.call()) {
                    settled = SystemClock.uptimeMillis() + settleMillis;
                }
                assertTrue("condition not met in 10 s", settled >= 0 || System.currentTimeMillis() < deadline);
                Thread.sleep(1);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** J51: 省钱助手 -> 聚划算: the red-packet feed, watched by JuHuaSuanService. */
    @Test
    public void savingsHelperWatchesRedPackets() {
        MainActivityNew main = visit();
        JuHuaSuanService service = Robolectric.buildService(JuHuaSuanService.class).create().get();
        TaokeJuActivity ju = openJu(main, service);
        assertEquals("领红包", text(ju, R.id.tv_title));
        RecyclerView list = ju.findViewById(R.id.recyclerview);
        waitRows(list, 5);
        assertEquals("1.0-3.0", rowText(list, 0, R.id.tv_hongbao));

        // the monitor runs on Wi-Fi only
        network(ConnectivityManager.TYPE_MOBILE);
        click(ju, R.id.btn_start);
        assertEquals("请在wifi环境下进行红包监控！", lastToast());
        assertFalse(service.isStartLoop);

        network(ConnectivityManager.TYPE_WIFI);
        type(ju, R.id.tv_min, "6");
        click(ju, R.id.btn_start);
        assertTrue(service.isStartLoop);
        assertEquals(600.0, service.minPriceCent, 0.001);
        assertFalse(ju.findViewById(R.id.btn_start).isEnabled());
        // the packets that can reach 6 yuan, all new
        tick(() -> list.getAdapter().getItemCount() == 4, 3000);
        assertEquals("2.0-6.0", rowText(list, 0, R.id.tv_hongbao));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.iv_new).getVisibility());
        assertTrue(text(ju, R.id.tv_last_time).startsWith("最后获取红包数据时间："));

        row(list, 0).performClick();
        assertEquals("https://ju.taobao.com/m/jusp/alone/detailwap/mtp.htm?ju_id=90002&flstask=1&flsdouble=false"
                + "&includeForecast=false&item_id=800002", opened(ju));

        click(ju, R.id.btn_end);
        assertFalse(service.isStartLoop);
        assertTrue(ju.findViewById(R.id.btn_start).isEnabled());
    }

    /** A lone "." as the least amount starts the monitor at 0.1 yuan, as an empty field does. */
    @Test
    public void redPacketMonitorTakesALoneDotAsTheDefault() {
        MainActivityNew main = visit();
        JuHuaSuanService service = Robolectric.buildService(JuHuaSuanService.class).create().get();
        TaokeJuActivity ju = openJu(main, service);
        network(ConnectivityManager.TYPE_WIFI);
        type(ju, R.id.tv_min, ".");
        click(ju, R.id.btn_start);
        assertTrue(service.isStartLoop);
        assertEquals(10.0, service.minPriceCent, 0.001);
        assertEquals("0.1", text(ju, R.id.tv_min));
        click(ju, R.id.btn_end);
    }

    @Test
    public void goodsListAsksForTheNextPageOnlyAfterAFullOne() {
        synchronized (server) {
            JSONArray goods = server.db().getJSONArray("goods");
            JSONObject model = goods.getJSONObject(0);
            for (int i = 1; i <= 11; i++) {
                JSONObject g = new JSONObject(new java.util.HashMap<>(model));
                g.put("id", 3000 + i);
                g.put("g_name", "加购好物" + i);
                g.put("g_sales_num", 100 - i);
                goods.add(g);
            }
        }
        MainActivityNew main = visit();
        click(main, R.id.btn_hot);
        TaokeGoodsListActivity top = next(main, TaokeGoodsListActivity.class);
        RecyclerView list = top.findViewById(R.id.recyclerview);
        waitRows(list, 20);
        // the end of the first page asks for page 2: the last 5 by sales
        row(list, 19);
        waitRows(list, 25);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            names.add(rowText(list, i, R.id.tv_goods_title));
        }
        assertEquals(25, names.size());
        assertEquals("加购好物11", rowText(list, 24, R.id.tv_goods_title));
        // a short page was the last: nothing more is asked for
        passTime(500);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void recentKeywordsAreDeletedOneByOneOrAllAtOnce() {
        HzmApplication.getInstance().setAccountData("key_search_recent", "[\"母婴\",\"美妆\",\"女装\"]");
        MainActivityNew main = visit();
        click(main, R.id.btn_search);
        TaokeSearchActivity search = next(main, TaokeSearchActivity.class);
        RecyclerView recent = search.findViewById(R.id.recyclerview);
        waitRows(recent, 4);
        row(recent, 1).findViewById(R.id.btn_delete).performClick();
        waitRows(recent, 3);
        assertEquals("女装", rowText(recent, 1, R.id.tv_search_content));
        assertEquals("[\"母婴\",\"女装\"]", HzmApplication.getInstance().getAccountData("key_search_recent"));

        // the footer clears them all; the empty-history header shows instead
        assertTrue(((View) withText(row(recent, 2), "清除搜索记录").getParent()).performClick());
        waitRows(recent, 1);
        assertEquals("", HzmApplication.getInstance().getAccountData("key_search_recent"));
        assertNotNull(withText(row(recent, 0), "暂无搜索记录"));
    }

    @Test
    public void blankKeywordIsRefusedAndNotKept() {
        MainActivityNew main = visit();
        click(main, R.id.btn_search);
        TaokeSearchActivity search = next(main, TaokeSearchActivity.class);
        type(search, R.id.btn_search_content, "  ");
        click(search, R.id.btn_search);
        assertEquals("请输入关键词搜索", lastToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("", HzmApplication.getInstance().getAccountData("key_search_recent"));
    }

    @Test
    public void newRedPacketsGoOnTopAndTheirNoticeOpensThem() {
        MainActivityNew main = visit();
        JuHuaSuanService service = Robolectric.buildService(JuHuaSuanService.class).create().get();
        TaokeJuActivity ju = openJu(main, service);
        RecyclerView list = ju.findViewById(R.id.recyclerview);
        waitRows(list, 5);
        network(ConnectivityManager.TYPE_WIFI);
        type(ju, R.id.tv_min, "0.5");
        click(ju, R.id.btn_start);
        tick(() -> service.overSet.size() == 5, 3000);

        // a new red packet in the feed: the next round puts it first, and only it is new
        synchronized (server) {
            JSONObject j = JSONObject.parseObject("{\"baseinfo\":{\"juId\":90006,\"itemId\":800006},"
                    + "\"extend\":{\"flsHb\":\"100_800\"},\"remind\":{\"remindNum\":7},\"isNew\":false}");
            server.db().getJSONArray("ju").add(j);
        }
        tick(() -> list.getAdapter().getItemCount() == 6, 3000);
        assertEquals("围观7人", rowText(list, 0, R.id.tv_hongbao_weiguan));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_new).getVisibility());

        // its notice opens the red packet's page at once
        NotificationManager nm = (NotificationManager) ju.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notes = shadowOf(nm).getAllNotifications();
        Notification note = notes.get(notes.size() - 1);
        assertEquals("发现1个新红包", shadowOf(note).getContentTitle().toString());
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        click(ju, R.id.btn_end);
        TaokeJuActivity fromNote = Robolectric.buildActivity(TaokeJuActivity.class, open).setup().get();
        assertTrue(opened(fromNote).contains("ju_id=90006&"));
    }
}
