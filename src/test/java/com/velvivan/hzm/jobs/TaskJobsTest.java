/*
 * Robolectric tests of picking tasks, listing and searching the user's tasks, following a taken
 * order and cancelling it. Each test signs in through the shared base, drives the screens by
 * clicks and typing, and checks the toasts shown. It then checks the rows the test server keeps
 * for orders and tasks. Screens are reached either by navigation or by building an activity
 * directly with the intent extras it reads. `TaskDoJobsTest.openToDo` reaches order details, and
 * `TaskSpecialJobsTest` helpers read and tap web pages.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.CancelOrderDetailActivity;
import com.velvivan.hzm.activity.CancelTaskActivity;
import com.velvivan.hzm.activity.MyCancelTaskActivity;
import com.velvivan.hzm.activity.MyDoneTaskActivity;
import com.velvivan.hzm.activity.MyUnfinishedPayTaskHzmActivity;
import com.velvivan.hzm.activity.TaskDetailActivity;
import com.velvivan.hzm.activity.TaskInfoActivity;
import com.velvivan.hzm.activity.TaskSearchActivity;
import com.velvivan.hzm.activity.ViewPagerActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.PickTaskBuyerListActivity;
import com.velvivan.hzm.activity.PickTaskCategoryActivity;
import com.velvivan.hzm.activity.PickTaskDetailActivity;
import com.velvivan.hzm.activity.PickTasklistActivity;
import com.velvivan.hzm.activity.TaskTaoNewActivity;
import com.velvivan.hzm.data.OrderlistNumData;
import com.velvivan.hzm.data.TaskData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J20-J23, J30: picking a task, my task lists and search, following a taken task, cancelling it. */
public class TaskJobsTest extends TaskTestBase {

