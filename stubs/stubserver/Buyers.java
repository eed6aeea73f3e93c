// Part of the stand-in for the app's server (see StubServer): buyer accounts ("买号" on Taobao 1, Meilishuo 2, JD 3,
// Mogujie 4) and their reviews: the account (status 0 pending, 1 passed, 2 refused, 3 frozen), the extra
// information (level_status), the address (recaddr_status) and Huabei / Baitiao pictures (hb_status).
// Reviews are done by the platform's staff: admin!audit.htm?kind=buyer|idcard&id=..&ok=1|0&reason=.. does one.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.List;

import static stubserver.StubServer.need;
import static stubserver.StubServer.ok;

final class Buyers {

    private Buyers() {
    }

    static void register(StubServer s) {
        s.on("account!getbindbuyuserlist.htm", r -> {
            int plat = r.i("plat"), oid = r.i("oid");
            List<JSONObject> list = mine(s, r, plat);
            list.replaceAll(b -> {
                JSONObject v = new JSONObject(new java.util.HashMap<>(b));
                v.put("getstatus", oid != 0 && Tasks.tookShop(s, b.getString("tbuser"), oid) ? 1 : 0);
                return v;
            });
            JSONObject res = ok();
            res.put("limitbind", limit(s, r.user));
            res.put("list", list);
            return res;
        });
        s.on("account!addbindbuyuser.htm", r -> {
            int plat = r.i("plat");
            need(plat >= 1 && plat <= 4, "平台不正确");
            String tbuser = r.dec("tbuser").trim();
            need(!tbuser.isEmpty(), "请输入买号");
            need(s.list("buyers", b -> b.getIntValue("type") == plat && tbuser.equals(b.getString("tbuser"))
                    && b.getIntValue("id") != r.i("id")).isEmpty(), "该买号已被绑定");
            need(r.s("tel").matches("1\\d{10}"), "请输入正确的手机号");
            need(!r.dec("address").trim().isEmpty() && !r.dec("cname").trim().isEmpty(), "请填写收货信息");
            JSONObject b;
            if (r.i("id") == 0) {
                need(mine(s, r, plat).size() < limit(s, r.user), "买号数量已达上限");
                b = Accounts.map("id", (int) s.nextId("buyers", "id"));
                b.put("userid", r.uid());
                b.put("type", plat);
                b.putAll(s.db.getJSONObject("quota"));
                for (String k : new String[]{"level_status", "recaddr_status", "hb_status"}) {
                    b.put(k, 0);
                }
                s.a("buyers").add(b);
            } else {
                b = one(s, r);
                need(b.getIntValue("status") != 3, "买号已冻结");
                need(b.getIntValue("type") == plat, "平台不正确");
            }
            b.put("tbuser", tbuser);
            b.put("cname", r.dec("cname").trim());
            b.put("receivename", r.dec("cname").trim());
            for (String k : new String[]{"province", "city", "county", "address"}) {
                b.put(k, r.dec(k).trim());
            }
            if (!r.dec("tbcategory").isEmpty()) {
                b.put("tbcategory", categories(r.dec("tbcategory")));
            }
            for (String k : new String[]{"tel", "birthday", "audit_img", "tbhisorderid", "taojinqi_val", "taojinqi_img"}) {
                b.put(k, r.s(k));
            }
            b.put("sex", r.i("sex"));
            b.put("tblevel", r.i("tblevel"));
            b.put("age", age(r.s("birthday")));
            b.put("status", 0);
            b.put("sort", "资料审核中");
            b.remove("reason");
            return ok("提交成功");
        });
        s.on("account!cancel_bindbuyuserauditimg.htm", r -> {
            JSONObject b = one(s, r);
            need(b.getIntValue("status") == 0, "买号不在审核中");
            s.a("buyers").remove(b);
            return ok("审核已取消");
        });
        s.on("account!repairBuyerBind.htm", r -> {
            JSONObject b = passed(s, r);
            int ls = b.getIntValue("level_status");
            need(ls == 0 || ls == 3 || ls == 4, ls == 1 || ls == 5 ? "资料正在审核中" : "资料已审核通过");
            need(!r.s("audit_img").isEmpty(), "请上传截图");
            for (String k : new String[]{"birthday", "audit_img", "taojinqi_val", "taojinqi_img"}) {
                b.put(k, r.s(k));
            }
            b.put("sex", r.i("sex"));
            b.put("tblevel", r.i("tblevel"));
            b.put("age", age(r.s("birthday")));
            b.put("level_status", 1);
            // the screenshots sent again include the Huabei / Baitiao one: it is reviewed with them
            b.put("hb_before", b.getIntValue("hb_status"));
            b.put("hb_status", 1);
            return ok("提交成功");
        });
        s.on("account!cancelAttachBindAudit.htm", r -> {
            JSONObject b = one(s, r);
            need(b.getIntValue("level_status") == 1, "资料不在审核中");
            b.put("level_status", 0);
            b.put("hb_status", b.getIntValue("hb_before"));
            return ok("审核已取消");
        });
        StubServer.Handler hb = r -> {
            JSONObject b = passed(s, r);
            int st = b.getIntValue("hb_status");
            need(b.getIntValue("type") == 3 ? st != 1 && st != 33 && st != 4 : st == 0 || st == 3,
                    st == 1 || st == 33 ? "图片正在审核中" : "已审核通过");
            need(!r.s("audit_img").isEmpty(), "请上传截图");
            b.put("hb_img", r.s("audit_img"));
            b.put("hb_status", 1);
            return ok("提交成功");
        };
        s.on("account!bindLevelHbImg.htm", hb);
        s.on("account!bindJdRealOrBtImg.htm", hb);
        StubServer.Handler cancelHb = r -> {
            JSONObject b = one(s, r);
            need(b.getIntValue("hb_status") == 1 || b.getIntValue("hb_status") == 33, "图片不在审核中");
            b.put("hb_status", 0);
            return ok("审核已取消");
        };
        s.on("account!cancelHbImg.htm", cancelHb);
        s.on("account!cancelJdBtImgAudit.htm", cancelHb);
        s.on("account!freshtaojinqi.htm", r -> {
            JSONObject b = passed(s, r);
            need(b.getIntValue("level_status") != 1 && b.getIntValue("level_status") != 5, "资料正在审核中");
            need(!r.s("taojinqi_val").isEmpty() && !r.s("taojinqi_img").isEmpty(), "请填写并上传截图");
            b.put("taojinqi_val", r.s("taojinqi_val"));
            b.put("taojinqi_img", r.s("taojinqi_img"));
            b.put("level_status", 5);
            return ok("提交成功");
        });
        s.on("account!revrecaddrinfo.htm", r -> {
            JSONObject b = passed(s, r);
            need(b.getIntValue("recaddr_status") != 1, "收货信息正在审核中");
            need(r.s("tel").matches("1\\d{10}") && !r.dec("address").trim().isEmpty(), "请填写完整的收货信息");
            b.put("receivename", r.dec("receivename").trim());
            for (String k : new String[]{"province", "city", "county", "address"}) {
                b.put(k, r.dec(k).trim());
            }
            b.put("tel", r.s("tel"));
            b.put("recaddr_status", 1);
            return ok("提交审核成功");
        });
        s.on("account!cancelrevrecaddrinfo.htm", r -> {
            JSONObject b = one(s, r);
            need(b.getIntValue("recaddr_status") == 1, "收货信息不在审核中");
            b.put("recaddr_status", 0);
            return ok("取消审核成功");
        });
        s.on("account!UptbHisorderid.htm", r -> {
            JSONObject b = one(s, r);
            need(r.s("tbhisorderid").matches("\\d{4}"), "请输入正确的订单号");
            b.put("tbhisorderid", r.s("tbhisorderid"));
            return ok("提交成功");
        });
        s.on("account!UptbCategory.htm", r -> {
            JSONObject b = one(s, r);
            String cats = categories(r.s("tbcategory"));
            need(cats.matches("\\d+(,\\d+){2}"), "请选择三个购物类目");
            b.put("tbcategory", cats);
            return ok("提交成功");
        });
        s.open("admin!audit.htm", r -> {
            boolean pass = r.i("ok") == 1;
            String reason = r.s("reason").isEmpty() ? "资料不符" : r.s("reason");
            if (r.s("kind").equals("idcard")) {
                JSONObject u = s.user(r.i("id"));
                need(u != null && u.getIntValue("istatus") == 1, "身份证不在审核中");
                u.put("istatus", pass ? 3 : 2);
                u.put("idcardreason", pass ? null : reason);
                return ok();
            }
            JSONObject b = s.find("buyers", "id", r.i("id"));
            need(b != null, "买号不存在");
            boolean jd = b.getIntValue("type") == 3;
            if (b.getIntValue("status") == 0) {
                b.put("status", pass ? 1 : 2);
                b.put("sort", pass ? "" : "审核未通过");
            } else if (b.getIntValue("level_status") == 1 || b.getIntValue("level_status") == 5) {
                if (b.getIntValue("level_status") == 1 && b.getIntValue("hb_status") == 1) {
                    b.put("hb_status", pass ? (jd ? 4 : 2) : 3);
                }
                b.put("level_status", pass ? 2 : b.getIntValue("level_status") == 1 ? 3 : 4);
            } else if (b.getIntValue("recaddr_status") == 1) {
                b.put("recaddr_status", pass ? 0 : 2);
                b.put("recaddr_reason", pass ? null : reason);
                return ok();
            } else if (b.getIntValue("hb_status") == 1 || b.getIntValue("hb_status") == 33) {
                b.put("hb_status", pass ? (jd ? 4 : 2) : 3);
            } else {
                need(false, "没有待审核的内容");
            }
            b.put("reason", pass ? null : reason);
            return ok();
        });
    }

