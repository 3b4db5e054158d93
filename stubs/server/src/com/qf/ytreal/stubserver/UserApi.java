// Stand-in for the app's backend server: the customer (user) side actions, answered from the seed and what was stored.
package com.qf.ytreal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.qf.ytreal.stubserver.Store.*;

class UserApi {
    private final Store st;

    UserApi(Store st) {
        this.st = st;
    }

    /** The reply, or null when the action is not a user-side one. */
    JsonObject handle(String action, JsonObject q) {
        String dev = s(q, "deviceId");
        switch (action) {
            case "home/api/index": return home();
            case "housing/search": return houseSearch(q);
            case "apartment/search": return listingSearch(q, false);
            case "apartment/api/rent/search": return listingSearch(q, true);
            case "housing/api/area/all/list":
            case "apartment/api/area/all/list": return o("message", 200, "data", arr(st.areas));
            case "housing/api/ApartmentType/list": return o("message", 200, "data", st.seed.get("apartmentTypes"));
            case "apartment/api/apartmentType": return o("message", 200, "apartmentTypeList", st.seed.get("apartmentTypes"));
            case "housing/api/buildType/list":
                return o("message", 200, "buildTypeList", st.seed.get("buildTypes"),
                        "decorateList", st.seed.get("decorations"));
            case "apartment/api/more/condition":
                return o("message", 200, "directions", st.seed.get("directions"), "decorates", st.seed.get("decorations"),
                        "floorList", st.seed.get("floors"));
            case "housing/api/housing/photo": return photos(q);
            case "housing/api/housing/type": return houseTypes(q);
            case "housing/api/housing/info": return buildInfo(q);
            case "housing/api/housing/info/v": {
                List<JsonObject> rows = new ArrayList<>();
                for (String id : strs(q, "ids")) {
                    JsonObject h = st.house(num(id, -1));
                    if (h != null) rows.add(st.houseRow(h));
                }
                return o("message", 200, "data", arr(rows));
            }
            case "apartment/api/apartment/list/v": {
                List<JsonObject> rows = new ArrayList<>();
                for (String id : strs(q, "ids")) {
                    JsonObject l = st.listing(num(id, -1));
                    if (l != null) rows.add(st.listingRow(l));
                }
                return o("message", 200, "data", arr(rows));
            }
            case "news/api/news/list":
            case "news/api/housing/news/list": {
                long hid = action.startsWith("news/api/housing") ? n(q, "housingId", -1) : 0;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject x : st.news) {
                    if (hid != 0 && n(x, "housingId", 0) != hid) continue;
                    rows.add(o("id", n(x, "id", 0), "title", s(x, "title"), "imgName", "/news/" + s(x, "id") + ".jpg",
                            "createTime", s(x, "createTime"), "housingId", n(x, "housingId", 0)));
                }
                return list(rows, q, 10);
            }
            case "news/api/knowledge/list": return list(knowRows(), q, 15);
            case "news/api/job/list": return list(st.jobs, q, 10);
            case "housing/api/visitTeam/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : st.tours) rows.add(tourRow(t));
                return list(rows, q, 10);
            }
            case "agent/api/agent/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : st.agents) rows.add(agentRow(a));
                return list(rows, q, 10);
            }
            case "customer/api/buy":
            case "customer/api/rent":
            case "customer/api/sell":
            case "customer/api/lease": {
                if (s(q, "phoneNumber").isEmpty()) return msg(3, "phoneNumber is required");
                JsonObject r = q.deepCopy();
                r.remove("adminId");
                st.registrations.add(r);
                return o("message", 200, "id", st.registrations.size());
            }
            case "customer/api/visitTeam/join": {
                long tid = n(q, "visitTeamId", -1);
                if (find(st.tours, tid) == null) return msg(5, "no such visit team: " + s(q, "visitTeamId"));
                for (JsonObject j : st.joins) {
                    if (s(j, "deviceId").equals(dev) && n(j, "visitTeamId", 0) == tid) return msg(4);
                }
                st.joins.add(o("deviceId", dev, "visitTeamId", tid, "userName", s(q, "userName"),
                        "phoneNumber", s(q, "phoneNumber"), "personCount", s(q, "personCount")));
                return msg(200);
            }
            case "customer/api/visitTeam/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject j : st.joins) {
                    JsonObject t = find(st.tours, n(j, "visitTeamId", 0));
                    if (s(j, "deviceId").equals(dev) && t != null) rows.add(tourRow(t));
                }
                return list(rows, q, 10);
            }
            case "customer/api/add/appoint": {
                long sid = n(q, "sourceId", -1);
                if (st.house(sid) == null && st.listing(sid) == null) return msg(5, "no such house: " + s(q, "sourceId"));
                long max = 0;
                for (JsonObject a : st.appointments) {
                    if (s(a, "deviceId").equals(dev) && n(a, "sourceId", 0) == sid) return msg(4);
                    max = Math.max(max, n(a, "id", 0));
                }
                st.appointments.add(o("id", max + 1, "deviceId", dev, "sourceId", sid, "sourceType", s(q, "sourceType"),
                        "userName", s(q, "userName"), "phoneNumber", s(q, "phoneNumber"),
                        "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
                return msg(200);
            }
            case "customer/api/appoint": {
                boolean rent = n(q, "appointType", 2) == 3;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject l : appointed(dev)) if (isRent(l) == rent) rows.add(st.listingRow(l));
                return list(rows, q, 10);
            }
            case "customer/api/benefit": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject h : st.houses) if (!s(h, "benefit").isEmpty()) rows.add(st.houseRow(h));
                return list(rows, q, 10);
            }
            case "customer/api/favor/manager/list": {
                List<JsonObject> rows = new ArrayList<>();
                List<Long> seen = new ArrayList<>();
                for (JsonObject l : appointed(dev)) {
                    JsonObject a = st.agent(n(l, "adminId", 0));
                    if (a != null && !seen.contains(n(a, "id", 0))) {
                        seen.add(n(a, "id", 0));
                        rows.add(agentRow(a));
                    }
                }
                return list(rows, q, 10);
            }
            default: return null;
        }
    }

    /** Listings (second-hand and rentals) this device signed up to see, in the order it did. */
    private List<JsonObject> appointed(String dev) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : st.appointments) {
            JsonObject l = st.listing(n(a, "sourceId", 0));
            if (s(a, "deviceId").equals(dev) && l != null) r.add(l);
        }
        return r;
    }

    private JsonObject home() {
        JsonObject r = o("message", 200, "imgHeadPath", s(st.seed, "imgHeadPath"), "bannerList", st.seed.get("banners"),
                "adList", st.seed.get("adList"));
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject x : st.news) if (news.size() < 5) news.add(o("id", n(x, "id", 0), "title", s(x, "title")));
        r.add("newsList", arr(news));
        JsonArray ph = st.seed.getAsJsonArray("priceHistory");
        if (ph != null && ph.size() > 0) {
            JsonObject last = ph.get(ph.size() - 1).getAsJsonObject();
            JsonObject prev = ph.get(Math.max(0, ph.size() - 2)).getAsJsonObject();
            double p = n(last, "price", 0), pp = Math.max(1, n(prev, "price", 1));
            r.add("priceData", o("price", n(last, "price", 0) + "元/㎡", "month", s(last, "month").replaceAll("^.*-0?", ""),
                    "priceGrowthRate", Math.round((p - pp) * 10000 / pp) / 100.0));
        }
        List<JsonObject> hs = new ArrayList<>();
        for (int hot = 1; hot >= 0; hot--) {
            for (JsonObject h : st.houses) if (n(h, "isHot", 0) == hot && hs.size() < 6) hs.add(st.houseRow(h));
        }
        r.add("housingList", arr(hs));
        List<JsonObject> sec = new ArrayList<>();
        for (JsonObject l : st.listings) if (!isRent(l) && n(l, "status", 8) == 8) sec.add(l);
        sec.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        List<JsonObject> secRows = new ArrayList<>();
        for (JsonObject l : sec) if (secRows.size() < 6) secRows.add(st.listingRow(l));
        r.add("apartmentList", arr(secRows));
        List<JsonObject> know = knowRows();
        r.add("knowList", arr(know.subList(0, Math.min(6, know.size()))));
        return r;
    }

    private List<JsonObject> knowRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : st.knowledge) {
            rows.add(o("id", n(k, "id", 0), "title", s(k, "title"), "content", s(k, "content"),
                    "imgHead", "/know/" + s(k, "id") + ".jpg"));
        }
        return rows;
    }

    /** CondoTour / UserMyTour. */
    private JsonObject tourRow(JsonObject t) {
        JsonObject h = st.house(n(t, "housingId", 0));
        return o("id", n(t, "id", 0), "title", s(t, "title"), "profitInfo", s(t, "profitInfo"),
                "startTime", s(t, "startTime"), "address", s(t, "address"), "imgName", "/team/" + s(t, "id") + ".jpg", "housingId", n(t, "housingId", 0),
                "housingName", h == null ? "" : s(h, "housingName"), "info", s(t, "info"));
    }

    /** New houses: price is the average price in 元/㎡ (NewHouseActivity's 5千 … 1.5万 list). */
    private JsonObject houseSearch(JsonObject q) {
        JsonObject e = entity(q);
        String kw = s(e, "keyWord");
        List<String> areas = strs(e, "areaList"), types = strs(e, "apartmentTypeList"), builds = strs(e, "buildTypeList"),
                decos = strs(e, "decorationList");
        boolean hot = s(e, "isHot").equals("1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : st.houses) {
            if (!hasKeyword(kw, s(h, "housingName"), s(h, "address"), st.areaName(n(h, "areaId", 0)))) continue;
            if (!between(n(h, "avgPrice", 0), n(e, "minPrice", 0), n(e, "maxPrice", 0))) continue;
            if (!st.inAreas(n(h, "areaId", 0), areas) || !st.roomsMatch(ints(h, "apartmentTypes"), types)) continue;
            if (!st.picked(builds, "buildTypes", s(h, "buildTypeId")) || !st.picked(decos, "decorations", s(h, "decoration"))) continue;
            if (hot && n(h, "isHot", 0) != 1) continue;
            rows.add(st.houseRow(h));
        }
        return list(rows, q, 10);
    }

    /**
     * Second-hand (price = total in 万, SecondHouseActivity's list) or rentals (price = rent in 元/月,
     * TentHouseActivity's list); only listings still on offer (status 8).
     */
    private JsonObject listingSearch(JsonObject q, boolean rent) {
        JsonObject e = entity(q);
        String kw = s(e, "keyword");
        List<String> areas = strs(e, "areaList"), types = strs(e, "apartmentTypeList"), decos = strs(e, "decorationList"),
                dirs = strs(e, "directionList");
        long floor = n(e, "floor", 0), whole = n(e, "isWhole", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : st.listings) {
            if (isRent(l) != rent || n(l, "status", 8) != 8) continue;
            if (!hasKeyword(kw, s(l, "title"), s(l, "housingName"), st.areaName(n(l, "areaId", 0)))) continue;
            if (!between(n(l, rent ? "rentPrice" : "sumPrice", 0), n(e, "minPrice", 0), n(e, "maxPrice", 0))) continue;
            if (!between(n(l, "area", 0), n(e, "minArea", 0), n(e, "maxArea", 0))) continue;
            List<Integer> rooms = new ArrayList<>();
            rooms.add((int) n(l, "rooms", 0));
            if (!st.inAreas(n(l, "areaId", 0), areas) || !st.roomsMatch(rooms, types)) continue;
            if (!st.picked(decos, "decorations", s(l, "decoration"))) continue;
            if (!dirs.isEmpty() && !dirs.contains(s(l, "direction"))) continue;
            if (floor > 0 && floorLevel(l) != floor) continue;
            if (whole > 0 && n(l, "isWhole", 1) != whole) continue;
            rows.add(st.listingRow(l));
        }
        return list(rows, q, 10);
    }

    /** BigImg list; photoType "" or "0" = every kind (1 效果图, 2 实景图, 3 样板间, 4 交通图). */
    private JsonObject photos(JsonObject q) {
        JsonObject h = st.house(n(q, "housingId", -1));
        if (h == null) return msg(5, "no such housing: " + s(q, "housingId"));
        String type = s(q, "photoType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement p : h.getAsJsonArray("photos")) {
            String t = p.getAsJsonArray().get(0).getAsString();
            if (type.isEmpty() || type.equals("0") || type.equals(t)) {
                rows.add(o("type", t, "imgName", p.getAsJsonArray().get(1).getAsString()));
            }
        }
        return o("message", 200, "data", arr(rows));
    }

    /** MoreApart list; payments: 30% down, the rest over 30 years at 4.9% a year (equal instalments). */
    private JsonObject houseTypes(JsonObject q) {
        JsonObject h = st.house(n(q, "housingId", -1));
        if (h == null) return msg(5, "no such housing: " + s(q, "housingId"));
        List<JsonObject> rows = new ArrayList<>();
        double rate = 0.049 / 12, k = Math.pow(1 + rate, 360);
        for (JsonElement x : h.getAsJsonArray("houseTypes")) {
            JsonObject t = x.getAsJsonObject();
            double total = n(t, "area", 0) * n(h, "avgPrice", 0);
            rows.add(o("id", n(t, "id", 0), "imgName", "/type/" + s(t, "id") + ".jpg",
                    "apartmentTypeName", s(t, "apartmentTypeName"), "apartmentArea", s(t, "area") + "㎡", "firstPayment", Math.round(total * 0.3 / 10000) + "万",
                    "monthPayment", Math.round(total * 0.7 * rate * k / (k - 1)) + "元"));
        }
        return list(rows, q, 10);
    }

    /** BuildInfo: the building's info block plus what follows from its other fields. */
    private JsonObject buildInfo(JsonObject q) {
        JsonObject h = st.house(n(q, "housingId", -1));
        if (h == null) return msg(5, "no such housing: " + s(q, "housingId"));
        JsonObject b = new JsonObject();
        JsonArray keys = st.seed.getAsJsonArray("buildInfoKeys"), values = h.getAsJsonArray("info");
        for (int i = 0; i < keys.size() && i < values.size(); i++) b.add(keys.get(i).getAsString(), values.get(i));
        long bt = n(h, "buildTypeId", 1);
        b.addProperty("housingAddress", s(h, "address"));
        b.addProperty("buildType", st.signName("buildTypes", String.valueOf(bt)));
        b.addProperty("decoration", s(h, "decoration"));
        b.addProperty("manageCompanyType", bt == 1 || bt == 3 ? "住宅" : bt == 2 ? "公寓" : "商业");
        b.addProperty("apartmentRight", bt == 1 || bt == 3 ? "70年" : "40年");
        return o("message", 200, "housing", b);
    }
}
