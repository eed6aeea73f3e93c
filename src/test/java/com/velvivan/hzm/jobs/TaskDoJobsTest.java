/*
 * Robolectric end-to-end tests for carrying out taken tasks against the test server. Each test
 * signs in, opens the order through `openToDo`, fills the screenshot slots and form fields, and
 * reads back the toasts. It then checks the order row the server stored. `copy`, `uploaded` and
 * `concat` are small helpers, and `TaskJobsTest` reuses `openToDo` for its own order screens.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MyUnfinishedPayTaskHzmActivity;
import com.velvivan.hzm.activity.TaskDetailActivity;
import com.velvivan.hzm.activity.TaskCommentActivity;
import com.velvivan.hzm.activity.TaskDetailPayBackActivity;
import com.velvivan.hzm.activity.TaskTaoPayBackActivity;
import com.velvivan.hzm.activity.TaskTaoNewActivity;
import com.velvivan.hzm.widgets.UpLoadImageView;

import org.junit.Test;

import java.io.File;

/** J24-J29: doing the taken tasks: screenshots, order number, amount, review and refund shots. */
public class TaskDoJobsTest extends TaskTestBase {

    /**
     * One minute in milliseconds, used to space out the times given to the screenshots.
     */
    static final long MIN = 60 * 1000L;

    /**
     * Puts the text on the application's clipboard as the primary clip, so paste buttons and
     * paste-on-click fields in the app find it.
     */
    static void copy(String text) {
        ClipboardManager cb = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(ClipData.newPlainText("order", text));
    }

    /**
     * True only when every listed id resolves to an `UpLoadImageView` whose image data has an HTTP
     * path. A missing view, missing data or missing path returns false at once, and an empty id
     * array returns true.
     */
    static boolean uploaded(android.app.Activity a, int[] ids) {
        for (int id : ids) {
            UpLoadImageView v = a.findViewById(id);
            if (v == null || v.getImageData() == null || v.getImageData().getHttpPath() == null) {
                return false;
            }
        }
        return true;
    }

