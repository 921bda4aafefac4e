/*
 * Backend stand-in (test code, not part of the app): a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, that answers the app's actions. Written from the
 * app's callers: RequestManager sends each action to <main host>/<path from url_config.xml>, GET
 * and DELETE with the parameters in the query, POST and PUT as a form (or a JSON body), every
 * request with the AccessToken header; HttpObjectUtil parses the answer
 * {"code":1,"message":"...","object":...,"page":{...},"map":{...}}; an event waiting for the member
 * rides on its next successful answer as code 1002 with a handelEntity. Every answer is computed from the
 * request and the state (StandInState, seeded from /server-data/). User actions without a valid
 * AccessToken get HTTP 401, unknown paths HTTP 404. The same server takes the report upload and
 * the hotfix check (the report host) and serves generated PNG images under /img/, the published
 * hotfix patches under /patch/ (PatchJar) and the app package that getSystemUpdateVersion offers
 * under /download/.
 * SMS and voice codes are not delivered anywhere: a test reads them with lastSmsCode.
 */
package com.brivivo.app.cheok.server;

import com.brivivo.app.cheok.server.StandInState.Ad;
import com.brivivo.app.cheok.server.StandInState.Brand;
import com.brivivo.app.cheok.server.StandInState.Car;
import com.brivivo.app.cheok.server.StandInState.Factory;
import com.brivivo.app.cheok.server.StandInState.Member;
import com.brivivo.app.cheok.server.StandInState.Model;
import com.brivivo.app.cheok.server.StandInState.Region;
import com.brivivo.app.cheok.server.StandInState.Row;
import com.brivivo.app.cheok.server.StandInState.Style;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Routes every request through one root context: paths under /img/, /patch/ and /download/ get
 * generated bytes, and any other path is looked up in the routes table that the constructor and
 * the register calls of the action classes fill. A handler gets a Call, in which query, form or
 * JSON parameters with the same name collect into one list. The handler runs while holding the
 * lock on state, as the test accessors do, so the cached thread pool never runs two handlers on
 * state at once. Handlers build an Answer with ok or fail, or throw Status to end the request with
 * a bare HTTP code; any other RuntimeException is printed and answered with 500. The sync actions
 * share the lastUpdateTime filter in sync, and the car lists share matches, order and carRow.
 * start must run before getBaseUrl or getReportHost, because both read the port that the server
 * was bound to.
 */
public class StandInServer {

    /** Path of the app's interface under the main host (Urls.BASE_URL). */
    public static final String API_PATH = "/personal-client-interface/m";
    /** Report upload and hotfix check, under the report host (Urls.REPORT_MESSAGE, Urls.UPDATE_REPAIR). */
    public static final String REPORT_PATH = "/data/receive/app";
    public static final String UPDATE_REPAIR_PATH = "/system/data/update_repair/1_0_0_0";

    static final ZoneOffset CHINA = ZoneOffset.ofHours(8);

    interface Action {
        Answer handle(Call call);
    }

    /** The envelope that HttpObjectUtil parses; code 1 is success. */
    static class Answer {
        int code = 1;
        String message = "成功";
        Object object;
        Map<String, Object> page;
        Map<String, String> map;
        Map<String, Object> handelEntity;
    }

