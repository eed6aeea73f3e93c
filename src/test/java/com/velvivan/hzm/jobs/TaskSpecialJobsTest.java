/*
 * Drives the app under Robolectric through browse tasks, special pay and browse tasks opened from
 * a web page, and the refund screenshot, then checks the server's order rows. Most tests sign in,
 * take a task with the app's own request, walk from the detail screen to the operate screen, feed
 * screenshots through the image chooser or a gallery pick, and submit; the refund test instead
 * opens the existing order 5004. Screenshot modification times are set in MIN steps from now, so
 * the app's timing checks pass or refuse as each test intends. tapPageButton reads the page the
 * WebView loaded, finds its call to the "android" bridge and invokes the matching annotated method
 * by reflection, doing what the page's script would do.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MyUnfinishedFlowTaskHzmActivity;
import com.velvivan.hzm.activity.TaskDetailCollectionActivity;
import com.velvivan.hzm.activity.TaskInfoCollectionActivity;
import com.velvivan.hzm.activity.TaskDetailSpecialPayActivity;
import com.velvivan.hzm.activity.TaskDetailSpecialRefundActivity;
import com.velvivan.hzm.activity.TaskRefundActivity;
import com.velvivan.hzm.activity.TaskTaoCollectionNewActivity;
import com.velvivan.hzm.activity.TaskTaoSpecialFlowActivity;
import com.velvivan.hzm.activity.TaskTaoSpecialPayActivity;
import com.velvivan.hzm.activity.WebActivity;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J23 (browse task info), J26, J27, J29: browse/favourite tasks, special tasks from their web page, refund shots. */
public class TaskSpecialJobsTest extends TaskTestBase {

    /**
     * Step between screenshot modification times, taken from TaskDoJobsTest so both classes space
     * their shots alike.
     */
    static final long MIN = TaskDoJobsTest.MIN;

