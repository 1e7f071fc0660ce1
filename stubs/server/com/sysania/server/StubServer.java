/*
 * Stand-in for the app's server (v1 "shotl/client" API and v2 API) and for Google Directions,
 * which can't be had here: JSON over HTTP on 127.0.0.1 with the JDK's HttpServer and Gson, answering
 * from the Store what the app sends (no canned answers). v1 listens on one port (the app's Local
 * environment uses 27072) and also serves Directions under any path ending in "directions/json"
 * (base URL http://127.0.0.1:<v1>/maps/api/) and the WebView documents shotl/client/docs/*; v2
 * listens on another (Local: 19000). JSON names follow the app's body and response classes
 * (com.sysania.domain.api.**). Errors: endpoints that carry the session in the body answer HTTP 200
 * with {"error":{code,message,tag}}; those with X-Session / Authorization headers and all v2 ones
 * answer a non-2xx status with the same body (the app's ApiError).
 *
 * Start: StubServer.start(v1Port, v2Port) (0 = any free port), or main(): ports 27072 19000 by
 * default, demo data, one ride step every status poll.
 */
package com.sysania.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysania.server.Store.Area;
import com.sysania.server.Store.Card;
import com.sysania.server.Store.Fail;
import com.sysania.server.Store.Favorite;
import com.sysania.server.Store.Notification;
import com.sysania.server.Store.Place;
import com.sysania.server.Store.RegToken;
import com.sysania.server.Store.ResetToken;
import com.sysania.server.Store.Ride;
import com.sysania.server.Store.Stop;
import com.sysania.server.Store.User;
import com.sysania.server.Store.Vehicle;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class StubServer {

    public final Store store;
    private final HttpServer v1, v2;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(Store store, int v1Port, int v2Port) throws IOException {
        this.store = store;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        v1 = HttpServer.create(new InetSocketAddress(local, v1Port), 0);
        v2 = HttpServer.create(new InetSocketAddress(local, v2Port), 0);
        v1.createContext("/", ex -> serve(ex, false));
        v2.createContext("/", ex -> serve(ex, true));
        for (HttpServer s : new HttpServer[]{v1, v2}) {
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        store.log("listening: v1 " + v1Url() + "  v2 " + v2Url() + "  directions " + directionsUrl());
    }

    /** Starts both servers on 127.0.0.1 with an empty Store (0 = a free port). */
    public static StubServer start(int v1Port, int v2Port) throws IOException { return start(new Store(), v1Port, v2Port); }

    public static StubServer start(Store store, int v1Port, int v2Port) throws IOException { return new StubServer(store, v1Port, v2Port); }

    public int v1Port() { return v1.getAddress().getPort(); }
    public int v2Port() { return v2.getAddress().getPort(); }
    /** Config.API_URL. */
    public String v1Url() { return "http://127.0.0.1:" + v1Port() + "/"; }
    /** Config.API_URL_V2 (without "v2/": the status path carries it). */
    public String v2Url() { return "http://127.0.0.1:" + v2Port() + "/"; }
    /** The Google Directions base URL; the app appends "directions/json". */
    public String directionsUrl() { return v1Url() + "maps/api/"; }

    public void stop() {
        v1.stop(0);
        v2.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Store store = new Store();
        store.seedDemo();
        store.autoAdvancePolls = 1;
        start(store, args.length > 0 ? Integer.parseInt(args[0]) : 27072, args.length > 1 ? Integer.parseInt(args[1]) : 19000);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    static final class Req {
        String method, path, rawBody, contentType;
        boolean v2;
        JsonObject body;
        final Map<String, String> query = new HashMap<>(), headers = new HashMap<>();

        String header(String name) { return headers.get(name.toLowerCase()); }
    }

    record Resp(int status, Object body, String contentType) {
        Resp(int status, Object body) { this(status, body, "application/json; charset=utf-8"); }
    }

    interface Handler { Object run(Req q); }

    private void serve(HttpExchange ex, boolean isV2) throws IOException {
        Req q = new Req();
        q.v2 = isV2;
        q.method = ex.getRequestMethod().toUpperCase();
        q.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        q.path = URLDecoder.decode(q.path, StandardCharsets.UTF_8);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        ex.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        q.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        q.contentType = q.header("content-type");
        Resp r;
        try {
            r = dispatch(q);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Resp(500, error(Store.GENERAL, "Internal error: " + e));
        }
        String out = r.body instanceof String s ? s : gson.toJson(r.body);
        String code = r.body instanceof Map<?, ?> m && m.get("error") instanceof Map<?, ?> e ? " " + e.get("code") : "";
        store.log((isV2 ? "v2 " : "v1 ") + q.method + " /" + q.path + " -> " + r.status + code);
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Resp dispatch(Req q) {
        String m = q.method, p = q.path;
        String[] s = p.split("/");
        if (m.equals("GET") && p.endsWith("directions/json")) return locked(() -> new Resp(200, directions(q)));
        if (!q.v2) {
            if (m.equals("GET") && p.startsWith("shotl/client/docs/")) return locked(() -> docs(q, s[s.length - 1]));
            switch (m + " " + p) {
                case "POST shotl/client/login": return inline(q, this::login);
                case "POST shotl/client/logout": return inline(q, this::logout);
                case "POST shotl/client/area": return inline(q, this::areaV1);
                case "POST shotl/client/service": return inline(q, this::newServiceV1);
                case "POST shotl/client/confirm": return inline(q, this::confirm);
                case "POST shotl/client/cancel": return inline(q, this::cancelV1);
                case "POST shotl/client/cancel/reason": return inline(q, this::cancelReason);
                case "POST shotl/client/booking/check": return inline(q, this::checkService);
                case "POST shotl/client/history": return inline(q, this::historyV1);
                case "POST shotl/client/profile": return inline(q, this::profile);
                case "POST shotl/client/profile/change-password": return inline(q, this::changePassword);
                case "POST shotl/client/terms/save": return inline(q, this::saveTerms);
                case "POST shotl/client/register/area": return inline(q, this::registerArea);
                case "POST shotl/client/register/invitation_code": return inline(q, this::registerInvitation);
                case "POST shotl/client/register/email": return inline(q, this::registerEmail);
                case "POST shotl/client/register/password": return inline(q, this::registerPassword);
                case "POST shotl/client/register/phone_number": return inline(q, this::registerPhone);
                case "POST shotl/client/register/sms_code": return inline(q, this::registerSms);
                case "POST shotl/client/register/save": return inline(q, this::registerSave);
                case "POST shotl/client/reset-password": return inline(q, this::resetPassword);
                case "POST shotl/client/reset-password/check": return inline(q, this::resetCheck);
                case "POST shotl/client/reset-password/save": return inline(q, this::resetSave);
                case "POST shotl/client/places/search": return inline(q, this::searchPlaces);
                case "POST shotl/client/favorite": return inline(q, this::favoriteCreate);
                case "PATCH shotl/client/favorite": return inline(q, this::favoriteEdit);
                case "DELETE shotl/client/favorite": return inline(q, this::favoriteDelete);
                case "POST shotl/client/booking/pre-booking/time-ranges": return inline(q, this::timeRanges);
                case "POST shotl/client/booking/pre-booking/new": return inline(q, this::prebookingNew);
                case "PATCH shotl/client/booking/pre-booking/confirm": return inline(q, this::prebookingConfirm);
                case "POST shotl/client/booking/pre-booking/my-bookings": return inline(q, this::myBookings);
                case "DELETE shotl/client/booking/pre-booking/cancel": return inline(q, this::prebookingCancel);
                case "POST shotl/client/price": return http(q, this::price);
                case "POST shotl/client/service-availability": return http(q, this::serviceAvailability);
                case "GET favorites": return http(q, this::favorites);
                case "GET notifications/push": return http(q, this::notifications);
                case "GET notifications/settings": return http(q, this::settings);
                case "PUT notifications/settings": return http(q, this::updateSettings);
                case "GET shotl/client/payments/stripe/cards": return http(q, this::cards);
                case "POST shotl/client/payments/stripe/setup-intent": return http(q, this::setupIntent);
                case "POST shotl/client/payments/stripe/ephemeral-key": return http(q, this::ephemeralKey);
                default: break;
            }
            if (m.equals("POST") && p.matches("notifications/push/[^/]+/read")) return http(q, r -> markRead(r, s[2]));
            if (m.equals("PUT") && p.matches("devices/[^/]+")) return http(q, r -> device(r, s[1]));
            if (m.equals("PUT") && p.matches("shotl/client/payments/stripe/cards/[^/]+")) return http(q, r -> setCard(r, s[5]));
            if (m.equals("DELETE") && p.matches("shotl/client/payments/stripe/cards/[^/]+")) return http(q, r -> deleteCard(r, s[5]));
            if (m.equals("POST") && p.matches("shotl/client/(services|bookings)/[^/]+/(update|remove)-payment-method"))
                return http(q, r -> paymentMethod(r, s[2].equals("bookings"), s[3], s[4].startsWith("update")));
        } else {
            switch (m + " " + p) {
                case "GET geo/areas": return http(q, this::geoAreas);
                case "GET contact-info": return http(q, this::contactInfo);
                case "POST rides": return http(q, this::newRide);
                case "GET rides/on-going": return http(q, this::ongoing);
                case "GET rides/historic": return http(q, this::historic);
                default: break;
            }
            if (m.equals("GET") && p.matches("areas/[^/]+")) return http(q, r -> areaConfig(r, s[1]));
            if (m.equals("GET") && p.matches("areas/[^/]+/bases")) return http(q, r -> bases(r, s[1]));
            if (m.equals("POST") && p.matches("rides/[^/]+/cancel")) return http(q, r -> cancelV2(r, s[1]));
            if (m.equals("GET") && p.matches("v2/rides/status/[^/]+")) return http(q, r -> rideStatus(r, s[3]));
        }
        return new Resp(404, error("not-found", "No endpoint " + m + " /" + p));
    }

    private Resp locked(java.util.function.Supplier<Resp> run) {
        synchronized (store) { return run.get(); }
    }

    /** v1 style: business errors as HTTP 200 with an "error" object. */
    private Resp inline(Req q, Handler h) {
        synchronized (store) {
            try {
                parse(q);
                return new Resp(200, h.run(q));
            } catch (Fail f) {
                return new Resp(200, error(f.code, f.getMessage()));
            }
        }
    }

    /** Header-session and v2 style: errors as a non-2xx status with the ApiError body. */
    private Resp http(Req q, Handler h) {
        synchronized (store) {
            try {
                parse(q);
                return new Resp(200, h.run(q));
            } catch (Fail f) {
                return new Resp(f.http, error(f.code, f.getMessage()));
            }
        }
    }

    private void parse(Req q) {
        if (q.rawBody.isBlank()) return;
        if (q.contentType == null || !q.contentType.toLowerCase().contains("application/json"))
            throw new Fail(415, "NG0001", "The content type must be application/json");
        try {
            JsonElement e = JsonParser.parseString(q.rawBody);
            if (!e.isJsonObject()) throw new Fail(400, Store.BAD_FORMAT, "The body must be a JSON object");
            q.body = e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Fail f) throw f;
            throw new Fail(400, Store.BAD_FORMAT, "The body is not valid JSON");
        }
    }

    static Map<String, Object> error(String code, String message) {
        return o("error", o("code", code, "message", message, "tag", code));
    }

    // ------------------------------------------------------------------ JSON helpers

    /** An ordered JSON object from key, value pairs (null values are left out by Gson). */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static final Map<String, Object> OK = Map.of("status", "OK");

    /** The v1 wrapper "data" when present, else the body itself. */
    static JsonObject data(Req q) {
        JsonObject b = q.body == null ? new JsonObject() : q.body;
        return b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys)
            if (o != null && o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }

    static String need(JsonObject o, String... keys) {
        String v = str(o, keys);
        if (v == null || v.isBlank()) throw new Fail(400, Store.REQUIRED, keys[0] + " is required");
        return v.trim();
    }

    static JsonObject obj(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null; }

    static double num(JsonObject o, String k, double def) {
        try {
            return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsDouble() : def;
        } catch (NumberFormatException e) {
            throw new Fail(400, Store.BAD_FORMAT, k + " must be a number");
        }
    }

    static boolean bool(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean(); }

    /** {latitude, longitude}, also nested in location / coordinates / geo, or [lat, lon]. */
    static double[] point(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray() && e.getAsJsonArray().size() == 2)
            return new double[]{e.getAsJsonArray().get(0).getAsDouble(), e.getAsJsonArray().get(1).getAsDouble()};
        if (!e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("latitude") && o.has("longitude")) return new double[]{num(o, "latitude", 0), num(o, "longitude", 0)};
        for (String k : new String[]{"location", "coordinates", "geo"}) {
            double[] p = point(o.get(k));
            if (p != null) return p;
        }
        return null;
    }

    static Map<String, Object> latLon(double[] p) { return o("latitude", p[0], "longitude", p[1]); }

    static Map<String, Object> geoPoint(double[] p) { return o("type", "Point", "coordinates", List.of(p[0], p[1])); }

    static Map<String, Object> addrCoords(String address, double[] p) { return o("address", address, "coordinates", latLon(p)); }

    static Map<String, Object> price(float amount, String currency) { return o("amount", amount, "currency", currency); }

    static Map<String, Object> paymentsConf(Area a) { return o("active", a.paymentsEnabled, "enable_in_vehicle", a.paymentsEnabled && a.payInVehicle); }

    static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    // ------------------------------------------------------------------ sessions

    private User bodyUser(Req q) { return store.sessionUser(str(data(q), "session")); }

    private User headerUser(Req q) { return store.sessionUser(q.header("X-Session")); }

    private User bearerUser(Req q) {
        String a = q.header("Authorization");
        return store.sessionUser(a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null);
    }

    private Ride own(User u, String id) {
        Ride r = store.rides.get(id);
        if (r == null || !r.userId.equals(u.id)) throw new Fail(404, "not-found", "There is no ride " + id + " in your account");
        store.checkExpiry(r);
        return r;
    }

    /** NG0033 when the app's compilation (versionCode) is below the server's minimum. */
    private int checkVersion(JsonObject clientDetails) {
        JsonObject app = obj(clientDetails, "app");
        int compilation;
        try {
            compilation = Integer.parseInt(String.valueOf(str(app, "compilation")).trim());
        } catch (NumberFormatException e) {
            compilation = 0;
        }
        if (store.minCompilation > 0 && compilation < store.minCompilation)
            throw new Fail(426, Store.VERSION_TOO_OLD, "This version of the app is no longer supported: please update it");
        return compilation;
    }

    static boolean validEmail(String e) { return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    static void checkPassword(String p) {
        if (p == null || p.length() < 4 || p.matches(".*\\s.*"))
            throw new Fail(400, Store.BAD_FORMAT, "The password needs at least 4 characters and no spaces");
    }

    // ------------------------------------------------------------------ login, profile, terms

    private Object login(Req q) {
        JsonObject d = data(q);
        String username = str(d, "username"), password = str(d, "password");
        if (username == null || username.isBlank() || password == null || password.isEmpty())
            throw new Fail(400, Store.REQUIRED, "Username and password are required");
        int compilation = checkVersion(obj(d, "client_details"));
        User u = store.findUser(username);
        long now = store.now();
        if (u != null && u.blockedUntil > now)
            throw new Fail(403, Store.BLOCKED, "Too many failed attempts: try again in " + ((u.blockedUntil - now + 59) / 60) + " minutes");
        if (u == null || !u.password.equals(password)) {
            if (u != null && ++u.failedLogins >= store.maxFailedLogins) {
                u.failedLogins = 0;
                u.blockedUntil = now + store.blockSeconds;
                store.log("user " + u.email + " blocked for " + store.blockSeconds + " s");
            }
            throw new Fail(401, Store.WRONG_CREDENTIALS, "Wrong user or password");
        }
        u.failedLogins = 0;
        String session = store.newSession(u);
        boolean payments = u.payments != null ? u.payments : store.areas.values().stream().anyMatch(a -> a.paymentsEnabled);
        String initials = u.fullname == null ? "" : java.util.Arrays.stream(u.fullname.trim().split("\\s+"))
                .filter(w -> !w.isEmpty()).map(w -> w.substring(0, 1).toUpperCase()).collect(Collectors.joining());
        return o("status", "OK", "data", o(
                "session", session,
                "push_token", u.pushToken,
                "profile", o("fullname", u.fullname, "email", u.email, "phone", u.phone,
                        "avatar", o("avatar_code", initials, "avatar_url", null), "wheelchair", u.wheelchair, "payments", payments),
                "terms_accepted", u.termsVersion >= store.termsVersion,
                "can_accept_later_terms", store.canAcceptLaterTerms,
                "new_version_available", store.latestCompilation > compilation,
                "version_available", store.latestCompilation,
                "user_favorites", u.favorites.stream().map(StubServer::favorite).collect(Collectors.toList())));
    }

    private Object logout(Req q) {
        bodyUser(q);
        store.sessions.remove(str(data(q), "session"));
        return OK;
    }

    private Object saveTerms(Req q) {
        User u = bodyUser(q);
        u.termsVersion = store.termsVersion;
        store.log("terms v" + store.termsVersion + " accepted by " + u.email);
        return OK;
    }

    private Object profile(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        String fullname = need(d, "fullname"), email = need(d, "email");
        if (!validEmail(email)) throw new Fail(400, Store.BAD_FORMAT, "The e-mail is not valid");
        User other = store.findUser(email);
        if (other != null && other != u) throw new Fail(409, Store.GENERAL, "This e-mail belongs to another account");
        u.fullname = fullname;
        u.email = email;
        u.wheelchair = bool(d, "wheelchair");
        return OK;
    }

    private Object changePassword(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        if (!u.password.equals(str(d, "old_password"))) throw new Fail(401, Store.WRONG_CREDENTIALS, "The current password is not correct");
        String np = str(d, "new_password");
        checkPassword(np);
        u.password = np;
        store.sessions.values().removeIf(u.id::equals);
        return o("status", "OK", "session", store.newSession(u));
    }

    // ------------------------------------------------------------------ registration

    private RegToken regToken(JsonObject d) {
        RegToken t = store.regTokens.get(str(d, "token"));
        if (t == null || t.expires < store.now()) throw new Fail(400, Store.GENERAL, "Your registration has expired: start again");
        return t;
    }

    private Object registerArea(Req q) {
        JsonObject d = data(q);
        checkVersion(obj(d, "client_details"));
        double[] p = point(d.get("location"));
        if (p == null) throw new Fail(400, Store.REQUIRED, "Your location is required");
        Area a = store.areaAt(p);
        if (a == null) throw new Fail(404, Store.GENERAL, "There is no service at your location yet");
        RegToken t = new RegToken();
        t.token = store.token("reg-");
        t.areaId = a.id;
        t.expires = store.now() + 3600;
        store.regTokens.put(t.token, t);
        return o("status", "OK", "data", o("token", t.token, "min_age", a.minAge, "views", a.views()));
    }

    private Object registerInvitation(Req q) {
        JsonObject d = data(q);
        RegToken t = regToken(d);
        String code = need(d, "invitation_code");
        Area a = store.areas.get(t.areaId);
        if (!a.invitationCodes.isEmpty() && a.invitationCodes.stream().noneMatch(code::equalsIgnoreCase))
            throw new Fail(400, Store.GENERAL, "This invitation code is not valid in " + a.name);
        t.invitationCode = code;
        return OK;
    }

    private Object registerEmail(Req q) {
        JsonObject d = data(q);
        RegToken t = regToken(d);
        String email = need(d, "email");
        if (!validEmail(email)) throw new Fail(400, Store.BAD_FORMAT, "The e-mail is not valid");
        if (store.findUser(email) != null) throw new Fail(409, Store.GENERAL, "This e-mail is already registered");
        t.email = email;
        return OK;
    }

    private Object registerPassword(Req q) {
        JsonObject d = data(q);
        RegToken t = regToken(d);
        String password = str(d, "password");
        checkPassword(password);
        t.password = password;
        return OK;
    }

    static String normalPhone(String phone) { return phone == null ? null : phone.replaceAll("[\\s()-]", ""); }

    private Object registerPhone(Req q) {
        JsonObject d = data(q);
        RegToken t = regToken(d);
        String phone = normalPhone(need(d, "phone_number"));
        if (!phone.matches("\\+?\\d{6,15}")) throw new Fail(400, Store.BAD_FORMAT, "The phone number is not valid");
        if (store.findUser(phone) != null) throw new Fail(409, Store.GENERAL, "This phone number is already registered");
        t.phone = phone;
        t.phoneVerified = false;
        t.smsCode = store.digits(4);
        store.sms(phone, t.smsCode, str(d, "hash_sms_code"));
        return OK;
    }

    private Object registerSms(Req q) {
        JsonObject d = data(q);
        RegToken t = regToken(d);
        if (t.smsCode == null || !t.smsCode.equals(need(d, "sms_code"))) throw new Fail(400, Store.GENERAL, "The code is not correct");
        t.phoneVerified = true;
        return OK;
    }

    private Object registerSave(Req q) {
        JsonObject d = data(q);
        RegToken t = regToken(d);
        Area a = store.areas.get(t.areaId);
        List<String> views = a.views();
        String email = need(d, "email"), password = str(d, "password"), phone = normalPhone(str(d, "phone_number"));
        if (views.contains("invitation_code") && t.invitationCode == null) throw new Fail(400, Store.REQUIRED, "The invitation code is missing");
        if (!validEmail(email) || (views.contains("email") && !email.equalsIgnoreCase(t.email)))
            throw new Fail(400, Store.BAD_FORMAT, "The e-mail was not checked");
        if (store.findUser(email) != null) throw new Fail(409, Store.GENERAL, "This e-mail is already registered");
        checkPassword(password);
        if (views.contains("password") && !password.equals(t.password)) throw new Fail(400, Store.BAD_FORMAT, "The password was not checked");
        if (views.contains("phone_number") && (!t.phoneVerified || !t.phone.equals(phone)))
            throw new Fail(400, Store.GENERAL, "The phone number was not verified");
        String fullname = str(d, "fullname");
        if (views.contains("user_name") && (fullname == null || fullname.isBlank())) throw new Fail(400, Store.REQUIRED, "Your name is required");
        JsonObject others = obj(d, "others");
        long birth = (long) num(others, "birth_date", 0);
        if (views.contains("date_birth") && birth == 0) throw new Fail(400, Store.REQUIRED, "Your birth date is required");
        if (a.minAge > 0 && birth != 0) {
            LocalDate born = Instant.ofEpochSecond(birth).atZone(ZoneOffset.UTC).toLocalDate();
            LocalDate today = Instant.ofEpochSecond(store.now()).atZone(ZoneOffset.UTC).toLocalDate();
            if (Period.between(born, today).getYears() < a.minAge)
                throw new Fail(400, Store.GENERAL, "You must be at least " + a.minAge + " to register in " + a.name);
        }
        User u = store.addUser(email, password, fullname, phone);
        u.countryCode = str(d, "country_code");
        if (str(d, "language") != null) u.language = str(d, "language");
        u.wheelchair = bool(d, "wheelchair");
        u.gender = (int) num(others, "gender", 2);
        u.birthDate = birth;
        u.ethnicGroup = (int) num(others, "ethnic_group", 0);
        u.veteran = bool(others, "veteran_status");
        u.idNumber = str(others, "id_number");
        u.termsVersion = views.contains("terms_and_conditions") ? store.termsVersion : 0;
        store.regTokens.remove(t.token);
        store.log("account created: " + email + " (" + a.name + ")");
        return OK;
    }

    // ------------------------------------------------------------------ password reset

    private ResetToken resetToken(JsonObject d) {
        ResetToken t = store.resetTokens.get(str(d, "validation_token"));
        if (t == null || t.expires < store.now()) throw new Fail(400, Store.GENERAL, "The code has expired: ask for a new one");
        return t;
    }

    private Object resetPassword(Req q) {
        JsonObject d = data(q);
        User u = store.findUser(need(d, "email"));
        if (u == null) throw new Fail(404, Store.GENERAL, "There is no account with this e-mail");
        ResetToken t = new ResetToken();
        t.token = store.token("rst-");
        t.userId = u.id;
        t.code = store.digits(4);
        t.expires = store.now() + 600;
        store.resetTokens.put(t.token, t);
        store.sms(u.phone != null ? u.phone : u.email, t.code, str(d, "hash_sms_code"));
        store.lastSms.put(u.email, t.code);
        return o("status", "OK", "data", o("validation_token", t.token));
    }

    private Object resetCheck(Req q) {
        JsonObject d = data(q);
        ResetToken t = resetToken(d);
        if (!t.code.equals(str(d, "validation_code"))) {
            if (++t.attempts >= 3) store.resetTokens.remove(t.token);
            throw new Fail(400, Store.GENERAL, t.attempts >= 3 ? "Too many wrong codes: ask for a new one" : "The code is not correct");
        }
        t.checked = true;
        return OK;
    }

    private Object resetSave(Req q) {
        JsonObject d = data(q);
        ResetToken t = resetToken(d);
        if (!t.checked) throw new Fail(400, Store.GENERAL, "The code was not checked");
        String password = str(d, "password");
        checkPassword(password);
        User u = store.users.get(t.userId);
        u.password = password;
        u.failedLogins = 0;
        u.blockedUntil = 0;
        store.sessions.values().removeIf(u.id::equals);
        store.resetTokens.remove(t.token);
        return OK;
    }

    // ------------------------------------------------------------------ areas

    private Object geoAreas(Req q) {
        bearerUser(q);
        double[] at = queryPoint(q);
        List<Map<String, Object>> features = new ArrayList<>();
        for (Area a : byDistance(at)) {
            List<List<Double>> ring = a.polygon.stream().map(this::geoPair).collect(Collectors.toList());
            features.add(o("type", "Feature",
                    "properties", o("id", a.id, "name", a.name, "show_stops", a.showStops, "center", geoPair(a.center)),
                    "geometry", o("type", "Polygon", "coordinates", ring)));
        }
        return o("type", "FeatureCollection", "features", features);
    }

    private List<Double> geoPair(double[] p) { return store.geoJsonLonLat ? List.of(p[1], p[0]) : List.of(p[0], p[1]); }

    private double[] queryPoint(Req q) {
        try {
            String lat = q.query.get("latitude"), lon = q.query.get("longitude");
            return lat == null || lon == null ? null : new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
        } catch (NumberFormatException e) {
            throw new Fail(400, Store.BAD_FORMAT, "latitude and longitude must be numbers");
        }
    }

    private List<Area> byDistance(double[] at) {
        List<Area> list = new ArrayList<>(store.areas.values());
        if (at != null) list.sort(Comparator.comparingDouble(a -> a.contains(at) ? -1 : Geo.meters(at, a.center)));
        return list;
    }

    private Object areaConfig(Req q, String id) {
        bearerUser(q);
        Area a = store.area(id);
        return o("area_id", a.id, "area_name", a.name, "timezone", a.timezone,
                "payments", o("enabled", a.paymentsEnabled, "account_id", a.paymentsAccountId, "in_vehicle", a.payInVehicle),
                "pricing", o("price_per_ticket", a.pricePerTicket, "currency", a.currency),
                "typeform", o("area_code", a.typeformCode),
                "service", o("max_passengers", a.maxPassengers, "schedule_ride", a.scheduleRide, "ride_now", a.rideNow,
                        "ride_now_confirmation_time", a.confirmSeconds, "scheduled_ride_maximum_advance_days", a.maxAdvanceDays,
                        "wheelchair_available", a.wheelchair));
    }

    private Object bases(Req q, String id) {
        bearerUser(q);
        return store.area(id).stops.stream().map(s -> o("id", s.id, "area", s.areaId, "subarea", s.subarea, "address", s.address,
                "loc", o("type", "Point", "latitude", s.pos[0], "longitude", s.pos[1]), "active", s.active)).collect(Collectors.toList());
    }

    private Object contactInfo(Req q) {
        bearerUser(q);
        double[] at = queryPoint(q);
        List<Area> list = byDistance(at);
        if (at != null && list.stream().anyMatch(a -> a.contains(at))) list.removeIf(a -> !a.contains(at));
        return list.stream().map(a -> o("area_id", a.id, "area_name", a.name, "telephone", a.phone, "email", a.email,
                "contact_times", a.contactTimes, "external_info_url", a.infoUrl)).collect(Collectors.toList());
    }

    /** v1 shotl/client/area (no screen calls it): the area at a location in the old shape. */
    private Object areaV1(Req q) {
        bodyUser(q);
        double[] p = point(data(q).get("location"));
        Area a = p == null ? null : store.areaAt(p);
        if (a == null) throw new Fail(404, Store.GENERAL, "There is no service at this location");
        return o("status", "OK", "data", o("id", a.id, "center", geoPoint(a.center),
                "contact_info", o("telephone", a.phone, "email", a.email, "contact_times", a.contactTimes),
                "max_passengers", a.maxPassengers, "payments", a.paymentsEnabled, "payments_account_id", a.paymentsAccountId,
                "payments_in_vehicle", a.payInVehicle,
                "places", a.stops.stream().map(s -> o("station", s.id, "addr", s.address, "geo", geoPoint(s.pos))).collect(Collectors.toList()),
                "points", a.polygon.stream().map(x -> List.of(x[0], x[1])).collect(Collectors.toList()),
                "schedule_available", a.scheduleRide, "timezone", a.timezone, "typeform_area_code", a.typeformCode,
                "wheelchair_service_available", a.wheelchair));
    }

    // ------------------------------------------------------------------ places and favourites

    private Object searchPlaces(Req q) {
        bodyUser(q);
        JsonObject d = data(q);
        String text = plain(need(d, "text")).trim();
        if (text.length() < 2) throw new Fail(400, Store.BAD_FORMAT, "Type at least 2 characters");
        double[] at = point(d.get("location"));
        if (at == null) at = point(d);
        String[] words = text.split("\\s+");
        List<Object[]> hits = new ArrayList<>();  // {distance, json}
        for (Place p : store.places)
            if (matches(words, p.name + " " + p.address))
                hits.add(new Object[]{at == null ? 0 : Geo.meters(at, p.pos), o("id", p.id, "type", "place", "name", p.name, "addr", p.address, "geo", geoPoint(p.pos))});
        for (Area a : store.areas.values())
            for (Stop s : a.stops)
                if (s.active && matches(words, s.address + " " + a.name))
                    hits.add(new Object[]{at == null ? 0 : Geo.meters(at, s.pos), o("id", s.id, "type", "stop", "name", s.address, "addr", s.address + ", " + a.name, "geo", geoPoint(s.pos))});
        hits.sort(Comparator.comparingDouble(h -> (double) h[0]));
        return o("status", "OK", "data", o("places", hits.stream().limit(20).map(h -> h[1]).collect(Collectors.toList())));
    }

    static boolean matches(String[] words, String text) {
        String t = plain(text);
        for (String w : words) if (!t.contains(w)) return false;
        return true;
    }

    static Map<String, Object> favorite(Favorite f) { return o("id", f.id, "name", f.name, "address", f.address, "location", latLon(f.pos)); }

    private Object favorites(Req q) {
        return bearerUser(q).favorites.stream().map(StubServer::favorite).collect(Collectors.toList());
    }

    private Favorite ownFavorite(User u, String id) {
        return u.favorites.stream().filter(f -> f.id.equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, Store.GENERAL, "This favourite place does not exist"));
    }

    private Object favoriteCreate(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        String name = need(d, "name");
        double[] p = point(d.get("coordinates"));
        if (p == null) throw new Fail(400, Store.REQUIRED, "coordinates are required");
        if (u.favorites.size() >= 5) throw new Fail(409, Store.GENERAL, "You can keep up to 5 favourite places");
        Favorite f = new Favorite("fav-" + store.nextId(), name, str(d, "address"), p);
        u.favorites.add(f);
        return o("status", "OK", "id", f.id);
    }

    private Object favoriteEdit(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        ownFavorite(u, str(d, "id")).name = need(d, "name");
        return OK;
    }

    private Object favoriteDelete(Req q) {
        User u = bodyUser(q);
        u.favorites.remove(ownFavorite(u, str(data(q), "id")));
        return OK;
    }

    // ------------------------------------------------------------------ ride now

    private Object newRide(Req q) {
        User u = bearerUser(q);
        JsonObject d = data(q);
        if (!"RIDE_NOW".equals(str(d, "type"))) throw new Fail(400, "bad-request", "Only RIDE_NOW requests are taken here");
        JsonObject from = obj(d, "desired_pickup_location"), to = obj(d, "desired_dropoff_location"), pax = obj(d, "passengers");
        Ride r = store.requestRideNow(u, str(d, "area_id"), point(from), str(from, "name", "address"), point(to), str(to, "name", "address"),
                (int) num(pax, "regular", 0), (int) num(pax, "wheelchair", 0));
        return newRideJson(r);
    }

    private Map<String, Object> newRideJson(Ride r) {
        return o("id", r.id, "user_id", r.userId, "type", r.type, "status", r.status,
                "desired_pickup_location", latLon(r.desiredPickup), "desired_dropoff_location", latLon(r.desiredDropoff),
                "scheduled_pickup_place", o("name", r.pickupStop.address, "location", latLon(r.pickupStop.pos)),
                "scheduled_dropoff_place", o("name", r.dropoffStop.address, "location", latLon(r.dropoffStop.pos)),
                "desired_pickup_time", r.petitionTime, "user_expected_pickup_time", r.expectedPickup,
                "user_expected_dropoff_time", r.expectedDropoff, "petition_time", r.petitionTime,
                "passengers", o("regular", r.regular, "wheelchair", r.wheelchair),
                "payment", o("paid", "PAID".equals(r.paymentStatus), "price", price(r.price, r.currency)),
                "vehicle_id", r.vehicleId);
    }

    /** v1 shotl/client/service (no screen calls it): the old ride request, same rules as POST rides. */
    private Object newServiceV1(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        int passengers = (int) num(d, "passengers", 1), wheel = bool(d, "wheelchair") ? 1 : 0;
        JsonObject start = obj(d, "start"), end = obj(d, "end");
        Ride r = store.requestRideNow(u, str(d, "area_id"), point(start), str(start, "address", "name"), point(end), str(end, "address", "name"),
                Math.max(0, passengers - wheel), wheel);
        return o("status", "OK", "data", o("service", r.id,
                "pickup", o("station", r.pickupStop.id, "addr", r.pickupStop.address, "geo", geoPoint(r.pickupStop.pos)),
                "dropoff", o("station", r.dropoffStop.id, "addr", r.dropoffStop.address, "geo", geoPoint(r.dropoffStop.pos))));
    }

    private Object confirm(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        store.confirm(own(u, need(d, "service")), u, str(d, "payment_method_id"));
        return OK;
    }

    private Object cancelV1(Req q) {
        User u = bodyUser(q);
        store.cancelByPassenger(own(u, need(data(q), "service")));
        return OK;
    }

    private Object cancelV2(Req q, String id) {
        store.cancelByPassenger(own(bearerUser(q), id));
        return o();
    }

    private Object cancelReason(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        Ride r = own(u, need(d, "service_id"));
        String reason = need(d, "reason");
        if (!List.of("REASON_WAITING_TIME_DELAY", "REASON_OTHER_ALTERNATIVE", "REASON_DONT_NEED_TO_TRAVEL", "OTHER_REASON", "NOT_NOW").contains(reason))
            throw new Fail(400, Store.BAD_FORMAT, "Unknown reason " + reason);
        if (reason.equals("OTHER_REASON")) need(d, "other_reason");
        if (!r.status.startsWith("CANCELLED")) throw new Fail(409, Store.GENERAL, "This ride was not cancelled");
        r.cancelReason = reason;
        r.otherReason = str(d, "other_reason");
        store.log("ride " + r.id + " cancel reason " + reason + (r.otherReason != null ? ": " + r.otherReason : ""));
        return OK;
    }

    private Object checkService(Req q) {
        User u = bodyUser(q);
        String active = "";
        for (Ride r : store.rides.values()) {
            store.checkExpiry(r);
            if (r.userId.equals(u.id) && store.isActive(r)) active = r.id;
        }
        return o("status", "OK", "data", o("service", active));
    }

    private Object serviceAvailability(Req q) {
        User u = headerUser(q);
        long now = store.now();
        if (u.penaltyUntil > now) return o("available", false, "reason", "You missed a ride: you can request again later");
        List<Area> open = store.areas.values().stream().filter(a -> a.rideNow && store.openAt(a, now)).collect(Collectors.toList());
        if (!open.isEmpty()) return o("available", true);
        return o("available", false, "reason", "Out of service hours: " + store.areas.values().stream()
                .map(a -> a.name + " " + Store.hhmm(a.openMinute) + "-" + Store.hhmm(a.closeMinute)).collect(Collectors.joining(", ")));
    }

    private Object price(Req q) {
        headerUser(q);
        JsonObject d = data(q);
        Area a = store.area(need(d, "area_id"));
        double[] from = point(obj(d, "start")), to = point(obj(d, "end"));
        if (from == null || to == null || !a.contains(from) || !a.contains(to))
            throw new Fail(422, "area-not-providing-service", a.name + " does not serve this trip");
        int passengers = (int) num(d, "passengers", 1);
        if (passengers < 1 || passengers > a.maxPassengers) throw new Fail(400, "bad-request", "At most " + a.maxPassengers + " passengers");
        return o("price", price(a.pricePerTicket * passengers, a.currency));
    }

    // ------------------------------------------------------------------ ride status and lists

    private Object rideStatus(Req q, String id) {
        Ride r = own(bearerUser(q), id);
        store.polled(r);
        Area a = store.areas.get(r.areaId);
        Vehicle v = store.vehicles.get(r.vehicleId);
        List<Map<String, Object>> timeline = new ArrayList<>();
        if (r.step < 3 && !Store.TERMINAL.contains(r.status))
            timeline.add(o("time", r.expectedPickup, "stop", r.pickupStop.address, "pickups", r.passengers(), "dropoffs", 0, "pickup_here", true, "dropoff_here", false));
        if (!Store.TERMINAL.contains(r.status))
            timeline.add(o("time", r.expectedDropoff, "stop", r.dropoffStop.address, "pickups", 0, "dropoffs", r.passengers(), "pickup_here", false, "dropoff_here", true));
        List<Map<String, Object>> others = store.vehicles.values().stream().filter(x -> x != v && x.online && x.areaId.equals(r.areaId))
                .map(x -> vehicle(x, x.pos)).collect(Collectors.toList());
        return o("service", r.id, "ride_id", r.code, "status", r.status, "passengers", r.passengers(), "wheelchair", r.wheelchair > 0,
                "pickup", o("addr", r.pickupStop.address, "station", r.pickupStop.id, "geo", geoPoint(r.pickupStop.pos)),
                "dropoff", o("addr", r.dropoffStop.address, "station", r.dropoffStop.id, "geo", geoPoint(r.dropoffStop.pos)),
                "start", o("addr", r.desiredPickupName, "geo", geoPoint(r.desiredPickup)),
                "end", o("addr", r.desiredDropoffName, "geo", geoPoint(r.desiredDropoff)),
                "service_times", o("timestamp", store.now(), "etd", r.expectedPickup, "eta", r.expectedDropoff),
                "current_vehicle", vehicle(v, store.vehiclePos(r)),
                "timeline", timeline, "other_vehicles", others,
                "area_payments_configuration", paymentsConf(a), "payment_status", r.paymentStatus);
    }

    private Map<String, Object> vehicle(Vehicle v, double[] pos) {
        String[] name = v.driver.split(" ", 2);
        return o("id", v.id, "name", name[0], "surname", name.length > 1 ? name[1] : null, "car", v.car,
                "position", o("geo", geoPoint(pos), "speed", (int) Math.round(store.drivingSpeed * 3.6), "time", (double) store.now(), "area", v.areaId));
    }

    private Map<String, Object> rideListJson(Ride r, boolean history) {
        Area a = store.areas.get(r.areaId);
        Map<String, Object> m = o("id", r.id, "area_name", a.name, "timezone", a.timezone, "type", r.type, "status", r.status,
                "scheduled_pickup_place", o("address", r.pickupStop.address, "latitude", r.pickupStop.pos[0], "longitude", r.pickupStop.pos[1]),
                "scheduled_dropoff_place", o("address", r.dropoffStop.address, "latitude", r.dropoffStop.pos[0], "longitude", r.dropoffStop.pos[1]),
                "expected_pickup", r.expectedPickup, "passengers", o("regular", r.regular, "wheelchair", r.wheelchair), "code", r.code,
                "area_payments_configuration", paymentsConf(a), "price", price(r.price, r.currency), "payment_status", r.paymentStatus);
        if (history) {
            m.put("area_id", a.id);
            m.put("effective_pickup", r.effectivePickup == 0 ? null : r.effectivePickup);
            m.put("effective_dropoff", r.effectiveDropoff == 0 ? null : r.effectiveDropoff);
        }
        return m;
    }

    private List<Ride> userRides(User u) {
        List<Ride> list = new ArrayList<>();
        for (Ride r : store.rides.values()) if (r.userId.equals(u.id)) {
            store.checkExpiry(r);
            list.add(r);
        }
        return list;
    }

    static boolean inHistory(Ride r) { return Store.TERMINAL.contains(r.status) && !r.status.equals("EXPIRED") && !r.status.equals("REJECTED"); }

    private Object ongoing(Req q) {
        return userRides(bearerUser(q)).stream().filter(r -> !Store.TERMINAL.contains(r.status) && !r.status.equals("DRAFT"))
                .sorted(Comparator.comparingLong(r -> r.expectedPickup)).map(r -> rideListJson(r, false)).collect(Collectors.toList());
    }

    private Object historic(Req q) {
        User u = bearerUser(q);
        int skip, limit;
        try {
            skip = Integer.parseInt(q.query.getOrDefault("skip", "0"));
            limit = Integer.parseInt(q.query.getOrDefault("limit", "20"));
        } catch (NumberFormatException e) {
            throw new Fail(400, Store.BAD_FORMAT, "skip and limit must be numbers");
        }
        if (skip < 0 || limit < 1 || limit > 100) throw new Fail(400, Store.BAD_FORMAT, "skip >= 0 and 1 <= limit <= 100");
        return userRides(u).stream().filter(StubServer::inHistory).sorted(Comparator.comparingLong((Ride r) -> r.petitionTime).reversed())
                .skip(skip).limit(limit).map(r -> rideListJson(r, true)).collect(Collectors.toList());
    }

    /** v1 shotl/client/history (only HistoryUseCase calls it): pages of 20. */
    private Object historyV1(Req q) {
        User u = bodyUser(q);
        int page = (int) num(data(q), "page", 0);
        List<Object> services = userRides(u).stream().filter(StubServer::inHistory)
                .sorted(Comparator.comparingLong((Ride r) -> r.petitionTime).reversed()).skip(Math.max(0, page) * 20L).limit(20)
                .map(r -> {
                    Area a = store.areas.get(r.areaId);
                    long start = r.effectivePickup != 0 ? r.effectivePickup : r.expectedPickup;
                    long end = r.effectiveDropoff != 0 ? r.effectiveDropoff : r.expectedDropoff;
                    return (Object) o("area_id", a.id, "area_name", a.name, "date", start, "duration", Math.max(0, end - start),
                            "passengers", o("regular", r.regular, "wheelchair", r.wheelchair), "price", price(r.price, r.currency),
                            "ride_id", r.id, "scheduled_pickup_place", addrCoords(r.pickupStop.address, r.pickupStop.pos),
                            "scheduled_dropoff_place", addrCoords(r.dropoffStop.address, r.dropoffStop.pos), "timezone", a.timezone);
                }).collect(Collectors.toList());
        return o("status", "OK", "data", o("services", services));
    }

    // ------------------------------------------------------------------ prebookings

    /** The area, both stops and the day of a pre-booking body; every refusal with the ride-now codes. */
    private Object[] prebookingTrip(User u, JsonObject d) {
        Area a = store.areas.get(need(d, "area_id"));
        if (a == null) throw new Fail(400, "bad-request", "Unknown area");
        double[] from = point(obj(d, "start")), to = point(obj(d, "end"));
        if (from == null || to == null) throw new Fail(400, Store.REQUIRED, "start and end are required");
        if (!a.scheduleRide || !a.contains(from) || !a.contains(to) || a.stops.stream().noneMatch(s -> s.active))
            throw new Fail(422, "area-not-providing-service", a.name + " does not take bookings for this trip");
        if (u.penaltyUntil > store.now()) throw new Fail(422, "no-show-penalty", "You can't book rides for a while after missing one");
        Stop pickup = store.nearestStop(a, from), dropoff = store.nearestStop(a, to);
        if (pickup == dropoff) throw new Fail(422, "shotl-not-possible-same-stop", "Pickup and dropoff are at the same stop: " + pickup.address);
        return new Object[]{a, pickup, dropoff};
    }

    private LocalDate day(Area a, String yyyymmdd) {
        LocalDate date;
        try {
            date = LocalDate.parse(yyyymmdd, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Fail(400, Store.BAD_FORMAT, "date must be yyyyMMdd");
        }
        LocalDate today = Instant.ofEpochSecond(store.now()).atZone(ZoneId.of(a.timezone)).toLocalDate();
        if (date.isBefore(today) || date.isAfter(today.plusDays(a.maxAdvanceDays)))
            throw new Fail(422, "desired-ride-out-of-hours", a.name + " takes bookings up to " + a.maxAdvanceDays + " days ahead");
        return date;
    }

    private List<Long> slots(Area a, LocalDate date) {
        List<Long> out = new ArrayList<>();
        long earliest = store.now() + store.prebookingLeadMinutes * 60L;
        for (int m = a.openMinute; m < a.closeMinute; m += store.prebookingSlotMinutes) {
            long t = date.atStartOfDay(ZoneId.of(a.timezone)).plusMinutes(m).toEpochSecond();
            if (t >= earliest) out.add(t);
        }
        return out;
    }

    private Object timeRanges(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        Area a = (Area) prebookingTrip(u, d)[0];
        LocalDate date = day(a, str(d, "date"));
        long midnight = date.atStartOfDay(ZoneId.of(a.timezone)).toEpochSecond();
        return o("status", "OK", "time_ranges", slots(a, date).stream().map(t -> o("start", t - midnight)).collect(Collectors.toList()));
    }

    private Object prebookingNew(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        Object[] trip = prebookingTrip(u, d);
        Area a = (Area) trip[0];
        Stop pickup = (Stop) trip[1], dropoff = (Stop) trip[2];
        int passengers = (int) num(d, "passengers", 1), wheel = bool(d, "wheelchair") ? 1 : 0;
        if (passengers < 1 || passengers > a.maxPassengers || (wheel > 0 && !a.wheelchair))
            throw new Fail(400, "bad-request", "At most " + a.maxPassengers + " passengers" + (a.wheelchair ? "" : ", no wheelchair places"));
        JsonArray bookings = d.has("bookings") && d.get("bookings").isJsonArray() ? d.getAsJsonArray("bookings") : new JsonArray();
        if (bookings.isEmpty()) throw new Fail(400, Store.REQUIRED, "bookings are required");
        long ride = store.drive(pickup.pos, dropoff.pos);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : bookings) {
            JsonObject b = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            LocalDate date = day(a, str(b, "date"));
            LocalTime time;
            try {
                time = LocalTime.parse(String.valueOf(str(b, "time")));
            } catch (DateTimeParseException e2) {
                throw new Fail(400, Store.BAD_FORMAT, "time must be HH:mm");
            }
            long requested = LocalDateTime.of(date, time).atZone(ZoneId.of(a.timezone)).toEpochSecond();
            List<Long> slots = slots(a, date);
            if (!slots.contains(requested)) throw new Fail(422, "desired-ride-out-of-hours", Store.hhmm(time.getHour() * 60 + time.getMinute()) + " can't be booked on " + date);
            Vehicle chosen = null;
            long offered = 0;
            for (long t : slots) {                     // the requested slot, else the next ones with room
                if (t < requested || t > requested + 2 * 3600) continue;
                for (Vehicle v : store.vehicles.values()) {
                    if (!v.areaId.equals(a.id)) continue;
                    int[] free = store.freeSeats(v, null, t, t + ride);
                    if (free[0] >= passengers - wheel && free[1] >= wheel) { chosen = v; break; }
                }
                if (chosen != null) { offered = t; break; }
            }
            if (chosen == null) throw new Fail(422, "overbooking", "No vehicle has room around " + time + " on " + date);
            Ride r = new Ride("ride-" + store.nextId(), store.code(), u.id, a.id, "SCHEDULE_RIDE");
            r.status = "DRAFT";
            r.regular = passengers - wheel;
            r.wheelchair = wheel;
            r.desiredPickup = point(obj(d, "start"));
            r.desiredPickupName = str(obj(d, "start"), "address");
            r.desiredDropoff = point(obj(d, "end"));
            r.desiredDropoffName = str(obj(d, "end"), "address");
            r.pickupStop = pickup;
            r.dropoffStop = dropoff;
            r.vehicleId = chosen.id;
            r.petitionTime = store.now();
            r.requestedTime = requested;
            r.expectedPickup = offered;
            r.expectedDropoff = offered + ride;
            r.price = a.pricePerTicket * passengers;
            r.currency = a.currency;
            store.rides.put(r.id, r);
            out.add(o("id", r.id, "time_range_requested", o("start", requested), "time_offered", offered,
                    "predicted_dropoff_time", r.expectedDropoff, "available", offered == requested, "price", price(r.price, r.currency)));
        }
        return o("status", "OK", "bookings", out, "start", addrCoords(pickup.address, pickup.pos), "end", addrCoords(dropoff.address, dropoff.pos),
                "confirmation_time", store.prebookingConfirmSeconds);
    }

    private Object prebookingConfirm(Req q) {
        User u = bodyUser(q);
        JsonObject d = data(q);
        JsonArray ids = null;
        for (String k : new String[]{"bookings", "ids", "prebookings", "booking_ids", "prebooking_ids"})
            if (d.has(k) && d.get(k).isJsonArray()) ids = d.getAsJsonArray(k);
        if (ids == null || ids.isEmpty()) throw new Fail(400, Store.REQUIRED, "bookings are required");
        List<Ride> list = new ArrayList<>();
        for (JsonElement e : ids) {
            Ride r = own(u, e.getAsString());
            if (!r.type.equals("SCHEDULE_RIDE")) throw new Fail(404, "not-found", "There is no booking " + r.id);
            if (r.status.equals("EXPIRED")) throw new Fail(422, "request-expired", "The time to confirm this booking is over");
            if (!r.status.equals("DRAFT")) throw new Fail(409, Store.GENERAL, "This booking was already " + r.status.toLowerCase());
            list.add(r);
        }
        String pm = str(d, "payment_method_id");
        for (Ride r : list) store.setPayment(r, u, pm);          // all or none: check payment first
        for (Ride r : list) store.confirm(r, u, pm);
        return OK;
    }

    private Object myBookings(Req q) {
        User u = bodyUser(q);
        return o("status", "OK", "bookings", userRides(u).stream()
                .filter(r -> r.type.equals("SCHEDULE_RIDE") && r.status.equals("SCHEDULED"))
                .map(r -> {
                    Area a = store.areas.get(r.areaId);
                    return (Object) o("id", r.id, "ride_id", r.code, "area_name", a.name, "area_payments_configuration", paymentsConf(a),
                            "datetime_offered", r.expectedPickup, "payment_status", r.paymentStatus, "price", price(r.price, r.currency),
                            "start", addrCoords(r.pickupStop.address, r.pickupStop.pos), "end", addrCoords(r.dropoffStop.address, r.dropoffStop.pos),
                            "wheelchair", r.wheelchair > 0, "passengers", r.passengers(), "timezone", a.timezone);
                }).collect(Collectors.toList()));
    }

    private Object prebookingCancel(Req q) {
        User u = bodyUser(q);
        Ride r = own(u, need(data(q), "id"));
        if (!r.type.equals("SCHEDULE_RIDE")) throw new Fail(404, "not-found", "There is no booking " + r.id);
        store.cancelByPassenger(r);
        return OK;
    }

    // ------------------------------------------------------------------ payments

    private Object paymentMethod(Req q, boolean booking, String id, boolean update) {
        User u = headerUser(q);
        Ride r = own(u, id);
        if (booking != r.type.equals("SCHEDULE_RIDE")) throw new Fail(404, "not-found", "There is no " + (booking ? "booking " : "ride ") + id);
        Area a = store.areas.get(r.areaId);
        if (!a.paymentsEnabled) throw new Fail(409, "payments-not-enabled", a.name + " does not take card payments");
        if (Store.TERMINAL.contains(r.status) || "PAID".equals(r.paymentStatus))
            throw new Fail(409, Store.GENERAL, "The payment of this ride can't be changed any more");
        if (update) {
            String pm = need(data(q), "payment_method_id");
            if (u.cards.stream().noneMatch(c -> c.id.equals(pm))) throw new Fail(404, "payment-method-not-found", "That card is not in your account");
            r.paymentMethodId = pm;
            r.paymentStatus = "PENDING";
        } else {
            if (!a.payInVehicle) throw new Fail(409, "pay-on-board-not-allowed", a.name + " does not take payments on board");
            r.paymentMethodId = null;
            r.paymentStatus = "LATER";
        }
        return o("status", "OK", "payment_status", r.paymentStatus);
    }

    static Map<String, Object> card(Card c) { return o("id", c.id, "last4", c.last4, "brand", c.brand, "exp_month", c.expMonth, "exp_year", c.expYear); }

    private Object cards(Req q) { return o("cards", headerUser(q).cards.stream().map(StubServer::card).collect(Collectors.toList())); }

    private Object setCard(Req q, String id) {
        User u = headerUser(q);
        JsonObject d = data(q);
        String brand = need(d, "brand"), last4 = need(d, "last4");
        int month = (int) num(d, "exp_month", 0), year = (int) num(d, "exp_year", 0);
        if (year < 100) year += 2000;
        if (!last4.matches("\\d{4}") || month < 1 || month > 12) throw new Fail(400, Store.BAD_FORMAT, "The card data is not valid");
        LocalDate today = Instant.ofEpochSecond(store.now()).atZone(ZoneOffset.UTC).toLocalDate();
        if (year * 12 + month < today.getYear() * 12 + today.getMonthValue()) throw new Fail(400, "card-expired", "This card has expired");
        u.cards.removeIf(c -> c.id.equals(id));
        u.cards.add(new Card(id, brand, last4, month, year));
        store.log("card " + id + " (" + brand + " " + last4 + ") saved for " + u.email);
        return o();
    }

    private Object deleteCard(Req q, String id) {
        User u = headerUser(q);
        if (!u.cards.removeIf(c -> c.id.equals(id))) throw new Fail(404, "payment-method-not-found", "That card is not in your account");
        for (Ride r : store.rides.values())
            if (id.equals(r.paymentMethodId) && !Store.TERMINAL.contains(r.status) && !"PAID".equals(r.paymentStatus)) {
                r.paymentMethodId = null;
                r.paymentStatus = "DELETED";            // the app then offers to change the payment method
            }
        return o();
    }

    private Object setupIntent(Req q) {
        User u = headerUser(q);
        String secret = store.token("seti_") + "_secret_" + store.token("");
        store.log("setup intent for " + u.email + ": " + secret);
        return o("client_secret_id", secret);
    }

    private Object ephemeralKey(Req q) {
        User u = headerUser(q);
        long now = store.now();
        return o("key", o("id", store.token("ephkey_"), "object", "ephemeral_key",
                "associated_objects", List.of(o("type", "customer", "id", "cus_" + u.id)),
                "created", now, "expires", now + 3600, "livemode", false, "secret", store.token("ek_test_")));
    }

    // ------------------------------------------------------------------ notifications and devices

    private Object notifications(Req q) {
        User u = bearerUser(q);
        int offset, limit;
        long oldest;
        try {
            offset = Integer.parseInt(q.query.getOrDefault("offset", "0"));
            limit = Integer.parseInt(q.query.getOrDefault("limit", "20"));
            String od = q.query.get("oldest_date");
            oldest = od == null ? 0 : LocalDate.parse(od).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        } catch (NumberFormatException | DateTimeParseException e) {
            throw new Fail(400, Store.BAD_FORMAT, "offset, limit and oldest_date (yyyy-MM-dd) are needed");
        }
        if (offset < 0 || limit < 1 || limit > 100) throw new Fail(400, Store.BAD_FORMAT, "offset >= 0 and 1 <= limit <= 100");
        return u.notifications.stream().filter(n -> n.date >= oldest).sorted(Comparator.comparingLong((Notification n) -> n.date).reversed())
                .skip(offset).limit(limit).map(n -> o("id", n.id, "user_id", u.id, "text", n.text, "lang", n.lang, "date", n.date,
                        "title", n.title, "url", n.url, "read", n.read)).collect(Collectors.toList());
    }

    private Object markRead(Req q, String id) {
        User u = bearerUser(q);
        Notification n = u.notifications.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "not-found", "There is no notification " + id));
        n.read = true;
        return o();
    }

    private Object settings(Req q) {
        Map<String, Boolean> s = bearerUser(q).settings;
        return o("ride_related", o("im_here", s.get("im_here"), "no_show", s.get("no_show"),
                        "schedule_ride_reminder", s.get("schedule_ride_reminder"), "schedule_ride_last_reminder", s.get("schedule_ride_last_reminder")),
                "alerts_and_news", o("general_and_news", s.get("general_and_news"), "alerts_and_incidences", s.get("alerts_and_incidences")));
    }

    private Object updateSettings(Req q) {
        User u = bearerUser(q);
        JsonObject d = data(q);
        Map<String, Boolean> next = new LinkedHashMap<>();
        for (String k : Store.SETTINGS) {
            JsonObject group = obj(d, Store.SETTINGS.indexOf(k) < 4 ? "ride_related" : "alerts_and_news");
            if (group == null || !group.has(k) || !group.get(k).isJsonPrimitive()) throw new Fail(400, Store.REQUIRED, k + " is required");
            next.put(k, group.get(k).getAsBoolean());
        }
        u.settings.putAll(next);
        return o();
    }

    private Object device(Req q, String playerId) {
        User u = bearerUser(q);
        u.playerIds.add(playerId);
        store.log("device " + playerId + " registered for " + u.email);
        return o();
    }

    // ------------------------------------------------------------------ Google Directions and documents

    /** Google Directions JSON: a straight route encoded as a polyline, duration = distance / speed. */
    private Object directions(Req q) {
        double[] from = Geo.parse(q.query.get("origin")), to = Geo.parse(q.query.get("destination"));
        String key = q.query.get("key");
        // Any key that is not blank is taken here. The stub answers REQUEST_DENIED only when the
        // key is missing or blank. Google Directions also checks the key itself and answers
        // REQUEST_DENIED for a key that is invalid or not enabled for the API.
        if (key == null || key.isBlank())
            return o("status", "REQUEST_DENIED", "error_message", "You must use an API key", "routes", List.of());
        // Any origin or destination that Geo.parse leaves null ends here with INVALID_REQUEST.
        // Google Directions instead geocodes street addresses and place IDs, and it answers
        // NOT_FOUND only when it can't resolve one of them.
        if (from == null || to == null)
            return o("status", "INVALID_REQUEST", "error_message", "origin and destination must be \"lat,lng\"", "routes", List.of());
        // Only the mode "walking" changes the answer. Every other mode falls back to drivingSpeed
        // and the DRIVING travel mode, including bicycling and transit, for which Google
        // Directions builds routes of their own. A missing mode gives driving here, as it does in
        // Google Directions.
        boolean walking = "walking".equals(q.query.get("mode"));
        double meters = Geo.meters(from, to);
        long seconds = Math.round(meters / (walking ? store.walkingSpeed : store.drivingSpeed));
        String distText = meters < 1000 ? Math.round(meters) + " m" : String.format(java.util.Locale.ROOT, "%.1f km", meters / 1000);
        long mins = Math.max(1, Math.round(seconds / 60.0));
        String polyline = Geo.encode(Geo.route(from, to));
        // The stub builds exactly one leg with exactly one step, and that step has no
        // html_instructions or maneuver. Google splits a route into many steps, each with its own
        // instructions. start_address and end_address here repeat the raw origin and destination
        // query strings, whereas Google gives the formatted address it geocoded.
        Map<String, Object> leg = o("distance", o("text", distText, "value", Math.round(meters)),
                "duration", o("text", mins + (mins == 1 ? " min" : " mins"), "value", seconds),
                "start_location", o("lat", from[0], "lng", from[1]), "end_location", o("lat", to[0], "lng", to[1]),
                "start_address", q.query.get("origin"), "end_address", q.query.get("destination"),
                "steps", List.of(o("travel_mode", walking ? "WALKING" : "DRIVING", "distance", o("text", distText, "value", Math.round(meters)),
                        "duration", o("text", mins + (mins == 1 ? " min" : " mins"), "value", seconds), "polyline", o("points", polyline),
                        "start_location", o("lat", from[0], "lng", from[1]), "end_location", o("lat", to[0], "lng", to[1]))));
        return o("status", "OK", "geocoded_waypoints", List.of(),
                "routes", List.of(o("summary", walking ? "Walk" : "Drive", "legs", List.of(leg), "overview_polyline", o("points", polyline),
                        "bounds", o("northeast", o("lat", Math.max(from[0], to[0]), "lng", Math.max(from[1], to[1])),
                                "southwest", o("lat", Math.min(from[0], to[0]), "lng", Math.min(from[1], to[1]))),
                        "warnings", List.of(), "waypoint_order", List.of())));
    }

    /** The WebView documents (terms, privacy, acknowledgments, imprint) of the area at the given position. */
    private Resp docs(Req q, String kind) {
        Map<String, String> titles = Map.of("terms", "Terms and conditions", "privacy", "Privacy policy",
                "acknowledgments", "Acknowledgments", "imprint", "Imprint");
        if (!titles.containsKey(kind)) return new Resp(404, "<html><body>Not found</body></html>", "text/html; charset=utf-8");
        double[] at = null;
        try {
            at = queryPoint(q);
        } catch (Fail ignored) {
            // "null" coordinates: no area
        }
        Area a = at == null ? null : store.areaAt(at);
        String who = a == null ? "the mobility service" : a.name + " on-demand service";
        String html = "<html lang=\"" + q.query.getOrDefault("lang", "en") + "\"><head><meta charset=\"utf-8\"><title>" + titles.get(kind)
                + "</title></head><body><h1>" + titles.get(kind) + "</h1><p>" + who + ", version " + store.termsVersion + " ("
                + q.query.getOrDefault("passenger_app", "app") + ", " + q.query.getOrDefault("os", "") + ").</p>"
                + (a == null ? "" : "<p>Contact: " + a.phone + " " + a.email + "</p>") + "</body></html>";
        return new Resp(200, html, "text/html; charset=utf-8");
    }
}