    /** Ends a request with a bare HTTP status, e.g. 401 for a user action without login. */
    static class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form or JSON body; a name may repeat) and headers. */
    static class Call {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parseForm(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (!body.isEmpty() && type != null && type.contains("json")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        e.getValue().getAsJsonArray().forEach(v -> add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString()));
                    } else {
                        add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else if (!body.isEmpty()) {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> params(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        boolean has(String name) {
            String value = param(name);
            return value != null && !value.trim().isEmpty();
        }

        int intParam(String name, int def) {
            return has(name) ? Integer.parseInt(param(name).trim()) : def;
        }

        long longParam(String name, long def) {
            return has(name) ? Long.parseLong(param(name).trim()) : def;
        }

        double doubleParam(String name, double def) {
            return has(name) ? Double.parseDouble(param(name).trim()) : def;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final StandInState state;
    /** Dispatch table: request path -> handler. */
    final Map<String, Action> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() throws IOException {
        state = new StandInState();
        api("getSystemStaticConfigList", this::getSystemStaticConfigList);
        api("getSystemRegionList", this::getSystemRegionList);
        api("getSystemBrandList", this::getSystemBrandList);
        api("getSystemFactoryList", this::getSystemFactoryList);
        api("getSystemModelList", this::getSystemModelList);
        api("getSystemStyleList", this::getSystemStyleList);
        api("getSystemAdvertList", this::getSystemAdvertList);
        api("getSystemBreakRules", this::getSystemBreakRules);
        api("getSystemPlaceholderList", this::getSystemPlaceholderList);
        api("getSystemPathConfig", this::getSystemPathConfig);
        api("getSystemUpdateVersion", this::getSystemUpdateVersion);
        api("getSystemUpdateHtml", this::getSystemUpdateHtml);
        api("pollEvent", this::pollEvent);
        api("postHeartbeat", this::postHeartbeat);
        api("pollAdUpdate", this::pollAdUpdate);
        api("operateAdUpdate", this::operateAdUpdate);
        api("getUserInfo", this::getUserInfo);
        api("getSmsCode", this::getSmsCode);
        api("getVoiceCode", this::getVoiceCode);
        api("fastLogin", this::fastLogin);
        api("bindDeviceToken", this::bindDeviceToken);
        api("getBBCStatus", this::getBBCStatus);
        api("servicePermission", this::servicePermission);
        api("getMineFragmentMessageCount", this::getMineFragmentMessageCount);
        api("getMineFragmentOtherCount", this::getMineFragmentOtherCount);
        api("getBusinessCarList", this::getBusinessCarList);
        api("uploadBrowse", this::uploadBrowse);
        BusinessActions.register(this);
        ServeActions.register(this);
        LoanActions.register(this);
        MineActions.register(this);
        SubscribeActions.register(this);
        routes.put(REPORT_PATH, this::receiveReport);
        routes.put(UPDATE_REPAIR_PATH, this::updateRepair);
    }

    void api(String action, Action handler) {
        routes.put(API_PATH + "/" + action, handler);
    }

    // ---------------------------------------------------------------- lifecycle and test access

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The main host for RequestManager.setMainHost / the app's custom URL setting. */
    public String getBaseUrl() {
        return getReportHost() + API_PATH;
    }

    /** The host of the report upload and the hotfix check (Urls.REPORT_HOST). */
    public String getReportHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS or voice code issued for the mobile, as the SMS gateway would deliver it. */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    /** Sets the service menu permission for one entry (servicePermission); 1 hides the entry. */
    public void setServicePermission(String enterValue, int value) {
        synchronized (state) {
            state.settings.servicePermission.put(enterValue, value);
        }
    }

    /** The heartbeats received for the interview (postHeartbeat). */
    public int getHeartbeats(int interviewId) {
        synchronized (state) {
            return state.heartbeats.getOrDefault(String.valueOf(interviewId), 0);
        }
    }

    /** Publishes a hotfix patch (its version) for an app version; updateRepair then offers it. */
    public void publishPatch(String appVersion, String patchVersion) {
        synchronized (state) {
            state.settings.patches.put(appVersion, patchVersion);
        }
    }

    /** The reports uploaded so far, one map per ReportInfo. */
    public List<Map<String, Object>> getReports() {
        synchronized (state) {
            return new ArrayList<>(state.reports);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/patch/")) {
                send(exchange, 200, "application/java-archive", patchJar(path));
                return;
            }
            if (path.startsWith("/download/")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk(path));
                return;
            }
            Action action = routes.get(path);
            if (action == null) {
                throw new Status(404);
            }
            Call call = new Call(exchange);
            Answer answer;
            synchronized (state) {
                answer = action.handle(call);
                Member member = path.startsWith(API_PATH) ? member(call) : null;
                if (member != null && answer.code == 1 && state.events.containsKey(member.id)) {
                    answer.code = 1002;
                    answer.handelEntity = state.events.remove(member.id);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Status status) {
            send(exchange, status.code, null, new byte[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, null, new byte[0]);
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static Answer ok(Object object) {
        Answer answer = new Answer();
        answer.object = object;
        return answer;
    }

    static Answer fail(String message) {
        Answer answer = new Answer();
        answer.code = 0;
        answer.message = message;
        return answer;
    }

    /** An ordered JSON object from name/value pairs. */
    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    static Map<String, Object> page(int currentPage, int pageSize, int total) {
        return row("currentPage", currentPage, "hasNextPage", (currentPage + 1) * pageSize < total, "totalRecords", total);
    }

    /** Seed data names files on this server by path ("/img/..."); answers carry full URLs. */
    String url(String path) {
        return path != null && path.startsWith("/") ? getReportHost() + path : path;
    }

    Member member(Call call) {
        return state.memberByToken(call.header("AccessToken"));
    }

    Member requireMember(Call call) {
        Member member = member(call);
        if (member == null) {
            throw new Status(401);
        }
        return member;
    }

    // ---------------------------------------------------------------- static data sync

    /**
     * Rows changed after the request's lastUpdateTime, with the newest update time in
     * map.lastUpdateTime (the time the app stores for its next sync).
     */
    <T extends Row> Answer sync(Call call, List<T> rows, Function<T, Map<String, Object>> out) {
        long since = call.longParam("lastUpdateTime", 0);
        List<Map<String, Object>> changed = rows.stream().filter(r -> r.updateTime > since).map(out).collect(Collectors.toList());
        Answer answer = ok(changed);
        answer.map = new LinkedHashMap<>();
        answer.map.put("lastUpdateTime", String.valueOf(Math.max(since, StandInState.latest(rows))));
        // updateWay 100: the rows travel as a JSON string in map.data, the object holds their count
        if ("100".equals(call.param("updateWay"))) {
            answer.object = changed.size();
            answer.map.put("data", gson.toJson(changed));
        }
        return answer;
    }

    Answer getSystemStaticConfigList(Call call) {
        return sync(call, state.staticConfig, e -> row("id", e.id, "key", e.key, "name", e.name, "value", url(e.value),
                "lastUpdateTime", e.updateTime, "isDelete", e.deleted));
    }

    Answer getSystemRegionList(Call call) {
        return sync(call, state.regions, r -> row("serverID", r.id, "parentServerID", r.parentId, "name", r.name, "code", r.code,
                "type", r.type, "sortKey", r.pinyin, "baiduCode", r.baiduCode, "isHot", r.hot, "isDelete", r.deleted,
                "lastModifyTime", r.updateTime));
    }

    Answer getSystemBrandList(Call call) {
        return sync(call, state.brands, b -> row("id", b.id, "name", b.name, "code", b.pinyin, "updateTime", b.updateTime,
                "logo", url(b.logo), "isDelete", b.deleted, "isHot", b.hot, "isSaleBiz", 1, "isEvalBiz", 1,
                "hotBrandOrderIndex", b.hotOrder, "orderIndex", b.order));
    }

    Answer getSystemFactoryList(Call call) {
        return sync(call, state.factories, f -> row("id", f.id, "name", f.name, "brandId", f.brandId,
                "brandName", state.brand(f.brandId).name, "isDelete", f.deleted, "lastModifyTime", f.updateTime,
                "orderIndex", f.order, "factoryType", f.type, "isSaleBiz", 1, "isEvalBiz", 1));
    }

    Answer getSystemModelList(Call call) {
        return sync(call, state.models, m -> {
            Factory factory = state.factory(m.factoryId);
            return row("FID", m.id, "FName", m.name, "FBrandID", factory.brandId, "FFactory", factory.name,
                    "FIsDelete", m.deleted, "FLastModifyTime", m.updateTime, "FOrderIndex", m.order,
                    "FFactoryID", m.factoryId, "IsSaleBiz", 1, "IsEvalBiz", 1);
        });
    }

    Answer getSystemStyleList(Call call) {
        // IsGearBox: 0 manual, 1 automatic (StaticDataHelper's gear-box filter)
        return sync(call, state.styles, s -> row("FID", s.id, "FName", s.name, "FModelsID", s.modelId,
                "FEmission", s.emission, "FGearBox", s.automatic == 1 ? "自动" : "手动", "FYear", s.year,
                "FIsDelete", s.deleted, "FLastModifyTime", s.updateTime, "FSellBegin", s.sellBegin, "FSellEnd", s.sellEnd,
                "IsSaleBiz", 1, "IsEvalBiz", 1, "IsGearBox", s.automatic,
                "FNewCarPrice", BigDecimal.valueOf(s.newPrice).stripTrailingZeros().toPlainString()));
    }

    Answer getSystemAdvertList(Call call) {
        return sync(call, state.staticAds, a -> row("id", a.id, "location", a.location, "appType", a.appType,
                "sort", a.sort, "isDelete", a.deleted));
    }

    Answer getSystemBreakRules(Call call) {
        return sync(call, state.breakRules, b -> row("id", b.id, "provinceName", b.province, "provincePrefix", b.prefix,
                "carNumberPrefix", b.plate, "carCodeLen", b.frameLen, "carEngineLen", b.engineLen, "isDelete", b.deleted));
    }

    Answer getSystemPlaceholderList(Call call) {
        return sync(call, state.placeholders, p -> row("locationCode", p.location, "photoUrl", url(p.photo),
                "visitUrl", p.visit, "startTime", p.start, "endTime", p.end, "status", p.status,
                "lastModifyTime", p.updateTime, "titleList", p.titles));
    }

    Answer getSystemPathConfig(Call call) {
        return sync(call, state.paths, p -> row("id", p.id, "path", p.path, "runway", p.web,
                "minSupportVersion", p.minVersion, "isDelete", p.deleted, "hasVisitorPermis", p.visitor,
                "lastModifyTime", p.updateTime));
    }

    /** events: the app's SyncStatus list; answers each known type with isNeedUpdate 1 when the state is newer. */
    Answer pollEvent(Call call) {
        List<Map<String, Object>> events = gson.fromJson(call.param("events"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        List<Map<String, Object>> statuses = new ArrayList<>();
        for (Map<String, Object> event : events) {
            int type = ((Number) event.get("eventType")).intValue();
            List<? extends Row> rows = state.rowsOfEventType(type);
            if (rows == null) continue;
            long latest = StandInState.latest(rows);
            long local = ((Number) event.get("lastUpdateTime")).longValue();
            statuses.add(row("eventType", type, "lastUpdateTime", latest, "isNeedUpdate", latest > local ? 1 : 0));
        }
        return ok(statuses);
    }

    // ---------------------------------------------------------------- versions

    /** Compares dotted versions numerically: "1.0.10" > "1.0.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0, i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** The app's version (header "Version") against the current one: 1 no update, 2 suggested, 3 forced. */
    Answer getSystemUpdateVersion(Call call) {
        String version = call.header("Version");
        int update = compareVersions(version, state.settings.minAppVersion) < 0 ? 3
                : compareVersions(version, state.settings.appVersion) < 0 ? 2 : 1;
        String url = update == 1 ? "" : url("/download/app-" + state.settings.appVersion + ".apk");
        return ok(row("versionUpdate", update, "versionInfor", update == 1 ? "" : state.settings.appUpdateInfo,
                "versionNum", state.settings.appVersion, "versionTitle", update == 1 ? "" : state.settings.appUpdateTitle,
                "url", url, "downloadUrl", url, "isNeedFinishPage", update == 3 ? 1 : 0));
    }

    /** The app's H5 bundle version (htmlVersion) against the current bundle. */
    Answer getSystemUpdateHtml(Call call) {
        boolean need = compareVersions(call.param("htmlVersion"), state.settings.htmlVersion) < 0;
        return ok(row("isNeedUpdate", need ? 1 : 0, "url", need ? url("/html/" + state.settings.htmlVersion + ".zip") : ""));
    }

    /** Hotfix check (GET, currentVersion): a patch is offered when one is published for that version. */
    Answer updateRepair(Call call) {
        String patch = state.settings.patches.get(call.param("currentVersion"));
        return ok(row("isNeedUpdate", patch == null ? 0 : 1, "url", patch == null ? "" : url("/patch/" + patch + ".jar"),
                "bugVersion", patch == null ? "" : patch));
    }

    /** The file of a published patch, /patch/<patch version>.jar; other names are not found. */
    byte[] patchJar(String path) throws IOException {
        String version = path.substring("/patch/".length()).replaceFirst("\\.jar$", "");
        synchronized (state) {
            if (!path.endsWith(".jar") || !state.settings.patches.containsValue(version)) {
                throw new Status(404);
            }
        }
        return PatchJar.jar(version);
    }

    // ---------------------------------------------------------------- ads

    List<Ad> adsAt(String location, int provinceId, int cityId) {
        return state.ads.stream().filter(a -> a.location.equals(location)
                && (a.provinceId == 0 || a.provinceId == provinceId) && (a.cityId == 0 || a.cityId == cityId))
                .collect(Collectors.toList());
    }

    /** events: [{locationCode, lastUpdateTime}]; answers the location codes whose ads changed since. */
    Answer pollAdUpdate(Call call) {
        List<Map<String, Object>> events = call.has("events")
                ? gson.fromJson(call.param("events"), new TypeToken<List<Map<String, Object>>>() {}.getType()) : new ArrayList<>();
        int provinceId = call.intParam("provinceID", -1), cityId = call.intParam("cityID", -1);
        List<String> changed = new ArrayList<>();
        for (Map<String, Object> event : events) {
            String location = (String) event.get("locationCode");
            if (StandInState.latest(adsAt(location, provinceId, cityId)) > ((Number) event.get("lastUpdateTime")).longValue()) {
                changed.add(location);
            }
        }
        return ok(changed);
    }

    /** The ads of one location for the request's province and city. */
    Answer operateAdUpdate(Call call) {
        List<Ad> ads = adsAt(call.param("locationCode"), call.intParam("provinceID", -1), call.intParam("cityID", -1));
        Answer answer = ok(ads.stream().map(a -> row("id", a.id, "locationCode", a.location, "photoUrl", url(a.photo),
                "visitUrl", a.visit, "startTime", a.start, "endTime", a.end, "status", a.status, "sort", a.sort))
                .collect(Collectors.toList()));
        answer.map = new LinkedHashMap<>();
        answer.map.put("lastUpdateTime", String.valueOf(StandInState.latest(ads)));
        return answer;
    }

    // ---------------------------------------------------------------- login and user

    Answer issueCode(Call call, String sentMessage) {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("请输入正确手机号");
        }
        state.issueCode(mobile);
        Answer answer = ok(mobile);
        answer.message = sentMessage;
        return answer;
    }

    Answer getSmsCode(Call call) {
        return issueCode(call, "验证码已发送");
    }

    Answer getVoiceCode(Call call) {
        return issueCode(call, "请注意接听语音验证码电话");
    }

    /** account + the code issued for it; answers LoginModel with a new access token. */
    Answer fastLogin(Call call) {
        String mobile = call.param("account");
        String code = state.smsCodes.get(mobile);
        if (code == null || !code.equals(call.param("code"))) {
            return fail("验证码错误");
        }
        state.smsCodes.remove(mobile);
        Member member = state.memberByMobile(mobile);
        if (call.has("deviceToken")) {
            member.deviceToken = call.param("deviceToken");
        }
        return ok(row("accessToken", state.newToken(member), "memberId", member.id, "userId", member.id,
                "mobile", member.mobile, "photo", member.photo));
    }

    Answer getUserInfo(Call call) {
        Member member = requireMember(call);
        return ok(row("memberId", member.id, "userId", member.id, "mobile", member.mobile, "photo", member.photo));
    }

    /** Binds the push device token to the device (header deviceCode) and, when logged in, to the member. */
    Answer bindDeviceToken(Call call) {
        String token = call.param("deviceToken");
        if (token == null || token.isEmpty()) {
            return fail("设备号不能为空");
        }
        state.deviceTokens.put(call.header("deviceCode"), token);
        Member member = member(call);
        if (member != null) {
            member.deviceToken = token;
        }
        return ok(token);
    }

    Answer getBBCStatus(Call call) {
        return ok(row("bbcStatus", state.settings.bbcStatus, "bbcHostUrl", url(state.settings.bbcHostUrl)));
    }

    /** enterValues (repeated) -> {"3":0,...}; 1 hides that service menu entry. */
    Answer servicePermission(Call call) {
        Map<String, Object> permissions = new LinkedHashMap<>();
        for (String enterValue : call.params("enterValues")) {
            permissions.put(enterValue, state.settings.servicePermission.getOrDefault(enterValue, 0));
        }
        return ok(permissions);
    }

    Answer getMineFragmentMessageCount(Call call) {
        requireMember(call);
        return ok(String.valueOf(state.notices.size()));
    }

    Answer getMineFragmentOtherCount(Call call) {
        Member member = requireMember(call);
        int depreciated = 0;
        for (Map.Entry<Integer, Double> collect : member.collects.entrySet()) {
            Car car = state.car(collect.getKey());
            if (car != null && car.price < collect.getValue()) depreciated++;
        }
        return ok(row("collectCarCount", member.collects.size(), "depreciateCount", depreciated,
                "subscibeCount", member.subscriptions.size(), "isHaveBuyCar", member.buyIntentionCities.isEmpty() ? 0 : 1));
    }

    /** viewData: [{carID, viewTime}] browsed before login; stored as the member's browse history. */
    Answer uploadBrowse(Call call) {
        Member member = requireMember(call);
        List<Map<String, Object>> views = gson.fromJson(call.param("viewData"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> view : views) {
            int carId = ((Number) view.get("carID")).intValue();
            long time = ((Number) view.get("viewTime")).longValue();
            member.browsed.merge(carId, time, Math::max);
        }
        return ok(member.browsed.size());
    }

    /** Video interview heartbeat (interviewID); answers the number of heartbeats received. */
    Answer postHeartbeat(Call call) {
        return ok(state.heartbeats.merge(call.param("interviewID"), 1, Integer::sum));
    }

    /** Report upload (form field reportInfo: JSON list of ReportInfo); answers AppDataRsp. */
    Answer receiveReport(Call call) {
        List<Map<String, Object>> reports = gson.fromJson(call.param("reportInfo"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        state.reports.addAll(reports);
        return ok(row("sessionExpireTime", state.settings.sessionExpireTime));
    }

    // ---------------------------------------------------------------- cars

    Brand brandOf(Car car) {
        return state.brand(state.factory(state.model(state.style(car.styleId).modelId).factoryId).brandId);
    }

    Model modelOf(Car car) {
        return state.model(state.style(car.styleId).modelId);
    }

    static long firstRegMillis(Car car) {
        return LocalDate.parse(car.firstReg + "-01").atTime(12, 0).toInstant(CHINA).toEpochMilli();
    }

    static double displacement(Style style) {
        return Double.parseDouble(style.emission.replaceAll("[^0-9.]", ""));
    }

    boolean inPlace(Car car, int provinceId, int cityId) {
        return (cityId <= 0 || car.cityId == cityId) && (provinceId <= 0 || state.region(car.cityId).parentId == provinceId);
    }

    /** The request's conditions other than the place (brand, model, keyword, price, type, age, ...). */
    boolean matches(Car car, Call call) {
        Style style = state.style(car.styleId);
        Model model = modelOf(car);
        Brand brand = brandOf(car);
        if (call.has("brandID") && brand.id != call.intParam("brandID", 0)) return false;
        if (call.has("modelID") && model.id != call.intParam("modelID", 0)) return false;
        if (call.has("queryKey")) {
            String key = call.param("queryKey").trim().toLowerCase();
            String text = (brand.name + brand.pinyin + model.name + style.name).toLowerCase();
            if (!text.contains(key)) return false;
        }
        if (car.price < call.doubleParam("minPrice", 0) || car.price > call.doubleParam("maxPrice", Double.MAX_VALUE)) return false;
        List<String> carTypes = call.params("carType");
        if (!carTypes.isEmpty() && !carTypes.contains(String.valueOf(model.bodyType))) return false;
        double age = ChronoUnit.MONTHS.between(LocalDate.parse(car.firstReg + "-01"), LocalDate.now(CHINA)) / 12.0;
        if (age < call.doubleParam("minCarAge", 0) || age > call.doubleParam("maxCarAge", Double.MAX_VALUE)) return false;
        if (car.km < call.doubleParam("minKmNum", 0) || car.km > call.doubleParam("maxKmNum", Double.MAX_VALUE)) return false;
        double displacement = displacement(style);
        if (displacement < call.doubleParam("minDisplacement", 0) || displacement > call.doubleParam("maxDisplacement", Double.MAX_VALUE)) return false;
        if (call.has("emissionStandard") && car.emissionStandard != call.intParam("emissionStandard", 0)) return false;
        if (call.has("carColorId") && car.color != call.intParam("carColorId", 0)) return false;
        // gearbox: 1 manual, 2 automatic
        if (call.has("gearbox") && style.automatic != call.intParam("gearbox", 0) - 1) return false;
        return true;
    }

    static boolean hasConditions(Call call) {
        for (String name : new String[]{"brandID", "modelID", "queryKey", "minPrice", "maxPrice", "carType", "minCarAge",
                "maxCarAge", "minKmNum", "maxKmNum", "minDisplacement", "maxDisplacement", "emissionStandard", "carColorId", "gearbox"}) {
            if (call.has(name)) return true;
        }
        return false;
    }

    /** sortRule: 0 default, 1 price high first, 2 price low first, 3 shortest mileage, 4 newest. */
    static Comparator<Car> order(int sortRule) {
        switch (sortRule) {
            case 1: return Comparator.comparingDouble((Car c) -> c.price).reversed();
            case 2: return Comparator.comparingDouble(c -> c.price);
            case 3: return Comparator.comparingDouble(c -> c.km);
            case 4: return Comparator.comparing((Car c) -> c.publish).reversed();
            default: return Comparator.comparingInt(c -> c.id);
        }
    }

    /** A car as SpecialCarListModel. */
    Map<String, Object> carRow(Car car, int cityLable) {
        Style style = state.style(car.styleId);
        Model model = modelOf(car);
        Brand brand = brandOf(car);
        Region city = state.region(car.cityId);
        Region province = state.region(city.parentId);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (String label : car.labels) {
            String color = state.settings.labelColors.get(label);
            labels.add(row("labelName", label, "labelTextColor", color, "labelBorderColor", color));
        }
        double downPayment = car.staging == 1 ? Math.round(car.price * state.settings.downPaymentRate / 100) * 100 : 0;
        return row("carId", car.id, "photo", url(car.photo), "brandName", brand.name, "modelName", model.name,
                "styleName", style.name, "fullName", model.name + " " + style.name, "firstRegDate", firstRegMillis(car),
                "carEmissions", style.emission, "price", car.price, "kmNum", car.km, "publishTime", car.publish,
                "isNewCar", car.newCar, "isSold", car.sold, "themeName", car.theme, "themeColor", car.themeColor,
                "ownerType", car.ownerType, "ownerTypeName", state.settings.ownerTypes.get(String.valueOf(car.ownerType)),
                "cityLable", cityLable, "isBeibeiche", car.bbc, "label", labels, "downPaymentAmount", downPayment,
                "stagingPayment", car.staging, "provinceID", province.id, "provinceName", province.name,
                "cityID", city.id, "cityName", city.name);
    }

    /**
     * Cars of the place (provinceID/cityID) that match the other conditions, sorted by sortRule and
     * paged by currentPage (from 0) / pageSize. The map carries pattern (0 found, 1 nothing at all,
     * 2 nothing for the conditions), isBuyIntentionCity, when nothing is found the place's most offered
     * models (recommendModelList) and, on the last page, matching cars of other cities, own province first
     * (recommendCarList, recommendType 0).
     */
    Answer getBusinessCarList(Call call) {
        int provinceId = call.intParam("provinceID", 0), cityId = call.intParam("cityID", 0);
        int pageSize = call.intParam("pageSize", 20), currentPage = call.intParam("currentPage", 0);
        List<Car> found = state.cars.stream().filter(c -> inPlace(c, provinceId, cityId) && matches(c, call))
                .sorted(order(call.intParam("sortRule", 0))).collect(Collectors.toList());
        Answer answer = ok(found.stream().skip((long) currentPage * pageSize).limit(pageSize)
                .map(c -> carRow(c, 0)).collect(Collectors.toList()));
        answer.page = page(currentPage, pageSize, found.size());
        answer.map = new LinkedHashMap<>();
        answer.map.put("pattern", !found.isEmpty() ? "0" : hasConditions(call) ? "2" : "1");
        Member member = member(call);
        answer.map.put("isBuyIntentionCity", member != null && member.buyIntentionCities.contains(cityId) ? "1" : "0");

        Map<Model, Long> offered = state.cars.stream().filter(c -> inPlace(c, provinceId, cityId))
                .collect(Collectors.groupingBy(this::modelOf, LinkedHashMap::new, Collectors.counting()));
        List<Map<String, Object>> popular = offered.entrySet().stream()
                .filter(e -> e.getKey().id != call.intParam("modelID", 0))
                .sorted(Map.Entry.<Model, Long>comparingByValue().reversed()).limit(4)
                .map(e -> {
                    Brand brand = state.brand(state.factory(e.getKey().factoryId).brandId);
                    return row("brandId", brand.id, "brandName", brand.name, "modelId", e.getKey().id, "modelName", e.getKey().name);
                }).collect(Collectors.toList());
        // the app shows any list it gets as the "热门车系" row of an empty search: only then, and only when there are some
        if (found.isEmpty() && !popular.isEmpty()) {
            answer.map.put("recommendModelList", gson.toJson(popular));
        }

        boolean lastPage = (currentPage + 1) * pageSize >= found.size();
        if (lastPage && (provinceId > 0 || cityId > 0)) {
            int ownProvince = cityId > 0 ? state.region(cityId).parentId : provinceId;
            List<Car> others = state.cars.stream().filter(c -> !inPlace(c, provinceId, cityId) && matches(c, call))
                    .sorted(Comparator.comparingInt((Car c) -> state.region(c.cityId).parentId == ownProvince ? 0 : 1)
                            .thenComparing(order(call.intParam("sortRule", 0))))
                    .limit(10).collect(Collectors.toList());
            if (!others.isEmpty()) {
                // 0: cars of other places (the app's "周边/全国车源" row with city badges); 1 would be its "猜你喜欢"
                answer.map.put("recommendType", "0");
                answer.map.put("recommendCarList", gson.toJson(others.stream().map(c -> carRow(c, 1)).collect(Collectors.toList())));
            }
        }
        return answer;
    }

    /** The package of the version getSystemUpdateVersion offers: a zip naming that version; any other is 404. */
    byte[] apk(String path) throws IOException {
        String version;
        synchronized (state) {
            version = state.settings.appVersion;
        }
        if (!path.equals("/download/app-" + version + ".apk")) {
            throw new Status(404);
        }
        // The package is a zip that holds only assets/version.txt with the version string, unlike
        // a real Android package, which also needs an AndroidManifest.xml and cannot be installed
        // without one; a test can only read the version back from it.
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return apk.toByteArray();
    }

    // ---------------------------------------------------------------- images

    /** A small PNG in a colour taken from the path, so different images look different. */
    static byte[] png(String path) throws IOException {
        int width = 160, height = 120;
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            pixels.write(0);
            for (int x = 0; x < width; x++) {
                int shade = y * 64 / height;
                pixels.write(Math.max(0, (rgb >> 16 & 0xFF) - shade));
                pixels.write(Math.max(0, (rgb >> 8 & 0xFF) - shade));
                pixels.write(Math.max(0, (rgb & 0xFF) - shade));
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(pixels.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
