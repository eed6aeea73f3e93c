/*
 * Walks the account binding screens of the app under Robolectric against the test server from
 * AppTest: ID card, bank card, QQ, and each platform's buyer accounts. openBinding signs in and
 * opens the binding overview from the user tab. It builds that screen with its own
 * ActivityController, kept in overview so backToOverview can pause and resume it. Tests that need
 * a starting state edit the server's users, banks and buyers records under the lock on server
 * before signing in, then check the same records after the flow. Pickers hand back results through
 * returnResult, and pictures are generated PNG files returned as picked results.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.BindBankDetailActivity;
import com.velvivan.hzm.activity.BindBuyerActivity;
import com.velvivan.hzm.activity.BindBuyerDetailActivity;
import com.velvivan.hzm.activity.BindBuyerDetailAdditionalActivity;
import com.velvivan.hzm.activity.BindBuyerDetailHBActivity;
import com.velvivan.hzm.activity.BindBuyerDetailReadActivity;
import com.velvivan.hzm.activity.BindBuyerDetailTaojinqiActivity;
import com.velvivan.hzm.activity.BindIDCardActivity;
import com.velvivan.hzm.activity.BindQQActivity;
import com.velvivan.hzm.activity.BindUserActivity;
import com.velvivan.hzm.activity.ChangeAddressActivity;
import com.velvivan.hzm.activity.ChangeQQActivity;
import com.velvivan.hzm.activity.ChooseItemActivity;
import com.velvivan.hzm.activity.ChooseTbAccountCategoryActivity;
import com.velvivan.hzm.activity.ChooseTbAccountCategoryReadActivity;
import com.velvivan.hzm.activity.ChooseTbAccountIDActivity;
import com.velvivan.hzm.activity.ChooseTbAccountIDReadActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.SelectAgeActivity;
import com.velvivan.hzm.activity.SelectPlaceActivity;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs J35-J45: binding the ID card, the bank card, QQ and the buyer accounts. */
public class BindingJobsTest extends AppTest {

    /**
     * Set by openBinding and used by backToOverview, so a test must open the overview before going
     * back to it.
     */
    private ActivityController<BindUserActivity> overview;

    /** Signs in, opens the Me tab and its 账户绑定 row, and waits until the user's state shows. */
    private BindUserActivity openBinding(String mobile) {
        SplashActivity splash = startSignedIn(mobile, "123456");
        // Moving the clock 3000 ms lets the splash screen move on to the main screen.
        passTime(3000);
        MainActivityNew main = waitNext(splash, MainActivityNew.class);
        // a radio button of the bottom bar: it has no click listener of its own
        main.findViewById(R.id.rb_bar_user).performClick();
        waitFor(() -> main.findViewById(R.id.rl_binding) != null);
        click(main, R.id.rl_binding);
        // The started intent may be recorded on main or on the application, so both are checked.
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(BindUserActivity.class.getName(), intent.getComponent().getClassName());
        // The overview is built from the captured intent instead of being taken with next, so its
        // controller can later drive pause and resume.
        overview = Robolectric.buildActivity(BindUserActivity.class, intent).setup();
        final BindUserActivity binding = overview.get();
        // A non-empty ID card status marks the first answer; settle then lets the other answers of
        // the same load arrive.
        waitFor(() -> !text(binding, R.id.tv_detail_idcard).isEmpty());
        settle();
        return binding;
    }

    /** The user returns to the overview, which reloads. */
    private BindUserActivity backToOverview() {
        // Pausing and resuming the same instance makes the screen reload; idle runs what the
        // resume posted.
        overview.pause().resume();
        idle();
        return overview.get();
    }

    /** Opens a platform's buyer accounts from the overview and waits for the list. */
    private BindBuyerActivity openBuyers(String mobile, int layout, int count) {
        BindUserActivity binding = openBinding(mobile);
        click(binding, layout);
        final BindBuyerActivity buyers = next(binding, BindBuyerActivity.class);
        // The adapter holds one entry beyond the accounts, so 2 accounts means a count of 3 and
        // none means 1.
        waitFor(() -> list(buyers, R.id.list).getAdapter().getCount() - 1 == count);
        return buyers;
    }

    /** Opens the first row of a platform's buyer accounts. */
    private <T extends Activity> T openBuyer(String mobile, int layout, Class<T> type) {
        // Expects the platform to have exactly one account and opens it. The type says which
        // detail screen that account's state leads to.
        BindBuyerActivity buyers = openBuyers(mobile, layout, 1);
        clickRow(list(buyers, R.id.list), 0);
        return next(buyers, type);
    }

    // ---- J35 ----

