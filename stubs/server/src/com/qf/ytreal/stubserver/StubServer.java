// Stand-in for the app's backend server (com.qf.ytreal): a small working replacement on the JDK's HTTP server.
//
// Protocol: POST any path with a UTF-8 JSON object {"action": ..., request keys..., "deviceId": customer/device,
// "adminId": logged-in agent}; the reply is the JSON the app's Gson models read, computed from seed.json and from
// what earlier requests stored (kept in memory; a new start() begins again from the seed). "message" 200 = success;
// unknown action -> {"message":404,"error":"unknown action: X"}; agent actions without a known adminId -> 401;
// a house/listing/customer that is not there (or not this agent's) -> 5. Lists take page (1-based) and pageSize;
// a page past the end is an empty data list, except agent/get/apartment/list which then answers 5.
// IM token: POST /user/getToken.json (form userId, name, portraitUri) -> {"code":200,"userId","token"}; no userId -> 400.
//
// Seed facts tests can rely on (stubs/server/seed.json):
// - Agents (adminId = agent id = UserMyAgent.id), loginName/password: 1 zhangwei/123456 (张伟), 2 liuyang/liu888,
//   3 wangfang/wf2024, 7 zhaolei/zl6666, the others (4 lina, 5 chenjie, 6 yangmin, 8 huangli, 9 zhouqiang, 10 wujing,
//   11 xuming, 12 sunli, 13 maxiaoyu, 14 zhuhong) 123456. 14 agents: agent/api/agent/list page 2 (size 10) has 4.
// - Ids: new houses 1001-1025 (odd ids isHot=1; benefits on 1002 1004 1006 1009 1011 1013 1015 1018 1020 1022 1024),
//   second-hand 2001-2030, rentals 3001-3030 (one id space for apartment/api/apartment/list/v), tours 1-13,
//   news 1-26 (12 of building 1001, 3 of 1002, 2 of 1003), knowledge 1-22, jobs 1-13. Areas: city 1 烟台市 (level 2);
//   districts 11 芝罘区 12 莱山区 13 福山区 14 牟平区 15 开发区 16 高新区 (level 3); business areas 101-114 (level 4,
//   parentId = district). Public searches show listings on offer only (27 second-hand, 27 rentals on a fresh start).
// - Repeats: customer/api/add/appoint (same device + house) and customer/api/visitTeam/join (same device + tour) -> 4.
// - Listings of agent 1: second-hand 2001-2021 (2005, 2014 sold = status 9), rentals 3001-3022 (3005, 3014 rented),
//   so a page of 20 is followed by a second page of 1 / 2 rows. Agent 3: 2022, 2030, 3030; agent 8: 2023 and 3023 (both
//   status 9); agents 2, 4-7, 9 one of each; agents 10-14 none (agent/get/apartment/list answers 5).
// - Customers (type 1 新房 / 2 二手房 / 3 租房; lists newest first): agent 1 type 1 ids 1-21, type 2 22-24, type 3 25-28;
//   agent 2: 29-30, 31-32, 33-34; agent 3: 35, 36, 37. New customers get the next id (38 on a fresh start).
// - Seed appointments: device "seed-device-a" on 2001, 3002; "seed-device-b" on 2003, 2022; "seed-device-c" on 3023, 1001
//   -> agent 1's agent/api/appoint/list holds 3 rows (2003, 3002, 2001).
// - Encodings: rentals store isWhole 1 整租 / 2 合租 (search filter 0 any / 1 / 2; ManagerRentEntity rows 1/2); public
//   TentHouse rows give 1 整租 / 0 合租 (TentHouseAdapter's reading). Prices: new houses avgPrice 元/㎡, second-hand
//   sumPrice 万, rentals rentPrice 元/月. customer/api/add/appoint finds the house by sourceId alone (ids are unique).
package com.qf.ytreal.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final UserApi user;
    private final AgentApi agent;
    private final Gson gson = new Gson();
    private boolean log;
    private volatile boolean unavailable;

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        user = new UserApi(store);
        agent = new AgentApi(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ytreal-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed of -Dytreal.seed (default stubs/server/seed.json). */
    public static StubServer start(int port) {
        return start(port, System.getProperty("ytreal.seed", "stubs/server/seed.json"));
    }

    public static StubServer start(int port, String seedPath) {
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            return new StubServer(new Store(in), port);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot start (seed " + seedPath + ")", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While set, every request is answered 503 Service Unavailable (the server down, for the apps' failure paths). */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** What the free registration forms (customer/api/buy, rent, sell, lease) stored for one device, as JSON. */
    public synchronized String registrations(String deviceId) {
        JsonArray a = new JsonArray();
        for (JsonObject r : store.registrations) if (Store.s(r, "deviceId").equals(deviceId)) a.add(r);
        return a.toString();
    }

    /** The reply to one request object (what a POST with this body answers). */
    public synchronized JsonObject answer(JsonObject q) {
        String action = Store.s(q, "action");
        JsonObject r = agent.handle(action, q);
        if (r == null) r = user.handle(action, q);
        return r != null ? r : Store.msg(404, "unknown action: " + action);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (unavailable) {
                status = 503;
                out = "{\"message\":503,\"error\":\"service unavailable\"}";
            } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                out = "{\"message\":405,\"error\":\"POST only\"}";
            } else if (ex.getRequestURI().getPath().endsWith("/user/getToken.json")) {
                out = token(body);
            } else {
                JsonObject q = JsonParser.parseString(body).getAsJsonObject();
                JsonObject r = answer(q);
                out = gson.toJson(r);
                if (log) System.out.println(Store.s(q, "action") + " <- " + body + "\n  -> " + out);
            }
        } catch (RuntimeException e) {
            status = 400;
            out = gson.toJson(Store.msg(400, "bad request: " + e));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Rong-style token for the userId: the hex SHA-256 of "ytreal-im:" + userId. */
    private String token(String formBody) {
        String userId = Store.s(form(formBody), "userId");
        if (userId.isEmpty()) return "{\"code\":400,\"errorMessage\":\"userId is required\"}";
        try {
            StringBuilder hex = new StringBuilder();
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            for (byte b : sha.digest(("ytreal-im:" + userId).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            JsonObject r = Store.o("code", 200, "userId", userId, "token", hex.toString());
            return gson.toJson(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String p : body.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(dec(p.substring(0, i)), dec(p.substring(i + 1)));
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : m.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** java ... StubServer [port, default 8765]; seed from -Dytreal.seed. Logs each action. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        s.log = true;
        System.out.println("ytreal stub server listening on http://127.0.0.1:" + s.port() + "/ (seed "
                + System.getProperty("ytreal.seed", "stubs/server/seed.json") + ")");
    }
}
