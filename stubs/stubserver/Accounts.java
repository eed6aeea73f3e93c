// Part of the stand-in for the app's server (see StubServer): accounts (SMS codes, register, login tokens, profile,
// ID card, QQ, freeze), the upload token, counters, bank card, balances and statements, sign-in, novice tasks,
// invites and the ad task.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.FROZEN;
import static stubserver.StubServer.NO_AVATAR;
import static stubserver.StubServer.need;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.today;

final class Accounts {

    private Accounts() {
    }

    static void register(StubServer s) {
        s.open("u!sendcode.htm", r -> {
            String mobile = r.s("mobile");
            need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
            if (r.i("type") == 0) {
                need(s.find("users", "username", mobile) == null, "该手机号已注册");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(mobile, code + "," + System.currentTimeMillis());
            // No SMS is sent here: the code only goes to standard output, so it has to be read
            // from the server's log.
            System.out.println("[stubserver] SMS code for " + mobile + ": " + code);
            return ok("验证码已发送");
        });
        s.open("u!reg.htm", r -> {
            String mobile = r.s("mobile");
            need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
            need(s.find("users", "username", mobile) == null, "该手机号已注册");
            need(r.s("password").length() >= 6, "密码至少6位");
            JSONObject inviter = r.s("inviteid").isEmpty() ? null : s.find("users", "userid", r.s("inviteid"));
            need(r.s("inviteid").isEmpty() || inviter != null, "邀请人不存在");
            need(takeCode(s, mobile, r.s("code")), "验证码错误或已过期");
            JSONObject u = new JSONObject();
            u.put("userid", (int) s.nextId("users", "userid"));
            u.put("username", mobile);
            u.put("password", r.s("password"));
            u.put("ulevel", 1);
            u.put("avatar", NO_AVATAR);
            u.put("istatus", 0);
            u.put("qq", "");
            u.put("money", 0);
            u.put("gold", 0);
            u.put("inviter", inviter == null ? -1 : inviter.getIntValue("userid"));
            u.put("channel", r.s("channel"));
            u.put("itime", now());
            s.a("users").add(u);
            return ok("注册成功");
        });
        s.open("u!login.htm", r -> {
            JSONObject u = s.find("users", "username", r.s("username"));
            need(u != null && u.getString("password").equals(r.s("password")), "用户名或密码错误");
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            JSONObject res = u.get("freeze") != null ? StubServer.result(FROZEN, "账号已被冻结") : ok();
            res.put("user", view(s, u));
            return res;
        });
        s.on("u!getUser.htm", r -> {
            JSONObject res = ok();
            res.put("user", view(s, r.user));
            return res;
        });
        s.open("u!checkcode.htm", r -> {
            JSONObject u = s.find("users", "username", r.s("mobile"));
            need(u != null && u.getIntValue("userid") == r.i("userid"), "手机号与账号不符");
            need(takeCode(s, r.s("mobile"), r.s("code")), "验证码错误或已过期");
            return ok();
        });
        s.open("u!restpwd.htm", r -> {
            JSONObject u = s.find("users", "username", r.s("mobile"));
            need(u != null, "该手机号未注册");
            need(r.s("password").length() >= 6, "密码至少6位");
            need(takeCode(s, r.s("mobile"), r.s("code")), "验证码错误或已过期");
            u.put("password", r.s("password"));
            u.remove("token");
            return ok("密码重置成功");
        });
        s.on("u!uppwd.htm", r -> {
            need(r.user.getString("password").equals(r.s("opassword")), "原密码错误");
            need(r.s("password").length() >= 6, "密码至少6位");
            r.user.put("password", r.s("password"));
            return ok("密码修改成功");
        });
        StubServer.Handler qq = r -> {
            need(r.s("qq").matches("\\d{5,11}"), "请输入正确的QQ号");
            r.user.put("qq", r.s("qq"));
            return ok();
        };
        s.on("u!upqq.htm", qq);
        s.on("account!revqq.htm", qq);
        s.on("account!revuname.htm", r -> {
            String name = r.s("newname");
            need(name.matches("1\\d{10}"), "请输入正确的手机号");
            need(s.find("users", "username", name) == null, "该手机号已注册");
            need(r.user.getString("password").equals(r.s("pwd")), "登录密码错误");
            need(takeCode(s, name, r.s("code")), "验证码错误或已过期");
            r.user.put("username", name);
            r.user.remove("token");
            return ok("修改成功，请重新登录");
        });
        s.on("account!upavt.htm", r -> {
            need(!r.s("avtpath").isEmpty(), "请上传头像");
            r.user.put("avatar", r.s("avtpath"));
            return ok();
        });
        s.on("u!upidcard.htm", r -> {
            int st = r.user.getIntValue("istatus");
            need(st == 0 || st == 2, st == 1 ? "身份证正在审核中" : "身份证已审核通过");
            need(!r.dec("cname").trim().isEmpty(), "请输入真实姓名");
            need(!r.s("idcardpic").isEmpty(), "请上传身份证照片");
            r.user.put("cname", r.dec("cname").trim());
            r.user.put("idcardpic", r.s("idcardpic"));
            r.user.put("istatus", 1);
            return ok("提交成功，请等待审核");
        });
        s.on("u!getidcardreason.htm", r -> {
            need(r.user.getIntValue("istatus") == 2, "身份证未被驳回");
            JSONObject res = ok();
            res.put("idcardreason", map("reason", r.user.getString("idcardreason")));
            return res;
        });
        s.on("u!getfreeze.htm", r -> {
            JSONObject f = r.user.getJSONObject("freeze");
            need(f != null, "账号未被冻结");
            JSONObject res = ok();
            JSONObject freeze = new JSONObject(new HashMap<>(f));
            freeze.put("userid", r.uid());
            res.put("freeze", freeze);
            return res;
        });
        s.on("u!addmobinfo.htm", r -> {
            r.user.put("mobinfo", new JSONObject(new HashMap<>(r.p)));
            return ok();
        });
        s.on("u!getqiniutoken.htm", r -> {
            // A Qiniu upload token is a signed string built from an access key, a signature and a
            // put policy, whereas this one is a random label that is only recorded in upTokens
            // against the caller's user id.
            String token = "up-" + UUID.randomUUID().toString().replace("-", "");
            s.upTokens.put(token, r.uid());
            JSONObject res = ok();
            res.put("path", "{base}");
            res.put("uptoken", token);
            return res;
        });
        s.open("upload", s::upload);
        s.on("u!getnum.htm", r -> count(s, r.user));

        // bank card (type 3 = the withdrawal card)
        s.on("account!getbindbanklist.htm", r -> {
            JSONObject res = ok();
            res.put("list", s.list("banks", b -> b.getIntValue("userid") == r.uid()));
            return res;
        });
        s.on("account!addbindbank.htm", r -> {
            need(s.list("banks", b -> b.getIntValue("userid") == r.uid() && b.getIntValue("type") == 3).isEmpty(),
                    "已绑定银行卡");
            JSONObject b = new JSONObject();
            b.put("id", (int) s.nextId("banks", "id"));
            b.put("userid", r.uid());
            b.put("type", 3);
            bank(b, r);
            s.a("banks").add(b);
            return ok("绑定成功");
        });
        s.on("account!revbindbank.htm", r -> {
            JSONObject b = s.find("banks", "id", r.i("id"));
            need(b != null && b.getIntValue("userid") == r.uid(), "银行卡不存在");
            bank(b, r);
            return ok("修改成功");
        });

        // money, sign-in, novice tasks, invites, the ad task
        s.on("u!getusermoneylist.htm", r -> {
            List<JSONObject> lines = s.list("ledger",
                    l -> l.getIntValue("userid") == r.uid() && l.getIntValue("account") == r.i("type"));
            lines.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("id")).reversed());
            return StubServer.page(lines, r, "list", "total");
        });
        s.on("u!signin.htm", r -> {
            need(s.list("signins", x -> x.getIntValue("userid") == r.uid() && today(x.getString("itime"))).isEmpty(),
                    "今天已经签到过了");
            JSONArray prizes = s.db.getJSONArray("signinPrizes");
            double money = prizes.getDoubleValue(s.random.nextInt(prizes.size()));
            JSONObject x = map("userid", r.uid());
            x.put("username", r.user.getString("username"));
            x.put("money", money);
            x.put("itime", now());
            s.a("signins").add(x);
            s.credit(r.user, 2, 0, money, "签到奖励");
            JSONObject res = ok("签到成功，获得" + money + "元");
            res.put("money", money);
            return res;
        });
        s.on("u!signinaward.htm", r -> {
            List<JSONObject> all = s.list("signins", x -> true);
            Map<Integer, Double> sums = new HashMap<>();
            double mine = 0, todayMine = 0;
            int count = 0;
            for (JSONObject x : all) {
                sums.merge(x.getIntValue("userid"), x.getDoubleValue("money"), Double::sum);
                if (x.getIntValue("userid") == r.uid()) {
                    count++;
                    mine += x.getDoubleValue("money");
                    todayMine += today(x.getString("itime")) ? x.getDoubleValue("money") : 0;
                }
            }
            List<JSONObject> top = new ArrayList<>();
            sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(10).forEach(e -> {
                JSONObject t = map("username", mask(s.user(e.getKey()).getString("username")));
                t.put("money", e.getValue());
                top.add(t);
            });
            List<JSONObject> todays = s.list("signins", x -> today(x.getString("itime")));
            todays.sort((a, b) -> Double.compare(b.getDoubleValue("money"), a.getDoubleValue("money")));
            List<JSONObject> top3 = new ArrayList<>();
            for (JSONObject x : todays.subList(0, Math.min(3, todays.size()))) {
                JSONObject t = map("lastusername", mask(x.getString("username")));
                t.put("lastuserid", x.get("userid"));
                t.put("money", x.get("money"));
                t.put("todaycount", todays.size());
                t.put("trade_level", s.user(x.getIntValue("userid")).get("ulevel"));
                top3.add(t);
            }
            JSONObject res = ok();
            res.put("money", todayMine);
            res.put("signincount", count);
            res.put("signinmoney", mine);
            res.put("singintoplist", top);
            res.put("todaysingintop3", top3);
            return res;
        });
        s.on("ut.htm", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.a("newhand")) {
                JSONObject t = new JSONObject(new HashMap<>((JSONObject) o));
                t.put("status", done(r.user, t.getIntValue("taskid")) ? 1 : 0);
                list.add(t);
            }
            JSONObject res = ok();
            res.put("tasklist", list);
            return res;
        });
        s.on("ut!subtask.htm", r -> {
            JSONObject t = s.find("newhand", "taskid", r.i("taskid"));
            need(t != null, "任务不存在");
            need(!done(r.user, r.i("taskid")), "奖励已领取");
            if (r.i("taskid") == 1001) {
                need(r.user.getIntValue("istatus") == 3, "请先完成实名认证");
                need(r.user.getString("qq") != null && !r.user.getString("qq").isEmpty(), "请先绑定QQ");
                need(!s.list("banks", b -> b.getIntValue("userid") == r.uid() && b.getIntValue("type") == 3).isEmpty(),
                        "请先绑定银行卡");
                need(!s.list("buyers", b -> b.getIntValue("userid") == r.uid() && b.getIntValue("status") == 1).isEmpty(),
                        "请先绑定买号并通过审核");
            }
            JSONArray d = r.user.getJSONArray("newhand");
            if (d == null) {
                r.user.put("newhand", d = new JSONArray());
            }
            d.add(r.i("taskid"));
            r.user.put("score", r.user.getIntValue("score") + t.getIntValue("score"));
            return ok("领取成功");
        });
        s.on("inv!index.htm", r -> {
            List<JSONObject> invited = s.list("users", u -> u.getIntValue("inviter") == r.uid());
            int took = 0, bound = 0, sent = 0, sold = 0;
            for (JSONObject u : invited) {
                took += s.list("orders", o -> o.getIntValue("buyerid") == u.getIntValue("userid")).isEmpty() ? 0 : 1;
                bound += s.list("buyers", b -> b.getIntValue("userid") == u.getIntValue("userid")
                        && b.getIntValue("status") == 1).isEmpty() ? 0 : 1;
                // invited sellers: those who have sent a task, and those with an order of theirs done
                sent += s.list("tasks", t -> t.getIntValue("userid") == u.getIntValue("userid")).isEmpty() ? 0 : 1;
                sold += s.list("orders", o -> o.getIntValue("selluserid") == u.getIntValue("userid")
                        && o.getIntValue("status") == 5).isEmpty() ? 0 : 1;
            }
            double money = 0;
            for (JSONObject l : s.list("ledger", l -> l.getIntValue("userid") == r.uid() && l.getIntValue("type") == 4)) {
                money += l.getDoubleValue("money");
            }
            JSONObject d = map("invitecount", invited.size());
            d.put("takecount", took);
            d.put("activationbuy", bound);
            d.put("sendcount", sent);
            d.put("activationsell", sold);
            d.put("allinvitemoney", money);
            d.put("myinviter", r.user.containsKey("inviter") ? r.user.getIntValue("inviter") : -1);
            JSONObject res = ok();
            res.put("invitedata", d);
            return res;
        });
        s.on("task!getAdPromoteTask.htm", r -> {
            JSONObject ad = s.db.getJSONObject("ad");
            JSONObject mine = s.find("adtakes", "userid", r.uid());
            JSONObject res = ok();
            res.put("data", ad);
            res.put("istake", mine == null ? 0 : 1);
            res.put("mydata", mine);
            return res;
        });
        s.on("task!submitAdPromoteTask.htm", r -> {
            JSONObject ad = s.db.getJSONObject("ad");
            need(ad != null && ad.getIntValue("id") == r.i("aid"), "推广任务不存在");
            JSONObject mine = s.find("adtakes", "userid", r.uid());
            need(mine == null || mine.getIntValue("status") == 2, "已提交，请等待审核");
            need(r.s("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            need(!r.s("imgs").isEmpty(), "请上传截图");
            if (mine != null) {
                s.a("adtakes").remove(mine);
            }
            JSONObject t = map("userid", r.uid());
            t.put("aid", r.i("aid"));
            t.put("status", 0);
            for (String k : new String[]{"mobile", "imgs", "userdata_1", "userdata_2", "userdata_3"}) {
                t.put(k, r.s(k));
            }
            s.a("adtakes").add(t);
            return ok("上传成功");
        });
        // the platform's review of a submitted ad task (no app endpoint): ok=1 pays the reward into the commission
        s.open("admin!adaudit.htm", r -> {
            JSONObject t = s.find("adtakes", "userid", r.i("userid"));
            need(t != null && t.getIntValue("status") == 0, "没有待审核的推广任务");
            t.put("status", r.i("ok") == 1 ? 1 : 2);
            if (r.i("ok") == 1) {
                s.credit(s.user(r.i("userid")), 2, 5, s.db.getJSONObject("ad").getDoubleValue("usergetmoney"), "推广任务奖励");
            }
            return ok();
        });
    }

    /** UserData as the app reads it. */
    static JSONObject view(StubServer s, JSONObject u) {
        JSONObject v = new JSONObject();
        for (String k : "userid,token,ulevel,username,avatar,istatus,qq,cname,idcardpic".split(",")) {
            v.put(k, u.get(k));
        }
        v.put("rate", Tasks.rate(s, u.getIntValue("userid")));
        return v;
    }

    /** CountResult: balances, badges and counters, all from the state. */
    static JSONObject count(StubServer s, JSONObject u) {
        int me = u.getIntValue("userid");
        Tasks.sweep(s);
        List<JSONObject> mine = s.list("orders", o -> o.getIntValue("buyerid") == me && !o.containsKey("canceled"));
        int[] pay = new int[6], flow = new int[6];
        double earned = 0, paid = 0;
        for (JSONObject o : mine) {
            (Tasks.isFlow(o) ? flow : pay)[o.getIntValue("status")]++;
            paid += o.getIntValue("status") > 0 ? o.getDoubleValue("payprice") : 0;
        }
        double todayMoney = 0, teacher = 0;
        for (JSONObject l : s.list("ledger", l -> l.getIntValue("userid") == me && l.getDoubleValue("money") > 0)) {
            earned += l.getIntValue("account") == 2 ? l.getDoubleValue("money") : 0;
            todayMoney += today(l.getString("itime")) && l.getIntValue("account") == 2 ? l.getDoubleValue("money") : 0;
            teacher += l.getIntValue("type") == 4 ? l.getDoubleValue("money") : 0;
        }
        int unread = 0;
        for (JSONObject t : s.list("talks", t -> t.getIntValue("s_userid") == me || t.getIntValue("r_userid") == me)) {
            unread += t.getIntValue(t.getIntValue("s_userid") == me ? "s_status" : "r_status") == 0 ? 1 : 0;
        }
        int sysread = u.getIntValue("sysread");
        int newhand = 0;
        for (Object o : s.a("newhand")) {
            newhand += done(u, ((JSONObject) o).getIntValue("taskid")) ? 0 : 1;
        }
        JSONObject res = ok();
        res.put("money", u.getDoubleValue("money"));
        res.put("gold", u.getDoubleValue("gold"));
        res.put("taskcount", String.valueOf(Tasks.hall(s, me, false).size()));
        res.put("taskcount_flow", String.valueOf(Tasks.hall(s, me, true).size()));
        res.put("unreadnum", unread);
        res.put("unreadsysnum", Messages.sys(s, me).stream().filter(m -> m.getIntValue("id") > sysread).count());
        res.put("waittaskcount", pay[0]);
        res.put("waitflowtaskcount", flow[0]);
        res.put("msgetaskcount", pay[3]);
        res.put("waitattachcount", pay[4] + flow[4]);
        res.put("appealcount", s.list("appeals", a -> a.getIntValue("beuserid") == me && a.getIntValue("status") < 2).size());
        res.put("todaymoney", todayMoney);
        res.put("usertaskcount", newhand);
        res.put("teachermoney", teacher);
        res.put("allmoney", earned);
        res.put("allpay", paid);
        return res;
    }

    /** Checks a code sent by u!sendcode.htm to this number in the last 10 minutes; a code is good once. */
    static boolean takeCode(StubServer s, String mobile, String code) {
        String c = s.codes.get(mobile);
        if (c == null || code.isEmpty() || !c.split(",")[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(c.split(",")[1]) > 10 * 60 * 1000) {
            return false;
        }
        s.codes.remove(mobile);
        return true;
    }

    private static void bank(JSONObject b, Req r) {
        String account = r.dec("bindaccount").replace(" ", "");
        need(account.matches("\\d{16,20}"), "请输入正确的银行卡号");
        for (String k : new String[]{"cname", "province", "city", "bankname", "branchname"}) {
            need(!r.dec(k).trim().isEmpty(), "请填写完整的银行卡信息");
            b.put(k, r.dec(k).trim());
        }
        b.put("bindaccount", account);
    }

    private static boolean done(JSONObject u, int taskid) {
        JSONArray d = u.getJSONArray("newhand");
        return d != null && d.contains(taskid);
    }

    static String mask(String name) {
        return name != null && name.length() > 7 ? name.substring(0, 3) + "****" + name.substring(7) : name;
    }

    static JSONObject map(String key, Object value) {
        JSONObject j = new JSONObject();
        j.put(key, value);
        return j;
    }
}