    /** Main -> 我的任务 -> 未完成浏览任务 -> the order (first tab: to do). */
    static TaskDetailCollectionActivity openFlow(MainActivityNew main, long orderId) {
        // Opens the unfinished browse tasks list through the My Tasks row; the header text check
        // below confirms the right list opened.
        MyUnfinishedFlowTaskHzmActivity list = myTasks(main, R.id.lin_flowtask_unfinished, MyUnfinishedFlowTaskHzmActivity.class);
        assertEquals("未完成浏览任务", text(main, R.id.tv_flow));
        // The rows sit inside the pager's pages, so clickRow searches the whole view tree under it
        // rather than one list.
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewpager);
        // clickRow returns false until the list has loaded a row with this order id, so waitFor
        // keeps polling until the order shows up.
        waitFor(() -> clickRow(pager, orderId));
        return next(list, TaskDetailCollectionActivity.class);
    }

    /** J23: a taken browse task -> detail -> the product row -> 手机浏览详情: keyword shown, copied. */
    @Test
    public void readBrowseTaskRequirements() {
        MainActivityNew main = signIn();
        // Task 103 with oid 503 is taken for the seeded buyer account; the returned order id is
        // what the list rows and the orders table are matched on.
        long id = take(103, 503, "tb_zhangsan");
        TaskDetailCollectionActivity detail = openFlow(main, id);
        // Three step-1 items appear only once the detail has loaded from the server, so the
        // asserts after this line see filled views.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        assertEquals("任务信息", ((TextView) ((ViewGroup) detail.findViewById(R.id.rl_task_product)).getChildAt(0)).getText().toString());
        click(detail, R.id.rl_task_product);
        TaskInfoCollectionActivity info = next(detail, TaskInfoCollectionActivity.class);
        assertEquals("手机浏览任务详情", text(info, R.id.tv_title));
        // The keyword arrives asynchronously, so the test waits for it instead of reading it at
        // once.
        waitFor(() -> text(info, R.id.tv_keyword).contains("棉麻衬衫"));
        // With no shopping client installed in the test environment the button shows the install
        // toast, yet the clipboard still holds the keyword afterwards.
        click(info, R.id.btn_taokeyword);
        assertEquals("请先安装手机淘宝客户端", lastToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) info.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("棉麻衬衫", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J26: browse task 103 (favourite + cart): detail -> 操作任务 -> link check, 3 + 2 screenshots -> submitted (status 4). */
    @Test
    public void browseAndFavouriteTask() throws Exception {
        MainActivityNew main = signIn();
        long id = take(103, 503, "tb_zhangsan");
        TaskDetailCollectionActivity detail = openFlow(main, id);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        assertEquals("操作任务", text(detail, R.id.btn_task_action1));
        click(detail, R.id.btn_task_action1);
        TaskTaoCollectionNewActivity operate = next(detail, TaskTaoCollectionNewActivity.class);
        // This task has two step-2 slots, which is why the batch button reads "upload 2 pictures
        // at once".
        waitFor(() -> ((ViewGroup) operate.findViewById(R.id.gridLayout_step2)).getChildCount() == 2);
        assertEquals("一次上传2张图片", text(operate, R.id.btn_step2uploadall));

        // The link points at the test server with the item id ending in the task number, so the
        // product check reports a match.
        type(operate, R.id.et_check, server.url() + "item.htm?id=600000000103");
        click(operate, R.id.btn_check_goodsid);
        waitFor(() -> text(operate, R.id.tv_checkresult).equals("核对结果:商品正确"));

        // Times are relative to now: shots 1 and 2 at now+MIN, shot 3 at now+2·MIN, the two step-2
        // shots at now+3·MIN.
        long now = System.currentTimeMillis();
        click(operate, R.id.btn_step1uploadall);
        choose(operate, shot("j26-1", now + MIN), shot("j26-2", now + MIN), shot("j26-3", now + 2 * MIN));
        click(operate, R.id.btn_step2uploadall);
        choose(operate, shot("j26-4", now + 3 * MIN), shot("j26-5", now + 3 * MIN));
        // Slot ids of step 1, goods and cart joined into one array, so a single wait covers every
        // slot on the screen.
        int[] all = TaskDoJobsTest.concat(operate.getResources().getIntArray(R.array.uploadImageViewID_collection_step1),
                operate.getResources().getIntArray(R.array.uploadImageViewID_collection_goods),
                operate.getResources().getIntArray(R.array.uploadImageViewID_collection_cart));
        waitFor(() -> TaskDoJobsTest.uploaded(operate, all));
        click(operate, R.id.poslistbottombutton);
        // The first submit is refused for too short an interval between screenshots.
        assertTrue(lastToast(), lastToast().contains("间隔不足两分钟"));
        // all[2] is the third step-1 slot; replacing its picture with one at now+4·MIN is what
        // lets the next submit pass.
        click(operate, all[2]);
        pickFromGallery(operate, shot("j26-3b", now + 4 * MIN));
        // Waiting for the new file name in the slot's data keeps the old upload from satisfying
        // the wait.
        waitFor(() -> TaskDoJobsTest.uploaded(operate, new int[]{all[2]})
                && ((com.velvivan.hzm.widgets.UpLoadImageView) operate.findViewById(all[2])).getImageData().getPath().contains("j26-3b"));
        click(operate, R.id.poslistbottombutton);
        waitToast("提交成功，等待商家确认");
        assertTrue(operate.isFinishing());
        // Status 4 with check_result 0 and comma-separated image lists of 3 and 2 paths show both
        // steps were stored.
        JSONObject order = row("orders", id);
        assertEquals(4, order.getIntValue("status"));
        assertEquals(0, order.getIntValue("check_result"));
        assertEquals(3, order.getString("itemimgs1").split(",").length);
        assertEquals(2, order.getString("itemimgs2").split(",").length);
    }

    /** J27: special advance-pay task 112: detail -> 操作任务 (its web page) -> the page's button -> shots, order number, amount -> status 1. */
    @Test
    public void specialPayTask() throws Exception {
        MainActivityNew main = signIn();
        long id = take(112, 512, "tb_zhangsan");
        TaskDetailSpecialPayActivity detail = TaskDoJobsTest.openToDo(main, id, TaskDetailSpecialPayActivity.class);
        waitFor(() -> text(detail, R.id.tv_tbshopname).contains("小美服饰旗舰店"));
        // Modified one MIN before now, so it predates starting the task and must be refused.
        File early = shot("j27-early", System.currentTimeMillis() - MIN);
        assertEquals("操作任务", text(detail, R.id.btn_task_action1));
        click(detail, R.id.btn_task_action1);
        WebActivity web = next(detail, WebActivity.class);
        assertEquals("特别垫付任务", text(web, R.id.tv_title));
        // The page text must name the product; tapping its bridge call starts the operate screen
        // from the web activity.
        String page = tapPageButton(web);
        assertTrue(page, page.contains("雪纺连衣裙"));
        TaskTaoSpecialPayActivity operate = next(web, TaskTaoSpecialPayActivity.class);
        int[] slots = operate.getResources().getIntArray(R.array.uploadImageViewID_pay_tasktaospecial_step1);
        // The early shot goes into the first slot and the app answers with the toast asking for a
        // screenshot taken after starting.
        pickWhenReady(operate, slots[0], early);
        waitToast("请上传开始操作任务后的截图");

        long now = System.currentTimeMillis();
        click(operate, R.id.btn_step1uploadall);
        choose(operate, shot("j27-1", now + MIN), shot("j27-2", now + 2 * MIN), shot("j27-3", now + 3 * MIN));
        waitFor(() -> TaskDoJobsTest.uploaded(operate, slots));
        // The order number is put on the clipboard so the paste button can fill it in.
        TaskDoJobsTest.copy("2024061611112222");
        assertEquals("粘贴订单编号", text(operate, R.id.btn_copyorder));
        click(operate, R.id.btn_copyorder);
        type(operate, R.id.et_paymoney, "99");
        click(operate, R.id.btn_commit);
        waitToast("提交成功，等待商家返款");
        assertTrue(operate.isFinishing());
        // The web activity finishes too, so a successful submit closes the whole chain back to the
        // detail.
        assertTrue(web.isFinishing());
        JSONObject order = row("orders", id);
        assertEquals(1, order.getIntValue("status"));
        // The typed "99" is stored as payprice 99.0, and the pasted number as a long in
        // otherplatorderid.
        assertEquals(99.0, order.getDoubleValue("payprice"), 0.001);
        assertEquals(2024061611112222L, order.getLongValue("otherplatorderid"));
        assertEquals(3, order.getString("itemimgs1").split(",").length);
    }

    /** J27: special browse task 114 (favourite): detail -> 操作任务 (web page) -> the page's button -> 3 + 1 shots -> status 4. */
    @Test
    public void specialBrowseTask() throws Exception {
        MainActivityNew main = signIn();
        long id = take(114, 514, "tb_zhangsan");
        TaskDetailCollectionActivity detail = openFlow(main, id);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.gridLayout_step1)).getChildCount() == 3);
        click(detail, R.id.btn_task_action1);
        WebActivity web = next(detail, WebActivity.class);
        assertEquals("特别浏览任务", text(web, R.id.tv_title));
        tapPageButton(web);
        TaskTaoSpecialFlowActivity operate = next(web, TaskTaoSpecialFlowActivity.class);
        int[] step1 = operate.getResources().getIntArray(R.array.uploadImageViewID_collection_tasktaospecial_step1);
        int[] goods = operate.getResources().getIntArray(R.array.uploadImageViewID_collection_goods);
        // This special browse task has a single step-2 slot.
        assertEquals(1, ((ViewGroup) operate.findViewById(R.id.gridLayout_step2)).getChildCount());

        long now = System.currentTimeMillis();
        // The batch button starts nothing until the screen is ready, so it is clicked on each poll
        // until a started activity is recorded.
        waitFor(() -> {
            click(operate, R.id.btn_step1uploadall);
            return shadowOf(operate).peekNextStartedActivity() != null;
        });
        choose(operate, shot("j27f-1", now + MIN), shot("j27f-2", now + MIN), shot("j27f-3", now + 3 * MIN));
        click(operate, R.id.btn_step2uploadall);
        choose(operate, shot("j27f-4", now + 4 * MIN));
        // Only step 1 and goods slots exist here, so these two arrays cover the whole screen.
        waitFor(() -> TaskDoJobsTest.uploaded(operate, TaskDoJobsTest.concat(step1, goods)));
        click(operate, R.id.btn_submit);
        waitToast("提交成功，等待商家确认");
        assertTrue(web.isFinishing());
        JSONObject order = row("orders", id);
        assertEquals(4, order.getIntValue("status"));
        assertEquals(3, order.getString("itemimgs1").split(",").length);
        assertEquals(1, order.getString("itemimgs2").split(",").length);
    }

    /** J29: refund-type special order 5004 waiting for the refund shot (status 3): none refused, one uploaded -> status 4. */
    @Test
    public void uploadRefundScreenshot() throws Exception {
        MainActivityNew main = signIn();
        // Order 5004 already exists in the server data with status 3, so no task is taken first.
        TaskDetailSpecialRefundActivity detail = TaskDoJobsTest.openToDo(main, 5004, TaskDetailSpecialRefundActivity.class);
        waitFor(() -> text(detail, R.id.tv_tbshopname).contains("小美服饰旗舰店"));
        assertEquals("去退款", text(detail, R.id.tv_lookExpressDetail));
        click(detail, R.id.tv_lookExpressDetail);
        TaskRefundActivity refund = next(detail, TaskRefundActivity.class);
        assertEquals("上传截图收佣金", text(refund, R.id.tv_title));
        // Confirming before any picture is chosen is refused with the refund screenshot toast.
        click(refund, R.id.btn_confirm);
        assertEquals("请上传退款截图", lastToast());
        pickWhenReady(refund, R.id.btn_step1_img1, shot("j29-refund"));
        ImageButton button = refund.findViewById(R.id.btn_step1_img1);
        // Waits until the button's drawable either has this resource id or was not created from a
        // resource at all (-1).
        waitFor(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.uploadoverloading
                || shadowOf(button.getDrawable()).getCreatedFromResId() == -1);
        click(refund, R.id.btn_confirm);
        waitToast("任务操作成功！");
        assertTrue(refund.isFinishing());
        JSONObject order = row("orders", 5004);
        assertEquals(4, order.getIntValue("status"));
        // msgimg holds a path; the part after the last '/' is the file name looked up on the
        // server to prove the upload was stored.
        String shot = order.getString("msgimg");
        assertNotNull(server.file(shot.substring(shot.lastIndexOf('/') + 1)));
    }

    /** Taps the slot (or button) once the upload token has come, then answers the gallery pick with the picture. */
    static void pickWhenReady(android.app.Activity activity, int slot, File picture) {
        // Clicking on each poll lets the click start the pick once the upload token has come; the
        // loop ends on the first start that expects a result.
        waitFor(() -> {
            activity.findViewById(slot).performClick();
            // each screen started is listed too, with request code -1
            return shadowOf(activity).peekNextStartedActivityForResult() != null
                    && shadowOf(activity).peekNextStartedActivityForResult().requestCode >= 0;
        });
        // Answers that pick with the picture as the gallery result.
        pickFromGallery(activity, picture);
    }

    /** The page the WebView loaded, as the server stand-in serves it. */
    static String page(WebActivity web) throws Exception {
        // The last URL loaded into the WebView must be an insorder! address on the test server.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "insorder!"));
        // Spaces are escaped as %20 so the URL can be opened as a request.
        try (java.io.InputStream in = new java.net.URL(url.replace(" ", "%20")).openStream()) {
            // Using "\A" as delimiter makes the whole stream one token, so next() returns the full
            // page.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Taps the button of the page the WebView loaded (or runs its script), as the page would: it calls the JS bridge "android". */
    static String tapPageButton(WebActivity web) throws Exception {
        WebView view = web.findViewById(R.id.webview);
        String page = page(web);
        // Group 1 is the method name and group 2 the raw argument text; for example
        // "android.go(112, 'x')" gives "go" and "112, 'x'". Only the first match is used.
        Matcher call = Pattern.compile("android\\.(\\w+)\\(([^)]*)\\)").matcher(page);
        assertTrue(page, call.find());
        // The object the activity registered under the name "android".
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        String[] args = call.group(2).split(",");
        // Each public method with that name that carries @JavascriptInterface is invoked, as the
        // WebView would allow.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(call.group(1)) && m.isAnnotationPresent(JavascriptInterface.class)) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> t = m.getParameterTypes()[i];
                    String a = args[i].trim();
                    // Each argument is converted by its parameter type: " 512" becomes 512 for int
                    // or long, otherwise one leading and one trailing single quote are stripped,
                    // so "'x'" becomes "x".
                    values[i] = t == long.class ? (Object) Long.parseLong(a) : t == int.class ? (Object) Integer.parseInt(a)
                            : a.replaceAll("^'|'$", "");
                }
                m.invoke(bridge, values);
            }
        }
        // Running the main looper lets work the bridge method posted, such as starting the next
        // screen, happen before the caller looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }
}