    /** The caller's accounts, on one platform (plat > 0) or all. */
    private static List<JSONObject> mine(StubServer s, Req r, int plat) {
        return s.list("buyers", b -> b.getIntValue("userid") == r.uid() && (plat <= 0 || b.getIntValue("type") == plat));
    }

    private static JSONObject one(StubServer s, Req r) {
        JSONObject b = s.find("buyers", "id", r.i("id"));
        need(b != null && b.getIntValue("userid") == r.uid(), "买号不存在");
        return b;
    }

    private static JSONObject passed(StubServer s, Req r) {
        JSONObject b = one(s, r);
        need(b.getIntValue("status") == 1, "买号未通过审核");
        return b;
    }

    /** How many accounts a platform may have at the user's level. */
    private static int limit(StubServer s, JSONObject u) {
        List<Integer> limits = s.db.getJSONArray("limitbind").toJavaList(Integer.class);
        return limits.get(Math.min(Math.max(u.getIntValue("ulevel"), 0), limits.size() - 1));
    }

    /** Category codes as the app sends them ("1,3,5," when the last box is not ticked), without empty entries. */
    private static String categories(String codes) {
        return String.join(",", java.util.Arrays.stream(codes.split(",")).map(String::trim)
                .filter(c -> !c.isEmpty()).toArray(String[]::new));
    }

    private static int age(String birthday) {
        try {
            return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.split("-")[0]);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
