/*
 * Checks the messaging screens against a fake server seeded with one buyer and one seller: reading
 * system messages, opening the user tab and a conversation, following an order link, and sending a
 * reply. Each test opens the message list by signing in and tapping Me then 消息, and waits with
 * await until rows appear before asserting on them. Checks on the server's stored talks and
 * letters read its db while holding the server's monitor. One test clears talks and letters so
 * that the first letter sent has to create a conversation.
 */
package com.velvivan.hzm.jobs;

import static com.velvivan.hzm.jobs.AppealJobsTest.asSeller;
import static com.velvivan.hzm.jobs.AppealJobsTest.await;
import static com.velvivan.hzm.jobs.AppealJobsTest.clickRow;
import static com.velvivan.hzm.jobs.AppealJobsTest.clickText;
import static com.velvivan.hzm.jobs.AppealJobsTest.count;
import static com.velvivan.hzm.jobs.AppealJobsTest.enc;
import static com.velvivan.hzm.jobs.AppealJobsTest.lists;
import static com.velvivan.hzm.jobs.AppealJobsTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MessageDetailActivity;
import com.velvivan.hzm.activity.MessageListActivity;
import com.velvivan.hzm.activity.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** J34: system messages, conversations with users, and the chat (buyer 10001, seller 10002). */
public class MessageJobsTest extends AppTest {

    /** J34: Me -> 消息: the system messages, then the user tab, a conversation, and a reply sent. */
    @Test
    public void readMessagesAndReply() throws Exception {
        // The seller first writes about order 5001, passing the content through enc twice, so that
        // the user tab has a letter to show from a second order.
        asSeller("msg!sendMsg.htm", "id=0&bid=5001&s_userid=10002&r_userid=10001&task_type=1&type=0&content=" + enc(enc("订单#5001#请尽快确认收货")));
        final MessageListActivity messages = openMessages();

        // Waits for both tabs' lists, with three system messages in the first. Asserting before
        // the load finishes would fail on an empty list.
        await(() -> lists(messages).size() == 2 && count(lists(messages).get(0)) == 3);
        ListView sys = lists(messages).get(0);
        assertEquals("您的买号 tb_zhangsan 已审核通过", sysText(sys, 0));
        assertEquals("欢迎使用，请先完成实名认证和买号绑定", sysText(sys, 2));
        // After the three system messages are shown, the id of the last one read, 3, is kept in
        // account data.
        await(() -> "3".equals(HzmApplication.getInstance().getAccountData("message_sys_last_id")));

        clickText(messages, "用户消息");
        final ListView talks = lists(messages).get(1);
        // one conversation per pair of users: the seller's letter on another order lands in it
        await(() -> count(talks) == 1);
        assertEquals("订单#5001#请尽快确认收货", text(row(talks, 0), R.id.tv_message));
        assertEquals("10002", text(row(talks, 0), R.id.tv_userid));

        clickRow(talks, 0);
        final MessageDetailActivity chat = next(messages, MessageDetailActivity.class);
        final ListView letters = (ListView) chat.findViewById(R.id.lv_messagedetaillist);
        // This conversation holds three letters. Row 2 names an order, and row 1 is a plain
        // question.
        await(() -> count(letters) == 3);
        assertEquals("收到货了吗？", text(row(letters, 1), R.id.tv_messagecontent));
        // a letter that names an order opens that order, whose 联系卖家 opens this same conversation
        clickRow(letters, 2);
        final TaskDetailActivity order = next(chat, TaskDetailActivity.class);
        assertEquals(5001L, order.getIntent().getLongExtra("id", 0));
        // Waiting for the action button to become enabled is taken as the sign that the order has
        // loaded, so 联系卖家 is only tapped after that.
        await(() -> order.findViewById(R.id.btn_task_action_2).isEnabled());
        click(order, R.id.btn_connect);
        final ListView same = (ListView) next(order, MessageDetailActivity.class).findViewById(R.id.lv_messagedetaillist);
        await(() -> count(same) == 3);

        // Builds a string of 199 '好' characters by replacing every NUL in a 199-char array.
        // Sending it is refused with a toast, and the list still has three letters.
        type(chat, R.id.et_send, new String(new char[199]).replace('\0', '好'));
        click(chat, R.id.btn_send);
        assertEquals("内容过长", lastToast());
        type(chat, R.id.et_send, "已经收到了，谢谢");
        click(chat, R.id.btn_send);
        await(() -> count(letters) == 4);
        assertEquals("已经收到了，谢谢", text(row(letters, 3), R.id.tv_messagecontent));
        // After a send succeeds, the input box is emptied.
        assertEquals("", text(chat, R.id.et_send));
        // The server's tables are read while holding its monitor, as every other db access in
        // these tests does.
        synchronized (server) {
            // There is still a single talk, so the reply updated it rather than creating a new
            // one.
            assertEquals(1, server.db().getJSONArray("talks").size());
            JSONObject talk = (JSONObject) server.db().getJSONArray("talks").get(0);
            assertEquals("已经收到了，谢谢", talk.getString("lastcontent"));
            assertEquals(0, talk.getIntValue("s_status"));
        }
    }

