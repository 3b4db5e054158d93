// Stand-in for the app's backend server: the agent side actions (login, customers, listings, appointments).
package com.qf.ytreal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.qf.ytreal.stubserver.Store.*;

class AgentApi {
    private final Store st;

    AgentApi(Store st) {
        this.st = st;
    }

    private static final List<String> ACTIONS = Arrays.asList("agent/change/password", "agent/api/customer/list",
            "agent/api/add/customer", "agent/api/edit/customer", "agent/get/apartment/list", "agent/api/appoint/list",
            "agent/get/apartment", "agent/edit/apartment", "agent/sell/apartment", "agent/delete/apartment");

    /** The reply, or null when the action is not an agent-side one. */
    JsonObject handle(String action, JsonObject q) {
        if (action.equals("agent/api/login")) return login(q);
        if (!ACTIONS.contains(action)) return null;
        JsonObject me = st.agent(n(q, "adminId", -1));
        if (me == null) return msg(401, "agent not logged in (adminId " + s(q, "adminId") + ")");
        long adminId = n(me, "id", 0);
        switch (action) {
            case "agent/change/password":
                if (!s(q, "oPassword").equals(s(me, "password"))) return msg(3, "old password is wrong");
                if (s(q, "nPassword").isEmpty()) return msg(6, "new password is empty");
                me.addProperty("password", s(q, "nPassword"));
                return msg(200);
            case "agent/api/customer/list": {
                long type = n(q, "customerType", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (int i = st.customers.size() - 1; i >= 0; i--) {
                    JsonObject c = st.customers.get(i);
                    if (n(c, "adminId", 0) == adminId && (type <= 0 || n(c, "type", 0) == type)) rows.add(customerRow(c));
                }
                return list(rows, q, 20);
            }
            case "agent/api/add/customer": {
                long max = 0;
                for (JsonObject c : st.customers) max = Math.max(max, n(c, "id", 0));
                JsonObject c = o("id", max + 1, "adminId", adminId, "type", 1);
                setCustomer(c, q);
                st.customers.add(c);
                return o("message", 200, "id", max + 1);
            }
            case "agent/api/edit/customer": {
                JsonObject c = find(st.customers, n(q, "uid", -1));
                if (c == null || n(c, "adminId", 0) != adminId) return msg(5, "no such customer: " + s(q, "uid"));
                setCustomer(c, q);
                return msg(200);
            }
            case "agent/get/apartment/list": return listings(q, adminId);
            case "agent/api/appoint/list": {
                List<JsonObject> rows = new ArrayList<>();
                for (int i = st.appointments.size() - 1; i >= 0; i--) {
                    JsonObject a = st.appointments.get(i);
                    JsonObject l = st.listing(n(a, "sourceId", 0));
                    if (l == null || n(l, "adminId", 0) != adminId) continue;
                    rows.add(o("id", n(a, "id", 0), "apartmentId", n(l, "id", 0), "apartmentTitle", s(l, "title"),
                            "imgName", "/" + img(l).replaceAll("^/", ""), "userName", s(a, "userName"),
                            "phoneNumber", s(a, "phoneNumber"), "createTime", s(a, "createTime"),
                            "sourceType", isRent(l) ? 3 : 2));
                }
                return list(rows, q, 20);
            }
            default:
        }
        // actions on one listing of this agent
        JsonObject l = st.listing(n(q, "apartmentId", -1));
        if (l == null || n(l, "adminId", 0) != adminId) {
            return msg(5, "no such listing of this agent: " + s(q, "apartmentId"));
        }
        switch (action) {
            case "agent/get/apartment": return o("message", 200, "data", bean(l));
            case "agent/sell/apartment":
                l.addProperty("status", 9);
                return msg(200);
            case "agent/delete/apartment":
                st.listings.remove(l);
                return msg(200);
            case "agent/edit/apartment":
                for (String k : new String[]{"title", "area"}) {
                    if (!s(q, k).isEmpty()) l.addProperty(k, s(q, k));
                }
                String at = s(q, "apartmentType");
                if (st.rooms(at) > 0 && !at.matches("\\d+")) {
                    l.addProperty("apartmentType", at);
                    l.addProperty("rooms", st.rooms(at));
                }
                String price = s(q, isRent(l) ? "rentPrice" : "sumPrice").replaceAll("[^0-9.]", "");
                if (!price.isEmpty()) l.addProperty(isRent(l) ? "rentPrice" : "sumPrice", num(price, 0));
                long whole = n(q, "isWhole", 0);
                if (isRent(l) && (whole == 1 || whole == 2)) l.addProperty("isWhole", whole);
                return msg(200);
            default: return null;
        }
    }

    /** 200 + AgentModel fields; 2 no such account; 3 wrong password. */
    private JsonObject login(JsonObject q) {
        for (JsonObject a : st.agents) {
            if (!s(a, "loginName").equals(s(q, "loginName"))) continue;
            if (!s(a, "password").equals(s(q, "password"))) return msg(3, "wrong password");
            JsonObject r = agentRow(a);
            r.remove("id");
            r.addProperty("message", 200);
            r.addProperty("adminId", n(a, "id", 0));
            return r;
        }
        return msg(2, "no such account");
    }

    private static final String[] CUSTOMER_KEYS = {"customerName", "phoneNumber", "needArea", "price", "firstPay",
            "decoration", "assets", "payMethod", "areaName", "floor", "info"};

    private static void setCustomer(JsonObject c, JsonObject q) {
        for (String k : CUSTOMER_KEYS) if (q.has(k)) c.addProperty(k, s(q, k));
        if (n(q, "customerType", 0) > 0) c.addProperty("type", n(q, "customerType", 0));
        if (q.has("isWhole")) c.addProperty("isWhole", n(q, "isWhole", 0));
    }

    /** ManagerPassengerEntity.DataBean. */
    private static JsonObject customerRow(JsonObject c) {
        long type = n(c, "type", 1);
        JsonObject r = o("id", n(c, "id", 0), "type", type, "isWhole", n(c, "isWhole", 0));
        for (String k : CUSTOMER_KEYS) r.addProperty(k, s(c, k));
        return r;
    }

    /**
     * apartmentType "1" second-hand / "2" rentals; status 8 on offer, 9 sold/rented, 10 or "" all; areaId (district or
     * business area), payMethod, countF rooms (5 = five or more), minPrice/maxPrice (万 or 元); "" = no filter.
     * 5 when the page holds no rows.
     */
    private JsonObject listings(JsonObject q, long adminId) {
        boolean rent = s(q, "apartmentType").equals("2");
        long status = n(q, "status", 10), area = n(q, "areaId", 0), rooms = n(q, "countF", 0);
        String pay = s(q, "payMethod");
        List<String> areas = new ArrayList<>();
        if (area > 0) areas.add(String.valueOf(area));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : st.listings) {
            if (n(l, "adminId", 0) != adminId || isRent(l) != rent) continue;
            if ((status == 8 || status == 9) && n(l, "status", 8) != status) continue;
            if (!st.inAreas(n(l, "areaId", 0), areas)) continue;
            if (rooms > 0 && !(n(l, "rooms", 0) == rooms || (rooms >= 5 && n(l, "rooms", 0) >= 5))) continue;
            if (rent && !pay.isEmpty() && !pay.equals(s(l, "payMethod"))) continue;
            if (!between(n(l, rent ? "rentPrice" : "sumPrice", 0), n(q, "minPrice", 0), n(q, "maxPrice", 0))) continue;
            rows.add(bean(l));
        }
        List<JsonObject> page = page(rows, q, 20);
        return o("message", page.isEmpty() ? 5 : 200, "data", arr(page));
    }