    /** J20: categories -> buyer account -> task list -> details -> take it with tb_zhangsan -> the task screen. */
    @Test
    public void pickTaskByHand() throws Exception {
        MainActivityNew main = signIn();
        // The category screen is built directly with `isPay` set to 1, and its list is also reused
        // later in the test for the type-7 hall.
        PickTaskCategoryActivity category = Robolectric.buildActivity(PickTaskCategoryActivity.class,
                new Intent(main, PickTaskCategoryActivity.class).putExtra("isPay", 1)).setup().get();
        ListView categories = category.findViewById(R.id.lv_taskcategory);
        waitFor(() -> count(categories) >= 2);
        // The row is found by task type rather than by position, because the list order comes from
        // the server.
        clickItem(categories, category(categories, 1));
        PickTaskBuyerListActivity buyers = next(category, PickTaskBuyerListActivity.class);
        ListView buyerList = buyers.findViewById(R.id.list);
        waitFor(() -> count(buyerList) >= 3);
        // Takes the second buyer account, after at least three are listed.
        clickItem(buyerList, 1);
        PickTasklistActivity hall = next(buyers, PickTasklistActivity.class);
        ListView tasks = listIn(hall.findViewById(R.id.list));
        waitFor(() -> count(tasks) >= 2);
        // The hall confirms its refresh with this toast once the rows are loaded.
        assertEquals("列表更新完毕", lastToast());
        // Finds the row holding task 101. The last match wins, and the value stays -1 if no row
        // matches.
        int task101 = -1;
        for (int i = 0; i < count(tasks); i++) {
            Object item = tasks.getAdapter().getItem(i);
            if (item instanceof TaskData && ((TaskData) item).getId() == 101) {
                task101 = i;
            }
        }
        clickItem(tasks, task101);
        PickTaskDetailActivity detail = next(hall, PickTaskDetailActivity.class);
        ViewGroup accounts = detail.findViewById(R.id.lin_alllayout);
        waitFor(() -> accounts.findViewById(R.id.btn_picktask5) != null
                && "夏季 连衣裙".equals(text(detail, R.id.tv_keyword)));
        // The fifth take button is for the buyer account used here, and the dialog's confirm
        // button takes the task.
        click(detail, R.id.btn_picktask5);
        dialogClick(R.id.btn_enter);
        TaskTaoNewActivity operate = waitNext(detail, TaskTaoNewActivity.class);
        assertNotNull(operate);
        // The new order is found by scanning the server's order rows for the first one whose
        // `taskid` is 101.
        JSONObject order = server.db().getJSONArray("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getLongValue("taskid") == 101).findFirst().orElse(null);
        assertNotNull(order);
        assertEquals("tb_zhangsan", order.getString("tbuser"));
        assertEquals(0, order.getIntValue("status"));
        // The task's remaining count is read back as 4 after this take.
        assertEquals(4, row("tasks", 101).getIntValue("count"));
        assertTrue(detail.isFinishing());

        // a special task (type 7) from its hall opens its page; the page's link for the account takes it and opens the order's page
        clickItem(categories, category(categories, 7));
        PickTasklistActivity hall7 = next(category, PickTasklistActivity.class);
        waitFor(() -> clickRow(hall7.findViewById(R.id.list), 112));
        WebActivity page = next(hall7, WebActivity.class);
        // Captures the link on the page whose URL ends with the account name. Its `&amp;` entities
        // are turned back into '&' before the link is loaded in the page's WebView.
        Matcher link = Pattern.compile("href=\"([^\"]*tbuser=tb_zhangsan)\"").matcher(TaskSpecialJobsTest.page(page));
        assertTrue(link.find());
        ((WebView) page.findViewById(R.id.webview)).loadUrl(server.url() + link.group(1).replace("&amp;", "&"));
        TaskSpecialJobsTest.tapPageButton(page);
        WebActivity special = next(page, WebActivity.class);
        assertTrue(TaskSpecialJobsTest.page(special).contains("开始操作任务"));
        // Taking task 112 through the page leaves its count at 2.
        assertEquals(2, row("tasks", 112).getIntValue("count"));
    }

    /** The row of the category of a task type. */
    private static int category(ListView categories, int type) {
        for (int i = 0; i < count(categories); i++) {
            if (((OrderlistNumData) categories.getAdapter().getItem(i)).getTask_type() == type) {
                return i;
            }
        }
        return -1;
    }

    /** J21: 我的任务 -> 未完成垫付任务 -> search: empty keyword refused, "小美" finds the two open orders -> one opens. */
    @Test
    public void myTasksAndSearch() {
        MainActivityNew main = signIn();
        MyDoneTaskActivity done = myTasks(main, R.id.lin_paytask_done, MyDoneTaskActivity.class);
        // The entry's first child holds its caption, which is checked before its list is
        // inspected.
        assertEquals("已完成垫付任务", ((TextView) ((ViewGroup) main.findViewById(R.id.lin_paytask_done)).getChildAt(0)).getText().toString());
        waitFor(() -> count(listIn(done.findViewById(R.id.list))) >= 1);
        // Order 5003 is expected as the first finished order.
        assertEquals(5003L, ((TaskData) listIn(done.findViewById(R.id.list)).getAdapter().getItem(0)).getId());
        // searching from the finished advance-pay list searches finished advance-pay orders
        click(done, R.id.btn_search_header);
        TaskSearchActivity doneSearch = next(done, TaskSearchActivity.class);
        // The search field is given focus before typing, and the same is done for the second
        // search.
        shadowOf(doneSearch).setCurrentFocus(doneSearch.findViewById(R.id.et_serach));
        type(doneSearch, R.id.et_serach, "运动鞋");
        click(doneSearch, R.id.btn_search);
        waitFor(() -> count(listIn(doneSearch.findViewById(R.id.list))) == 1);

        assertEquals("未完成垫付任务", text(main, R.id.tv_pay));
        // The unfinished list is opened by clicking its entry on the main screen directly.
        main.findViewById(R.id.lin_paytask_unfinished).performClick();
        MyUnfinishedPayTaskHzmActivity unfinished = next(main, MyUnfinishedPayTaskHzmActivity.class);
        click(unfinished, R.id.btn_search_header);
        TaskSearchActivity search = next(unfinished, TaskSearchActivity.class);
        // Searching with an empty keyword is refused with a toast.
        click(search, R.id.btn_search);
        assertEquals("请输入订单编号或关键字再进行搜索", lastToast());
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_serach));
        type(search, R.id.et_serach, "小美");
        click(search, R.id.btn_search);
        ListView found = listIn(search.findViewById(R.id.list));
        waitFor(() -> count(found) >= 2);
        // `clickRow` returns whether a row for order 5001 was found and clicked.
        assertTrue(clickRow(found, 5001));
        TaskDetailActivity detail = next(search, TaskDetailActivity.class);
        assertNotNull(detail);
    }

    /** J22: an order waiting for the refund: hurry the seller, then replace a screenshot through the viewer (status 11). */
    @Test
    public void followTakenTask() throws Exception {
        MainActivityNew main = signIn();
        TaskDetailActivity detail = TaskDoJobsTest.openToDo(main, 5001, TaskDetailActivity.class);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        assertEquals("催返款", text(detail, R.id.btn_hurrymoney));
        click(detail, R.id.btn_hurrymoney);
        waitToast("已提醒商家尽快返款；催返款间隔时间为3小时");
        // After hurrying, the button is disabled and the order row gains a `hurrytime`.
        assertFalse(detail.findViewById(R.id.btn_hurrymoney).isEnabled());
        assertNotNull(row("orders", 5001).getString("hurrytime"));

        // Uses the second step-1 slot, so the checks below can see that only index 1 changed.
        int slot = detail.getResources().getIntArray(R.array.uploadImageViewID_pay_step1)[1];
        click(detail, slot);
        ViewPagerActivity viewer = next(detail, ViewPagerActivity.class);
        click(viewer, R.id.btn_changeimg);
        // Runs the main looper's pending work from the change click before the gallery result is
        // delivered to the detail screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickFromGallery(detail, shot("j22-new"));
        waitToast("更改成功");
        String[] step1 = row("orders", 5001).getString("itemimgs1").split(",");
        // The list keeps three entries. Only index 1 becomes the uploaded .jpg, index 0 keeps its
        // prepared .png, and the status stays 1.
        assertEquals(3, step1.length);
        assertTrue(step1[1].endsWith(".jpg"));
        assertTrue(step1[0].endsWith("o5001-0.png"));
        assertEquals(1, row("orders", 5001).getIntValue("status"));
    }

    /** J22: a screenshot replaced in step 1, then one in step 2: the order keeps both. */
    @Test
    public void replaceShotsInTwoSteps() throws Exception {
        MainActivityNew main = signIn();
        TaskDetailActivity detail = TaskDoJobsTest.openToDo(main, 5001, TaskDetailActivity.class);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step2)).getChildCount() == 4);
        // One slot from step 1 (index 1) and one from step 2 (index 0) are replaced in turn.
        int[] slots = {detail.getResources().getIntArray(R.array.uploadImageViewID_pay_step1)[1],
                detail.getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd)[0]};
        for (int slot : slots) {
            click(detail, slot);
            click(next(detail, ViewPagerActivity.class), R.id.btn_changeimg);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            pickFromGallery(detail, shot("j22-" + slot));
            waitToast("更改成功");
            // Clears the recorded toasts so the second pass waits for its own success toast.
            org.robolectric.shadows.ShadowToast.reset();
        }
        // Both replacements must survive, so each step's list is checked at the replaced index.
        assertTrue(row("orders", 5001).getString("itemimgs2").split(",")[0].endsWith(".jpg"));
        assertTrue(row("orders", 5001).getString("itemimgs1").split(",")[1].endsWith(".jpg"));
    }

    /** J23: task detail -> 任务详情: requirements shown, keyword copied. */
    @Test
    public void readTaskRequirements() {
        MainActivityNew main = signIn();
        TaskDetailActivity detail = TaskDoJobsTest.openToDo(main, 5001, TaskDetailActivity.class);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        click(detail, R.id.btn_info);
        TaskInfoActivity info = next(detail, TaskInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_keyword).contains("休闲裤"));
        click(info, R.id.btn_taokeyword);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The keyword button puts the keyword on the clipboard as the primary clip's first item.
        assertEquals("休闲裤", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J30: a task taken just now -> 取消任务: no reason refused, reason 2 -> cancelled, no fault; it shows under 已撤销. */
    @Test
    public void cancelTakenTask() {
        MainActivityNew main = signIn();
        // A second order is taken for task 108 and cancelled later through the network call, so
        // the cancelled list has at least two rows.
        long other = take(108, 508, "tb_zhangsan");
        long id = take(101, 501, "tb_zhangsan");
        TaskDetailActivity detail = TaskDoJobsTest.openToDo(main, id, TaskDetailActivity.class);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        assertEquals("取消任务", text(detail, R.id.btn_task_action_3));
        click(detail, R.id.btn_task_action_3);
        CancelTaskActivity cancel = next(detail, CancelTaskActivity.class);
        // This title marks a cancel without fault. The test with a `getTime` extra below shows the
        // with-fault title instead.
        assertEquals("本次取消任务无责", text(cancel, R.id.tv_cancel_title));
        // Cancelling with no reason picked is refused.
        click(cancel, R.id.btn_cancel);
        assertEquals("请先选择取消理由", lastToast());
        RadioButton reason = cancel.findViewById(R.id.rb2);
        reason.performClick();
        click(cancel, R.id.btn_cancel);
        waitToast("任务已取消");
        JSONObject order = row("orders", id);
        // The order is marked cancelled with `blame` 0, and task 101's count reads 5 afterwards.
        assertEquals(1, order.getIntValue("canceled"));
        assertEquals(0, order.getIntValue("blame"));
        assertEquals(5, row("tasks", 101).getIntValue("count"));
        // Cancels the other order through the network manager with an empty callback. The test
        // then waits on the server row instead of on the callback.
        OkHttpNetManager.getInstance().requestCancelTask(other, 0, 1, new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
        waitServer(() -> row("orders", other).containsKey("canceled"));

        assertEquals("已撤销垫付任务", ((TextView) ((ViewGroup) main.findViewById(R.id.lin_paytask_cancel)).getChildAt(0)).getText().toString());
        main.findViewById(R.id.lin_paytask_cancel).performClick();
        MyCancelTaskActivity cancelled = next(main, MyCancelTaskActivity.class);
        ListView list = listIn(cancelled.findViewById(R.id.list));
        waitFor(() -> count(list) >= 2);
        assertTrue(clickRow(list, id));
        CancelOrderDetailActivity shown = next(cancelled, CancelOrderDetailActivity.class);
        // The cancelled order's detail shows the chosen reason's text and the order id.
        assertEquals("撤销原因: " + reason.getText(), text(shown, R.id.tv_cancereason));
        assertEquals("订单编号: " + id, text(shown, R.id.tv_orderid));
    }

    /** Cancelling clears the task's start time, kept under the task id followed by isflow. */
    @Test
    public void cancelForgetsStartTime() {
        signIn();
        long id = take(101, 501, "tb_zhangsan");
        // Stores a start time under the order id followed by the `isFlow` value 0. The cancel must
        // remove this key.
        HzmApplication.getInstance().setAccountData(id + "0", "1");
        CancelTaskActivity cancel = Robolectric.buildActivity(CancelTaskActivity.class,
                new Intent().putExtra("taskId", id).putExtra("isFlow", 0).putExtra("getTime", "2024-01-01 00:00:00")).setup().get();
        assertEquals("本次取消有责,任务取消将扣除相应完成率", text(cancel, R.id.tv_cancel_title));
        ((RadioButton) cancel.findViewById(R.id.rb1)).performClick();
        click(cancel, R.id.btn_cancel);
        waitToast("任务已取消");
        assertFalse(HzmApplication.getInstance().hasAccountData(id + "0"));
    }

    /** A task cancelled while 未完成垫付任务 is open leaves its 待操作 tab. */
    @Test
    public void cancelledTaskLeavesUnfinishedList() {
        MainActivityNew main = signIn();
        long id = take(101, 501, "tb_zhangsan");
        MyUnfinishedPayTaskHzmActivity unfinished = myTasks(main, R.id.lin_paytask_unfinished, MyUnfinishedPayTaskHzmActivity.class);
        ListView open = listIn(unfinished.findViewById(R.id.list));
        waitFor(() -> count(open) >= 1);
        // The open list's size is kept, so the cancel can be seen as exactly one row fewer.
        int before = count(open);
        CancelTaskActivity cancel = Robolectric.buildActivity(CancelTaskActivity.class,
                new Intent().putExtra("taskId", id).putExtra("isFlow", 0).putExtra("getTime", "2024-01-01 00:00:00")).setup().get();
        ((RadioButton) cancel.findViewById(R.id.rb1)).performClick();
        click(cancel, R.id.btn_cancel);
        waitToast("任务已取消");
        waitFor(() -> count(open) == before - 1);
    }

    /** A task above the user's level is refused in the hall (level 2, the 天猫 task needs 3). */
    @Test
    public void taskAboveLevelRefused() {
        signIn();
        PickTasklistActivity hall = Robolectric.buildActivity(PickTasklistActivity.class,
                new Intent().putExtra("type", 6).putExtra("title", "手机天猫")).setup().get();
        ListView tasks = listIn(hall.findViewById(R.id.list));
        waitFor(() -> count(tasks) >= 1);
        assertTrue(clickRow(tasks, 105));
        assertEquals("您的用户等级为2级，暂时还不能接此任务，多接任务可以加快升级哦", lastToast());
        // After the refusal toast, no activity has been started from the hall.
        assertNull(shadowOf(hall).getNextStartedActivity());
    }
}
