/*
 * Robolectric tests that drive the money screens through the real app against the test server that
 * AppTest provides. They open statements from the home tab, check rows against the server's seeded
 * ledger, and follow a line or the withdraw button to the next screen. Screens the host starts
 * directly are built from hand-made intents. Tests that change the ledger do so under the server's
 * lock before any screen asks for it. The list helpers read and click rows by building views from
 * the adapter rather than from the laid-out list.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.AboutActivity;
import com.velvivan.hzm.activity.ChooseMoneyActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MoneyHistoryActivity;
import com.velvivan.hzm.activity.MoneyHistoryDetailActivity;
import com.velvivan.hzm.activity.MoneyOutNewActivity;
import com.velvivan.hzm.activity.ResetPaypwdActivity;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.data.MoneyData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** J46 money statements and the withdraw page, J47 the screens only the host starts. */
public class MoneyJobsTest extends AppTest {

    /** Signs in and opens the home tab's principal (rl_remoney) or commission (rl_getmoney) box. */
    private static MoneyHistoryActivity openStatement(int box, int rows) {
        SplashActivity splash = startSignedIn("13800000001", "123456");
        // Moves the clock so the splash passes its wait and starts Main.
        passTime(3000);
        MainActivityNew main = waitNext(splash, MainActivityNew.class);
        // a radio button of the bottom bar: it has no click listener of its own
        main.findViewById(R.id.rb_bar_home).performClick();
        // The home tab's boxes exist only after the tab's content is built, so the click waits for
        // them.
        waitFor(() -> main.findViewById(box) != null);
        click(main, box);
        final MoneyHistoryActivity statement = next(main, MoneyHistoryActivity.class);
        // The adapter always holds one item more than the statement lines, so it is subtracted;
        // with rows 2, the wait ends at an adapter count of 3.
        waitFor(() -> lines(statement).getAdapter().getCount() - 1 == rows);
        return statement;
    }

    // ---- J46 ----

    @Test
    public void commissionStatementLineAndWithdrawPage() {
        // The commission box lists two lines here: a 5.5 supplement first, then task 5003's
        // commission.
        MoneyHistoryActivity statement = openStatement(R.id.rl_getmoney, 2);
        assertEquals("佣金账户", text(statement, R.id.tv_title));
        ListView rows = lines(statement);
        assertEquals("系统补发", rowText(rows, 0, R.id.tv_money_desc));
        assertEquals("+5.5", rowText(rows, 0, R.id.tv_money));
        assertEquals("任务5003佣金", rowText(rows, 1, R.id.tv_money_desc));

        // The second line's detail shows its amount, type, date, number and remark taken from that
        // ledger entry.
        clickRow(rows, 1);
        MoneyHistoryDetailActivity line = next(statement, MoneyHistoryDetailActivity.class);
        assertEquals("+14.5", text(line, R.id.tv_money));
        assertEquals("任务获得/扣除佣金", text(line, R.id.tv_type));
        assertEquals("2024-06-14 10:00:00", text(line, R.id.tv_date));
        assertEquals("2", text(line, R.id.tv_number));
        assertEquals("任务5003佣金", text(line, R.id.tv_remark));

        // The statement's extra button opens the withdraw web page; type=2 in its URL belongs to
        // the commission account.
        click(statement, R.id.btn_other);
        Intent web = shadowOf(statement).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("佣金提现", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("inspage!requestMoney.htm?"));
        assertTrue(web.getStringExtra("url").contains("type=2"));
    }

