// Part of the stand-in for the app's server (see StubServer): the task hall (sell tasks), taking a task, the buyer
// orders and their states (0 to do, 1 wait for refund, 2 wait for shipping, 3 wait for comment, 4 wait for
// confirmation, 5 done; cancelled ones apart), rule texts and the auto-dispatch ("接单") of tasks.
// The seller's steps have no app endpoint: admin!step.htm?id=<order id> does the seller's next step.
// item.htm?id=<goods id> stands in for the shop's goods page (Taobao) that the link check fetches; insorder!orderDetail.htm
// for the special task's web page.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import static stubserver.StubServer.FROZEN;
import static stubserver.StubServer.format;
import static stubserver.StubServer.millis;
import static stubserver.StubServer.need;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.result;

final class Tasks {

    static final List<Integer> FLOW_TYPES = Arrays.asList(3, 8, 9, 88);
    static final String[] CANCEL_TEXT = {"自动撤销", "商品找不到", "达不到商家要求", "用户主动撤销", "问题任务"};
    /** Platform of bindid_1..bindid_4 in task!trigger.htm: Taobao, JD, Meilishuo, Mogujie. */
    static final int[] TRIGGER_PLAT = {1, 3, 2, 4};
    static final long HOUR = 3600 * 1000L;

    private Tasks() {
    }

