// Part of the stand-in for the app's server (see StubServer): appeals between buyer and seller on one order
// (status 0 new, 1 in progress, 2 finished, 3 withdrawn), their dialogue, the platform joining, and the
// cancel-the-order request one side makes and the other accepts (cancelorder 0 none, 1 asked, 2 done).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.need;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

final class Appeals {

    private Appeals() {
    }

    static void register(StubServer s) {
        s.on("app!newAddAppeal.htm", r -> {
            JSONObject o = s.find("orders", "id", r.l("orderid"));
            need(o != null && o.getIntValue("buyerid") == r.uid(), "订单不存在");
            need(o.getIntValue("isappeal") == 0 && s.find("appeals", "orderid", o.get("id")) == null, "该订单已有申诉");
            need(!r.dec("appealtype").trim().isEmpty() && !r.dec("appealreason").trim().isEmpty(), "请填写申诉类型和原因");
            need(r.i("beuserid") == o.getIntValue("selluserid"), "被申诉人不正确");
            JSONObject a = Accounts.map("orderid", o.get("id"));
            a.put("userid", r.uid());
            a.put("beuserid", r.i("beuserid"));
            a.put("appealtype", r.dec("appealtype").trim());
            a.put("appealreason", r.dec("appealreason").trim());
            a.put("appealimg", r.s("appealimg"));
            a.put("task_type", o.get("task_type"));
            a.put("pic", o.get("pic"));
            a.put("is_refundtype", o.get("is_refundtype"));
            a.put("is_limit_back", o.get("is_limit_back"));
            a.put("qq", r.user.get("qq"));
            a.put("mobile", r.user.get("username"));
            a.put("reason", 0);
            for (String k : new String[]{"status", "platjoin", "userback", "beuserback", "cancelorder", "applycanceluser",
                    "acceptcanceluser"}) {
                a.put(k, 0);
            }
            a.put("itime", now());
            a.put("dialog", new JSONArray());
            say(a, r.uid(), 1, a.getString("appealreason"), 0);
            s.a("appeals").add(a);
            o.put("isappeal", 1);
            return ok("已提交申诉");
        });
        s.on("app!newappeallist.htm", r -> {
            String side = r.i("type") == 2 ? "beuserid" : "userid";
            List<JSONObject> list = s.list("appeals", a -> a.getIntValue(side) == r.uid());
            list.sort(Comparator.comparing((JSONObject a) -> a.getString("itime")).reversed());
            return StubServer.page(list, r, "data", "total");
        });
        s.on("app!appealDialogList.htm", r -> {
            JSONObject a = mine(s, r);
            JSONObject res = ok();
            res.put("reason", a.getIntValue("reason"));
            res.put("data", a.getJSONArray("dialog"));
            return res;
        });
        s.on("app!backAppeal.htm", r -> {
            JSONObject a = open(s, r);
            String content = r.dec("content").trim();
            need(!content.isEmpty(), "请输入回复内容");
            boolean appellant = a.getIntValue("userid") == r.uid();
            say(a, r.uid(), appellant ? 1 : 2, content, 0);
            a.put(appellant ? "userback" : "beuserback", 1);
            a.put("status", 1);
            return ok("已回复申诉");
        });
        s.on("app!overOrCancelAppeal.htm", r -> {
            JSONObject a = open(s, r);
            need(a.getIntValue("userid") == r.uid(), "只有申诉人可以结束申诉");
            need(r.i("status") == 2 || r.i("status") == 3, "状态不正确");
            a.put("status", r.i("status"));
            a.put("octime", now());
            return ok(r.i("status") == 2 ? "申诉已完结" : "申诉已撤销");
        });
        s.on("app!applyCancelOrder.htm", r -> {
            JSONObject a = open(s, r);
            need(a.getIntValue("cancelorder") == 0, "已有取消任务的申请");
            need(r.i("reason") >= 1, "请选择取消原因");
            a.put("cancelorder", 1);
            a.put("applycanceluser", r.uid());
            a.put("reason", r.i("reason") - 1);
            say(a, r.uid(), a.getIntValue("userid") == r.uid() ? 1 : 2, "申请取消任务", 1);
            return ok("已申请取消任务");
        });
        s.on("app!uncancelOrder.htm", r -> {
            JSONObject a = open(s, r);
            need(a.getIntValue("cancelorder") == 1 && a.getIntValue("applycanceluser") == r.uid(), "没有可撤回的申请");
            a.put("cancelorder", 0);
            a.put("applycanceluser", 0);
            // The withdrawn request no longer stands: its entry stops carrying the pending state.
            for (Object d : a.getJSONArray("dialog")) {
                if (((JSONObject) d).getIntValue("cancelorder") == 1) {
                    ((JSONObject) d).put("cancelorder", 0);
                }
            }
            say(a, r.uid(), a.getIntValue("userid") == r.uid() ? 1 : 2, "撤回取消任务的申请，继续申诉", 0);
            return ok("已取消申请");
        });
        s.on("app!sureCancelOrder.htm", r -> {
            JSONObject a = open(s, r);
            need(a.getIntValue("cancelorder") == 1 && a.getIntValue("applycanceluser") != r.uid(), "对方未申请取消任务");
            a.put("cancelorder", 2);
            a.put("acceptcanceluser", r.uid());
            a.put("status", 2);
            a.put("octime", now());
            say(a, r.uid(), a.getIntValue("userid") == r.uid() ? 1 : 2, "同意取消任务", 2);
            JSONObject o = s.find("orders", "id", a.get("orderid"));
            if (o != null && !o.containsKey("canceled")) {
                Tasks.cancel(s, o, 21, "申诉撤销", false);
            }
            return ok("已同意取消任务");
        });
        s.on("app!applyPlatJoin.htm", r -> {
            JSONObject a = open(s, r);
            need(a.getIntValue("platjoin") == 0, "平台已介入");
            a.put("platjoin", 1);
            a.put("status", 1);
            say(a, 0, 3, "平台已介入，请双方耐心等待处理", 0);
            return ok("平台已介入");
        });
    }

    /** The appeal on order "orderid" where the caller is one of the two sides. */
    private static JSONObject mine(StubServer s, Req r) {
        JSONObject a = s.find("appeals", "orderid", r.l("orderid"));
        need(a != null && (a.getIntValue("userid") == r.uid() || a.getIntValue("beuserid") == r.uid()), "申诉不存在");
        return a;
    }

    private static JSONObject open(StubServer s, Req r) {
        JSONObject a = mine(s, r);
        need(a.getIntValue("status") < 2, "申诉已结束");
        return a;
    }

    /** Adds an entry to the dialogue (role 1 appellant, 2 respondent, 3 platform). */
    private static void say(JSONObject a, int userid, int role, String content, int cancelorder) {
        JSONObject d = Accounts.map("userid", userid);
        d.put("role", role);
        d.put("content", content);
        d.put("cancelorder", cancelorder);
        d.put("itime", now());
        a.getJSONArray("dialog").add(d);
    }
}