    @Test
    public void longStatementLoadsItsNextPage() {
        // Holds the same lock that other code takes around the server's data, so the list never
        // changes while a request reads it.
        synchronized (server) {
            JSONArray ledger = server.db().getJSONArray("ledger");
            for (int i = 0; i < 24; i++) {
                // Each copy keeps the first entry's other fields; the ids run from 100 to 123 and
                // the remarks from 提现0 to 提现23, all debits of 1.0.
                JSONObject l = (JSONObject) ledger.getJSONObject(0).clone();
                l.put("id", 100 + i);
                l.put("type", 2);
                l.put("money", -1.0);
                l.put("remark", "提现" + i);
                ledger.add(l);
            }
        }
        // The first page stops at 20 of the 25 principal lines, and row 0 is the last one added,
        // 提现23.
        final MoneyHistoryActivity statement = openStatement(R.id.rl_remoney, 20);
        assertEquals("本金账户", text(statement, R.id.tv_title));
        assertEquals("提现23", rowText(lines(statement), 0, R.id.tv_money_desc));
        assertEquals("-1.0", rowText(lines(statement), 0, R.id.tv_money));
        // Selecting row 19, the last of the full first page, makes the list ask for page 2; 25
        // rows means the remaining 5 have arrived, ending with the seeded 充值 line.
        lines(statement).setSelection(19);
        waitFor(() -> lines(statement).getAdapter().getCount() - 1 == 25);
        assertEquals("充值", rowText(lines(statement), 24, R.id.tv_money_desc));
    }

    @Test
    public void withdrawPageOpensItsDetails() {
        // Carries the same title and url extras the statement passes, with the url pointing at the
        // test server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyOutNewActivity.class);
        intent.putExtra("title", "本金提现");
        intent.putExtra("url", server.url() + "inspage!requestMoney.htm?type=0");
        MoneyOutNewActivity out = Robolectric.buildActivity(MoneyOutNewActivity.class, intent).setup().get();
        assertEquals("本金提现", text(out, R.id.tv_title));
        assertEquals("提现明细", text(out, R.id.btn_other));
        click(out, R.id.btn_other);
        // This start is read from the application's shadow, not the activity's.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("提现明细", details.getStringExtra("title"));
        assertTrue(details.getStringExtra("url").contains("inspage!getMoneyDetail.htm?"));
    }

    // ---- J47 ----

    @Test
    public void screensStartedByTheHost() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于淘点金", text(about, R.id.tv_title));
        // The about pager is expected to hold two pages.
        assertEquals(2, ((ViewPager) about.findViewById(R.id.pager)).getAdapter().getCount());

        ResetPaypwdActivity reset = Robolectric.buildActivity(ResetPaypwdActivity.class).setup().get();
        assertEquals("修改支付密码", text(reset, R.id.tv_title));
        click(reset, R.id.btn_back);
        assertTrue(reset.isFinishing());

        // Two amounts: trade 1 is 兑换10元 at 10 and trade 2 is 兑换20元 at 20.
        ArrayList<MoneyData> amounts = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            MoneyData m = new MoneyData();
            m.setTradeid(i);
            m.setTradename("兑换" + i * 10 + "元");
            m.setPrice(i * 10);
            amounts.add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseMoneyActivity.class);
        intent.putExtra("moneylist", amounts);
        ChooseMoneyActivity choose = Robolectric.buildActivity(ChooseMoneyActivity.class, intent).setup().get();
        assertEquals("选择兑换金额", text(choose, R.id.tv_title));
        ListView rows = (ListView) choose.findViewById(R.id.moneylist);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 shows the name and the price together, so it reads "兑换20元  20".
        assertEquals("兑换20元  20", rowText(rows, 1, R.id.tv_name));
        clickRow(rows, 1);
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(2, result.getIntExtra("tradeid", 0));
        assertEquals("兑换20元", result.getStringExtra("tradename"));
        // The chosen price comes back as text of a double, so 20 becomes "20.0".
        assertEquals("20.0", result.getStringExtra("moneyjin"));
    }

    // ---- steps ----

    private static ListView lines(Activity statement) {
        // R.id.list is a container, and the ListView inside it carries android.R.id.list.
        return (ListView) statement.findViewById(R.id.list).findViewById(android.R.id.list);
    }

    private static void clickRow(ListView list, int position) {
        // A fresh row view (null convertView) stands in for the tapped row; performItemClick is
        // true only when the list has an item click listener.
        View row = list.getAdapter().getView(position, null, list);
        assertTrue(list.performItemClick(row, position, list.getAdapter().getItemId(position)));
        // Runs the work the click posted to the main looper before the caller checks the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(ListView list, int position, int id) {
        // A row built straight from the adapter can be read even when it is off screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