    @Test
    public void overviewShowsWhatIsBound() {
        BindUserActivity binding = openBinding("13800000001");
        // User 10001 starts with an approved ID card, a bank card and a QQ number; the tb row
        // shows empty text while the mls row reads 未绑定.
        assertEquals("已绑定", text(binding, R.id.tv_detail_idcard));
        assertEquals("修改", text(binding, R.id.tv_detail_bank));
        // The card number follows the holder's name in groups of four: 6222020000000000001 becomes
        // 6222 0200 0000 0000 001.
        assertEquals("张三 6222 0200 0000 0000 001", text(binding, R.id.tv_bank_account));
        assertEquals("10001001", text(binding, R.id.tv_qq));
        assertEquals("", text(binding, R.id.tv_detail_tb));
        assertEquals("未绑定", text(binding, R.id.tv_detail_mls));
    }

    @Test
    public void bankAndBuyersWaitForAnApprovedIdCard() {
        // User 10004 has no approved ID card, so the bank and tb rows refuse with a toast and
        // start no screen.
        BindUserActivity binding = openBinding("13800000004");
        assertEquals("未绑定", text(binding, R.id.tv_detail_idcard));
        assertEquals("未绑定", text(binding, R.id.tv_detail_bank));
        assertNotNull(findByText(binding.findViewById(R.id.layout_bind_bank), "银行卡"));
        click(binding, R.id.layout_bind_bank);
        assertEquals("身份证信息审核通过才能绑定银行卡", lastToast());
        click(binding, R.id.layout_tb);
        assertEquals("身份证信息审核通过才能绑定", lastToast());
        assertNull(shadowOf(binding).getNextStartedActivity());
    }

    // ---- J36 ----

