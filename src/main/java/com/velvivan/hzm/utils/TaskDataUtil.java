/*
 * Maps the integer codes this app uses for task types, platforms, channels and order filters to
 * labels, drawables, help-page URLs and the Intent for the matching screen. It also tests codes
 * for membership in a category. The predicates isFlowTask, isSpecialTask, isPCTask and isTMallTask
 * are the building blocks: the label builders, getExampleActionUrl and the Intent factories all
 * combine them, so changing which codes a predicate accepts changes every one of those outputs.
 * The class has no fields. Login state and recorded task start times are read from
 * HzmApplication's account data, and the special-task Intents build a signed-in request URL
 * through OkHttpNetManager.
 */
package com.velvivan.hzm.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.TaskDetailActivity;
import com.velvivan.hzm.activity.TaskDetailCollectionActivity;
import com.velvivan.hzm.activity.TaskDetailPayBackActivity;
import com.velvivan.hzm.activity.TaskDetailSpecialPayActivity;
import com.velvivan.hzm.activity.TaskDetailSpecialRefundActivity;
import com.velvivan.hzm.activity.TaskInfoActivity;
import com.velvivan.hzm.activity.TaskInfoCollectionActivity;
import com.velvivan.hzm.activity.TaskInfoPayBackActivity;
import com.velvivan.hzm.activity.TaskTaoCollectionNewActivity;
import com.velvivan.hzm.activity.TaskTaoNewActivity;
import com.velvivan.hzm.activity.TaskTaoPayBackActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.data.DispatchHabitData;
import com.velvivan.hzm.data.TakeAccountsData;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.network.OkHttpNetManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 任务数据工具类
 */
public class TaskDataUtil {

