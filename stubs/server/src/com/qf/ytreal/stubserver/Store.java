// Stand-in for the app's backend server: the seed data, what requests stored, and the helpers both sides share.
package com.qf.ytreal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

class Store {
    static final String CN = "零一两三四五六七八九";
    final JsonObject seed;
    final List<JsonObject> areas, houses, listings, agents, customers, appointments, tours, news, knowledge, jobs;
    /** joined tours {deviceId, visitTeamId, ...} and free registrations {action, deviceId, ...}. */
    final List<JsonObject> joins = new ArrayList<>(), registrations = new ArrayList<>();

    Store(Reader in) {
        seed = JsonParser.parseReader(in).getAsJsonObject();
        areas = objs("areas");
        houses = objs("houses");
        listings = objs("listings");
        agents = objs("agents");
        customers = objs("customers");
        appointments = objs("appointments");
        tours = objs("visitTeams");
        news = objs("news");
        knowledge = objs("knowledge");
        jobs = objs("jobs");
    }

    private List<JsonObject> objs(String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    // ---- lenient reading of request and seed values ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static long n(JsonObject o, String k, long def) {
        return num(s(o, k), def);
    }

    static long num(String v, long def) {
        if (v == null || v.isEmpty()) return def;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** A list given as a JSON array or a comma-separated string. */
    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().trim().isEmpty()) l.add(x.getAsString().trim());
            }
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        }
        return l;
    }

    /** The search entity under "json", a JSON string as the app sends it. */
    static JsonObject entity(JsonObject q) {
        String t = s(q, "json");
        return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t).getAsJsonObject();
    }

    // ---- building replies ----

    /** An object from key/value pairs (String, Number, Boolean or JsonElement values); pairs with a null value are left out. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) r.add(k, (JsonElement) v);
            else if (v instanceof Number) r.addProperty(k, (Number) v);
            else if (v instanceof Boolean) r.addProperty(k, (Boolean) v);
            else r.addProperty(k, v.toString());
        }
        return r;
    }

    static JsonObject msg(int code) {
        return o("message", code);
    }

    static JsonObject msg(int code, String error) {
        return o("message", code, "error", error);
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(x);
        return a;
    }

    /** Rows of one page: page is 1-based; pageSize falls back to defSize. */
    static List<JsonObject> page(List<JsonObject> rows, JsonObject q, int defSize) {
        long size = n(q, "pageSize", defSize);
        if (size <= 0) size = defSize;
        long from = (Math.max(1, n(q, "page", 1)) - 1) * size;
        List<JsonObject> r = new ArrayList<>();
        for (long i = from; i < rows.size() && i < from + size; i++) r.add(rows.get((int) i));
        return r;
    }

    /** {message 200, data: one page of rows}. */
    static JsonObject list(List<JsonObject> rows, JsonObject q, int defSize) {
        return o("message", 200, "data", arr(page(rows, q, defSize)));
    }

    static JsonObject find(List<JsonObject> l, long id) {
        for (JsonObject x : l) if (n(x, "id", -1) == id) return x;
        return null;
    }

    static boolean between(long v, long min, long max) {
        return (min <= 0 || v >= min) && (max <= 0 || v <= max);
    }

    static boolean hasKeyword(String kw, String... fields) {
        if (kw.isEmpty()) return true;
        for (String f : fields) if (f != null && f.toLowerCase().contains(kw.toLowerCase())) return true;
        return false;
    }

    // ---- areas, rooms, floors ----

    /** "芝罘区 南大街" for a business area, the name alone for a district. */
    String areaName(long areaId) {
        JsonObject a = find(areas, areaId);
        if (a == null) return "";
        JsonObject p = find(areas, n(a, "parentId", 0));
        return (p != null && n(p, "level", 0) == 3 ? s(p, "areaName") + " " : "") + s(a, "areaName");
    }

    /** True when ids is empty or names areaId or one of its parents (district, city). */
    boolean inAreas(long areaId, List<String> ids) {
        if (ids.isEmpty()) return true;
        for (JsonObject a = find(areas, areaId); a != null; a = find(areas, n(a, "parentId", 0))) {
            if (ids.contains(s(a, "id"))) return true;
        }
        return false;
    }

    /** Room count named by an apartment-type id ("3"), sign name ("三室"), or text ("3室2厅"); 0 if none. */
    int rooms(String v) {
        for (JsonElement e : seed.getAsJsonArray("apartmentTypes")) {
            if (s(e.getAsJsonObject(), "signName").equals(v)) return (int) n(e.getAsJsonObject(), "id", 0);
        }
        if (v.isEmpty()) return 0;
        char c = v.charAt(0);
        if (Character.isDigit(c)) return (int) num(v.replaceAll("^(\\d+).*$", "$1"), 0);
        int i = CN.indexOf(c == '二' ? '两' : c);
        return Math.max(i, 0);
    }

    /** Whether a house with these room counts fits the wanted types (5 = five rooms or more). */
    boolean roomsMatch(List<Integer> have, List<String> wanted) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted) {
            int r = rooms(w);
            for (int h : have) if (h == r || (r >= 5 && h >= 5)) return true;
        }
        return false;
    }

    /** The signName of a seed table entry (buildTypes, decorations, apartmentTypes) named by id or signName. */
    String signName(String table, String idOrName) {
        for (JsonElement x : seed.getAsJsonArray(table)) {
            JsonObject t = x.getAsJsonObject();
            if (s(t, "id").equals(idOrName) || s(t, "signName").equals(idOrName)) return s(t, "signName");
        }
        return idOrName;
    }

    /** True when wanted is empty or names (by id or signName) the table entry that value names. */
    boolean picked(List<String> wanted, String table, String value) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted) if (signName(table, w).equals(signName(table, value))) return true;
        return false;
    }

    /** 1 低楼层, 2 中楼层, 3 高楼层 by the floor's place in the building ("floor": "3/6"). */
    static int floorLevel(JsonObject l) {
        String[] f = (s(l, "floor") + "/1").split("/");
        double at = num(f[0], 1), of = Math.max(1, num(f[1], 1));
        return at * 3 <= of ? 1 : at * 3 <= of * 2 ? 2 : 3;
    }

    /** "3室2厅2卫": the one an agent saved, else made from the room count. */
    static String layout(JsonObject l) {
        long r = n(l, "rooms", 1);
        return !s(l, "apartmentType").isEmpty() ? s(l, "apartmentType") : r + "室" + (r < 3 ? "1厅1卫" : "2厅2卫");
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        for (String x : strs(o, k)) l.add((int) num(x, 0));
        return l;
    }

    // ---- rows in the shapes the app's models read ----

    JsonObject house(long id) {
        return find(houses, id);
    }

    JsonObject listing(long id) {
        return find(listings, id);
    }

    JsonObject agent(long id) {
        return find(agents, id);
    }

    /** MainNewHouse (charge/assist = index into projectManagers). */
    JsonObject houseRow(JsonObject h) {
        long id = n(h, "id", 0);
        JsonArray pm = seed.getAsJsonArray("projectManagers");
        JsonObject c = pm.get((int) n(h, "charge", 0)).getAsJsonObject();
        JsonObject a = pm.get((int) n(h, "assist", 0)).getAsJsonObject();
        return o("id", id, "housingName", s(h, "housingName"), "imgHead", "new/" + id + ".jpg",
                "areaName", areaName(n(h, "areaId", 0)), "address", s(h, "address"), "minPrice", s(h, "minPrice"),
                "avgPrice", s(h, "avgPrice") + "元/㎡", "reward", s(h, "reward"), "benefit", s(h, "benefit"),
                "isHot", n(h, "isHot", 0), "chargeName", s(c, "name"), "chargePhonenumber", s(c, "phone"),
                "assistName", s(a, "name"), "assistPhonenumber", s(a, "phone"));
    }

    static boolean isRent(JsonObject l) {
        return n(l, "kind", 2) == 3;
    }

    static String img(JsonObject l) {
        return isRent(l) ? "/upload/rent/" + s(l, "id") + ".jpg" : "sec/" + s(l, "id") + ".jpg";
    }

    /** MainSecHouse (second-hand, sumPrice in 万) or TentHouse (rental; isWhole 1 整租 / 0 合租 as TentHouseAdapter reads). */
    JsonObject listingRow(JsonObject l) {
        JsonObject r = o("id", n(l, "id", 0), "title", s(l, "title"), "imgHead", img(l),
                "areaName", areaName(n(l, "areaId", 0)), "address", address(l), "area", s(l, "area"),
                "apartmentType", layout(l), "createTime", s(l, "createTime"), "status", n(l, "status", 8));
        if (isRent(l)) {
            r.addProperty("rentPrice", s(l, "rentPrice") + "元/月");
            r.addProperty("isWhole", n(l, "isWhole", 1) == 1 ? 1 : 0);
        } else {
            r.addProperty("sumPrice", s(l, "sumPrice"));
        }
        return r;
    }

    String address(JsonObject l) {
        return areaName(n(l, "areaId", 0)).replace(" ", "") + s(l, "housingName");
    }

    /** UserMyAgent (AgentAdapter), id = adminId. */
    static JsonObject agentRow(JsonObject a) {
        return o("id", n(a, "id", 0), "loginName", s(a, "loginName"), "realName", s(a, "realName"),
                "phoneNumber", s(a, "phoneNumber"), "imgHead", "/agent/" + s(a, "id") + ".jpg",
                "address", s(a, "address"), "said", s(a, "said"));
    }
}