    @Test
    public void idCardIsSubmittedWithAPhoto() throws Exception {
        BindUserActivity binding = openBinding("13800000004");
        click(binding, R.id.layout_idcard);
        final BindIDCardActivity card = next(binding, BindIDCardActivity.class);
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_noidcard).getVisibility());
        click(card, R.id.btn_save);
        // Saving without a picture is refused first.
        assertEquals("请先上传身份证图片", lastToast());

        // the camera writes its picture to the file the screen names
        picture(new File(Environment.getExternalStorageDirectory(), "taodianjin_idcardimg.jpg"));
        // The dialog may not show on the first tap, so the tap repeats until the upload dialog
        // with this title is showing.
        waitFor(() -> {
            click(card, R.id.btn_frontimg);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && "上传身份证图片...".equals(shadowOf(d).getTitle().toString());
        });
        // Its positive button starts the camera for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data; mFrontUrl is set once the picture's upload is done.
        shadowOf(card).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> field(card, "mFrontUrl") != null);

        type(card, R.id.et_cname, "王五");
        click(card, R.id.btn_save);
        // Saving sends the name with the uploaded picture. The user's istatus becomes 1, and
        // idcardpic names a file the server stored.
        toast("上传身份证信息成功");
        JSONObject u = user(10004);
        assertEquals(1, u.getIntValue("istatus"));
        assertEquals("王五", u.getString("cname"));
        assertNotNull(server.file(u.getString("idcardpic").replace(server.url(), "")));
        assertTrue(card.isFinishing());
    }

    @Test
    public void refusedIdCardShowsTheReasonAndCanBeSentAgain() {
        // Puts a refused card (istatus 2) with a reason straight into the server's record before
        // sign-in.
        synchronized (server) {
            JSONObject u = user(10004);
            u.put("istatus", 2);
            u.put("cname", "王五");
            u.put("idcardpic", "{base}img/idcard-10004.png");
            u.put("idcardreason", "照片模糊");
        }
        BindUserActivity binding = openBinding("13800000004");
        assertEquals("审核不通过", text(binding, R.id.tv_detail_idcard));
        click(binding, R.id.layout_idcard);
        final BindIDCardActivity card = next(binding, BindIDCardActivity.class);
        assertEquals("审核状态：审核不通过", text(card, R.id.tv_status));
        assertEquals("姓名：王五", text(card, R.id.tv_xm));
        // The reason arrives after the screen opens, hence the wait.
        waitFor(() -> "审核未通过原因：照片模糊".equals(text(card, R.id.tv_reason)));
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_reapprove).getVisibility());
        // Asking for review again switches from the stored card to the upload form.
        click(card, R.id.btn_reapprove);
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_noidcard).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.rl_haveidcard).getVisibility());
    }

    // ---- J37 ----

    @Test
    public void bankCardIsBound() {
        BindUserActivity binding = openBinding("13800000002");
        assertEquals("未绑定", text(binding, R.id.tv_detail_bank));
        click(binding, R.id.layout_bind_bank);
        BindBankDetailActivity bank = next(binding, BindBankDetailActivity.class);
        click(bank, R.id.btn_save);
        assertEquals("请选择银行", lastToast());

        click(bank, R.id.layout_select_bank);
        ChooseItemActivity banks = next(bank, ChooseItemActivity.class);
        // The bank picker lists 11 banks; row 5 is 招商银行.
        assertEquals(11, list(banks, R.id.banklist).getAdapter().getCount());
        clickRow(list(banks, R.id.banklist), 5);
        returnResult(bank, banks);
        assertEquals("招商银行", text(bank, R.id.et_bank));

        click(bank, R.id.layout_select_city);
        // Two place levels pick the first province and its first city, shown joined as 北京市北京市.
        pickPlace(bank, 2);
        assertEquals("北京市北京市", text(bank, R.id.et_city));

        type(bank, R.id.et_person, "李四");
        // A 14-digit account is refused and a 19-digit one accepted.
        type(bank, R.id.et_account, "62258800001234");
        click(bank, R.id.btn_save);
        assertEquals("请输入合法的银行账号", lastToast());
        type(bank, R.id.et_account, "6225880000123456789");
        type(bank, R.id.et_branchbank, "北京分行");
        click(bank, R.id.btn_save);
        toast("绑定成功");
        // The new card is stored with city 北京市, the city part alone.
        JSONObject card = only(server.db().getJSONArray("banks"), "userid", 10002);
        assertEquals("招商银行", card.getString("bankname"));
        assertEquals("6225880000123456789", card.getString("bindaccount"));
        assertEquals("北京市", card.getString("city"));
        assertEquals("北京分行", card.getString("branchname"));

        // After the overview reloads, the bank row reads 修改 and the new account is shown grouped
        // in fours after the holder's name.
        binding = backToOverview();
        final BindUserActivity shown = binding;
        waitFor(() -> "修改".equals(text(shown, R.id.tv_detail_bank)));
        assertEquals("李四 6225 8800 0012 3456 789", text(shown, R.id.tv_bank_account));
    }

    @Test
    public void boundBankCardIsChanged() {
        BindUserActivity binding = openBinding("13800000001");
        click(binding, R.id.layout_bind_bank);
        BindBankDetailActivity bank = next(binding, BindBankDetailActivity.class);
        // For a bound card the screen opens filled in and its save button reads 修改; the changed
        // branch is stored while the account stays.
        assertEquals("修改", text(bank, R.id.btn_save));
        assertEquals("中国工商银行", text(bank, R.id.et_bank));
        type(bank, R.id.et_branchbank, "文三路支行");
        click(bank, R.id.btn_save);
        toast("修改成功");
        JSONObject card = only(server.db().getJSONArray("banks"), "userid", 10001);
        assertEquals("文三路支行", card.getString("branchname"));
        assertEquals("6222020000000000001", card.getString("bindaccount"));
    }

    // ---- J38 ----

    @Test
    public void qqIsBoundThenChanged() {
        BindUserActivity binding = openBinding("13800000004");
        // Without a QQ number the row shows 必填.
        assertEquals("必填", text(binding, R.id.tv_qq));
        click(binding, R.id.layout_qq);
        BindQQActivity bind = next(binding, BindQQActivity.class);
        click(bind, R.id.btn_confirm);
        assertEquals("QQ号不能为空", lastToast());
        type(bind, R.id.et_qq, "12345678");
        click(bind, R.id.btn_confirm);
        // Binding asks for confirmation in the app's confirm dialog.
        confirm();
        toast("QQ绑定成功");
        assertEquals("12345678", user(10004).getString("qq"));

        final BindUserActivity shown = backToOverview();
        waitFor(() -> "12345678".equals(text(shown, R.id.tv_qq)));
        click(shown, R.id.layout_qq);
        ChangeQQActivity change = next(shown, ChangeQQActivity.class);
        assertEquals("12345678", text(change, R.id.tv_qq_original));
        // Repeating the current number is refused.
        type(change, R.id.et_qq_new, "12345678");
        click(change, R.id.btn_commit);
        assertEquals("请填写新的QQ号", lastToast());
        type(change, R.id.et_qq_new, "87654321");
        click(change, R.id.btn_commit);
        toast("修改成功");
        assertEquals("87654321", user(10004).getString("qq"));
        assertTrue(change.isFinishing());
    }

    // ---- J39 ----

    @Test
    public void buyerAccountsOfAPlatformAreListed() {
        synchronized (server) {
            // Adds a second account to user 10001 by cloning account 1 under id 3 with status 3,
            // which the app reports as frozen.
            JSONObject frozen = (JSONObject) buyer(1).clone();
            frozen.put("id", 3);
            frozen.put("tbuser", "tb_zhangsan2");
            frozen.put("status", 3);
            server.db().getJSONArray("buyers").add(frozen);
        }
        BindBuyerActivity buyers = openBuyers("13800000001", R.id.layout_tb, 2);
        ListView rows = list(buyers, R.id.list);
        assertEquals("tb_zhangsan", rowText(rows, 0, R.id.tv_buyer));
        assertEquals("审核通过", rowText(rows, 0, R.id.tv_status));
        assertEquals("tb_zhangsan2", rowText(rows, 1, R.id.tv_buyer));
        assertEquals("新增一个淘宝账号", text(buyers, R.id.btn_addbuyer));

        // The frozen row opens nothing and only shows a toast.
        clickRow(rows, 1);
        assertEquals("该账号已被冻结，无法进行操作！", lastToast());
        click(buyers, R.id.btn_addbuyer);
        // With two accounts the add button refuses, citing a limit of two for this user's level,
        // frozen accounts included.
        assertEquals("账号绑定已达到上限，淘点金2级最多可以绑定2个淘宝账号（如果账号被冻结不可以绑定其他账号替代）", lastToast());
        clickRow(rows, 0);
        // The approved row opens the read-only detail.
        BindBuyerDetailReadActivity read = next(buyers, BindBuyerDetailReadActivity.class);
        assertEquals("tb_zhangsan", text(read, R.id.tv_buyer_name));
    }

    // ---- J40 ----

    @Test
    public void taobaoAccountIsSubmittedForReview() throws Exception {
        // User 10002 starts with no tb account, so the list is empty.
        BindBuyerActivity buyers = openBuyers("13800000002", R.id.layout_tb, 0);
        click(buyers, R.id.btn_addbuyer);
        final BindBuyerDetailActivity detail = next(buyers, BindBuyerDetailActivity.class);
        click(detail, R.id.btn_save);
        assertEquals("账号不能为空", lastToast());

        type(detail, R.id.et_buyerid, "tb_lisi");
        type(detail, R.id.et_person, "李四");
        type(detail, R.id.et_mobile, "13900000002");
        type(detail, R.id.et_detail_address, "长安街1号");
        click(detail, R.id.et_city);
        pickPlace(detail, 3);
        // Three place levels add the first county, 北京市北京市东城区; only 东城区 is stored as the county.
        assertEquals("北京市北京市东城区", text(detail, R.id.et_city));

        click(detail, R.id.et_sexy);
        ChooseItemActivity sex = next(detail, ChooseItemActivity.class);
        // Row 1 of the sex picker shows 女 and is stored as sex 2.
        clickRow(list(sex, R.id.banklist), 1);
        returnResult(detail, sex);
        assertEquals("女", text(detail, R.id.et_sexy));

        click(detail, R.id.et_age);
        // The age screen is built here from the peeked intent and given window focus so its popup
        // shows. The intent is then taken off the queue, and the popup's 确定 sets the result.
        ActivityController<SelectAgeActivity> ageScreen = Robolectric.buildActivity(SelectAgeActivity.class,
                shadowOf(detail).peekNextStartedActivityForResult().intent).setup().windowFocusChanged(true);
        shadowOf(detail).getNextStartedActivity();
        View confirm = findByText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), "确定");
        confirm.performClick();
        returnResult(detail, ageScreen.get());
        assertTrue(text(detail, R.id.et_age).endsWith("周岁"));

        click(detail, R.id.et_credit);
        ChooseItemActivity credit = next(detail, ChooseItemActivity.class);
        clickRow(list(credit, R.id.banklist), 2);
        returnResult(detail, credit);

        click(detail, R.id.et_tbid);
        ChooseTbAccountIDActivity orderNo = next(detail, ChooseTbAccountIDActivity.class);
        // Pasting a 16-digit order number keeps only its last four digits, 5678.
        clipboard("2024061012345678");
        click(orderNo, R.id.btn_paste);
        orderNo.onBackPressed();
        returnResult(detail, orderNo);
        assertEquals("5678", text(detail, R.id.et_tbid));

        click(detail, R.id.et_category);
        ChooseTbAccountCategoryActivity categories = next(detail, ChooseTbAccountCategoryActivity.class);
        // Checking positions 0, 2 and 4 stores categories 1,3,5, so stored categories count from
        // 1; the field shows them joined by /.
        checkCategories(categories, 0, 2, 4);
        categories.onBackPressed();
        returnResult(detail, categories);
        assertEquals(3, text(detail, R.id.et_category).split("/").length);

        type(detail, R.id.et_taojinqi, "600");
        click(detail, R.id.btn_save);
        assertEquals("请先上传截图", lastToast());
        // Slots are found by the view ids 1000 to 1003; the four uploads end up as three audit
        // pictures and one taojinqi picture.
        for (int slot = 1000; slot < 1004; slot++) {
            upload(detail, slot);
        }
        click(detail, R.id.btn_save);
        confirm();
        toast("提交成功");

        JSONObject b = buyers(10002).get(0);
        assertEquals("tb_lisi", b.getString("tbuser"));
        assertEquals(1, b.getIntValue("type"));
        // A new account waits for review with status 0; credit row 2 is stored as tblevel 3.
        assertEquals(0, b.getIntValue("status"));
        assertEquals("13900000002", b.getString("tel"));
        assertEquals("东城区", b.getString("county"));
        assertEquals(2, b.getIntValue("sex"));
        assertEquals(3, b.getIntValue("tblevel"));
        assertEquals("5678", b.getString("tbhisorderid"));
        assertEquals("1,3,5", b.getString("tbcategory"));
        assertEquals("600", b.getString("taojinqi_val"));
        assertEquals(3, b.getString("audit_img").split(",").length);
        assertTrue(b.getString("taojinqi_img").startsWith(server.url()));
    }

    @Test
    public void accountUnderReviewIsWithdrawn() {
        // Account 2 of user 10001 is a JD account under review. Its fields are locked, and saving
        // withdraws it.
        BindBuyerDetailActivity detail = openBuyer("13800000001", R.id.layout_jd, BindBuyerDetailActivity.class);
        assertEquals("jd_zhangsan", text(detail, R.id.et_buyerid));
        assertEquals("取消审核", text(detail, R.id.btn_save));
        assertTrue(!detail.findViewById(R.id.et_buyerid).isEnabled());
        click(detail, R.id.btn_save);
        confirm();
        toast("审核已取消");
        // Withdrawing deletes the account, so the lookup finds nothing.
        assertNull(buyer(2));
    }

    // ---- J41 ----

    @Test
    public void approvedAccountIsCompletedThenItsReviewCancelled() {
        synchronized (server) {
            // An approved account with level_status 0 opens the completion screen instead of the
            // read-only one.
            buyer(1).put("level_status", 0);
        }
        BindBuyerDetailAdditionalActivity more = openBuyer("13800000001", R.id.layout_tb,
                BindBuyerDetailAdditionalActivity.class);
        assertEquals("提交审核", text(more, R.id.btn_save));
        click(more, R.id.btn_save);
        assertEquals("请填写信誉等级", lastToast());
        click(more, R.id.layout_credit);
        ChooseItemActivity credit = next(more, ChooseItemActivity.class);
        // Credit row 3 is stored as tblevel 4, and submitting sets level_status 1.
        clickRow(list(credit, R.id.banklist), 3);
        returnResult(more, credit);
        type(more, R.id.et_taojinqi, "900");
        click(more, R.id.btn_save);
        toast("提交成功");
        assertEquals(1, buyer(1).getIntValue("level_status"));
        assertEquals(4, buyer(1).getIntValue("tblevel"));
        assertEquals("900", buyer(1).getString("taojinqi_val"));

        // Reopened while under review, the same screen offers 取消审核, which sets level_status back
        // to 0.
        BindBuyerDetailAdditionalActivity again = openBuyer("13800000001", R.id.layout_tb,
                BindBuyerDetailAdditionalActivity.class);
        assertEquals("取消审核", text(again, R.id.btn_save));
        click(again, R.id.btn_save);
        confirm();
        toast("审核已取消");
        assertEquals(0, buyer(1).getIntValue("level_status"));
    }

    @Test
    public void approvedJdAccountOpensItsCompletionScreen() {
        synchronized (server) {
            // With status 1 the JD account also leads to the completion screen, titled with 京享值.
            buyer(2).put("status", 1);
        }
        BindBuyerDetailAdditionalActivity more = openBuyer("13800000001", R.id.layout_jd,
                BindBuyerDetailAdditionalActivity.class);
        assertTrue(!more.isFinishing());
        assertEquals("京享值", text(more, R.id.tv_title_taojinqi));
        assertEquals("提交审核", text(more, R.id.btn_save));
    }

    // ---- J42 ----

    @Test
    public void approvedAccountGetsItsOrderNumberAndCategories() {
        synchronized (server) {
            // With the order number and categories cleared, the read screen shows them as missing.
            buyer(1).put("tbhisorderid", "");
            buyer(1).put("tbcategory", "");
        }
        final BindBuyerDetailReadActivity read = openBuyer("13800000001", R.id.layout_tb,
                BindBuyerDetailReadActivity.class);
        assertEquals("tb_zhangsan", text(read, R.id.tv_buyer_name));
        assertEquals("3", text(read, R.id.tv_daynum));
        assertEquals("30", text(read, R.id.tv_monthnum));
        assertEquals("审核通过", text(read, R.id.tv_status_hb));
        assertEquals("浙江省杭州市西湖区文三路1号", text(read, R.id.tv_address));
        assertEquals("未填写", text(read, R.id.tv_status_tbid));
        assertEquals("未选择", text(read, R.id.tv_status_category));
        assertNotNull(findByText(read.findViewById(R.id.rl_tbid), "常用ID"));

        click(read, R.id.rl_tbid);
        ChooseTbAccountIDReadActivity orderNo = next(read, ChooseTbAccountIDReadActivity.class);
        click(orderNo, R.id.btn_save);
        assertEquals("请先粘贴历史淘宝订单编号", lastToast());
        // A pasted text that is not an order number is refused; the valid one is stored as its
        // last four digits, 8888.
        clipboard("单号123");
        click(orderNo, R.id.btn_paste);
        assertEquals("请粘贴正确的历史淘宝订单编号", lastToast());
        clipboard("2024061099998888");
        click(orderNo, R.id.btn_paste);
        click(orderNo, R.id.btn_save);
        toast("提交成功");
        assertEquals("8888", buyer(1).getString("tbhisorderid"));

        click(read, R.id.rl_category);
        ChooseTbAccountCategoryReadActivity categories = next(read, ChooseTbAccountCategoryReadActivity.class);
        // Two categories are refused. A third makes positions 1, 3 and 5, which are stored as
        // 2,4,6.
        checkCategories(categories, 1, 3);
        click(categories, R.id.btn_save);
        assertEquals("请先选择三个购物类目", lastToast());
        checkCategories(categories, 5);
        click(categories, R.id.btn_save);
        // This screen confirms with a dialog whose button is found by its text.
        confirmMaterial("确认提交");
        toast("提交成功");
        assertEquals("2,4,6", buyer(1).getString("tbcategory"));
    }

    @Test
    public void orderNumberTypedTooShortIsRefused() {
        synchronized (server) {
            buyer(1).put("tbhisorderid", "");
        }
        BindBuyerDetailReadActivity read = openBuyer("13800000001", R.id.layout_tb, BindBuyerDetailReadActivity.class);
        click(read, R.id.rl_tbid);
        ChooseTbAccountIDReadActivity orderNo = next(read, ChooseTbAccountIDReadActivity.class);
        // Typing three digits instead of pasting is refused the same way and leaves the stored
        // number empty.
        type(orderNo, R.id.et_biningid, "123");
        click(orderNo, R.id.btn_save);
        assertEquals("请粘贴正确的历史淘宝订单编号", lastToast());
        assertEquals("", buyer(1).getString("tbhisorderid"));
    }

    // ---- J43 ----

    @Test
    public void huabeiPictureIsSubmitted() throws Exception {
        synchronized (server) {
            // hb_status 0 makes the HB screen offer 提交审核.
            buyer(1).put("hb_status", 0);
        }
        BindBuyerDetailReadActivity read = openBuyer("13800000001", R.id.layout_tb, BindBuyerDetailReadActivity.class);
        click(read, R.id.rl_hb);
        BindBuyerDetailHBActivity hb = next(read, BindBuyerDetailHBActivity.class);
        assertEquals("提交审核", text(hb, R.id.btn_save));
        click(hb, R.id.btn_save);
        assertEquals("请先上传截图", lastToast());
        upload(hb, 1001);
        click(hb, R.id.btn_save);
        toast("提交成功");
        JSONObject b = buyer(1);
        assertEquals(1, b.getIntValue("hb_status"));
        // hb_img holds three URLs. The first is the account's first audit picture with {base}
        // replaced by the server address, and the second is the new upload.
        String[] pictures = b.getString("hb_img").split(",");
        assertEquals(3, pictures.length);
        assertEquals(b.getString("audit_img").replace("{base}", server.url()).split(",")[0], pictures[0]);
        assertNotNull(server.file(pictures[1].replace(server.url(), "")));
    }

    // ---- J44 ----

    @Test
    public void expiredTaoqiValueIsSentAgain() throws Exception {
        synchronized (server) {
            // level_status 4 shows as an expired value in the list and opens the value screen.
            buyer(1).put("level_status", 4);
        }
        BindBuyerActivity buyers = openBuyers("13800000001", R.id.layout_tb, 1);
        assertEquals("账号通过,淘气值过期", rowText(list(buyers, R.id.list), 0, R.id.tv_status));
        clickRow(list(buyers, R.id.list), 0);
        BindBuyerDetailTaojinqiActivity taoqi = next(buyers, BindBuyerDetailTaojinqiActivity.class);
        assertEquals("提交", text(taoqi, R.id.btn_save));
        click(taoqi, R.id.btn_save);
        // The value is checked before the picture.
        assertEquals("请先填写淘气值", lastToast());
        type(taoqi, R.id.et_taojinqi, "1200");
        click(taoqi, R.id.btn_save);
        assertEquals("请先上传截图", lastToast());
        upload(taoqi, 1000);
        click(taoqi, R.id.btn_save);
        toast("提交成功");
        JSONObject b = buyer(1);
        // Submitting sets level_status 5 and stores the value with its uploaded picture.
        assertEquals(5, b.getIntValue("level_status"));
        assertEquals("1200", b.getString("taojinqi_val"));
        assertNotNull(server.file(b.getString("taojinqi_img").replace(server.url(), "")));
    }

    // ---- J45 ----

    @Test
    public void shippingInfoIsChangedForReview() {
        BindBuyerDetailReadActivity read = openBuyer("13800000001", R.id.layout_tb, BindBuyerDetailReadActivity.class);
        assertEquals("更换收货信息", text(read, R.id.btn_change_address));
        // Changing shipping info first asks for confirmation.
        click(read, R.id.btn_change_address);
        confirm();
        ChangeAddressActivity change = next(read, ChangeAddressActivity.class);
        assertEquals("提交审核", text(change, R.id.btn_confirm));
        click(change, R.id.btn_confirm);
        // Submitting unchanged data is refused.
        assertEquals("请修改后再提交", lastToast());

        type(change, R.id.et_person, "张小三");
        type(change, R.id.et_mobile, "13900000009");
        click(change, R.id.et_city);
        pickPlace(change, 3);
        type(change, R.id.et_detail_address, "长安街2号");
        click(change, R.id.btn_confirm);
        confirm();
        toast("提交审核成功");
        JSONObject b = buyer(1);
        // The change goes for review with recaddr_status 1, and the new name, phone and place are
        // stored on the account.
        assertEquals(1, b.getIntValue("recaddr_status"));
        assertEquals("张小三", b.getString("receivename"));
        assertEquals("13900000009", b.getString("tel"));
        assertEquals("北京市", b.getString("province"));
        assertEquals("东城区", b.getString("county"));
        assertEquals("长安街2号", b.getString("address"));
    }

    @Test
    public void shippingChangeUnderReviewIsWithdrawn() {
        synchronized (server) {
            // recaddr_status 1 marks a change under review, so the button offers to withdraw it
            // and the form is locked.
            buyer(1).put("recaddr_status", 1);
        }
        BindBuyerDetailReadActivity read = openBuyer("13800000001", R.id.layout_tb, BindBuyerDetailReadActivity.class);
        assertEquals("撤销信息修改", text(read, R.id.btn_change_address));
        click(read, R.id.btn_change_address);
        ChangeAddressActivity change = next(read, ChangeAddressActivity.class);
        assertEquals("撤销修改审核", text(change, R.id.btn_confirm));
        assertTrue(!change.findViewById(R.id.et_person).isEnabled());
        click(change, R.id.btn_confirm);
        confirm();
        toast("取消审核成功");
        // Withdrawing sets recaddr_status back to 0.
        assertEquals(0, buyer(1).getIntValue("recaddr_status"));
    }

    // ---- steps and state ----

    private static void idle() {
        // Runs every task queued on the main looper so far, including callbacks posted by answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast the user should see; fails with the one shown instead. */
    private static void toast(String expected) {
        try {
            // On timeout the comparison is made once more, so the failure names the toast actually
            // shown.
            waitFor(() -> expected.equals(lastToast()));
        } catch (AssertionError e) {
            assertEquals(expected, lastToast());
        }
    }

    /** Lets the answers of requests sent together (the overview's three) arrive. */
    private static void settle() {
        // Takes about 300 ms of real time in 10 ms sleeps and runs the main looper after each. The
        // answers come on other threads, so moving the simulated clock alone would not bring them.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Presses the confirm button of the app's own confirm dialog (alert_picklistconfirm). */
    private static void confirm() {
        idle();
        // The latest alert dialog must be showing; btn_enter is its confirm button.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        // performClick returns true only when a listener is set.
        assertTrue(d.findViewById(R.id.btn_enter).performClick());
        idle();
    }

    private static void confirmMaterial(String button) {
        idle();
        // Uses the latest plain Dialog and finds the button by its text in the dialog's view tree.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        findByText(d.getWindow().getDecorView(), button).performClick();
        idle();
    }

    private static View findByText(View root, String text) {
        // Searches depth first. The first TextView, or subclass such as a Button, whose whole text
        // equals text wins; null when none does.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findByText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static ListView list(Activity activity, int id) {
        View v = activity.findViewById(id);
        // The id may name the list itself or a container holding android.R.id.list.
        return v instanceof ListView ? (ListView) v : (ListView) v.findViewById(android.R.id.list);
    }

    private static void clickRow(ListView list, int position) {
        // Positions index the adapter as it is, with no header unwrapping; idle runs what the
        // click posted.
        View row = list.getAdapter().getView(position, null, list);
        assertTrue(list.performItemClick(row, position, list.getAdapter().getItemId(position)));
        idle();
    }

    private static String rowText(ListView list, int position, int id) {
        // Reads a row built fresh by the adapter, so no layout is needed.
        View row = list.getAdapter().getView(position, null, list);
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** Hands the result a finished picker set back to the screen that asked for it. */
    private static void returnResult(Activity caller, Activity picker) {
        // The picker must already have finished. Its own starting intent identifies the caller's
        // request when the result is handed back.
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Province, city (and county when levels is 3): always the first entry; the result comes by broadcast. */
    private static void pickPlace(Activity from, int levels) {
        Activity at = from;
        // Each level's place screen is started from the one before; the first is started by the
        // caller's tap before this call.
        for (int level = 0; level < levels; level++) {
            SelectPlaceActivity place = next(at, SelectPlaceActivity.class);
            clickRow(list(place, R.id.list), 0);
            at = place;
        }
        // The chosen place arrives by broadcast, which idle delivers.
        idle();
    }

    private static void checkCategories(Activity screen, int... positions) {
        idle();
        // Positions index the grid's laid-out children, so they must be on screen; each tap
        // toggles that row's checkbox.
        android.support.v7.widget.RecyclerView grid = findRecycler(screen.getWindow().getDecorView());
        for (int p : positions) {
            ((CheckBox) grid.getChildAt(p).findViewById(R.id.rb)).performClick();
        }
    }

    private static android.support.v7.widget.RecyclerView findRecycler(View root) {
        // Returns the first RecyclerView found depth first, or null.
        if (root instanceof android.support.v7.widget.RecyclerView) {
            return (android.support.v7.widget.RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView r = findRecycler(((android.view.ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void clipboard(String text) {
        ((ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    /** Taps an empty picture slot, picks a photo in the gallery and waits until it is uploaded. */
    private static void upload(final Activity screen, int slot) throws IOException {
        final MyCustomUploadImageView view = (MyCustomUploadImageView) screen.findViewById(slot);
        // Taps repeat until a request whose request code is the slot's id is queued.
        waitFor(() -> {
            view.performClick();
            ShadowActivity.IntentForResult started = shadowOf(screen).peekNextStartedActivityForResult();
            return started != null && started.requestCode == slot;
        });
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + slot + ".png");
        picture(photo);
        // The photo's file Uri is returned as the gallery's result; the view's image URL fills
        // once the upload answers.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> !view.getImageUrl().isEmpty());
    }

    private static void picture(File file) throws IOException {
        // Creates the parent folder first, since the external storage folder may not exist yet.
        file.getParentFile().mkdirs();
        // A 40 by 30 RGB image with one coloured pixel per column along a wrapping diagonal:
        // column 35 uses row 5. It is written as PNG.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            img.setRGB(x, x % 30, 0xff8800);
        }
        ImageIO.write(img, "png", file);
    }

    private static Object field(Object o, String name) {
        // Reads a private field declared on the object's own class; lookup failures become
        // assertion errors.
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject user(int userid) {
        synchronized (server) {
            // Lookups hold the lock on server so the server thread does not change the records
            // during the search.
            return only(server.db().getJSONArray("users"), "userid", userid);
        }
    }

    private static JSONObject buyer(int id) {
        synchronized (server) {
            return only(server.db().getJSONArray("buyers"), "id", id);
        }
    }

    private static List<JSONObject> buyers(int userid) {
        synchronized (server) {
            // Collects every account of the user, in stored order.
            return server.db().getJSONArray("buyers").stream().map(o -> (JSONObject) o)
                    .filter(b -> b.getIntValue("userid") == userid).collect(java.util.stream.Collectors.toList());
        }
    }

    private static JSONObject only(JSONArray all, String key, Object value) {
        for (Object o : all) {
            // Values are compared as strings, so an int 10004 matches whether the record holds a
            // number or a string. The first match wins, and null means none.
            if (String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