    static void register(StubServer s) {
        s.on("task!getorderplatcount.htm", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.a("tasktypes")) {
                JSONObject c = new JSONObject(new HashMap<>((JSONObject) o));
                int type = c.getIntValue("task_type");
                if (FLOW_TYPES.contains(type) == (r.i("df") == 0)) {
                    c.put("task_count", String.valueOf(s.list("tasks", t -> t.getIntValue("task_type") == type
                            && available(t, r.uid())).size()));
                    list.add(c);
                }
            }
            JSONObject res = ok();
            res.put("list", list);
            res.put("ulevel", r.user.get("ulevel"));
            return res;
        });
        s.on("task!getorderlist.htm", r -> hallPage(s, r, false));
        s.on("task!myexclusivetasklist.htm", r -> hallPage(s, r, true));
        s.on("task!getorderinfo_simple.htm", r -> {
            JSONObject t = s.find("tasks", "id", r.l("id"));
            need(t != null, "任务不存在");
            return info(t, view(t));
        });
        s.on("task!getorder.htm", r -> {
            JSONObject t = s.find("tasks", "id", r.l("id"));
            need(t != null, "任务不存在");
            need(StubServer.md5(r.user.getString("token") + "YOUR_SIGN_SALT" + r.s("id")).equalsIgnoreCase(r.s("signature")),
                    "签名错误");
            JSONObject res = ok("接单成功");
            res.put("id", pick(s, r, t).get("id"));
            return res;
        });
        // stand-in for a special task's page in the hall (types 7 and 9): its requirements and a link for each approved
        // buyer account of its platform; the link takes the task, and the answer hands the result to the app's JS bridge
        s.on("insorder!taskInfo.htm", r -> {
            JSONObject t = s.find("tasks", "id", r.l("id"));
            need(t != null, "任务不存在");
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + t.get("tbshopname")
                    + "</title></head><body><p>搜索关键词：" + t.get("keyword") + "</p><p>店铺：" + t.get("tbshopname")
                    + "</p><p>商品价格：" + t.get("price") + "元</p>");
            if (r.s("tbuser").isEmpty()) {
                StringBuilder query = new StringBuilder();
                for (java.util.Map.Entry<String, String> e : r.p.entrySet()) {
                    query.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8")).append("&amp;");
                }
                for (JSONObject b : s.list("buyers", x -> x.getIntValue("userid") == r.uid() && x.getIntValue("status") == 1
                        && x.getIntValue("type") == t.getIntValue("plat"))) {
                    page.append("<p><a href=\"insorder!taskInfo.htm?").append(query).append("tbuser=")
                            .append(java.net.URLEncoder.encode(b.getString("tbuser"), "UTF-8")).append("\">用")
                            .append(b.getString("tbuser")).append("接此任务</a></p>");
                }
            } else {
                String result;
                try {
                    result = "0,'接单成功'," + pick(s, r, t).get("id");
                } catch (StubServer.Fail f) {
                    result = "1,'" + f.getMessage() + "',0";
                }
                page.append("<script>android.getPickTaskResult(").append(result).append(",").append(t.get("task_type"))
                        .append(")</script>");
            }
            return page.append("</body></html>").toString();
        });
        s.on("task!getorderbuylist.htm", r -> {
            int status = r.i("status"), type = r.i("task_type");
            List<JSONObject> list = orders(s, r, o -> !o.containsKey("canceled") && o.getIntValue("status") < 5
                    && (status < 0 || o.getIntValue("status") == status || status == 3 && o.getIntValue("status") == 2)
                    && (type < 0 || o.getIntValue("task_type") == type));
            return StubServer.page(list, r, "list", "totalCount");
        });
        s.on("task!overOrderList.htm", r -> StubServer.page(orders(s, r, o -> !o.containsKey("canceled")
                && o.getIntValue("status") == 5 && isFlow(o) == (r.i("isflow") == 1)), r, "list", "totalCount"));
        s.on("task!canceledOrderList.htm", r -> StubServer.page(orders(s, r, o -> o.containsKey("canceled")),
                r, "data", "total"));
        s.on("task!searchorderbuylist.htm", r -> {
            String kw = r.dec("keyword").trim();
            return StubServer.page(orders(s, r, o -> !o.containsKey("canceled") && (o.getIntValue("status") == 5) == (r.i("isover") == 1)
                    && isFlow(o) == (r.i("isflow") == 1)
                    && (kw.isEmpty() || (o.get("id") + " " + o.get("tbshopname") + " " + o.get("keyword") + " "
                    + o.get("tbuser") + " " + o.get("sname")).contains(kw))), r, "data", "total");
        });
        s.on("task!getorderbuyinfo.htm", r -> {
            JSONObject o = mine(s, r);
            JSONObject task = s.find("tasks", "id", o.get("taskid"));
            need(task != null, "任务不存在");
            JSONObject res = info(task, view(o));
            res.put("orderbuy", res.remove("ordersellinfo"));
            res.put("ordersellinfo", view(task));
            return res;
        });
        s.on("task!updateorderbuystatus.htm", r -> {
            JSONObject o = mine(s, r);
            need(!o.containsKey("canceled"), "任务已取消");
            need(o.getIntValue("taskstatus") != 4, "任务已冻结");
            int st = o.getIntValue("status"), to = r.i("status");
            if (!r.s("otherplatorderid").isEmpty()) {
                need(r.s("otherplatorderid").matches("\\d{1,18}"), "订单编号不正确");
                o.put("otherplatorderid", r.l("otherplatorderid"));
            }
            if (to == 1 || to == 11) {
                need(to == 1 ? st == 0 : st < 5, to == 1 ? "任务已提交" : "任务已完成");
                need(to == 11 || !r.s("itemimgs1").isEmpty(), "请上传截图");
                for (String k : new String[]{"itemimgs1", "itemimgs2", "itemimgs3"}) {
                    if (!r.s(k).isEmpty()) {
                        o.put(k, r.s(k));
                    }
                }
                if (to == 11) {
                    return ok("更改成功");
                }
                o.put("check_result", r.i("check_result"));
                o.put("paytime", now());
                if (isFlow(o)) {
                    o.put("status", 4);
                    return ok("提交成功，等待商家确认");
                }
                o.put("payprice", r.s("paymoney").isEmpty() ? o.getDoubleValue("price") : r.d("paymoney"));
                o.put("status", 1);
                return ok("提交成功，等待商家返款");
            }
            need(to == 4 || to == 13, "状态不正确");
            need(!r.s("msgimg").isEmpty(), "请上传截图");
            need(to == 13 ? st >= 3 && st < 5 : st == 3, to == 13 ? "任务未到评价步骤" : "任务当前不能提交评价");
            o.put("msgimg", r.s("msgimg"));
            if (to == 4) {
                o.put("status", 4);
                o.put("msgtime", now());
            }
            return ok("提交成功，等待商家确认");
        });
        s.on("task!buycencaltask.htm", r -> {
            JSONObject o = mine(s, r);
            need(!o.containsKey("canceled"), "任务已取消");
            need(o.getIntValue("status") == 0, "任务已提交，不能取消");
            int type = r.i("cancel_type");
            need(type >= 1 && type <= 4, "请选择取消原因");
            cancel(s, o, type, CANCEL_TEXT[type], System.currentTimeMillis() - millis(o.getString("gettime")) > 15 * 60 * 1000);
            return ok("任务已取消");
        });
        // stand-in for the shop's goods page that the user pastes into the link check: it names the goods it shows
        s.open("item.htm", r -> {
            JSONObject t = s.find("tasks", "goodsid", r.s("id"));
            return "<html><head><title>" + (t == null ? "宝贝不存在" : t.getString("keyword")) + " - 淘宝网 taobao</title></head>"
                    + "<body>id=" + r.s("id") + "</body></html>";
        });
        // stand-in for the special-task web page (types 7 and 9): the order's requirements and, for an order still to do
        // (onlydetail=0), the button by which the page hands it to the app's operate screen through the JS bridge "android"
        s.on("insorder!orderDetail.htm", r -> {
            JSONObject o = mine(s, r);
            String call = "android.getTaskDetailResult(" + o.get("id") + "," + o.get("task_type") + "," + o.getIntValue("type")
                    + "," + o.getIntValue("flash_type") + "," + o.getIntValue("is_refundtype") + "," + o.getIntValue("is_fav_goods")
                    + "," + o.getIntValue("is_fav_cart") + "," + o.getIntValue("is_fav_shop") + ")";
            boolean todo = r.i("onlydetail") == 0 && !o.containsKey("canceled") && o.getIntValue("status") == 0;
            return "<html><head><meta charset=\"utf-8\"><title>" + o.get("tbshopname") + "</title></head><body>"
                    + "<p>搜索关键词：" + o.get("keyword") + "</p><p>店铺：" + o.get("tbshopname") + "</p><p>商品价格：" + o.get("price")
                    + "元</p>" + (todo ? "<button onclick=\"" + call + "\">开始操作任务</button>" : "") + "</body></html>";
        });
        s.on("task!hurryRefund.htm", r -> {
            JSONObject o = mine(s, r);
            need(!o.containsKey("canceled") && o.getIntValue("status") == 1, "任务不在待返款状态");
            need(view(o).getIntValue("canhurry") == 1, "催返款间隔时间为3小时");
            o.put("hurrytime", now());
            return ok("已提醒商家尽快返款");
        });
        s.on("sys!getrulemsg.htm", r -> {
            JSONObject rule = s.db.getJSONObject("rules").getJSONObject(r.s("id"));
            need(rule != null, "规则不存在");
            JSONObject res = ok();
            res.putAll(rule);
            return res;
        });
        s.open("admin!step.htm", r -> {
            JSONObject o = s.find("orders", "id", r.l("id"));
            need(o != null && !o.containsKey("canceled"), "订单不存在");
            JSONObject buyer = s.user(o.getIntValue("buyerid"));
            int st = o.getIntValue("status");
            if (st == 1) {
                s.credit(buyer, 0, 1, o.getDoubleValue("payprice"), "任务" + o.get("id") + "本金返还");
                o.put("refundtime", now());
                o.put("refundprice", String.valueOf(o.getDoubleValue("payprice")));
            } else if (st == 2) {
                o.put("expresstime", now());
            } else if (st == 4) {
                s.credit(buyer, 2, 1, o.getDoubleValue("usergetcommission"), "任务" + o.get("id") + "佣金");
                o.put("endtime", now());
                inviteReward(s, buyer, o);
            } else {
                need(false, "订单当前无需商家操作");
            }
            o.put("status", st == 4 ? 5 : st + 1);
            JSONObject res = ok();
            res.put("orderbuy", o);
            return res;
        });

        // auto-dispatch
        s.on("account!takeaccounts.htm", r -> {
            JSONObject res = ok();
            res.put("rate", rate(s, r.uid()));
            String[] keys = {"tbplatnum", "mlsplatnum", "jdplatnum", "mgjplatnum"};
            JSONArray list = new JSONArray();
            for (int plat = 1; plat <= 4; plat++) {
                int p = plat;
                List<JSONObject> bs = s.list("buyers", b -> b.getIntValue("userid") == r.uid() && b.getIntValue("type") == p);
                res.put(keys[plat - 1], bs.size());
                if (!bs.isEmpty()) {
                    list.add(takeAccount(s, r.user, plat, bs));
                }
            }
            res.put("list", list);
            return res;
        });
        s.on("account!savesendacc.htm", r -> {
            JSONObject b = buyer(s, r, r.i("bindid"));
            need(b.getIntValue("type") == r.i("plat"), "买号平台不符");
            need(r.i("price_min") <= r.i("price_max"), "价格区间不正确");
            JSONObject pref = pref(r.user, r.i("plat"));
            for (String k : new String[]{"bindid", "specialtype", "devicetype", "paytype", "backtype", "tmallplat",
                    "price_min", "price_max"}) {
                pref.put(k, r.i(k));
            }
            pref.put("status", 0);
            return ok("保存成功");
        });
        s.on("task!trigger.htm", r -> {
            need(!r.s("clientid").isEmpty(), "推送未就绪，请稍后重试");
            if (r.user.get("freeze") != null) {
                throw new StubServer.Fail(FROZEN, "账号已被冻结，不能接单");
            }
            JSONArray binds = new JSONArray();
            for (int i = 1; i <= 4; i++) {
                if (r.i("bindid_" + i) != 0) {
                    JSONObject b = buyer(s, r, r.i("bindid_" + i));
                    need(b.getIntValue("type") == TRIGGER_PLAT[i - 1] && b.getIntValue("status") == 1, "买号不可用：" + b.get("tbuser"));
                    binds.add(b.getIntValue("id"));
                }
            }
            need(!binds.isEmpty(), "请至少开启一个平台");
            JSONObject trigger = Accounts.map("bindids", binds);
            trigger.put("itime", now());
            r.user.put("trigger", trigger);
            return ok("开始接单");
        });
        s.on("task!canceltrigger.htm", r -> {
            r.user.remove("trigger");
            return ok("已停止接单");
        });
        s.on("task!triggerstatus.htm", r -> {
            JSONObject trigger = r.user.getJSONObject("trigger");
            JSONObject res = ok();
            res.put("bindid", trigger == null ? 0 : trigger.getJSONArray("bindids").getIntValue(0));
            res.put("itime", trigger == null ? now() : trigger.getString("itime"));
            res.put("systime", now());
            return res;
        });
        s.on("task!waitresult.htm", r -> {
            JSONObject trigger = r.user.getJSONObject("trigger");
            if (trigger == null) {
                return result(900, "未在接单");
            }
            for (Object id : trigger.getJSONArray("bindids")) {
                JSONObject b = s.find("buyers", "id", id);
                JSONObject pref = pref(r.user, b.getIntValue("type"));
                for (JSONObject t : s.list("tasks", t -> t.getIntValue("plat") == b.getIntValue("type") && available(t, r.uid())
                        && !t.containsKey("touserid") && t.getDoubleValue("price") >= pref.getDoubleValue("price_min")
                        && t.getDoubleValue("price") <= pref.getDoubleValue("price_max"))) {
                    if (b.getIntValue("status") == 1 && quota(b) && !tookShop(s, b.getString("tbuser"), t.getIntValue("oid"))
                            && r.user.getIntValue("ulevel") >= t.getIntValue("buylevellimit")) {
                        JSONObject o = take(s, r.user, t, b);
                        r.user.remove("trigger");
                        JSONObject push = new JSONObject();
                        for (String k : new String[]{"id", "task_type", "price", "usergetcommission", "is_refundtype", "is_limit_back"}) {
                            push.put(k, o.get(k));
                        }
                        push.put("expiressecond", (millis(o.getString("expirestime")) - System.currentTimeMillis()) / 1000);
                        return ok(JSON.toJSONString(push));
                    }
                }
            }
            return result(800, "正在为您匹配任务");
        });
    }

    static boolean isFlow(JSONObject t) {
        return FLOW_TYPES.contains(t.getIntValue("task_type"));
    }

    /** A sell task that can be taken now: units left, not frozen, started, and (for exclusive ones) meant for me. */
    static boolean available(JSONObject t, int me) {
        return t.getIntValue("count") > 0 && t.getIntValue("taskstatus") != 4
                && millis(t.getString("nexttime")) <= System.currentTimeMillis()
                && (!t.containsKey("touserid") || t.getIntValue("touserid") == me);
    }

    static List<JSONObject> hall(StubServer s, int me, boolean flow) {
        return s.list("tasks", t -> available(t, me) && isFlow(t) == flow);
    }

    /** Takes task t for the user with the buyer account r's "tbuser", by the hall's rules; answers the new order. */
    private static JSONObject pick(StubServer s, Req r, JSONObject t) {
        if (r.user.get("freeze") != null) {
            throw new StubServer.Fail(FROZEN, "账号已被冻结，不能接任务");
        }
        need(available(t, r.uid()), "任务已被抢完");
        need(r.user.getIntValue("ulevel") >= t.getIntValue("buylevellimit"), "您的等级不够，不能接此任务");
        String tbuser = r.dec("tbuser");
        JSONObject b = s.list("buyers", x -> x.getIntValue("userid") == r.uid() && tbuser.equals(x.getString("tbuser"))
                && x.getIntValue("type") == t.getIntValue("plat")).stream().findFirst().orElse(null);
        need(b != null && b.getIntValue("status") == 1, "请选择审核通过的买号");
        need(quota(b), "该买号接单数已满");
        need(!tookShop(s, tbuser, t.getIntValue("oid")), "该店铺近期已接过");
        need(s.list("orders", o -> o.getIntValue("buyerid") == r.uid() && o.getLongValue("taskid") == t.getLongValue("id")
                && !o.containsKey("canceled") && o.getIntValue("status") < 5).isEmpty(), "您已接过此任务");
        return take(s, r.user, t, b);
    }

    /** T2 / T3: the hall for one task type, and the tasks that open later (willlist). */
    private static JSONObject hallPage(StubServer s, Req r, boolean exclusive) {
        int type = r.i("task_type");
        String tbuser = r.dec("tbuser");
        List<JSONObject> list = s.list("tasks", t -> t.getIntValue("task_type") == type && available(t, r.uid())
                && t.containsKey("touserid") == exclusive && (tbuser.isEmpty() || !tookShop(s, tbuser, t.getIntValue("oid"))));
        list.sort(Comparator.comparingDouble((JSONObject t) -> r.i("sort") == 2 ? t.getDoubleValue("usergetcommission")
                : millis(t.getString("itime"))).reversed());
        list.replaceAll(Tasks::view);
        JSONObject res = StubServer.page(list, r, "list", "totalCount");
        res.put("ulevel", r.user.get("ulevel"));
        if (r.i("pageIndex") <= 1) {
            List<JSONObject> will = s.list("tasks", t -> t.getIntValue("task_type") == type && t.getIntValue("count") > 0
                    && millis(t.getString("nexttime")) > System.currentTimeMillis() && t.containsKey("touserid") == exclusive);
            will.replaceAll(Tasks::view);
            res.put("willlist", will);
        }
        return res;
    }

    /** A task or order as the app reads it (TaskData): counters and flags worked out now. */
    static JSONObject view(JSONObject t) {
        JSONObject v = new JSONObject(new HashMap<>(t));
        for (String k : new String[]{"tw", "com", "wz", "sku", "touserid", "hurrytime"}) {
            v.remove(k);
        }
        if (millis(t.getString("nexttime")) <= System.currentTimeMillis()) {
            v.remove("nexttime");
        }
        if (t.containsKey("count")) {
            v.put("isgetstr", "剩余" + t.getIntValue("count") + "单");
        } else {
            v.put("canhurry", t.getIntValue("status") == 1 && System.currentTimeMillis() - millis(t.getString("hurrytime")) >= 3 * HOUR ? 1 : 0);
        }
        return v;
    }

    /** TaskinfoResult / OrderbuyInfoResult parts taken from the sell task. */
    private static JSONObject info(JSONObject task, JSONObject main) {
        JSONObject res = ok();
        res.put("ordersellinfo", main);
        res.put("orderselllist_tw", task.get("tw"));
        res.put("orderselllist_wz", task.get("wz"));
        res.put("orderselllist_com", task.containsKey("com") ? task.get("com") : new JSONArray());
        res.put("sku", task.containsKey("sku") ? task.get("sku") : new JSONArray());
        JSONObject kw = Accounts.map("keyword", task.get("keyword"));
        kw.put("position", task.get("position"));
        kw.put("sortmsg", task.get("sortmsg"));
        res.put("orderbuy_keyword", kw);
        return res;
    }

    /** The caller's orders (newest first), flow or pay ones as isflow asks. */
    private static List<JSONObject> orders(StubServer s, Req r, java.util.function.Predicate<JSONObject> filter) {
        sweep(s);
        List<JSONObject> list = s.list("orders", o -> (r == null || o.getIntValue("buyerid") == r.uid()
                && isFlow(o) == (r.i("isflow") == 1)) && filter.test(o));
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("id")).reversed());
        list.replaceAll(Tasks::view);
        return list;
    }

    private static JSONObject mine(StubServer s, Req r) {
        sweep(s);
        JSONObject o = s.find("orders", "id", r.l("id"));
        need(o != null && o.getIntValue("buyerid") == r.uid(), "任务不存在");
        return o;
    }

    private static JSONObject buyer(StubServer s, Req r, int id) {
        JSONObject b = s.find("buyers", "id", id);
        need(b != null && b.getIntValue("userid") == r.uid(), "买号不存在");
        return b;
    }

    /** Creates the buyer order for a sell task, taken with buyer account b. */
    static JSONObject take(StubServer s, JSONObject u, JSONObject t, JSONObject b) {
        JSONObject o = view(t);
        o.remove("count");
        o.remove("isgetstr");
        long id = s.nextId("orders", "id");
        o.put("id", id);
        o.put("bid", id);
        o.put("taskid", t.get("id"));
        o.put("buyerid", u.get("userid"));
        o.put("selluserid", t.get("userid"));
        o.put("tbuser", b.get("tbuser"));
        o.put("status", 0);
        o.put("taskstatus", 0);
        o.put("isappeal", 0);
        o.put("gettime", now());
        o.put("expirestime", format(System.currentTimeMillis() + (isFlow(t) ? 1 : 2) * HOUR));
        s.a("orders").add(o);
        t.put("count", t.getIntValue("count") - 1);
        for (String k : new String[]{"daynum", "weeknum", "mouthnum"}) {
            b.put(k, b.getIntValue(k) - 1);
        }
        return o;
    }

    static void cancel(StubServer s, JSONObject o, int type, String remark, boolean blame) {
        o.put("canceled", 1);
        o.put("cancel_type", type);
        o.put("cancelremark", remark);
        o.put("expire_time", now());
        o.put("blame", blame ? 1 : 0);
        JSONObject t = s.find("tasks", "id", o.get("taskid"));
        if (t != null) {
            t.put("count", t.getIntValue("count") + 1);
        }
        JSONObject b = s.list("buyers", x -> x.getIntValue("userid") == o.getIntValue("buyerid")
                && String.valueOf(x.get("tbuser")).equals(o.getString("tbuser"))).stream().findFirst().orElse(null);
        if (b != null) {
            for (String k : new String[]{"daynum", "weeknum", "mouthnum"}) {
                b.put(k, b.getIntValue(k) + 1);
            }
        }
    }

    /** Orders left undone past their time are cancelled (自动撤销), against the user. */
    static void sweep(StubServer s) {
        for (JSONObject o : s.list("orders", o -> !o.containsKey("canceled") && o.getIntValue("status") == 0
                && millis(o.getString("expirestime")) < System.currentTimeMillis())) {
            cancel(s, o, 0, CANCEL_TEXT[0], true);
        }
    }

    /** Completion rate %: orders not cancelled through the user's fault, of all taken. */
    static int rate(StubServer s, int me) {
        List<JSONObject> all = s.list("orders", o -> o.getIntValue("buyerid") == me);
        long blamed = all.stream().filter(o -> o.getIntValue("blame") == 1).count();
        return all.isEmpty() ? 100 : (int) Math.round(100.0 * (all.size() - blamed) / all.size());
    }

    static boolean quota(JSONObject b) {
        return b.getIntValue("daynum") > 0 && b.getIntValue("weeknum") > 0 && b.getIntValue("mouthnum") > 0;
    }

    /** Whether this buyer account has an order (not cancelled) from the shop oid. */
    static boolean tookShop(StubServer s, String tbuser, int oid) {
        return !s.list("orders", o -> !o.containsKey("canceled") && o.getIntValue("oid") == oid
                && tbuser.equals(o.getString("tbuser"))).isEmpty();
    }

    private static JSONObject pref(JSONObject u, int plat) {
        JSONObject prefs = u.getJSONObject("sendacc");
        if (prefs == null) {
            u.put("sendacc", prefs = new JSONObject());
        }
        JSONObject p = prefs.getJSONObject(String.valueOf(plat));
        if (p == null) {
            p = Accounts.map("plat", plat);
            p.put("status", 1);
            p.put("price_min", 0);
            p.put("price_max", 1550);
            prefs.put(String.valueOf(plat), p);
        }
        return p;
    }

    /** TakeAccountsData for one platform: the dispatch settings and the chosen account's state and quotas. */
    private static JSONObject takeAccount(StubServer s, JSONObject u, int plat, List<JSONObject> bs) {
        JSONObject v = new JSONObject(new HashMap<>(pref(u, plat)));
        JSONObject b = s.find("buyers", "id", v.getIntValue("bindid"));
        if (b == null && !bs.isEmpty()) {
            b = bs.get(0);
        }
        JSONObject limits = s.db.getJSONObject("quota");
        v.put("limit_day", limits.get("daynum"));
        v.put("limit_week", limits.get("weeknum"));
        v.put("limit_month", limits.get("mouthnum"));
        v.put("limit_day_flow", limits.get("daynum"));
        if (b != null) {
            v.put("bindid", b.get("id"));
            v.put("tbuser", b.get("tbuser"));
            v.put("accstatus", b.get("status"));
            v.put("refusereason", b.get("reason"));
            v.put("freezereason", b.get("reason"));
            for (String k : new String[]{"daynum", "weeknum", "mouthnum"}) {
                v.put(k, b.get(k));
            }
            v.put("daynum_flow", b.get("daynum"));
        }
        return v;
    }

    /** The inviter earns a share of the commission of an invited user's finished order. */
    private static void inviteReward(StubServer s, JSONObject buyer, JSONObject o) {
        JSONObject inviter = s.user(buyer.getIntValue("inviter"));
        double share = Math.round(o.getDoubleValue("usergetcommission") * s.db.getDoubleValue("inviteShare") * 100) / 100.0;
        if (inviter != null && share > 0) {
            s.credit(inviter, 2, 4, share, "邀请奖励：" + Accounts.mask(buyer.getString("username")));
        }
    }
}