    /** ManagerRentEntity.DataBean (isWhole 1 整租 / 2 合租, as ManagerRentingAdapter reads). */
    private JsonObject bean(JsonObject l) {
        JsonObject a = st.agent(n(l, "adminId", 0));
        boolean rent = isRent(l);
        long area = Math.max(1, n(l, "area", 1));
        JsonObject r = o("id", n(l, "id", 0), "title", s(l, "title"), "imgHead", img(l).replaceAll("^/", ""),
                "housingName", s(l, "housingName"), "createTime", s(l, "createTime"), "area", s(l, "area"),
                "address", st.address(l), "apartmentType", layout(l),
                "areaName", st.areaName(n(l, "areaId", 0)),
                "decoration", s(l, "decoration"), "floor", s(l, "floor") + "层",
                "status", n(l, "status", 8), "isWhole", rent ? n(l, "isWhole", 1) : 0,
                "phoneNumber", a == null ? "" : s(a, "phoneNumber"));
        if (rent) {
            r.addProperty("rentPrice", s(l, "rentPrice"));
        } else {
            r.addProperty("sumPrice", s(l, "sumPrice"));
            r.addProperty("avgPrice", Math.round(n(l, "sumPrice", 0) * 10000.0 / area) + "");
        }
        return r;
    }
}