    // ---- rules and branches the job rests on ----

    /** A conversation shows a dot while unread; once read, it shows none the next time the list opens. */
    @Test
    public void readingAConversationClearsItsDot() {
        final MessageListActivity messages = openMessages();
        clickText(messages, "用户消息");
        final ListView talks = lists(messages).get(1);
        await(() -> count(talks) == 1);
        assertEquals(View.VISIBLE, row(talks, 0).findViewById(R.id.iv_ponit).getVisibility());
        clickRow(talks, 0);
        final MessageDetailActivity chat = next(messages, MessageDetailActivity.class);
        // Opening the chat and seeing its two letters load is what marks the conversation as read.
        await(() -> count((ListView) chat.findViewById(R.id.lv_messagedetaillist)) == 2);

        // Builds a fresh list activity with the same intent, so the dot state comes from a new
        // load and not from the rows already on screen.
        final MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class,
                messages.getIntent()).setup().get();
        clickText(again, "用户消息");
        final ListView reread = lists(again).get(1);
        await(() -> count(reread) == 1);
        assertEquals(View.GONE, row(reread, 0).findViewById(R.id.iv_ponit).getVisibility());
    }

    /** Contacting a seller never talked to from a task: the first message opens a conversation, and the chat finds it. */
    @Test
    public void firstMessageFromATaskStartsAConversation() throws Exception {
        // Clearing both tables means no conversation exists yet between the buyer and seller of
        // order 5001.
        synchronized (server) {
            server.db().getJSONArray("talks").clear();
            server.db().getJSONArray("letters").clear();
        }
        TaskDetailActivity task = AppealJobsTest.openTaskDetail(5001);
        click(task, R.id.btn_connect);
        final MessageDetailActivity chat = next(task, MessageDetailActivity.class);
        assertEquals("10002", text(chat, R.id.tv_title));
        final ListView letters = (ListView) chat.findViewById(R.id.lv_messagedetaillist);
        // Time is moved forward by 200 so any pending load can run before the empty list is
        // asserted.
        passTime(200);
        assertEquals(0, count(letters));

        type(chat, R.id.et_send, "请问什么时候发货？");
        click(chat, R.id.btn_send);
        await(() -> count(letters) == 1);
        assertEquals("请问什么时候发货？", text(row(letters, 0), R.id.tv_messagecontent));
        synchronized (server) {
            List<JSONObject> found = new ArrayList<>();
            // Picks out the talks for order 5001. Exactly one must exist, with the buyer 10001 as
            // sender and the seller 10002 as receiver.
            for (Object o : server.db().getJSONArray("talks")) {
                if (((JSONObject) o).getLongValue("bid") == 5001) {
                    found.add((JSONObject) o);
                }
            }
            assertEquals(1, found.size());
            assertEquals(10001, found.get(0).getIntValue("s_userid"));
            assertEquals(10002, found.get(0).getIntValue("r_userid"));
        }
    }

    // ---- steps ----

    private static MessageListActivity openMessages() {
        // The sign-in is shared with the appeal tests, which then switch to the user tab, tap the
        // messages row and return the activity it starts.
        MainActivityNew main = AppealJobsTest.signIn();
        AppealJobsTest.tab(main, R.id.rb_bar_user, R.id.rl_xiaoxi);
        click(main, R.id.rl_xiaoxi);
        return next(main, MessageListActivity.class);
    }

    /**
     * Each system row wraps its text in an expandable view whose first child is the TextView
     * holding the message.
     */
    private static String sysText(ListView sys, int position) {
        android.view.ViewGroup message = (android.view.ViewGroup) row(sys, position).findViewById(R.id.expand_text_view);
        return ((TextView) message.getChildAt(0)).getText().toString();
    }

    /**
     * Finds the view with the given id under the row and reads it as text. The cast fails if that
     * view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
