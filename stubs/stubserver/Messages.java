// Part of the stand-in for the app's server (see StubServer): letters between users (conversations with per-side
// read flags), system messages, the home notice, and the home-page bubbles of tasks just taken.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.NO_AVATAR;
import static stubserver.StubServer.need;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

final class Messages {

    private Messages() {
    }

    static void register(StubServer s) {
        s.on("msg!connectedUserList.htm", r -> {
            List<JSONObject> list = s.list("talks", t -> t.getIntValue("s_userid") == r.uid() || t.getIntValue("r_userid") == r.uid());
            list.sort(Comparator.comparing((JSONObject t) -> t.getString("lasttime")).reversed());
            list.replaceAll(t -> {
                JSONObject v = new JSONObject(new java.util.HashMap<>(t));
                v.put("s_avatar", avatar(s, t.getIntValue("s_userid")));
                v.put("r_avatar", avatar(s, t.getIntValue("r_userid")));
                return v;
            });
            JSONObject res = ok();
            res.put("userlist", list);
            return res;
        });
        s.on("msg!dialogContent.htm", r -> {
            JSONObject t = talk(s, r, r.i("id"));
            t.put(t.getIntValue("s_userid") == r.uid() ? "s_status" : "r_status", 1);
            List<JSONObject> list = s.list("letters", l -> l.getIntValue("letter_main_id") == t.getIntValue("id"));
            list.replaceAll(l -> {
                JSONObject v = new JSONObject(new java.util.HashMap<>(l));
                v.put("avatar", avatar(s, l.getIntValue("userid")));
                return v;
            });
            JSONObject res = ok();
            res.put("msglist", list);
            return res;
        });
        s.on("msg!sendMsg.htm", r -> {
            String content = r.dec("content").trim();
            need(!content.isEmpty() && content.length() < 199, "消息内容为1到198个字");
            JSONObject t;
            if (r.i("id") != 0) {
                t = talk(s, r, r.i("id"));
            } else {
                int a = r.i("s_userid"), b = r.i("r_userid");
                need(a == r.uid() || b == r.uid(), "会话不存在");
                need(s.user(a == r.uid() ? b : a) != null, "对方用户不存在");
                // one conversation per pair of users; it names the order last written about
                t = s.list("talks", x -> x.getIntValue("s_userid") == a && x.getIntValue("r_userid") == b
                        || x.getIntValue("s_userid") == b && x.getIntValue("r_userid") == a).stream().findFirst().orElse(null);
                if (t == null) {
                    t = Accounts.map("id", (int) s.nextId("talks", "id"));
                    t.put("s_userid", a);
                    t.put("r_userid", b);
                    t.put("itime", now());
                    s.a("talks").add(t);
                }
                t.put("bid", r.l("bid"));
            }
            boolean sender = t.getIntValue("s_userid") == r.uid();
            t.put(sender ? "s_status" : "r_status", 1);
            t.put(sender ? "r_status" : "s_status", 0);
            t.put("lasttime", now());
            t.put("lastcontent", content);
            JSONObject order = s.find("orders", "id", t.get("bid"));
            JSONObject l = Accounts.map("id", (int) s.nextId("letters", "id"));
            l.put("letter_main_id", t.get("id"));
            l.put("userid", r.uid());
            l.put("oid", t.getIntValue("bid"));
            l.put("task_type", r.i("task_type"));
            l.put("is_limit_back", order == null ? 0 : order.getIntValue("is_limit_back"));
            l.put("content", content);
            l.put("itime", t.get("lasttime"));
            s.a("letters").add(l);
            JSONObject res = ok();
            res.put("id", l.get("id"));
            res.put("instime", l.get("itime"));
            return res;
        });
        s.on("msg!sysmsg.htm", r -> {
            List<JSONObject> list = sys(s, r.uid());
            if (r.i("pageIndex") <= 1 && !list.isEmpty()) {
                r.user.put("sysread", Math.max(r.user.getIntValue("sysread"), list.get(0).getIntValue("id")));
            }
            return StubServer.page(list, r, "list", "total");
        });
        s.on("sys!notice.htm", r -> {
            List<JSONObject> notices = s.list("notices", n -> true);
            List<JSONObject> sys = sys(s, r.uid());
            JSONObject last = Accounts.map("status", sys.isEmpty() ? 1 : 0);
            last.put("lastcontent", sys.isEmpty() ? "" : sys.get(0).getString("content"));
            JSONObject res = ok();
            res.put("notice", notices.isEmpty() ? null : notices.get(notices.size() - 1));
            res.put("lastsysmsg", last);
            return res;
        });
        s.on("sys!bubble.htm", r -> {
            List<JSONObject> orders = s.list("orders", o -> !o.containsKey("canceled"));
            orders.sort(Comparator.comparing((JSONObject o) -> o.getString("gettime")).reversed());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : orders.subList(0, Math.min(20, orders.size()))) {
                JSONObject b = Accounts.map("userid", o.get("buyerid"));
                String avatar = avatar(s, o.getIntValue("buyerid"));
                b.put("tag", avatar.startsWith("http") ? avatar : "{base}" + avatar.substring(1));
                b.put("price", o.getDoubleValue("usergetcommission"));
                b.put("plat", o.get("plat"));
                b.put("isflow", Tasks.isFlow(o) ? 1 : 0);
                list.add(b);
            }
            JSONObject res = ok();
            res.put("list", list);
            return res;
        });
    }

    /** System messages for a user (userid 0 = for everyone), newest first. */
    static List<JSONObject> sys(StubServer s, int me) {
        List<JSONObject> list = s.list("sysmsgs", m -> m.getIntValue("userid") == 0 || m.getIntValue("userid") == me);
        list.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("id")).reversed());
        return list;
    }

    private static JSONObject talk(StubServer s, Req r, int id) {
        JSONObject t = s.find("talks", "id", id);
        need(t != null && (t.getIntValue("s_userid") == r.uid() || t.getIntValue("r_userid") == r.uid()), "会话不存在");
        return t;
    }

    private static String avatar(StubServer s, int userid) {
        JSONObject u = s.user(userid);
        return u == null || u.getString("avatar") == null ? NO_AVATAR : u.getString("avatar");
    }
}
