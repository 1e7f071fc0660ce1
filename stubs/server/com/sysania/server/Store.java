/*
 * Stand-in for the data and the ride dispatching of the app's server (which can't be had here):
 * the in-memory state behind StubServer, the API tests and the start command use to seed it,
 * the log of what the server "sends" (SMS codes, pushes) and the engine that moves rides and their
 * vehicles through their statuses. Points are double[]{latitude, longitude}; times are epoch
 * seconds. Everything is guarded by this object's monitor (the server locks it per request).
 */
package com.sysania.server;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    /** A refused request: the error code and message the app reads, and the HTTP status used where errors travel as non-2xx. */
    public static class Fail extends RuntimeException {
        public final int http;
        public final String code;

        public Fail(int http, String code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    public static final String EXPIRED_SESSION = "NG0002", WRONG_CREDENTIALS = "NG0003", BAD_FORMAT = "NG0004",
            REQUIRED = "NG0005", BLOCKED = "NG0019", VERSION_TOO_OLD = "NG0033", GENERAL = "GE0000";

    // ------------------------------------------------------------------ model

    public static class Area {
        public final String id, name;
        public final List<double[]> polygon;
        public final double[] center;
        public final List<Stop> stops = new ArrayList<>();
        public boolean showStops = true;
        public String timezone = "UTC";
        public boolean paymentsEnabled = false, payInVehicle = true;
        public String paymentsAccountId;
        public float pricePerTicket = 1.5f;
        public String currency = "EUR";
        public String typeformCode;
        public int maxPassengers = 4, confirmSeconds = 30, maxAdvanceDays = 7;
        public boolean rideNow = true, scheduleRide = true, wheelchair = true;
        /** Service hours in the area's time zone, minutes of the day [open, close). */
        public int openMinute = 0, closeMinute = 24 * 60;
        public String phone, email, contactTimes, infoUrl;
        public int minAge = 0;
        public final Set<String> invitationCodes = new LinkedHashSet<>();
        /** Registration screens sent by register/area; null = derived from the area (see views()). */
        public List<String> registerViews;

        Area(String id, String name, List<double[]> polygon, double[] center) {
            this.id = id;
            this.name = name;
            this.polygon = polygon;
            this.center = center;
        }

        public Stop addStop(String id, String address, double lat, double lon) {
            Stop s = new Stop(id, this.id, address, new double[]{lat, lon});
            stops.add(s);
            return s;
        }

        public Area timezone(String tz) { timezone = ZoneId.of(tz).getId(); return this; }
        public Area payments(boolean enabled, boolean inVehicle, String accountId) { paymentsEnabled = enabled; payInVehicle = inVehicle; paymentsAccountId = accountId; return this; }
        public Area pricing(float perTicket, String currency) { pricePerTicket = perTicket; this.currency = currency; return this; }
        public Area service(int maxPassengers, boolean rideNow, boolean scheduleRide, boolean wheelchair) { this.maxPassengers = maxPassengers; this.rideNow = rideNow; this.scheduleRide = scheduleRide; this.wheelchair = wheelchair; return this; }
        public Area times(int confirmSeconds, int maxAdvanceDays) { this.confirmSeconds = confirmSeconds; this.maxAdvanceDays = maxAdvanceDays; return this; }
        /** Service hours as "HH:mm" in the area's time zone, e.g. hours("07:00", "22:00"). */
        public Area hours(String open, String close) { openMinute = minutes(open); closeMinute = minutes(close); return this; }
        public Area typeform(String code) { typeformCode = code; return this; }
        public Area contact(String phone, String email, String times, String url) { this.phone = phone; this.email = email; contactTimes = times; infoUrl = url; return this; }
        public Area registration(int minAge, String... invitationCodes) { this.minAge = minAge; this.invitationCodes.addAll(Arrays.asList(invitationCodes)); return this; }
        public Area showStops(boolean show) { showStops = show; return this; }

        public boolean contains(double[] p) { return Geo.inside(p, polygon); }

        /** The screens the app shows after "location", in order (FormType screen names). */
        public List<String> views() {
            if (registerViews != null) return registerViews;
            List<String> v = new ArrayList<>();
            if (!invitationCodes.isEmpty()) v.add("invitation_code");
            v.addAll(List.of("user_name", "email", "password", "phone_number", "sms_code"));
            if (minAge > 0) v.add("date_birth");
            v.add("terms_and_conditions");
            return v;
        }

        static int minutes(String hhmm) {
            String[] p = hhmm.split(":");
            return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
        }
    }

    public static class Stop {
        public final String id, areaId, address;
        public final double[] pos;
        public String subarea;
        public boolean active = true;

        Stop(String id, String areaId, String address, double[] pos) {
            this.id = id;
            this.areaId = areaId;
            this.address = address;
            this.pos = pos;
        }
    }

    public static class Vehicle {
        public final String id, areaId, driver, car;
        public final int seats, wheelchairSeats;
        public boolean online = true;
        public double[] pos;

        Vehicle(String id, String areaId, String driver, String car, int seats, int wheelchairSeats, double[] pos) {
            this.id = id;
            this.areaId = areaId;
            this.driver = driver;
            this.car = car;
            this.seats = seats;
            this.wheelchairSeats = wheelchairSeats;
            this.pos = pos;
        }
    }

    public static class Place {
        public final String id, name, address;
        public final double[] pos;

        Place(String id, String name, String address, double[] pos) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.pos = pos;
        }
    }

    public static class Favorite {
        public final String id;
        public String name, address;
        public double[] pos;

        Favorite(String id, String name, String address, double[] pos) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.pos = pos;
        }
    }

    public static class Card {
        public final String id, brand, last4;
        public final int expMonth, expYear;

        Card(String id, String brand, String last4, int expMonth, int expYear) {
            this.id = id;
            this.brand = brand;
            this.last4 = last4;
            this.expMonth = expMonth;
            this.expYear = expYear;
        }
    }

    public static class Notification {
        public final String id, title, text, url, lang;
        public final long date;
        public boolean read;

        Notification(String id, String title, String text, String url, String lang, long date) {
            this.id = id;
            this.title = title;
            this.text = text;
            this.url = url;
            this.lang = lang;
            this.date = date;
        }
    }

    public static class User {
        public final String id;
        public String email, password, fullname, phone, countryCode, language = "en", pushToken;
        public boolean wheelchair;
        /** Login's profile.payments; null = true when any area takes card payments. */
        public Boolean payments;
        public int termsVersion, failedLogins, gender, ethnicGroup;
        public long blockedUntil, penaltyUntil, birthDate;
        public boolean veteran;
        public String idNumber;
        public final Set<String> playerIds = new LinkedHashSet<>();
        public final List<Favorite> favorites = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Notification> notifications = new ArrayList<>();
        /** im_here, no_show, schedule_ride_reminder, schedule_ride_last_reminder, general_and_news, alerts_and_incidences. */
        public final Map<String, Boolean> settings = new LinkedHashMap<>();

        User(String id) {
            this.id = id;
            for (String k : SETTINGS) settings.put(k, true);
        }

        public User payments(boolean on) { payments = on; return this; }
        public User wheelchair(boolean on) { wheelchair = on; return this; }
    }

    public static final List<String> SETTINGS = List.of("im_here", "no_show", "schedule_ride_reminder",
            "schedule_ride_last_reminder", "general_and_news", "alerts_and_incidences");

    public static class Ride {
        public final String id, code, userId, areaId, type;
        public String status;
        public int regular, wheelchair;
        public double[] desiredPickup, desiredDropoff;
        public String desiredPickupName, desiredDropoffName;
        public Stop pickupStop, dropoffStop;
        public String vehicleId;
        public double[] vehicleStart;
        public long petitionTime, expectedPickup, expectedDropoff, effectivePickup, effectiveDropoff;
        /** Prebookings: the requested pickup time (time_range_requested.start). */
        public long requestedTime;
        public float price;
        public String currency, paymentStatus = "NOT_APPLICABLE", paymentMethodId, cancelReason, otherReason;
        /** -1 before the vehicle is on its way; then an index into STEPS. */
        public int step = -1, polls;

        Ride(String id, String code, String userId, String areaId, String type) {
            this.id = id;
            this.code = code;
            this.userId = userId;
            this.areaId = areaId;
            this.type = type;
        }

        public int passengers() { return regular + wheelchair; }
    }

    static final class RegToken {
        String token, areaId, invitationCode, email, password, phone, smsCode;
        boolean phoneVerified;
        long expires;
    }

    static final class ResetToken {
        String token, userId, code;
        boolean checked;
        int attempts;
        long expires;
    }

    /** A confirmed ride goes through these; the vehicle is at the matching fraction of its leg. */
    static final String[] STEPS = {"WAITING_VEHICLE", "VEHICLE_LAUNCHED", "PASSENGER_LAUNCHED", "ON_BOARD", "ON_BOARD", "FINISHED"};
    static final double[] STEP_FRACTION = {0, 0.5, 1, 0, 0.5, 1};
    static final Set<String> TERMINAL = Set.of("FINISHED", "NO_SHOW", "CANCELLED_BY_SYSTEM",
            "CANCELLED_BY_PASSENGER", "CANCELLED_BY_INCIDENCE", "EXPIRED", "REJECTED");

    // ------------------------------------------------------------------ state and settings

    public final Map<String, Area> areas = new LinkedHashMap<>();
    public final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    public final List<Place> places = new ArrayList<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Ride> rides = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Long> sessionStart = new HashMap<>();
    final Map<String, RegToken> regTokens = new HashMap<>();
    final Map<String, ResetToken> resetTokens = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    private long clockOffset;
    private int seq = 1000;

    /** Login answers NG0033 below this app compilation (versionCode); 0 = no check. */
    public int minCompilation = 0;
    /** Login's version_available; new_version_available when above the app's compilation. */
    public int latestCompilation = 0;
    /** Users who accepted an older version get terms_accepted=false (see publishNewTerms). */
    public int termsVersion = 1;
    public boolean canAcceptLaterTerms = true;
    /** 0 = sessions never expire. */
    public long sessionTtlSeconds = 0;
    public int maxFailedLogins = 5;
    public long blockSeconds = 15 * 60, noShowPenaltySeconds = 24 * 3600;
    /** 0 = rides move only by advanceRide(); N = one step every N status polls. */
    public int autoAdvancePolls = 0;
    /** geo/areas coordinate order: true = GeoJSON [longitude, latitude]; false = [latitude, longitude]. */
    public boolean geoJsonLonLat = true;
    public int prebookingSlotMinutes = 30, prebookingLeadMinutes = 30, prebookingConfirmSeconds = 300;
    /** Metres per second, for Directions and ride times. */
    public double drivingSpeed = 30 / 3.6, walkingSpeed = 5 / 3.6;

    // ------------------------------------------------------------------ seeding API

    /** An area; polygon as {lat, lon} pairs. */
    public synchronized Area addArea(String id, String name, double[][] polygon, double centerLat, double centerLon) {
        Area a = new Area(id, name, new ArrayList<>(Arrays.asList(polygon)), new double[]{centerLat, centerLon});
        areas.put(id, a);
        return a;
    }

    public synchronized Vehicle addVehicle(String areaId, String id, String driver, String car, int seats, int wheelchairSeats, double lat, double lon) {
        Vehicle v = new Vehicle(id, area(areaId).id, driver, car, seats, wheelchairSeats, new double[]{lat, lon});
        vehicles.put(id, v);
        return v;
    }

    public synchronized Place addPlace(String name, String address, double lat, double lon) {
        Place p = new Place("place-" + (places.size() + 1), name, address, new double[]{lat, lon});
        places.add(p);
        return p;
    }

    /** A registered passenger; the email is the login username. */
    public synchronized User addUser(String email, String password, String fullname, String phone) {
        User u = new User("user-" + nextId());
        u.email = email;
        u.password = password;
        u.fullname = fullname;
        u.phone = phone;
        u.pushToken = "push-" + u.id;
        u.termsVersion = termsVersion;
        users.put(u.id, u);
        return u;
    }

    public synchronized Notification addNotification(String email, String title, String text, String url, long date) {
        User u = userByLogin(email);
        Notification n = new Notification(String.valueOf(nextId()), title, text, url, u.language, date);
        u.notifications.add(n);
        return n;
    }

    public synchronized Favorite addFavorite(String email, String name, String address, double lat, double lon) {
        Favorite f = new Favorite("fav-" + nextId(), name, address, new double[]{lat, lon});
        userByLogin(email).favorites.add(f);
        return f;
    }

    public synchronized Card addCard(String email, String id, String brand, String last4, int expMonth, int expYear) {
        Card c = new Card(id, brand, last4, expMonth, expYear);
        userByLogin(email).cards.add(c);
        return c;
    }

    /** New terms: every user must accept again (terms_accepted=false at login). */
    public synchronized void publishNewTerms(boolean canAcceptLater) {
        termsVersion++;
        canAcceptLaterTerms = canAcceptLater;
    }

    public synchronized void blockUser(String email, long seconds) { userByLogin(email).blockedUntil = now() + seconds; }

    /** Every session of this user becomes invalid (the next call gets NG0002). */
    public synchronized void expireSessions(String email) {
        String uid = userByLogin(email).id;
        sessions.values().removeIf(uid::equals);
    }

    public long now() { return System.currentTimeMillis() / 1000 + clockOffset; }

    /** Moves the server's clock forward (expiries, penalties, "now" in ride times). */
    public synchronized void advanceClock(long seconds) { clockOffset += seconds; }

    // ------------------------------------------------------------------ log

    public void log(String line) {
        logLines.add(line);
        System.out.println("[stub-server] " + line);
    }

    /** Everything logged so far (requests, SMS texts, pushes, ride changes). */
    public List<String> log() {
        synchronized (logLines) { return new ArrayList<>(logLines); }
    }

    /** The last SMS code sent to this phone number or e-mail (registration and password reset). */
    public synchronized String lastSmsCode(String to) { return lastSms.get(to); }

    void sms(String to, String code, String hash) {
        lastSms.put(to, code);
        log("SMS to " + to + ": <#> " + code + " is your verification code. " + (hash == null ? "" : hash));
    }

    void push(User u, String setting, String title, String text) {
        if (setting != null && !Boolean.TRUE.equals(u.settings.get(setting))) return;
        u.notifications.add(new Notification(String.valueOf(nextId()), title, text, null, u.language, now()));
        log("PUSH to " + u.email + " (players " + u.playerIds + "): " + title + " - " + text);
    }

    // ------------------------------------------------------------------ lookups

    int nextId() { return ++seq; }

    String token(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 24; i++) sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    public synchronized Area area(String id) {
        Area a = id == null ? null : areas.get(id);
        if (a == null) throw new Fail(404, "not-found", "Unknown area " + id);
        return a;
    }

    public synchronized Ride ride(String id) {
        Ride r = id == null ? null : rides.get(id);
        if (r == null) throw new Fail(404, "not-found", "Unknown ride " + id);
        checkExpiry(r);
        return r;
    }

    /** By e-mail (any case) or phone number. */
    public synchronized User userByLogin(String login) {
        User u = findUser(login);
        if (u == null) throw new Fail(404, GENERAL, "Unknown user " + login);
        return u;
    }

    User findUser(String login) {
        if (login == null) return null;
        for (User u : users.values())
            if (login.trim().equalsIgnoreCase(u.email) || login.trim().equals(u.phone)) return u;
        return null;
    }

    String newSession(User u) {
        String s = token("s-");
        sessions.put(s, u.id);
        sessionStart.put(s, now());
        return s;
    }

    User sessionUser(String session) {
        String uid = session == null ? null : sessions.get(session);
        if (uid != null && sessionTtlSeconds > 0 && now() - sessionStart.get(session) > sessionTtlSeconds) {
            sessions.remove(session);
            uid = null;
        }
        if (uid == null) throw new Fail(401, EXPIRED_SESSION, "Your session has expired, please log in again");
        return users.get(uid);
    }

    Area areaAt(double[] p) {
        for (Area a : areas.values()) if (a.contains(p)) return a;
        return null;
    }

    Stop nearestStop(Area a, double[] p) {
        Stop best = null;
        for (Stop s : a.stops)
            if (s.active && (best == null || Geo.meters(p, s.pos) < Geo.meters(p, best.pos))) best = s;
        return best;
    }

    long drive(double[] a, double[] b) { return Math.round(Geo.meters(a, b) / drivingSpeed); }

    int minuteOfDay(Area a, long epoch) {
        ZonedDateTime t = Instant.ofEpochSecond(epoch).atZone(ZoneId.of(a.timezone));
        return t.getHour() * 60 + t.getMinute();
    }

    boolean openAt(Area a, long epoch) {
        int m = minuteOfDay(a, epoch);
        return m >= a.openMinute && m < a.closeMinute;
    }

    // ------------------------------------------------------------------ rides

    boolean isActive(Ride r) {
        return !TERMINAL.contains(r.status) && !"DRAFT".equals(r.status)
                && ("RIDE_NOW".equals(r.type) || r.step >= 0);
    }

    /** An unconfirmed request older than its confirmation time expires. */
    void checkExpiry(Ride r) {
        if ("DRAFT".equals(r.status)) {
            Area a = areas.get(r.areaId);
            long limit = "RIDE_NOW".equals(r.type) ? a.confirmSeconds : prebookingConfirmSeconds;
            if (now() > r.petitionTime + limit) setStatus(r, "EXPIRED");
        }
    }

    /** Seats left on a vehicle around a time (rides that hold it then). */
    int[] freeSeats(Vehicle v, Ride except, long from, long to) {
        int seats = v.seats, wheel = v.wheelchairSeats;
        for (Ride o : rides.values()) {
            checkExpiry(o);
            if (o == except || !v.id.equals(o.vehicleId) || TERMINAL.contains(o.status)) continue;
            if (o.expectedDropoff < from || o.expectedPickup > to) continue;
            seats -= o.regular;
            wheel -= o.wheelchair;
        }
        return new int[]{seats, wheel};
    }

    /**
     * A ride-now request as POST rides does it: every refusal with the code the app knows.
     * The ride is left in DRAFT until confirmed within the area's confirmation time.
     */
    public synchronized Ride requestRideNow(User u, String areaId, double[] from, String fromName, double[] to, String toName, int regular, int wheelchair) {
        if (from == null || to == null || regular < 0 || wheelchair < 0 || regular + wheelchair < 1)
            throw new Fail(400, "bad-request", "Pickup, dropoff and at least one passenger are needed");
        Area a = areas.get(areaId);
        if (a == null) throw new Fail(400, "bad-request", "Unknown area " + areaId);
        if (regular + wheelchair > a.maxPassengers || (wheelchair > 0 && !a.wheelchair))
            throw new Fail(400, "bad-request", "At most " + a.maxPassengers + " passengers" + (a.wheelchair ? "" : ", no wheelchair places") + " in " + a.name);
        if (!a.rideNow || !a.contains(from) || !a.contains(to) || a.stops.stream().noneMatch(s -> s.active))
            throw new Fail(422, "area-not-providing-service", a.name + " does not serve this trip");
        long now = now();
        if (!openAt(a, now))
            throw new Fail(422, "desired-ride-out-of-hours", a.name + " is served from " + hhmm(a.openMinute) + " to " + hhmm(a.closeMinute));
        if (u.penaltyUntil > now)
            throw new Fail(422, "no-show-penalty", "You can't request rides until " + hhmm(minuteOfDay(a, u.penaltyUntil)) + " after missing a ride");
        for (Ride o : rides.values()) {
            if (!o.userId.equals(u.id)) continue;
            checkExpiry(o);
            if (isActive(o)) throw new Fail(409, "passenger-concurrent-rides", "You already have a ride in progress");
        }
        Stop pickup = nearestStop(a, from), dropoff = nearestStop(a, to);
        if (pickup == dropoff)
            throw new Fail(422, "shotl-not-possible-same-stop", "Pickup and dropoff are at the same stop: " + pickup.address);
        Vehicle best = null;
        boolean anyOnline = false;
        for (Vehicle v : vehicles.values()) {
            if (!v.areaId.equals(a.id) || !v.online) continue;
            anyOnline = true;
            int[] free = freeSeats(v, null, now, now + 3600);
            if (free[0] >= regular && free[1] >= wheelchair
                    && (best == null || Geo.meters(v.pos, pickup.pos) < Geo.meters(best.pos, pickup.pos))) best = v;
        }
        if (!anyOnline) throw new Fail(422, "no-online-vehicles-available", "No vehicle is in service in " + a.name + " now");
        if (best == null) throw new Fail(422, "overbooking", "No vehicle has " + (regular + wheelchair) + " free places now");
        long etd = now + Math.max(60, drive(best.pos, pickup.pos)), eta = etd + drive(pickup.pos, dropoff.pos);
        boolean allDay = a.openMinute <= 0 && a.closeMinute >= 24 * 60;
        if (!allDay && eta > now + (a.closeMinute - minuteOfDay(a, now)) * 60L)
            throw new Fail(422, "quoted-ride-out-of-hours", "The ride would end after the service closes at " + hhmm(a.closeMinute));
        for (Ride o : rides.values())   // a new request replaces an unconfirmed one
            if (o.userId.equals(u.id) && "DRAFT".equals(o.status) && "RIDE_NOW".equals(o.type)) setStatus(o, "EXPIRED");
        Ride r = new Ride("ride-" + nextId(), code(), u.id, a.id, "RIDE_NOW");
        r.status = "DRAFT";
        r.regular = regular;
        r.wheelchair = wheelchair;
        r.desiredPickup = from;
        r.desiredPickupName = fromName;
        r.desiredDropoff = to;
        r.desiredDropoffName = toName;
        r.pickupStop = pickup;
        r.dropoffStop = dropoff;
        r.vehicleId = best.id;
        r.petitionTime = now;
        r.expectedPickup = etd;
        r.expectedDropoff = eta;
        r.price = a.pricePerTicket * (regular + wheelchair);
        r.currency = a.currency;
        rides.put(r.id, r);
        log("ride " + r.id + " requested by " + u.email + ": " + pickup.address + " -> " + dropoff.address + ", vehicle " + best.id);
        return r;
    }

    /** Confirms a DRAFT ride (ride now or prebooking) with the payment rule of its area. */
    public synchronized void confirm(Ride r, User u, String paymentMethodId) {
        checkExpiry(r);
        if ("EXPIRED".equals(r.status)) throw new Fail(422, "request-expired", "The time to confirm this ride is over");
        if (!"DRAFT".equals(r.status)) throw new Fail(409, GENERAL, "This ride was already " + r.status.toLowerCase());
        setPayment(r, u, paymentMethodId);
        if ("RIDE_NOW".equals(r.type)) {
            start(r);
        } else {
            setStatus(r, "SCHEDULED");
        }
    }

    void setPayment(Ride r, User u, String paymentMethodId) {
        Area a = areas.get(r.areaId);
        if (!a.paymentsEnabled) {
            r.paymentStatus = "NOT_APPLICABLE";
        } else if (paymentMethodId != null && !paymentMethodId.isEmpty()) {
            if (u.cards.stream().noneMatch(c -> c.id.equals(paymentMethodId)))
                throw new Fail(400, "payment-method-not-found", "That card is not in your account");
            r.paymentMethodId = paymentMethodId;
            r.paymentStatus = "PENDING";
        } else if (a.payInVehicle) {
            r.paymentMethodId = null;
            r.paymentStatus = "LATER";
        } else {
            throw new Fail(400, "payment-method-required", a.name + " needs a card to pay the ride");
        }
    }

    void start(Ride r) {
        Vehicle v = vehicles.get(r.vehicleId);
        r.vehicleStart = v.pos.clone();
        r.step = 0;
        setStatus(r, STEPS[0]);
        updateTimes(r);
    }

    /** One step further: vehicle on its way, at the stop, passenger on board, half way, finished. */
    public synchronized void advanceRide(String id) {
        Ride r = ride(id);
        if (TERMINAL.contains(r.status) || "DRAFT".equals(r.status)) return;
        if (r.step < 0) {
            start(r);
            return;
        }
        r.step++;
        Vehicle v = vehicles.get(r.vehicleId);
        v.pos = vehiclePos(r);
        User u = users.get(r.userId);
        if (r.step == 3) r.effectivePickup = now();
        if (r.step == 2) push(u, "im_here", "Your vehicle is here", "Vehicle " + v.car + " is at " + r.pickupStop.address);
        if (r.step == STEPS.length - 1) {
            r.effectiveDropoff = now();
            if ("PENDING".equals(r.paymentStatus)) r.paymentStatus = "PAID";
        }
        setStatus(r, STEPS[r.step]);
        updateTimes(r);
    }

    /** Moves a ride straight to a status (e.g. "NO_SHOW", "CANCELLED_BY_SYSTEM"). */
    public synchronized void setRideStatus(String id, String status) {
        Ride r = ride(id);
        if ("NO_SHOW".equals(status)) {
            User u = users.get(r.userId);
            u.penaltyUntil = now() + noShowPenaltySeconds;
            push(u, "no_show", "Missed ride", "The vehicle waited at " + r.pickupStop.address + " but you did not board");
        }
        if (status.startsWith("CANCELLED") && "PENDING".equals(r.paymentStatus)) r.paymentStatus = "DELETED";
        setStatus(r, status);
    }

    void setStatus(Ride r, String status) {
        if (!status.equals(r.status)) log("ride " + r.id + " " + r.status + " -> " + status);
        r.status = status;
    }

    /** Called on every status poll: auto-advance when configured. */
    void polled(Ride r) {
        if (autoAdvancePolls > 0 && r.step >= 0 && !TERMINAL.contains(r.status) && ++r.polls % autoAdvancePolls == 0)
            advanceRide(r.id);
    }

    double[] vehiclePos(Ride r) {
        Vehicle v = vehicles.get(r.vehicleId);
        if (r.step < 0 || r.vehicleStart == null) return v.pos;
        return r.step < 3 ? Geo.lerp(r.vehicleStart, r.pickupStop.pos, STEP_FRACTION[r.step])
                : Geo.lerp(r.pickupStop.pos, r.dropoffStop.pos, STEP_FRACTION[r.step]);
    }

    void updateTimes(Ride r) {
        long now = now();
        double[] p = vehiclePos(r);
        if (r.step < 3) {
            r.expectedPickup = now + drive(p, r.pickupStop.pos);
            r.expectedDropoff = r.expectedPickup + drive(r.pickupStop.pos, r.dropoffStop.pos);
        } else if (r.step < STEPS.length - 1) {
            r.expectedPickup = r.effectivePickup;
            r.expectedDropoff = now + drive(p, r.dropoffStop.pos);
        } else {
            r.expectedDropoff = r.effectiveDropoff;
        }
    }

    /** A passenger's cancel (v1 cancel, v2 rides/{id}/cancel, pre-booking/cancel). */
    void cancelByPassenger(Ride r) {
        checkExpiry(r);
        if ("ON_BOARD".equals(r.status)) throw new Fail(409, "ride-not-cancellable", "You are already on board");
        if (TERMINAL.contains(r.status)) throw new Fail(409, "ride-not-cancellable", "This ride is already " + r.status.toLowerCase());
        setRideStatus(r.id, "CANCELLED_BY_PASSENGER");
    }

    String code() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 5; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            String c = sb.toString();
            if (rides.values().stream().noneMatch(x -> x.code.equals(c))) return c;
        }
    }

    static String hhmm(int minutes) { return String.format("%02d:%02d", minutes / 60 % 24, minutes % 60); }

    // ------------------------------------------------------------------ demo data for the start command

    /**
     * Two overlapping areas around the app's "Camp Nou" test location (41.3809, 2.1206): "Les Corts"
     * (no card payments, open all day) and "Sants" (card or pay on board, invitation code SANTS24),
     * their stops, vehicles, places, a user demo@example.com / demo1234 with two notifications.
     */
    public synchronized void seedDemo() {
        Area a = addArea("area-lescorts", "Les Corts", new double[][]{
                {41.3700, 2.1050}, {41.3700, 2.1400}, {41.3920, 2.1400}, {41.3920, 2.1050}}, 41.3809, 2.1220)
                .timezone("Europe/Madrid").pricing(1.5f, "EUR").service(4, true, true, true).times(30, 7)
                .typeform("lescorts").contact("+34 930 000 001", "lescorts@mobility.example", "Mon-Fri 08:00-20:00", "https://mobility.example/lescorts");
        a.addStop("stop-01", "Travessera de les Corts 150", 41.3838, 2.1262);
        a.addStop("stop-02", "Avinguda de Madrid 120", 41.3787, 2.1346);
        a.addStop("stop-03", "Carrer de Numància 180", 41.3860, 2.1370);
        a.addStop("stop-04", "Plaça del Centre", 41.3775, 2.1175);
        a.addStop("stop-05", "Avinguda Diagonal 640", 41.3895, 2.1185);
        addVehicle(a.id, "veh-01", "Marta", "Minibus 7 (1234 KLM)", 7, 1, 41.3760, 2.1120);
        addVehicle(a.id, "veh-02", "Jordi", "Van 3 (5678 PQR)", 6, 0, 41.3900, 2.1300);
        Area b = addArea("area-sants", "Sants", new double[][]{
                {41.3650, 2.1250}, {41.3650, 2.1500}, {41.3820, 2.1500}, {41.3820, 2.1250}}, 41.3740, 2.1380)
                .timezone("Europe/Madrid").pricing(2.0f, "EUR").payments(true, true, "acct_demo_sants")
                .service(3, true, true, false).times(45, 14).registration(16, "SANTS24")
                .contact("+34 930 000 002", "sants@mobility.example", "Every day 07:00-23:00", null);
        b.addStop("stop-11", "Estació de Sants", 41.3792, 2.1404);
        b.addStop("stop-12", "Carrer de Sants 200", 41.3755, 2.1340);
        b.addStop("stop-13", "Plaça d'Espanya", 41.3750, 2.1490);
        b.addStop("stop-14", "Carrer de la Creu Coberta 40", 41.3728, 2.1440);
        addVehicle(b.id, "veh-11", "Pau", "Minibus 2 (9012 STU)", 8, 0, 41.3700, 2.1300);
        addPlace("Camp Nou", "Carrer d'Aristides Maillol 12", 41.3809, 2.1228);
        addPlace("Mercat de les Corts", "Carrer de Dolors Masferrer i Bosch 33", 41.3836, 2.1310);
        addPlace("Parc de l'Espanya Industrial", "Carrer de Muntadas 1", 41.3770, 2.1420);
        addPlace("Hospital de les Corts", "Carrer de Numància 166", 41.3845, 2.1365);
        User u = addUser("demo@example.com", "demo1234", "Demo Passenger", "+34600000001").payments(true);
        addNotification(u.email, "Welcome", "Your account is ready: request your first ride from the map.", null, now() - 86400);
        addNotification(u.email, "New stop in Sants", "Carrer de la Creu Coberta 40 is now a stop.", "https://mobility.example/news/creu-coberta", now() - 3600);
    }
}
