// Part of the stand-in for the app's server (see StubServer): coupon goods (taoke lists, search, flash sale by
// hour), the Juhuasuan red-packet feed (an outside host in the code), the version check with its download,
// the service desk, and Weibo's short links (an outside host in the code).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.millis;
import static stubserver.StubServer.need;
import static stubserver.StubServer.ok;

final class Goods {

    /** Flash-sale hours of slots 1..3 (slot 4 = next day, 5 = the day before). */
    static final int[] SLOT_HOUR = {9, 13, 19};

    private Goods() {
    }

    static void register(StubServer s) {
        // The goods are open to visitors too: the app starts on their tab without a login.
        s.open("taoke!list.htm", r -> goods(s, r, g -> r.i("type") == 0 || g.getIntValue("g_type") == r.i("type"), null));
        s.open("taoke!nineby.htm", r -> goods(s, r, g -> g.getDoubleValue("g_price") <= 9.9, null));
        s.open("taoke!recommend.htm", r -> goods(s, r, g -> g.getIntValue("recommend") == 1, null));
        s.open("taoke!top.htm", r -> goods(s, r, g -> true, "g_sales_num"));
        s.open("taoke!navgoods.htm", r -> goods(s, r, g -> g.getIntValue("nav") == 1, null));
        s.open("taoke!search.htm", r -> {
            String kw = r.dec("kw").trim();
            need(!kw.isEmpty(), "请输入搜索内容");
            int sort = r.i("sort");
            return goods(s, r, g -> g.getString("g_name").contains(kw),
                    sort == 2 ? "itime" : sort == 4 ? "-g_price" : "g_sales_num");
        });
        s.open("taoke!ddq.htm", r -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // the slot running now: before 09:00 still the previous day's
            int cur = hour < SLOT_HOUR[0] ? 5 : hour < SLOT_HOUR[1] ? 1 : hour < SLOT_HOUR[2] ? 2 : 3;
            int slot = r.s("type").isEmpty() ? cur : r.i("type");
            need(slot >= 1 && slot <= 5, "场次不正确");
            JSONObject res = goods(s, r, g -> g.getIntValue("ddq") == slot, null);
            for (Object o : res.getJSONArray("list")) {
                ((JSONObject) o).put("isstart", slot == 5 || slot <= 3 && hour >= SLOT_HOUR[slot - 1] ? 1 : 0);
            }
            res.put("cur_type", cur);
            return res;
        });
        s.open("json/tg/ajaxGetItemsV2.json", r -> {
            JSONArray all = s.db.getJSONArray("ju");
            int size = r.i("psize") > 0 ? r.i("psize") : 100;
            int from = Math.min(all.size(), (Math.max(r.i("page"), 1) - 1) * size);
            JSONObject res = ok();
            res.put("success", true);
            res.put("itemList", all.subList(from, Math.min(all.size(), from + size)));
            return res;
        });
        s.open("sys!version.htm", r -> {
            JSONObject res = ok();
            res.putAll(s.db.getJSONObject("version"));
            res.put("url", "{base}apk/hzm-" + res.getIntValue("code") + ".apk");
            return res;
        });
        s.open("sys!serviceplat.htm", r -> Accounts.map("plat", s.db.getIntValue("servicePlat")));
        s.open("short_url/shorten.json", r -> {
            need(r.s("url_long").startsWith("http"), "url_long");
            JSONObject link = s.find("links", "url_long", r.s("url_long"));
            if (link == null) {
                link = Accounts.map("url_long", r.s("url_long"));
                link.put("short", "s/" + Long.toString(s.nextId("links", "n") + 1000, 36));
                link.put("n", s.nextId("links", "n"));
                s.a("links").add(link);
            }
            JSONObject v = Accounts.map("url_long", link.get("url_long"));
            v.put("url_short", "{base}" + link.getString("short"));
            v.put("type", 0);
            JSONArray res = new JSONArray();
            res.add(v);
            return res;
        });
    }

    /** One page of goods that pass the filter, sorted by a key, descending ("-key": ascending). */
    private static JSONObject goods(StubServer s, Req r, Predicate<JSONObject> filter, String sort) {
        List<JSONObject> list = s.list("goods", g -> g.getIntValue("g_status") == 1 && filter.test(g));
        if (sort != null) {
            String key = sort.replace("-", "");
            Comparator<JSONObject> c = key.equals("itime") ? Comparator.comparingLong(g -> millis(g.getString(key)))
                    : Comparator.comparingDouble(g -> g.getDoubleValue(key));
            list.sort(sort.startsWith("-") ? c : c.reversed());
        }
        list.replaceAll(g -> new JSONObject(new java.util.HashMap<>(g)));
        JSONObject res = StubServer.page(list, r, "list", "total");
        res.put("cur_type", r.i("type"));
        return res;
    }
}