    /** Main -> 我的任务 -> 未完成垫付任务 -> the tab of the order's state -> the order. */
    static <T extends android.app.Activity> T openToDo(MainActivityNew main, long orderId, Class<T> detail) {
        // The order's status decides which tab of the unfinished list holds it, so the status is
        // read from the server row before the tab is chosen.
        MyUnfinishedPayTaskHzmActivity list = myTasks(main, R.id.lin_paytask_unfinished, MyUnfinishedPayTaskHzmActivity.class);
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewpager);
        int status = row("orders", orderId).getIntValue("status");
        // Status 0 goes to tab 0 and 1 to tab 1. Any value up to 3, including 2, 3 or a negative,
        // goes to tab 2, and 4 or above to tab 3. For example, a submitted order with status 1 is
        // opened from the second tab.
        pager.setCurrentItem(status == 0 ? 0 : status == 1 ? 1 : status <= 3 ? 2 : 3);
        // Retries until the order's row is shown in the chosen page and has been clicked, since
        // the list fills asynchronously.
        waitFor(() -> clickRow(pager, orderId));
        // The screen the row opens depends on the task kind, so the caller passes the activity
        // class it expects.
        return next(list, detail);
    }

    /** J24: task detail -> 操作任务: link check, 3+4+2 screenshots, order number, amount -> submitted (status 1). */
    @Test
    public void advancePayTask() throws Exception {
        MainActivityNew main = signIn();
        long id = take(101, 501, "tb_zhangsan");
        TaskDetailActivity detail = openToDo(main, id, TaskDetailActivity.class);
        // Three children in the step-1 grid mean the order's data has arrived, so the action
        // button text is final.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        assertEquals("操作任务", text(detail, R.id.btn_task_action_1));
        click(detail, R.id.btn_task_action_1);
        TaskTaoNewActivity operate = next(detail, TaskTaoNewActivity.class);
        waitFor(() -> operate.findViewById(R.id.gridLayout_step3) != null
                && ((android.view.ViewGroup) operate.findViewById(R.id.gridLayout_step3)).getChildCount() == 2);

        // The link is checked against the server's item page for goods id 600000000101, and the
        // test waits for the matching result text.
        type(operate, R.id.et_check, server.url() + "item.htm?id=600000000101");
        click(operate, R.id.btn_check);
        waitFor(() -> text(operate, R.id.tv_checkresult).equals("核对结果:商品正确"));

        // Times are taken relative to now and grow through the steps: 1,1,1 minutes for step 1,
        // then 1,1,2,6, then 7,7 for step 3.
        long now = System.currentTimeMillis();
        click(operate, R.id.btn_step1uploadall);
        choose(operate, shot("j24-1", now + MIN), shot("j24-2", now + MIN), shot("j24-3", now + MIN));
        click(operate, R.id.btn_step2uploadall);
        choose(operate, shot("j24-4", now + MIN), shot("j24-5", now + MIN), shot("j24-6", now + 2 * MIN),
                shot("j24-7", now + 6 * MIN));
        click(operate, R.id.btn_step3uploadall);
        choose(operate, shot("j24-8", now + 7 * MIN), shot("j24-9", now + 7 * MIN));
        // Step 2 uses the slot list without add-on goods, giving 3+4+2 slots in all. Each of these
        // must hold an uploaded image before the form is submitted.
        int[] all = concat(operate.getResources().getIntArray(R.array.uploadImageViewID_pay_step1),
                operate.getResources().getIntArray(R.array.uploadImageViewID_pay_step2_noadd),
                operate.getResources().getIntArray(R.array.uploadImageViewID_pay_step3));
        waitFor(() -> uploaded(operate, all));

        // Clicking the order-number field is expected to fill it from the clipboard, which the
        // next assertion checks.
        copy("2024061512345678");
        click(operate, R.id.et_pick_orderid);
        assertEquals("2024061512345678", text(operate, R.id.et_pick_orderid));
        // Submitting with no amount is refused with a toast before anything is sent.
        click(operate, R.id.btn_task);
        assertEquals("请输入正确的金额数字", lastToast());
        type(operate, R.id.et_paymoney, "88");
        click(operate, R.id.btn_task);
        waitToast("提交成功，等待商家返款");
        assertTrue(operate.isFinishing());
        JSONObject order = row("orders", id);
        assertEquals(1, order.getIntValue("status"));
        assertEquals(88.0, order.getDoubleValue("payprice"), 0.001);
        assertEquals(2024061512345678L, order.getLongValue("otherplatorderid"));
        assertEquals(0, order.getIntValue("check_result"));
        // Step-2 images are stored as a comma-separated list of URLs. Four entries are expected,
        // and the file named after the last '/' of the fourth must exist on the server.
        String[] step2 = order.getString("itemimgs2").split(",");
        assertEquals(4, step2.length);
        assertTrue(server.file(step2[3].substring(step2[3].lastIndexOf('/') + 1)) != null);
    }

    /** J25: a rebuy task with one add-on goods: detail (5 browse slots) -> 操作任务 -> 5 + 2 screenshots, paste, amount. */
    @Test
    public void rebuyTask() throws Exception {
        MainActivityNew main = signIn();
        // Setting `is_limit_back` on task 102 before it is taken makes the detail open
        // `TaskDetailPayBackActivity`. The row is changed while holding the server object's
        // monitor.
        synchronized (server) {
            row("tasks", 102).put("is_limit_back", 1);
        }
        long id = take(102, 502, "tb_zhangsan");
        TaskDetailPayBackActivity detail = openToDo(main, id, TaskDetailPayBackActivity.class);
        // Five step-1 children are the browse slots shown for this task.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 5);
        assertEquals("操作任务", text(detail, R.id.btn_task_action1));
        click(detail, R.id.btn_task_action1);
        TaskTaoPayBackActivity operate = next(detail, TaskTaoPayBackActivity.class);
        // Step 1 here is the plain slots plus those for one add-on item, five ids in total, as the
        // later `itemimgs1` check confirms.
        int[] step1 = concat(operate.getResources().getIntArray(R.array.uploadImageViewID_payback_step1_noadd),
                operate.getResources().getIntArray(R.array.uploadImageViewID_payback_step1_add1));
        int[] step2 = operate.getResources().getIntArray(R.array.uploadImageViewID_payback_step2);
        // Waiting for index 4 ensures all five step-1 slots exist before uploading.
        waitFor(() -> operate.findViewById(step1[4]) != null);

        long now = System.currentTimeMillis();
        click(operate, R.id.btn_step1uploadall);
        choose(operate, shot("j25-1", now + MIN), shot("j25-2", now + MIN), shot("j25-3", now + 4 * MIN),
                shot("j25-4", now + 5 * MIN), shot("j25-5", now + 5 * MIN));
        click(operate, R.id.btn_step2uploadall);
        choose(operate, shot("j25-6", now + 6 * MIN), shot("j25-7", now + 6 * MIN));
        waitFor(() -> uploaded(operate, concat(step1, step2)));
        // The amount is filled but the order number is not, so the first submit must be refused.
        type(operate, R.id.et_paymoney, "148.9");
        click(operate, R.id.btn_submitrebuy);
        assertEquals("请填写订单编号", lastToast());
        copy("2024061587654321");
        assertEquals("粘贴", text(operate, R.id.btn_paste));
        click(operate, R.id.btn_paste);
        click(operate, R.id.btn_submitrebuy);
        waitToast("提交成功，等待商家返款");
        JSONObject order = row("orders", id);
        assertEquals(1, order.getIntValue("status"));
        // Step 1 stores five image URLs and step 2 stores two, matching the slots filled above.
        assertEquals(5, order.getString("itemimgs1").split(",").length);
        assertEquals(2, order.getString("itemimgs2").split(",").length);
        assertEquals(148.9, order.getDoubleValue("payprice"), 0.001);
    }

    /** J28: an order waiting for receipt (5002) -> 去收货 -> confirm -> review and logistics shots -> status 4. */
    @Test
    public void confirmReceiptAndReview() throws Exception {
        MainActivityNew main = signIn();
        // Order 5002 is one of the server's prepared orders, waiting for receipt.
        TaskDetailActivity detail = openToDo(main, 5002, TaskDetailActivity.class);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        assertEquals("去收货", text(detail, R.id.btn_sendmsg));
        click(detail, R.id.btn_sendmsg);
        // Confirms the receipt dialog, after which the comment screen opens.
        dialogClick(R.id.btn_enter);
        TaskCommentActivity comment = next(detail, TaskCommentActivity.class);
        // Confirming with no screenshots is refused.
        click(comment, R.id.btn_confirm);
        assertEquals("请上传评论截图", lastToast());
        click(comment, R.id.btn_uploadall);
        choose(comment, shot("j28-review"), shot("j28-express"));
        // The review and logistics shots go into the first two step-1 slots.
        waitFor(() -> uploaded(comment, new int[]{R.id.btn_step1_img1, R.id.btn_step1_img2}));
        click(comment, R.id.btn_confirm);
        waitToast("任务操作成功！");
        JSONObject order = row("orders", 5002);
        assertEquals(4, order.getIntValue("status"));
        // Both shots are saved in `msgimg` as two comma-separated entries.
        assertEquals(2, order.getString("msgimg").split(",").length);
    }

    /**
     * Joins the arrays in order in two passes: the first sums the lengths and the second copies
     * each part at a running offset. For example, parts of lengths 3, 4 and 2 give 9 ids, copied
     * at offsets 0, 3 and 7. With no parts the result is an empty array.
     */
    static int[] concat(int[]... parts) {
        int n = 0;
        for (int[] p : parts) {
            n += p.length;
        }
        int[] all = new int[n];
        int at = 0;
        for (int[] p : parts) {
            System.arraycopy(p, 0, all, at, p.length);
            at += p.length;
        }
        return all;
    }
}