    /**
     * 判断用户是否登陆
     *
     * @return
     */
    public static boolean isLogin() {
        // Both values must be non-empty, so a stored user id without a token still counts as
        // logged out. TextUtils.isEmpty treats null as empty, so missing keys give false rather
        // than throwing.
        String userId = HzmApplication.getInstance().getAccountData("key_userid");
        String token = HzmApplication.getInstance().getAccountData("key_token");
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token) ? true : false;
    }

    /**
     * Platform codes 1 to 4 have names. Any other code, including 0, returns the empty string, and
     * callers such as getTaskTypeString2 and getDispatchModeString insert that empty label as is.
     */
    public static String getPlatString(int plat) {
        String typeString = "";
        switch (plat) {
            case 1:
                typeString = "淘宝";
                break;
            case 2:
                typeString = "美丽说";
                break;
            case 3:
                typeString = "京东";
                break;
            case 4:
                typeString = "蘑菇街";
                break;
        }
        return typeString;
    }

    /**
     * 获取特殊任务的渠道。
     *
     * @param flashType
     * @return
     */
    public static String getSpecialTypeString(int flashType) {
        String type = "";
        // Codes 5 to 10 each name a channel. Code 20 and every unlisted code share the same
        // generic label, so this method never returns an empty string.
        switch (flashType) {
            case 5:
                type = "淘口令";
                break;
            case 6:
                type = "淘客秒拍";
                break;
            case 7:
                type = "聚划算";
                break;
            case 8:
                type = "淘金币";
                break;
            case 9:
                type = "天天特价";
                break;
            case 10:
                type = "淘抢购";
                break;
            case 20:
                type = "其他渠道";
                break;
            default:
                type = "其他渠道";
                break;
        }
        return type;
    }

    /**
     * 获取任务类型。
     *
     * @param taskType
     * @return
     */
    public static String getTaskTypeString(int taskType) {
        String type = "";
        // This is the task_type table used across the class. Codes 1 to 11, 88 and 99 have labels,
        // and any other code yields "". The predicates below group these same codes: 7 and 9 are
        // special, 3, 8, 9 and 88 are flow, and 2, 5 and 8 are PC.
        switch (taskType) {
            case 1:
                type = "手机淘宝任务";
                break;
            case 2:
                type = "电脑淘宝任务";
                break;
            case 3:
                type = "手机浏览任务";
                break;
            case 4:
                type = "手机美丽说任务";
                break;
            case 5:
                type = "电脑美丽说任务";
                break;
            case 6:
                type = "手机天猫任务";
                break;
            case 7:
                type = "特别垫付任务";
                break;
            case 8:
                type = "电脑浏览任务";
                break;
            case 9:
                type = "特别浏览任务";
                break;
            case 10:
                type = "手机京东任务";
                break;
            case 11:
                type = "手机蘑菇街任务";
                break;
            case 88:
                type = "专属浏览任务";
                break;
            case 99:
                type = "专属垫付任务";
                break;
        }
        return type;
    }

    /**
     * 获取任务类型。
     *
     * @param taskType
     * @return
     */
    public static String getTaskTypePushString(int taskType) {
        String type = "";
        // The codes match getTaskTypeString. Only codes 1, 2 and 6 differ: here their labels add
        // the advance-payment word, and every other label is identical.
        switch (taskType) {
            case 1:
                type = "手机淘宝垫付任务";
                break;
            case 2:
                type = "电脑淘宝垫付任务";
                break;
            case 3:
                type = "手机浏览任务";
                break;
            case 4:
                type = "手机美丽说任务";
                break;
            case 5:
                type = "电脑美丽说任务";
                break;
            case 6:
                type = "手机天猫垫付任务";
                break;
            case 7:
                type = "特别垫付任务";
                break;
            case 8:
                type = "电脑浏览任务";
                break;
            case 9:
                type = "特别浏览任务";
                break;
            case 10:
                type = "手机京东任务";
                break;
            case 11:
                type = "手机蘑菇街任务";
                break;
            case 88:
                type = "专属浏览任务";
                break;
            case 99:
                type = "专属垫付任务";
                break;
        }
        return type;
    }

    /**
     * Builds a "device + kind (store)" label. For example, task_type 8 is both PC and flow, so
     * with getType() 4, only the cart flag set and plat 1 without the second-store flag, the
     * result is "电脑浏览+购物车(" followed by getPlatString(1)'s label and ")".
     */
    public static String getTaskTypeString2(TaskData mTaskData) {
        //电脑/手机
        String deviceType = "";
        //垫付/浏览+收藏+购物车
        String taskType = "";
        //天猫/淘宝
        String tBPlatType = "";

        // task_type decides the device and kind parts, while plat and istmallflow decide the store
        // part in parentheses.
        int taskTypeIntger = mTaskData.getTask_type();

        // Only codes 2, 5 and 8 count as PC. Every other code, including 88 and 99, is labelled as
        // a phone task.
        if (isPCTask(taskTypeIntger)) {
            deviceType = "电脑";
        } else {
            deviceType = "手机";
        }

        // For flow codes, the kind text comes from getFlowAddServiceString, which reads getType()
        // and the favorite flags rather than task_type. Every other code is labelled as an
        // advance-payment task.
        if (isFlowTask(taskTypeIntger)) {
            //是流量任务
            taskType = getFlowAddServiceString(mTaskData);
        } else {
            //不是流量任务
            taskType = "垫付";
        }

        // On platform 1 the store part is chosen by isTMallTask (task_type 6 or istmallflow 1).
        // Other platforms use getPlatString, so an unknown plat produces empty parentheses.
        if (mTaskData.getPlat() == 1) {
            if (TaskDataUtil.isTMallTask(mTaskData)) {
                tBPlatType = "天猫";
            } else {
                tBPlatType = "淘宝";
            }
        } else {
            tBPlatType = getPlatString(mTaskData.getPlat());
        }

        return String.format("%s%s(%s)", deviceType, taskType, tBPlatType);
    }

    /**
     * ll获取收藏，购物车等
     *
     * @param mTaskData
     */
    public static String getFlowTasServiceString(TaskData mTaskData) {
        //天猫/淘宝
        String tBPlatType = "";
        //浏览+收藏+购物车
        String taskType = "";

        // istmallflow 0 gives no prefix, and any other value, not only 1, adds the second-store
        // prefix. For example, istmallflow 1 with getType() 4 and only the cart flag set gives the
        // prefix followed by "浏览+购物车".
        if (mTaskData.getIstmallflow() == 0) {
            tBPlatType = "";
        } else {
            tBPlatType = "天猫";
        }
        //获取附加任务的文本信息。
        taskType = TaskDataUtil.getFlowAddServiceString(mTaskData);

        return String.format("%s%s", tBPlatType, taskType);
    }

    public static String getFlowAddServiceString(TaskData taskData) {
        String taskType = "";

        // Only getType() 4 can carry extras. Every other type returns the plain browse word,
        // whatever the favorite flags hold.
        if (taskData.getType() == 4) {
            //是流量任务
            String liuliang = "浏览";

            // All three flags at 0 is read as the full bundle, not as browse only. So a task with
            // no flags set shows all three extras.
            if (taskData.getIs_fav_goods() == 0 && taskData.getIs_fav_cart() == 0 && taskData.getIs_fav_shop() == 0) {
                //全部都是0，认为是普通的增加所有服务的任务。
                taskType = "浏览+收藏+购物车";
            } else {
                String shoucang = "";

                String buy_car = "";

                // The goods flag and the shop flag both map to one "+收藏", so setting both still
                // adds it once. The flags are compared with 1 exactly: if all three are nonzero
                // but none equals 1, the result is the bare browse word.
                if (taskData.getIs_fav_goods() == 1 || taskData.getIs_fav_shop() == 1) {
                    shoucang = "+收藏";
                }

                // The cart extra always comes after the favorite extra. For example, goods 1 and
                // cart 1 give "浏览+收藏+购物车", and shop 1 alone gives "浏览+收藏".
                if (taskData.getIs_fav_cart() == 1) {
                    buy_car = "+购物车";
                }

                taskType = String.format("%s%s%s", liuliang, shoucang, buy_car);
            }

        } else {
            //不是流量任务
            taskType = "浏览";
        }
        return taskType;
    }

    /**
     * 判断 任务类型是否为 流量任务。 1:手机垫付 2:电脑垫付
     * 3:手机浏览任务 4:手机美丽说垫付 5:电脑美丽说垫付
     * 6:手机天猫垫付 7:特殊垫付 8:电脑浏览任务
     * 88: 专属浏览
     * 99: 专属垫付
     *
     * @param taskType
     * @return
     */
    public static boolean isFlowTask(int taskType) {
        // Flow codes are exactly 3, 8, 9 and 88. Code 9 is also special and 88 is also an
        // exclusive code, so when a caller tests several predicates, the one it tests first
        // decides the route for those codes.
        if (taskType ==
                3 || taskType == 8 || taskType == 9 ||
                taskType == 88) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是特殊任务。
     *
     * @param taskType
     * @return
     */
    public static boolean isSpecialTask(int taskType) {
        // Only codes 7 and 9 are special. The Info and Tao Intent factories test this before
        // isFlowTask, so they send both codes to the web page.
        if (taskType == 7 || taskType == 9) {
            return true;
        } else
            return false;
    }

    /**
     * 是否是天猫任务。
     *
     * @param mTaskData
     * @return
     */
    public static boolean isTMallTask(TaskData mTaskData) {
        // Either test is enough. The istmallflow flag lets tasks whose task_type is not 6, such as
        // flow tasks, count as second-store tasks.
        if (mTaskData.getTask_type() == 6 || mTaskData.getIstmallflow() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为美丽说任务。
     *
     * @param mTaskData
     * @return
     */
    public static boolean isMLSTask(TaskData mTaskData) {
        // Accepts the same codes as isMeiLiShuo, but reads task_type from a TaskData instead of
        // taking the code directly.
        if (mTaskData.getTask_type() == 4 || mTaskData.getTask_type() == 5) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPCTask(int taskType) {
        // PC codes are 2, 5 and 8. Every other value, including unknown codes, is treated as a
        // phone task by getTaskTypeString2 and getExampleActionUrl.
        if (taskType == 8 || taskType == 5 || taskType == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否弹出指定买号对话框
     *
     * @return
     */
    public static boolean isPickChooseBuyer(int taskType) {
        // True for 1, 2, 6, 88 and 99, and false for the browse codes 3, 8 and 9 and for every
        // other code.
        if (taskType == 1 || taskType == 2 || taskType == 6 || taskType == 99 || taskType == 88) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否改变链接并搜索关键词。
     *
     * @param taskType
     * @return
     */
    public static boolean isCheckLinkUrl(int taskType) {
        // The check is inverted: it returns false only for 4, 5, 7 and 11, so any other code,
        // including unknown ones, returns true.
        if (taskType == 4 || taskType == 5 || taskType == 7 || taskType == 11) {
            return false;
        }
        return true;
    }

    /**
     * 是否是美丽说任务。
     *
     * @param taskType
     * @return
     */
    public static boolean isMeiLiShuo(int taskType) {
        // True only for codes 4 and 5.
        if (taskType == 4 || taskType == 5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为专属任务。
     *
     * @param taskType
     * @return
     */
    public static boolean isOwnTask(int taskType) {
        // True only for the two exclusive codes 88 and 99.
        if (taskType == 99 || taskType == 88) {
            return true;
        } else
            return false;
    }

    /**
     * 获得流量和垫付不同的taskinfo的intent。
     *
     * @param context
     * @param tasktype 任务类型
     * @param taskID   任务的ID
     * @return
     */
    public static Intent getTaskInfoIntent(Context context, int tasktype, long taskID) {
        // Passes isPayBackTask as 0, so codes that are neither special nor flow open
        // TaskInfoActivity rather than the payback screen.
        return getTaskInfoIntent(context, tasktype, taskID, 0);
    }

    /**
     * 获得流量和垫付不同的taskinfo的intent。
     *
     * @param context       上下文
     * @param tasktype      任务类型
     * @param taskID        任务id
     * @param isPayBackTask 是否是回付任务。
     * @return
     */
    public static Intent getTaskInfoIntent(Context context, int tasktype, long taskID, int isPayBackTask) {
        Intent intent = null;
        //如果是特殊任务。
        if (TaskDataUtil.isSpecialTask(tasktype)) {
            // The special test comes first, so code 9, which is also a flow code, opens the web
            // page rather than TaskInfoCollectionActivity. The request parameters start from the
            // login parameters, then add id, task_type and onlydetail = 1.
            HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
            params.put("id", String.valueOf(taskID));
            params.put("task_type", String.valueOf(tasktype));
            params.put("onlydetail", String.valueOf(1));
            // The server root is read from the system property hzm.server, with a built-in
            // default. The page path is appended directly, so the property value must end with a
            // slash.
            String url = OkHttpNetManager.getInstance().logrequest(
                    System.getProperty("hzm.server", "http://203.0.113.1/") + "insorder!orderDetail.htm", params);
            //进入WebActivity
            intent = new Intent(context, WebActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets this Intent be started from a non-Activity context. The
            // non-special branch sets no flags, so its callers must supply a suitable context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This branch uses the extra keys "id" and "tasktype". The other branch uses "taskID"
            // and "taskType", and each receiving screen must read its own spelling.
            // isshowpopwindow is false here but true in getTaskTaoIntent.
            intent.putExtra("title", getTaskTypeString(tasktype));
            intent.putExtra("url", url);
            intent.putExtra("id", taskID);
            intent.putExtra("tasktype", tasktype);
            intent.putExtra("isshowpopwindow", false);
        } else {
            // Flow codes ignore isPayBackTask entirely.
            if (TaskDataUtil.isFlowTask(tasktype)) {//走流量的TaskInfo
                intent = new Intent(context, TaskInfoCollectionActivity.class);
            } else {//走普通的TaskInfo。
                // Only exactly 0 means a normal task. Any nonzero value, not just 1, opens the
                // payback screen.
                if (isPayBackTask == 0) {
                    intent = new Intent(context, TaskInfoActivity.class);
                } else {
                    intent = new Intent(context, TaskInfoPayBackActivity.class);
                }
            }
            intent.putExtra("taskID", taskID);
            intent.putExtra("taskType", tasktype);
        }
        return intent;
    }

    /**
     * 获取范例截图地址。
     *
     * @param plat      平台
     * @param tasktype  任务类型
     * @param isPayBack 是否是回付任务。
     * @param step      第几步.
     * @return
     */
    public static String getExampleActionUrl(int plat, int tasktype, boolean isPayBack, int step) {
        // The keyword is built from four parts joined by underscores after a fixed "example"
        // prefix.
        String url = "http://203.0.113.1/inspage!apptips.htm?keyword=";
        // Starts at "tb", so platform codes outside 1 to 4 reuse the platform-1 keyword.
        String plat_type = "tb";
        switch (plat) {
            case 1:
                plat_type = "tb";
                break;
            case 2:
                plat_type = "mls";
                break;
            case 3:
                plat_type = "jd";
                break;
            case 4:
                plat_type = "mgj";
                break;
        }
        String device_type = "";
        // The device part follows isPCTask, so codes 88 and 99 count as mobile.
        if (TaskDataUtil.isPCTask(tasktype)) {
            device_type = "web";
        } else {
            device_type = "mobile";
        }

        String task_type = "";
        // Flow codes always use "ll" and ignore isPayBack. Other codes choose "hg" or "df". For
        // example, plat 3, tasktype 10, isPayBack false and step 2 end in
        // "example_mobile_jd_df_2", while plat 1, tasktype 8 and step 1 end in
        // "example_web_tb_ll_1".
        if (TaskDataUtil.isFlowTask(tasktype)) {
            task_type = "ll";
        } else {
            if (isPayBack) {
                task_type = "hg";
            } else {
                task_type = "df";
            }
        }
        return String.format("%sexample_%s_%s_%s_%s",
                url, device_type, plat_type, task_type, step);
    }

    /**
     * 获取taskdetail的intent。
     *
     * @param context
     * @param tasktype
     * @param isRefundTask
     * @param isPayBack
     * @return
     */
    public static Intent getTaskDetailIntent(Context context, int tasktype, int isRefundTask, int isPayBack) {
        Intent intent = null;
        // The test order differs from the Info and Tao factories: flow is checked first here, so
        // code 9 opens TaskDetailCollectionActivity instead of a special screen. In practice only
        // code 7 reaches the special branch.
        if (TaskDataUtil.isFlowTask(tasktype)) {
            intent = new Intent(context, TaskDetailCollectionActivity.class);
        } else if (TaskDataUtil.isSpecialTask(tasktype)) {
            // isRefundTask is only read for special tasks, and only exactly 1 selects the refund
            // screen.
            if (isRefundTask == 1) {
                intent = new Intent(context, TaskDetailSpecialRefundActivity.class);
            } else {
                intent = new Intent(context, TaskDetailSpecialPayActivity.class);
            }
        } else {
            // Here only exactly 1 means payback. Other nonzero values open TaskDetailActivity,
            // whereas getTaskInfoIntent treats any nonzero value as payback.
            if (isPayBack == 1) {
                intent = new Intent(context, TaskDetailPayBackActivity.class);
            } else {
                intent = new Intent(context, TaskDetailActivity.class);
            }
        }
        return intent;
    }

    /**
     * 获取TaskDetail中显示的接单数量。
     *
     * @param monthNum
     * @param weekNum
     * @param dayNum
     * @return
     */
    public static String getDetailNumString(int monthNum, int weekNum, int dayNum) {
        String numString = "";
        // Reports the first limit that is used up, checked in month, week, day order. Today's
        // count appears only when both month and week remain positive. For example, (5, 0, 3)
        // shows the week text with 0, and (5, 2, 3) shows today's text with 3.
        if (monthNum <= 0) {
            numString = String.format("(本月可接%d单)", monthNum);
        } else if (weekNum <= 0) {
            numString = String.format("(本周可接%d单)", weekNum);
        } else {
            numString = String.format("(今日可接%d单)", dayNum);
        }
        return numString;
    }

    /**
     * 获取淘宝任务主界面的Intent。
     *
     * @param context
     * @param tasktype
     * @param taskID
     * @return
     */
    public static Intent getTaskTaoIntent(Context context, int tasktype, long taskID) {
        // Passes 0 for isPayBackTask, so normal tasks open TaskTaoNewActivity.
        return getTaskTaoIntent(context, tasktype, taskID, 0);
    }


    /**
     * 获取淘宝任务主界面的Intent。
     *
     * @param context
     * @param tasktype
     * @param taskID
     * @param isPayBackTask 是否是回付任务
     * @return
     */
    public static Intent getTaskTaoIntent(Context context, int tasktype, long taskID, int isPayBackTask) {

        Intent intent = null;

        // As in getTaskInfoIntent, special is checked before flow. This web branch differs only in
        // sending onlydetail = 0 and isshowpopwindow = true.
        if (TaskDataUtil.isSpecialTask(tasktype)) {
            HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
            params.put("id", String.valueOf(taskID));
            params.put("task_type", String.valueOf(tasktype));
            // onlydetail is 0 here and 1 in getTaskInfoIntent. That value is the only request
            // parameter that differs between the two web branches.
            params.put("onlydetail", String.valueOf(0));
            String url = OkHttpNetManager.getInstance().logrequest(
                    System.getProperty("hzm.server", "http://203.0.113.1/") + "insorder!orderDetail.htm", params);
            //进入WebActivity
            intent = new Intent(context, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", getTaskTypeString(tasktype));
            intent.putExtra("url", url);
            intent.putExtra("id", taskID);
            intent.putExtra("tasktype", tasktype);
            intent.putExtra("isshowpopwindow", true);
        } else {
            // Flow codes ignore the payback flag. Otherwise, only exactly 0 opens
            // TaskTaoNewActivity.
            if (TaskDataUtil.isFlowTask(tasktype)) {//走流量的TaskInfo
                intent = new Intent(context, TaskTaoCollectionNewActivity.class);
            } else {
                if (isPayBackTask == 0) {
                    intent = new Intent(context, TaskTaoNewActivity.class);
                } else {
                    intent = new Intent(context, TaskTaoPayBackActivity.class);
                }
            }
            // These keys match the non-special branch of getTaskInfoIntent, so the receiving
            // screens read "taskID" and "taskType".
            intent.putExtra("taskID", taskID);
            intent.putExtra("taskType", tasktype);
        }

        return intent;
    }

    /**
     * 获取对应的图标。
     *
     * @param taskType
     * @return
     */
    public static Drawable getTaskTypeDrawable(int taskType) {
        Drawable drawable = null;
        // Only three icons are used. PC codes 2 and 5 get one, browse codes 3, 8 and 9 get
        // another, and every other code, including 88, 99 and unknown values, gets the phone icon.
        // Code 8 is PC but gets the browse icon.
        switch (taskType) {
            case 1:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 2:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.diannaodan);
                break;
            case 3:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.liuliangrenwu);
                break;
            case 4:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 5:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.diannaodan);
                break;
            case 6:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 7:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 8:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.liuliangrenwu);
                break;
            case 9:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.liuliangrenwu);
                break;
            case 10:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            case 11:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
            default:
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu);
                break;
        }
        return drawable;
    }

    /**
     * platlogo专用
     *
     * @param mTaskData
     * @return
     */
    public static Drawable getPlatDrawable(TaskData mTaskData) {
        Drawable drawable = null;
        int mPlat = mTaskData.getPlat();

        // Platform 1 is split by isTMallTask. Any code outside 1 to 4 falls back to the platform-1
        // logo rather than returning null.
        if (mPlat == 1) {
            if (TaskDataUtil.isTMallTask(mTaskData)) {
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.tianmoxiao);
            } else {
                drawable = ViewUtil.getDrawableResourceInteger(R.drawable.taobao);
            }
        } else if (mPlat == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.meilishuo);
        } else if (mPlat == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.jingdong_xiao);
        } else if (mPlat == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.mogujie_xiao);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.taobao);
        }

        return drawable;
    }

    /**
     * 获得渠道的drawable。
     *
     * @param plat
     * @return
     */
    public static Drawable getPlatDrawableRound(int plat) {
        Drawable drawable = null;
        // Uses the same platform order as the other plat drawable helpers, and unknown codes fall
        // back to the platform-1 image, so the result is never left null by this method.
        if (plat == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_taobao);
        } else if (plat == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_meilishuo);
        } else if (plat == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_jingdong);
        } else if (plat == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_mogujie);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.icon_taobao);
        }
        return drawable;
    }

    /**
     * 返回级联选择中的渠道logo。
     *
     * @param plat
     * @return
     */
    public static Drawable getPlatDrawableRoundSmall(int plat) {
        Drawable drawable = null;
        // The selected-state variant for the cascade picker. Unknown codes use the platform-1
        // image.
        if (plat == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao);
        } else if (plat == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_meilishuo);
        } else if (plat == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_jingdong);
        } else if (plat == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_mogujie);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao);
        }
        return drawable;
    }

    /**
     * 返回没有选中的taskfilter的logo.
     *
     * @param plat
     * @return
     */
    public static Drawable getPlatDrawableRoundSmallGray(int plat) {
        Drawable drawable = null;
        // The unselected gray variant, matching getPlatDrawableRoundSmall code for code, with the
        // same platform-1 fallback.
        if (plat == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao_gray);
        } else if (plat == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_meilishuo_gray);
        } else if (plat == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_jingdong_gray);
        } else if (plat == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_mogujie_gray);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.xuanzhe_taobao_gray);
        }
        return drawable;
    }

    /**
     * 返回绑定买号中的logo
     *
     * @param plat
     * @return
     */
    public static Drawable getPlatDrawableBindBuyer(int plat) {
        Drawable drawable = null;
        // Unknown platforms reuse the platform-1 image, as in the other plat helpers.
        if (plat == 1) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.rwgl_wangwang);
        } else if (plat == 2) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.bdmh_meilishuologo);
        } else if (plat == 3) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.zhanghaoz_jd);
        } else if (plat == 4) {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.zhanghao_mogujie);
        } else {
            drawable = ViewUtil.getDrawableResourceInteger(R.drawable.rwgl_wangwang);
        }
        return drawable;
    }

    /**
     * 图片是否超时。
     *
     * @param path
     * @param overtime
     * @return
     */
    public static boolean isImageOverTime(String path, int overtime, long taskid, int isflow) {
        // -1 means no recorded start time. The lookup key is the task id in decimal followed
        // directly by isflow, so task 345 with isflow 1 reads key "3451".
        long startTime = -1;
        if (HzmApplication.getInstance().hasAccountData(String.valueOf(taskid) + isflow)) {
            try {
                // A value that does not parse leaves startTime at -1, so the check falls back to
                // the age rule below instead of failing.
                startTime = Long.valueOf(HzmApplication.getInstance().getAccountData(String.valueOf(taskid) + isflow));
            } catch (NumberFormatException e) {
                // 无法解析时按未记录开始时间处理
            }
        }

        // A null path, a missing file or a lastModified of 0 (File reports 0 when the time cannot
        // be read) all pass as not overtime, with no toast.
        if (path != null) {
            File imgFile = new File(path);
            if (imgFile.exists()) {

                long lastModified = imgFile.lastModified();
                if (lastModified != 0) {

                    // When a start time is recorded, only a file modified before that start fails,
                    // and the overtime hours are not consulted. The toast is shown inside this
                    // check, so calling the method always informs the user when it returns true.
                    if (startTime != -1) {
                        if (lastModified - startTime < 0) {
                            Util.displayToastShort(HzmApplication.getInstance(), "请上传开始操作任务后的截图");
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        // Without a recorded start, the file's age is compared in milliseconds
                        // with overtime hours. For example, overtime 2 gives 7,200,000 ms, so a
                        // file modified 3 hours ago (10,800,000 ms) fails. An age exactly equal to
                        // the limit passes.
                        long l = System.currentTimeMillis() - lastModified;

                        if (l > (1000 * 60 * 60 * overtime)) {
                            Util.displayToastShort(HzmApplication.getInstance(), "请上传" + overtime + "小时内的任务截图");
                            return true;
                        } else {
                            return false;
                        }
                    }

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 显示客服QQ提示对话框。
     *
     * @param context
     */
    public static void startChatService(Context context, int plat) {
        // Both the dialog and the button colors come from context. The positive button only
        // dismisses the dialog, and the neutral button copies the number and then tries to open
        // the messaging app.
        MaterialDialog noticeDialog = new MaterialDialog.Builder(context)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .title("提示")
                .buttonsGravity(GravityEnum.CENTER)
                .content("客服QQ:123456789 , 请打开手机QQ添加。")
                .positiveColor(context.getResources().getColor(R.color.orange_normal))
                .positiveText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .neutralColor(context.getResources().getColor(R.color.orange_normal))
                .neutralText("复制并打开手机QQ")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The number is copied before the launch, so it is already on the
                        // clipboard when the other app comes up. If the package is missing, the
                        // Util helper is given the install-prompt text.
                        Util.clipString(context, "123456789");
                        Util.startAPPClientAndToast(context, "com.tencent.mobileqq",
                                "请先安装手机QQ");
                        dialog.dismiss();
                    }
                })
                .build();
        // The dialog is built and shown in one call, and no reference is kept. Dismissal happens
        // through the buttons, a back press or a touch outside.
        noticeDialog.show();
    }


    public static void startAPPClientAndToast(Context context, TaskData mData) {
        // Platform 1 chooses between two client packages by isTMallTask, and codes 2 to 4 each
        // have their own package. Any other platform code launches nothing and shows no message.
        int mPlat = mData.getPlat();
        if (mPlat == 1) {
            if (TaskDataUtil.isTMallTask(mData)) {
                Util.startAPPClientAndToast(context, "com.tmall.wireless",
                        "请先安装手机天猫客户端");
            } else {
                Util.startAPPClientAndToast(context, "com.taobao.taobao",
                        "请先安装手机淘宝客户端");
            }
        } else if (mPlat == 2) {
            Util.startAPPClientAndToast(context, "com.meilishuo",
                    "请先安装手机美丽说客户端");
        } else if (mPlat == 3) {
            Util.startAPPClientAndToast(context, "com.jingdong.app.mall",
                    "请先安装手机京东客户端");
        } else if (mPlat == 4) {
            Util.startAPPClientAndToast(context, "com.mogujie",
                    "请先安装手机蘑菇街客户端");
        }
    }

    public static String getIsSpecialTypeString(int specialType) {
        String string = "";
        // Code 0 means "all" and yields "", as do unknown codes. getDispatchModeString skips 0
        // before calling these label helpers, so an empty label never enters its list.
        switch (specialType) {
            case 0:
                string = "";
                break;
            case 1:
                string = "普通";
                break;
            case 2:
                string = "特别";
                break;
        }
        return string;
    }

    /**
     * 获取设备类型。0：所有。1：手机。2：电脑。
     *
     * @param deviceType
     * @return
     */
    public static String getDeviceTypeString(int deviceType) {
        String string = "";
        // Same 0-means-all convention: 1 is phone, 2 is PC, and any other code is "".
        switch (deviceType) {
            case 0:
                string = "";
                break;
            case 1:
                string = "手机";
                break;
            case 2:
                string = "电脑";
                break;
        }
        return string;
    }

    /**
     * 获取返款类型。0：所有。1：平台返款。2：商家返款。
     *
     * @param payBackType
     * @return
     */
    public static String getPayBackTypeString(int payBackType) {
        String string = "";
        // 1 is platform refund and 2 is merchant refund. The non-platform-1 branch of
        // getDispatchModeString appends this label only when payBackType is nonzero.
        switch (payBackType) {
            case 0:
                string = "";
                break;
            case 1:
                string = "平台返款";
                break;
            case 2:
                string = "商家返款";
                break;
        }
        return string;
    }

    /**
     * 获取淘宝平台类型。0：所有。1：淘宝。2：天猫
     *
     * @param tbPlatType
     * @return
     */
    public static String getTbPlatTypeString(int tbPlatType) {
        String string = "";
        // Labels for store codes 1 and 2. Unlike getPlatString, code 2 here is the second store on
        // platform 1, not a separate platform.
        switch (tbPlatType) {
            case 0:
                string = "";
                break;
            case 1:
                string = "淘宝";
                break;
            case 2:
                string = "天猫";
                break;
        }
        return string;
    }

    /**
     * 获取付款方式。0: 所有。 1：垫付任务。 2：浏览任务
     *
     * @param payType
     * @return
     */
    public static String getPayTypeString(int payType) {
        String string = "";
        // 1 is the advance-payment filter and 2 is the browse filter. getDispatchModeString drops
        // the payback label when this value is 2.
        switch (payType) {
            case 0:
                string = "";
                break;
            case 1:
                string = "垫付任务";
                break;
            case 2:
                string = "浏览任务";
                break;
        }
        return string;
    }

    public static String getMoneyRange(int min, int max) {
        String string = "";
        // Only a max of exactly 1550 is printed as "min and above". Any other max, including
        // values above 1550, prints a range. For example, (300, 1550) gives "300元以上" and (0, 200)
        // gives "0-200元".
        if (max == 1550) {
            string = min + "元以上";
        } else {
            string = String.format("%d-%d元", min, max);
        }
        return string;
    }

    /**
     * 获取接单习惯的字符串。
     *
     * @return
     */
    @Deprecated
    public static String getDispatchModeString(int plat, DispatchHabitData habitData) {
        // Reads four fields and routes to the older five-argument overload, so special type and
        // price range never appear in this label.
        return getDispatchModeString(plat, habitData.getDevicetype(), habitData.getTmallplat(),
                habitData.getPaytype(), habitData.getBacktype());
    }

    /**
     * 获取期待接单的字符串。
     *
     * @return
     */
    public static String getDispatchModeString(TakeAccountsData mData) {
        // Passes all eight filter fields from the account data to the full overload.
        return getDispatchModeString(mData.getPlat(), mData.getSpecialtype(), mData.getDevicetype(), mData.getTmallplat()
                , mData.getPaytype(), mData.getBacktype(), mData.getPrice_min(), mData.getPrice_max());
    }

    /**
     * 获取接单设置现在的状态
     *
     * @return
     */
    public static String getDispatchModeString(int plat, int specialtype, int deviceType, int tbPlatType, int payType, int payBackType,
                                               int price_min, int price_max) {
        String string = "";
        // Platform 1 builds a slash-joined list of only the filters that are set. Every other
        // platform uses a fixed phone and advance-payment template.
        if (plat == 1) {
            ArrayList<String> list = new ArrayList<String>();
            // specialtype 2 drops the device and store filters even when they are set. Types 0 and
            // 1 keep them.
            if (specialtype != 0) {
                list.add(getIsSpecialTypeString(specialtype));
            }
            if (specialtype != 2) {
                if (deviceType != 0) {
                    list.add(getDeviceTypeString(deviceType));
                }
                if (tbPlatType != 0) {
                    list.add(getTbPlatTypeString(tbPlatType));
                }
            }
            if (payType != 0) {
                list.add(getPayTypeString(payType));
            }
            //是否是浏览任务
            if (payType != 2) {
                // A browse filter (payType 2) hides the payback filter, whatever payBackType
                // holds.
                if (payBackType != 0) {
                    list.add(getPayBackTypeString(payBackType));
                }
            }

            //是否是高价任务
            if (!(price_min == 0 && (price_max == 0 || price_max >= 1550))) {
                // The price range is omitted only when min is 0 and max is 0 or at least 1550. So
                // (0, 2000) counts as no filter, while (100, 2000) is shown as "100-2000元" because
                // max is not exactly 1550.
                list.add(getMoneyRange(price_min, price_max));
            }

            // No active filters yields the system-default text rather than an empty string.
            if (list.size() == 0) {
                string = "系统默认全部";
            } else {
                StringBuilder sb = new StringBuilder();
                // Slashes go only between items. For example, specialtype 1, deviceType 1 and
                // payType 1 with everything else default give three labels joined as "a/b/c".
                for (int i = 0; i <= list.size() - 1; i++) {
                    if (i == list.size() - 1) {
                        sb.append(list.get(i));
                    } else {
                        sb.append(list.get(i) + "/");
                    }
                }
                string = sb.toString();
            }
        } else {
            // Other platforms ignore specialtype, deviceType, tbPlatType and payType, so the phone
            // and advance-payment text is always shown. A non-default price range goes before the
            // payback label. For example, plat 3, payBackType 2 and prices 100 to 500 give
            // phone/label/advance/"100-500元"/merchant label.
            if (payBackType != 0) {
                //如果高价任务参数为“默认0至1550”。
                if (price_min == 0 && (price_max == 0 || price_max >= 1550)) {
                    //默认参数
                    string = String.format("手机/%s/垫付任务/%s", getPlatString(plat), getPayBackTypeString(payBackType));
                } else {
                    //不是默认参数。
                    string = String.format("手机/%s/垫付任务/%s/%s", getPlatString(plat), getMoneyRange(price_min, price_max),
                            getPayBackTypeString(payBackType));
                }
            } else {
                //如果高价任务参数为“默认0至1550”。
                if (price_min == 0 && (price_max == 0 || price_max >= 1550)) {
                    //默认参数
                    string = String.format("手机/%s/垫付任务", getPlatString(plat));
                } else {
                    //不是默认参数。
                    string = String.format("手机/%s/垫付任务/%s", getPlatString(plat),
                            getMoneyRange(price_min, price_max));
                }
            }
        }
        return string;
    }

    /**
     * 获取接单设置现在的状态
     *
     * @return
     */
    @Deprecated
    public static String getDispatchModeString(int plat, int deviceType, int tbPlatType, int payType, int payBackType) {
        // Older form of the full overload, with no special-type or price rules.
        String string = "";
        if (plat == 1) {
            ArrayList<String> list = new ArrayList<String>();
            if (deviceType != 0) {
                list.add(getDeviceTypeString(deviceType));
            }
            if (tbPlatType != 0) {
                list.add(getTbPlatTypeString(tbPlatType));
            }
            if (payType != 0) {
                list.add(getPayTypeString(payType));
            }
            //是否是浏览任务
            if (payType != 2) {
                if (payBackType != 0) {
                    list.add(getPayBackTypeString(payBackType));
                }
            }
            if (list.size() == 0) {
                string = "系统默认全部";
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= list.size() - 1; i++) {
                    if (i == list.size() - 1) {
                        sb.append(list.get(i));
                    } else {
                        sb.append(list.get(i) + "/");
                    }
                }
                string = sb.toString();
            }
        } else {
            // Uses the same template as the full overload, minus the price range.
            if (payBackType != 0) {
                string = String.format("手机/%s/垫付任务/%s", getPlatString(plat), getPayBackTypeString(payBackType));
            } else {
                string = String.format("手机/%s/垫付任务", getPlatString(plat));
            }
        }
        return string;
    }


    public static String getBuyerStatusString(int status) {
        // Buyer account review states 0 to 3. Any other value returns the unknown label rather
        // than failing.
        if (status == 0) {
            return "审核中";
        } else if (status == 1) {
            return "审核通过";
        } else if (status == 2) {
            return "审核未通过";
        } else if (status == 3) {
            return "已冻结";
        } else {
            return "未知";
        }
    }

}
