// Stands in for the backend's database and its S3 bucket: the in-memory state of the backend stand-in,
// loaded from backend-seed.json, and the JSON views of it in the shapes the app's models read.
package com.melledor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Holds every backend table in memory: each list is a deep copy of its seed array, and later calls
 * change it in place, so nothing survives a restart. The constructor loads the seed and fills in
 * the missing languages. It then marks every vehicle available, draws a solid-colour PNG into the
 * blob map for each seeded picture and turns each seeded booking into one payment. The view
 * methods rebuild the app's JSON from these rows on every call, and the upload and payment methods
 * stand in for the bucket and the card processor.
 */
final class Store {
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    static final String[] LANGS = {"es", "en", "pt", "fr", "it", "ca"};
    static final String[] DAY_CODES = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    static final Map<String, String> STATUS_TEXT = Map.ofEntries(
            Map.entry("VAL", "Validated"), Map.entry("TOK", "Pending e-mail token"), Map.entry("PRT", "Pending e-mail verification"),
            Map.entry("POK", "PIN created"), Map.entry("ULD", "Photos uploaded"), Map.entry("PRV", "In validation"),
            Map.entry("NVA", "Not validated"), Map.entry("NOP", "No payment method"), Map.entry("EXD", "Documentation expired"),
            Map.entry("IMG", "Images rejected"), Map.entry("NIG", "No images"), Map.entry("VAO", "Validated by operator"),
            Map.entry("ENA", "Available"), Map.entry("RES", "Reserved"), Map.entry("TRA", "In travel"),
            Map.entry("PEN", "Pending"), Map.entry("ACC", "Accepted"), Map.entry("REJ", "Rejected"),
            Map.entry("PER", "Return requested"), Map.entry("INT", "In progress"), Map.entry("CAN", "Cancelled"), Map.entry("FIN", "Finished"), Map.entry("CRE", "Created"));

    record Blob(byte[] bytes, String type) {}

    final Backend backend;
    final JsonObject seed;
    final String currency;
    final double tax;
    final List<JsonObject> owners, users, paymentMethods, branches, stations, zones, categories, extras, services, franchises,
            packRates, vehicles, plans, damages, faqs, promotions, corporateNetworks, places, bookings;
    final List<JsonObject> payments = new ArrayList<>(), travels = new ArrayList<>(), comments = new ArrayList<>();
    final Map<Integer, JsonObject> settings = new HashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<Integer, List<String>> fcmTokens = new HashMap<>();
    final Map<String, String> mailbox = new HashMap<>();
    final Map<Integer, String> codes = new HashMap<>();
    final Map<String, Blob> blobs = new LinkedHashMap<>();
    private int nextId = 10_000;

    Store(Backend backend) {
        this.backend = backend;
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IllegalStateException("/backend-seed.json not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        fillLanguages(seed);
        currency = J.s(seed, "currency", "€");
        tax = J.d(seed, "tax");
        owners = list("owners"); users = list("users"); paymentMethods = list("paymentMethods"); branches = list("branches");
        stations = list("stations"); zones = list("zones"); categories = list("categories"); extras = list("extras");
        services = list("services"); franchises = list("franchises"); packRates = list("packRates"); vehicles = list("vehicles");
        plans = list("subscriptionPlans"); damages = list("damages"); faqs = list("faqs"); promotions = list("promotions");
        corporateNetworks = list("corporateNetworks"); places = list("places"); bookings = list("bookings");
        for (JsonObject v : vehicles) {
            v.addProperty("_state", "ENA");
            putImage("vehicles/" + J.i(v, "id") + "/main.png", J.s(v, "regNumber"));
            putImage("brands/" + J.s(v, "brand") + ".png", J.s(v, "brandName"));
        }
        for (JsonObject u : users)
            for (String c : strings(J.a(u, "validatedImages"))) putImage("users/" + J.i(u, "id") + "/validated/" + c + ".jpg", c + J.i(u, "id"));
        for (JsonObject o : owners) putImage("owners/" + J.i(o, "id") + "/logo.png", J.s(o, "name"));
        for (JsonObject c : categories) putImage("categories/" + J.i(c, "id") + "/main.png", J.s(c, "name"));
        for (JsonObject c : corporateNetworks) putImage("corporate/" + J.i(c, "id") + ".png", J.s(c, "name"));
        for (JsonObject p : plans) putImage("plans/" + J.i(p, "id") + ".png", J.s(p, "name"));
        for (JsonObject b : bookings) seedBooking(b);
    }

    private List<JsonObject> list(String key) { return J.objs(J.a(seed, key).deepCopy()); }

    int id() { return ++nextId; }

    static long now() { return System.currentTimeMillis(); }

    /** Any {es, en} object of the seed gets the app's other languages (English text) and an id. */
    private void fillLanguages(JsonElement e) {
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) fillLanguages(x); return; }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("es") && o.has("en") && o.size() == 2) {
            for (String l : LANGS) if (!o.has(l)) o.addProperty(l, J.s(o, "en"));
            o.addProperty("id", Math.abs(J.s(o, "en").hashCode() % 100000));
            return;
        }
        for (Map.Entry<String, JsonElement> x : o.entrySet()) fillLanguages(x.getValue());
    }

    static JsonObject mlt(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(text.hashCode() % 100000));
        for (String l : LANGS) o.addProperty(l, text);
        return o;
    }

    static String en(JsonObject o, String k) {
        JsonObject m = J.ob(o, k);
        return m != null ? J.s(m, "en") : J.s(o, k);
    }

    static JsonObject status(String code) { return J.o("code", code, "text", STATUS_TEXT.getOrDefault(code, code)); }

    // ---- lookups

    static JsonObject find(List<JsonObject> l, long id) {
        for (JsonObject o : l) if (J.l(o, "id") == id) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject user(String username) {
        for (JsonObject u : users) if (username != null && J.s(u, "username").equalsIgnoreCase(username.trim())) return u;
        return null;
    }

    JsonObject userByAccessToken(String token) {
        Integer id = accessTokens.get(token);
        return id == null ? null : find(users, id);
    }

    /** The operator the user is working with: the one chosen in "my apps", else the first. */
    int ownerOf(JsonObject u) {
        if (J.has(u, "_owner")) return J.i(u, "_owner");
        JsonArray o = J.a(u, "owners");
        return o.size() > 0 ? o.get(0).getAsInt() : J.i(owners.get(0), "id");
    }

    ZoneId zoneOf(int ownerId) {
        JsonObject o = find(owners, ownerId);
        return ZoneId.of(o == null ? "Europe/Madrid" : J.s(o, "timeZone", "Europe/Madrid"));
    }

    /** A time of a booking as its operator's people write it: dd/MM/yyyy HH:mm in the operator's zone. */
    String localTime(long millis, JsonObject booking) {
        return Instant.ofEpochMilli(millis).atZone(zoneOf(J.i(booking, "owner"))).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"));
    }

    // ---- blobs (the presigned-URL bucket)

    String url(String key) { return backend.baseUrl() + "upload/" + key; }

    /**
     * The signature here is only a hash of the key, and the expiry is fixed text. upload() reads
     * neither of them, so any request to the path works at any time. Amazon S3 would reject a
     * presigned request with a wrong signature, or one made after its expiry, with 403.
     */
    String presign(String key) { return url(key) + "?X-Amz-Expires=900&X-Amz-Signature=" + Integer.toHexString(key.hashCode()); }

    Object upload(Backend.Rq r) {
        String key = r.path.substring("upload/".length());
        switch (r.method) {
            case "PUT" -> {
                // An empty body is refused with 400 in this stub, unlike Amazon S3, which stores a
                // zero-byte object for an empty PUT.
                if (r.body.length == 0) return Backend.err(400, "Empty upload");
                String type = r.header("Content-Type");
                blobs.put(key, new Blob(r.body, type == null ? "application/octet-stream" : type));
                return new Backend.Res(200, null);
            }
            case "GET", "HEAD" -> {
                Blob b = blobs.get(key);
                return b == null ? Backend.err(404, "NoSuchKey") : b;
            }
            case "DELETE" -> { blobs.remove(key); return new Backend.Res(204, null); }
            default -> { return Backend.err(405, "Method not allowed"); }
        }
    }

    List<String> urlsUnder(String prefix) {
        List<String> out = new ArrayList<>();
        for (String k : blobs.keySet()) if (k.startsWith(prefix)) out.add(url(k));
        return out;
    }

    /** A 64x64 PNG of one solid colour picked from the label (the placeholder picture of seeded things). */
    private void putImage(String key, String label) {
        int h = label.hashCode(), rgb = (80 + (h & 0x7f)) << 16 | (80 + (h >> 7 & 0x7f)) << 8 | (80 + (h >> 14 & 0x7f));
        byte[] raw = new byte[64 * (1 + 64 * 3)];
        for (int y = 0, i = 0; y < 64; y++) {
            raw[i++] = 0;
            for (int x = 0; x < 64; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); } catch (IOException e) { throw new IllegalStateException(e); }
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        blobs.put(key, new Blob(out.toByteArray(), "image/png"));
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    String base64(String key) {
        Blob b = blobs.get(key);
        return b == null ? "" : Base64.getEncoder().encodeToString(b.bytes());
    }

    // ---- money

    static double r2(double v) { return Math.round(v * 100.0) / 100.0; }

    JsonObject price(double net) { return J.o("value", r2(net), "currency", currency, "tax", tax); }

    /** A price whose value has the tax in it already (tax 0): the app shows the sums of such values as they are. */
    JsonObject priceTaxed(double net) { return J.o("value", gross(net), "currency", currency, "tax", 0.0); }

    JsonObject priceUnit(double net, String unit) { return J.o("value", r2(net), "currency", currency, "tax", tax, "unit", unit); }

    double gross(double net) { return r2(net * (1 + tax / 100)); }

    double net(double gross) { return gross / (1 + tax / 100); }

    static JsonObject distance(double v) { return J.o("value", r2(v), "unit", "km", "unitType", "KMS"); }

    // ---- owners, branches, stations, zones

    JsonObject owner(int id) {
        JsonObject o = find(owners, id);
        if (o == null) return null;
        JsonObject c = J.pub(o);
        c.remove("frameLinks"); c.remove("stripeKey"); c.remove("color"); c.remove("supportPhone"); c.remove("roadsideAssistance");
        return c;
    }

    JsonObject imageWrapper(String key, Object checksum) { return J.o("logo", url(key), "photoChecksum", String.valueOf(checksum)); }

    JsonObject branch(long id) {
        JsonObject b = find(branches, id);
        if (b == null) return null;
        JsonArray sched = new JsonArray();
        JsonArray hours = J.a(b, "hours");
        for (int d = 0; d < 7; d++) {
            String h = d < hours.size() && !hours.get(d).isJsonNull() ? hours.get(d).getAsString() : null;
            String[] r = h == null ? new String[0] : h.split(",");
            String[] a = r.length > 0 ? r[0].split("-") : null, c = r.length > 1 ? r[1].split("-") : null;
            sched.add(J.o("id", id * 10 + d, "branchOffice", id, "openTime", a == null ? null : a[0] + ":00", "closeTime", a == null ? null : a[1] + ":00",
                    "openTimeAdditional", c == null ? null : c[0] + ":00", "closeTimeAdditional", c == null ? null : c[1] + ":00",
                    "closed", h == null, "open24h", "00:00-24:00".equals(h), "checked", true,
                    "day", J.o("code", DAY_CODES[d], "numberDayOfWeek", d, "name", mlt(DAY_NAMES[d]))));
        }
        return J.o("id", id, "name", J.s(b, "name"), "acronym", J.s(b, "acronym"), "positionStr", J.s(b, "positionStr"),
                "postalCode", J.s(b, "postalCode"), "city", J.s(b, "city"), "latitude", J.d(b, "latitude"), "longitude", J.d(b, "longitude"),
                "text", J.s(b, "text"), "description", J.ob(b, "description"), "scheduleBranchOffice", sched, "scheduleBranchOfficeBack", sched.deepCopy());
    }

    /** Opening ranges of a branch on the day of the given instant, as [open, close) minutes of the day. */
    List<int[]> ranges(long branchId, long at) {
        JsonObject b = find(branches, branchId);
        List<int[]> out = new ArrayList<>();
        if (b == null) return out;
        ZonedDateTime t = Instant.ofEpochMilli(at).atZone(zoneOf(J.i(b, "owner")));
        JsonArray hours = J.a(b, "hours");
        int d = t.getDayOfWeek().getValue() % 7;
        if (d >= hours.size() || hours.get(d).isJsonNull()) return out;
        for (String r : hours.get(d).getAsString().split(",")) {
            String[] x = r.split("-");
            out.add(new int[]{min(x[0]), min(x[1])});
        }
        return out;
    }

    private static int min(String hhmm) { String[] p = hhmm.split(":"); return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]); }

    boolean branchOpen(long branchId, long at) {
        JsonObject b = find(branches, branchId);
        if (b == null) return false;
        ZonedDateTime t = Instant.ofEpochMilli(at).atZone(zoneOf(J.i(b, "owner")));
        int m = t.getHour() * 60 + t.getMinute();
        for (int[] r : ranges(branchId, at)) if (m >= r[0] && m <= r[1]) return true;
        return false;
    }

    JsonObject station(long id) {
        JsonObject s = find(stations, id);
        return s == null ? null : J.o("id", id, "latitude", J.d(s, "latitude"), "longitude", J.d(s, "longitude"), "positionStr", J.s(s, "positionStr"),
                "text", J.s(s, "text"), "name", J.s(s, "name"), "description", J.ob(s, "description"));
    }

    /** A branch seen as a station (rentals are taken at a branch). */
    JsonObject stationOfBranch(long id) {
        JsonObject b = branch(id);
        if (b == null) return null;
        return J.o("id", id, "latitude", J.d(b, "latitude"), "longitude", J.d(b, "longitude"), "positionStr", J.s(b, "positionStr"),
                "text", J.s(b, "text"), "name", J.s(b, "name"), "description", J.ob(b, "description"));
    }

    JsonObject zone(String id) {
        for (JsonObject z : zones) if (J.s(z, "id").equals(id)) {
            JsonArray shapes = new JsonArray();
            for (JsonElement shape : J.a(z, "area")) {
                JsonArray pts = new JsonArray();
                for (JsonElement p : shape.getAsJsonArray())
                    pts.add(J.o("lat", p.getAsJsonArray().get(0).getAsDouble(), "lng", p.getAsJsonArray().get(1).getAsDouble()));
                shapes.add(pts);
            }
            String area = J.GSON.toJson(J.arr(J.o("name", J.s(z, "name"), "shapes", shapes)));
            return J.o("id", id, "area", area, "name", J.s(z, "name"), "localities", J.a(z, "localities").deepCopy(), "owner", owner(J.i(z, "owner")));
        }
        return null;
    }

    boolean inZone(String zoneId, double lat, double lng) {
        if (zoneId == null) return true;
        for (JsonObject z : zones) if (J.s(z, "id").equals(zoneId))
            for (JsonElement shape : J.a(z, "area")) {
                JsonArray p = shape.getAsJsonArray();
                boolean in = false;
                for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
                    double yi = p.get(i).getAsJsonArray().get(0).getAsDouble(), xi = p.get(i).getAsJsonArray().get(1).getAsDouble();
                    double yj = p.get(j).getAsJsonArray().get(0).getAsDouble(), xj = p.get(j).getAsJsonArray().get(1).getAsDouble();
                    if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
                }
                if (in) return true;
            }
        return false;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The distance of a map or list item: the app reads it in metres (it divides it by 1000 to show km). */
    static double metres(double lat1, double lng1, double lat2, double lng2) { return Math.round(km(lat1, lng1, lat2, lng2) * 1000); }

    // ---- categories, extras, services

    JsonObject extra(long id) {
        JsonObject e = find(extras, id);
        if (e == null) return null;
        return J.o("id", id, "img", null, "name", J.s(e, "name"), "price", gross(J.d(e, "price")), "priceModality", modality(J.s(e, "modality")),
                "isSelected", false, "isContracted", false, "currency", J.o("code", "EUR", "symbol", currency, "minChargeAmount", 0.5));
    }

    static JsonObject modality(String code) {
        String t = "PRD".equals(code) ? "day" : "unit";
        return J.o("code", code, "text", t, "name", mlt(t));
    }

    JsonObject service(long id) {
        JsonObject s = find(services, id);
        if (s == null) return null;
        JsonObject name = J.ob(s, "name");
        return J.o("id", id, "maxNumber", J.i(s, "maxNumber"), "type", J.o("code", J.s(s, "code"), "text", J.s(name, "en"), "name", name),
                "cost", price(J.d(s, "price")), "priceModality", modality(J.s(s, "modality")), "mandatory", false,
                "informativeText", J.o("code", J.s(s, "code"), "text", J.s(name, "en"), "name", name));
    }

    /** A category, or a subscription plan's category by the plan's id (the app asks a plan's extras by the plan's id). */
    JsonObject categoryRow(long id) {
        JsonObject p = find(categories, id) == null ? find(plans, id) : null;
        return find(categories, p == null ? id : J.l(p, "category"));
    }

    JsonObject category(long id) {
        JsonObject c = categoryRow(id);
        if (c == null) return null;
        id = J.l(c, "id");
        JsonArray attrs = new JsonArray();
        for (JsonObject a : J.objs(J.a(c, "attributes")))
            attrs.add(J.o("id", J.l(a, "id"), "icon", J.o("id", J.l(a, "id"), "name", J.s(J.ob(a, "name"), "en"), "path", J.s(a, "icon")),
                    "supportedLangs", J.ob(a, "name")));
        JsonArray ex = new JsonArray(), sv = new JsonArray();
        for (long e : J.longs(J.a(c, "extras"))) ex.add(extra(e));
        for (long s : J.longs(J.a(c, "services"))) sv.add(service(s));
        JsonArray br = J.a(c, "branches");
        String img = url("categories/" + id + "/main.png");
        return J.o("id", id, "img", img, "image", J.arr(img), "fileName", "main.png", "name", J.s(c, "name"), "description", J.ob(c, "description"),
                "attributeList", attrs, "owner", owner(J.i(c, "owner")), "minimumAge", J.i(c, "minimumAge"), "oldDrivingLicense", J.i(c, "oldDrivingLicense"),
                "haveCost", true, "extraList", ex, "additionalServicesList", sv, "allBranches", br.size() == branches.size(),
                "branchOffice", br.size() > 0 ? branch(br.get(0).getAsLong()) : null, "dayPrice", price(J.d(c, "dayPrice")));
    }

    JsonObject franchise(int type) {
        for (JsonObject f : franchises) if (J.i(f, "franchiseType") == type) return f;
        return franchises.get(0);
    }

    /** A pack rate; its price is what its percentage adds to a day of the booking's category or vehicle `b`. */
    JsonObject packRate(long id, JsonObject b) {
        JsonObject p = find(packRates, id);
        if (p == null) return null;
        JsonObject c = J.pub(p);
        c.remove("extraPercent");
        JsonArray fr = new JsonArray();
        for (JsonObject f : franchises) fr.add(franchiseView(f));
        c.add("franchises", fr);
        c.addProperty("franchise", J.s(franchises.get(0), "name"));
        JsonObject v = find(vehicles, J.l(b, "vehicle"));
        double day = J.l(b, "category") > 0 ? J.d(find(categories, J.l(b, "category")), "dayPrice") : v == null ? 0 : dayPriceOf(v);
        c.add("price", priceUnit(day * J.d(p, "extraPercent") / 100, "day"));
        return c;
    }

    JsonObject franchiseView(JsonObject f) {
        return J.o("dayPrice", String.valueOf(gross(J.d(f, "dayPrice"))), "message", J.s(f, "name") + ": " + J.s(f, "message"),
                "franchiseType", J.i(f, "franchiseType"));
    }

    // ---- vehicles

    JsonObject vehicleRow(long id) { return find(vehicles, id); }

    double dayPriceOf(JsonObject v) {
        JsonObject c = find(categories, J.l(v, "category"));
        return c == null ? 0 : J.d(c, "dayPrice");
    }

    String vehicleState(JsonObject v) {
        if ("RES".equals(J.s(v, "_state")) && J.l(v, "_reservedAt") + Fleet.HOLD < now()) { v.addProperty("_state", "ENA"); v.remove("_reservedBy"); }
        return J.s(v, "_state");
    }

    JsonObject vehicle(JsonObject v) {
        int id = J.i(v, "id"), owner = J.i(v, "owner");
        JsonObject ow = find(owners, owner);
        boolean fre = "FRE".equals(J.s(v, "reserveType"));
        double day = dayPriceOf(v), minute = J.d(v, "minutePrice");
        JsonObject cat = find(categories, J.l(v, "category"));
        String type = J.s(v, "type");
        long branchId = J.l(v, "branch");
        String zoneId = J.s(v, "zone");
        double lat = J.d(v, "lat"), lng = J.d(v, "lng");
        JsonObject brand = J.o("code", J.s(v, "brand"), "name", J.s(v, "brandName"), "photoChecksum", Math.abs(J.s(v, "brand").hashCode()));
        JsonObject fuel = J.o("code", J.s(v, "fuel"), "text", J.s(v, "fuel").equals("ELE") ? "Electric" : J.s(v, "fuel").equals("HYB") ? "Hybrid" : "Petrol");
        JsonObject support = J.o("supportPhone", J.s(ow, "supportPhone"));
        JsonObject o = J.o("id", id,
                "model", J.o("id", id, "code", J.s(v, "model"), "name", J.s(v, "model"), "brand", brand, "logo", url("brands/" + J.s(v, "brand") + ".png"),
                        "year", J.i(v, "year"), "type", J.o("code", type, "text", type, "logo", null)),
                "regNumber", J.s(v, "regNumber"), "owner", owner(owner), "status", status(vehicleState(v)), "doors", J.i(v, "doors"), "petrol", fuel,
                "category", J.o("code", cat == null ? null : J.d(cat, "dayPrice") > 60 ? "P" : "E"), "inZone", inZone(zoneId, lat, lng),
                "currentOdometer", distance(J.d(v, "odometer")), "autonomy", J.has(v, "autonomyKm") ? distance(J.d(v, "autonomyKm") * J.d(v, "fuelLevel") / 100) : null,
                "lastPositionLat", lat, "lastPositionLng", lng, "lastPositionAddress", J.s(v, "address"),
                "ownerLogo", url("owners/" + owner + "/logo.png"), "transmission", J.o("code", J.s(v, "transmission"), "text", "AUT".equals(J.s(v, "transmission")) ? "Automatic" : "Manual"),
                "corporateNetworkOwner", null, "isInCorporateNetwork", false, "viewAll", true, "supportPhone", support,
                "roadsideAssistance", J.o("supportPhone", J.s(ow, "roadsideAssistance")),
                "freeFloatingTravelPrice", fre ? priceUnit(minute, "min") : priceUnit(day, "d"),
                "minRatePriceDay", priceUnit(fre ? minute * 60 * 24 : day, "d"), "minRatePriceHour", priceUnit(fre ? minute * 60 : day / 8, "h"),
                "averageRatePriceDay", priceUnit(fre ? minute * 60 * 24 : day, "d"), "averageRatePriceHour", priceUnit(fre ? minute * 60 : day / 8, "h"),
                "priceType", fre ? "MIN" : "DAY", "distance", 0.0, "zone", zoneId == null ? null : zone(zoneId), "rating", 4.5,
                "description", J.s(v, "description"), "minimumAge", cat == null ? 18 : J.i(cat, "minimumAge"),
                "oldDrivingLicense", cat == null ? 1 : J.i(cat, "oldDrivingLicense"), "mainImageUrl", url("vehicles/" + id + "/main.png"),
                "station", J.has(v, "station") ? station(J.l(v, "station")) : branchId > 0 ? stationOfBranch(branchId) : null,
                "instructions", "<p>" + (fre ? "Open the car from the app; the key is in the glovebox." : "Collect the key at the desk of the branch.") + "</p>",
                "reserveType", J.o("code", J.s(v, "reserveType"), "text", fre ? "Free floating" : "Scheduled"),
                "equipment", J.s(v, "equipment", ""), "showZone", zoneId != null, "deviceUnlockType", J.s(v, "unlock"), "qrScan", true,
                "height", 1.45, "width", 1.78, "length", 4.06, "volume", 0.35, "unlockPrice", price(J.d(v, "unlockPrice")),
                "minimumRentalDuration", fre ? 0.0 : 1.0, "electronic", !"KEY".equals(J.s(v, "unlock")), "branchOffice", branchId > 0 ? branch(branchId) : null,
                "mainImage64", null, "odometer", true, "ownerTimeZone", J.s(ow, "timeZone"), "haveCost", true, "travelKm", distance(0),
                "deviceModelType", J.s(v, "deviceModelType"), "lockId", J.s(v, "lockId"), "needCharging", J.b(v, "electric") && J.d(v, "fuelLevel") < 20,
                "needCheckList", true, "checkList", String.join("\n", strings(J.a(seed, "vehicleChecklist"))), "rangePercentage", J.d(v, "fuelLevel"),
                "startingUnlockType", J.s(v, "unlock"), "fuelMaxCapacity", J.b(v, "electric") ? 52.0 : 45.0, "boatLength", null, "sleeve", null,
                "seats", J.i(v, "seats"), "mandatorySkipper", false, "whatsAppBusiness", false, "whatsAppBusinessPhone", null,
                "deviceConnectionType", J.s(v, "deviceConnectionType", "NET"), "deviceUUID", J.s(v, "deviceUUID"), "enableImmobilizer", J.b(v, "enableImmobilizer"),
                "deviceKeyword", J.s(v, "deviceKeyword"), "deviceKeylessToken", J.s(v, "deviceKeylessToken"));
        return o;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    JsonObject vehicleMap(JsonObject v, double lat, double lng) {
        JsonObject ow = find(owners, J.i(v, "owner"));
        return J.o("id", J.i(v, "id"), "lastPositionLat", J.d(v, "lat"), "lastPositionLng", J.d(v, "lng"), "lastPositionAddress", J.s(v, "address"),
                "inZone", inZone(J.s(v, "zone"), J.d(v, "lat"), J.d(v, "lng")), "type", J.s(v, "type"), "status", vehicleState(v),
                "ownerId", J.i(v, "owner"), "ownerName", J.s(ow, "name"), "ownerPhotoChecksum", J.l(ow, "photoChecksum"),
                "corporateNetworkId", 0, "corporateNetworkName", "", "corporateNetworkPhotoChecksum", "", "ownerLogo", url("owners/" + J.i(v, "owner") + "/logo.png"),
                "regNumber", J.s(v, "regNumber"), "model", J.s(v, "model"), "brand", J.s(v, "brandName"), "distance", metres(lat, lng, J.d(v, "lat"), J.d(v, "lng")),
                "metricUserPreference", "KMS", "mainImageUrl", url("vehicles/" + J.i(v, "id") + "/main.png"),
                "timeReserved", "RES".equals(vehicleState(v)) ? J.l(v, "_reservedAt") : null, "mainImage64", null, "ownerTimeZone", J.s(ow, "timeZone"),
                "electric", J.b(v, "electric"), "electronic", !"KEY".equals(J.s(v, "unlock")), "rangePercentage", J.d(v, "fuelLevel"),
                "reserveType", J.s(v, "reserveType"));
    }

    JsonObject listMapVehicle(JsonObject v, double lat, double lng) {
        JsonObject ow = find(owners, J.i(v, "owner"));
        JsonObject full = vehicle(v);
        return J.o("id", J.l(v, "id"), "attributeList", new JsonArray(), "description", J.s(v, "description"), "webDescriptionString", J.s(v, "description"),
                "name", J.s(v, "brandName") + " " + J.s(v, "model"), "img", url("vehicles/" + J.i(v, "id") + "/main.png"), "fileName", "main.png",
                "owner", owner(J.i(v, "owner")), "lastPositionLat", J.d(v, "lat"), "lastPositionLng", J.d(v, "lng"), "allBranches", false,
                "branchOffice", full.get("branchOffice"), "type", J.s(v, "type"), "inZone", full.get("inZone"), "mainImageUrl", url("vehicles/" + J.i(v, "id") + "/main.png"),
                "status", vehicleState(v), "ownerId", J.l(v, "owner"), "regNumber", J.s(v, "regNumber"), "model", J.s(v, "model"), "brand", J.s(v, "brandName"),
                "distance", metres(lat, lng, J.d(v, "lat"), J.d(v, "lng")), "ownerName", J.s(ow, "name"), "ownerPhotoChecksum", J.l(ow, "photoChecksum"),
                "lastPositionAddress", J.s(v, "address"), "reserveType", J.s(v, "reserveType"), "metricUserPreference", "KMS", "mobileOpening", true,
                "ownerTimeZone", J.s(ow, "timeZone"), "electric", J.b(v, "electric"), "electronic", full.get("electronic"), "odometer", true,
                "rangePercentage", J.d(v, "fuelLevel"), "petrol", full.get("petrol"), "autonomy", full.get("autonomy"), "typeObject", "VEH",
                "descriptionText", J.s(v, "description"), "notAvailable", !"ENA".equals(vehicleState(v)));
    }

    JsonObject listMapCategory(JsonObject c, double lat, double lng, boolean available) {
        JsonObject full = category(J.l(c, "id"));
        JsonObject br = J.ob(full, "branchOffice");
        JsonObject ow = find(owners, J.i(c, "owner"));
        return J.o("id", J.l(c, "id"), "attributeList", full.get("attributeList"), "description", en(c, "description"), "webDescriptionString", en(c, "description"),
                "name", J.s(c, "name"), "img", J.s(full, "img"), "fileName", "main.png", "owner", full.get("owner"),
                "lastPositionLat", br == null ? null : J.d(br, "latitude"), "lastPositionLng", br == null ? null : J.d(br, "longitude"),
                "allBranches", full.get("allBranches"), "branchOffice", br, "type", "CAR", "mainImageUrl", J.s(full, "img"), "ownerId", J.l(c, "owner"),
                "distance", br == null ? null : metres(lat, lng, J.d(br, "latitude"), J.d(br, "longitude")), "ownerName", J.s(ow, "name"),
                "ownerPhotoChecksum", J.l(ow, "photoChecksum"), "reserveType", "USC", "metricUserPreference", "KMS", "ownerTimeZone", J.s(ow, "timeZone"),
                "typeObject", "CAT", "descriptionText", en(c, "description"), "notAvailable", !available);
    }

    // ---- users

    JsonObject person(JsonObject u) {
        int id = J.i(u, "id");
        JsonArray cn = new JsonArray();
        for (JsonObject c : corporateNetworks)
            for (JsonObject m : J.objs(J.a(c, "members")))
                if (J.i(m, "user") == id) cn.add(corporateUser(c, J.b(m, "accept")));
        String p = "users/" + id + "/", v = p + "validated/";
        // validateImg: the images the operator validated (the app reads a non-null one as a validated document);
        // uploaded images awaiting validation are not in it.
        JsonObject imgs = J.o("faceDniSelfie", blobUrl(v + "face_dni_selfie.jpg"), "faceSelfie", blobUrl(v + "face_selfie.jpg"),
                "imgDniFront", blobUrl(v + "img_dni_front.jpg"), "imgDniReverse", blobUrl(v + "img_dni_reverse.jpg"),
                "imgDrivingLicenseFront", blobUrl(v + "img_driving_license_front.jpg"), "imgDrivingLicenseReverse", blobUrl(v + "img_driving_license_reverse.jpg"));
        boolean notPaid = !where(payments, x -> J.i(x, "_user") == id && "UNP".equals(J.s(x, "state"))).isEmpty();
        JsonObject ow = find(owners, ownerOf(u));
        return J.o("id", id, "accountExpired", false, "accountLocked", false, "address", J.ob(u, "address"), "billAddress", J.ob(u, "billAddress"),
                "bornDate", J.has(u, "bornDate") ? J.l(u, "bornDate") : null, "created", "2024-01-10T09:00:00", "credentialsExpired", false,
                "drivingPermissionValidityDate", J.s(u, "drivingPermissionValidityDate"), "enabled", true, "validateImg", imgs,
                "validateImgUpdate", J.ob(u, "_update"), "name", J.s(u, "name"), "nif", J.s(u, "nif"), "nifValidityDate", J.s(u, "nifValidityDate"),
                "payment", notPaid ? "UNP" : "PAI", "phoneNumber", J.s(u, "phoneNumber"), "status", J.has(u, "status") ? status(J.s(u, "status")) : null, "stripeId", "cus_standin_" + id,
                "surnames", J.s(u, "surnames"), "updated", null, "language", J.s(u, "language"), "username", J.s(u, "username"),
                "enterCountry", null, "corporateNetwork", cn.size() > 0, "corporateNetworksUser", cn,
                "typeLicenseDriving", J.o("code", J.s(u, "licenseType", "B")), "countryLicenseDriving", J.o("code", "ES", "text", "España"),
                "identificationType", J.o("code", J.s(u, "identificationType", "DNI")), "license", J.has(u, "drivingPermissionValidityDate"),
                "ownerCodeValidation", J.s(u, "ownerCodeValidation"), "checkBilling", J.b(u, "checkBilling"),
                "expeditionLicenseA", J.s(u, "expeditionLicenseA"), "licenseTypeA", J.s(u, "licenseTypeA"), "expeditionLicenseB", J.s(u, "expeditionLicenseB"),
                "country", J.o("code", "ES", "text", "España"), "managerCreation", J.b(u, "managerCreation"), "passwordReset", J.b(u, "passwordReset"),
                "createPin", !J.has(u, "pin") && J.b(ow, "pin") && !List.of("TOK", "PRT").contains(J.s(u, "status", "")),
                "selfie", blobUrl(p + "face_selfie.jpg"), "notPaid", notPaid, "accountDeletion", J.b(u, "accountDeletion"));
    }

    private String blobUrl(String key) { return blobs.containsKey(key) ? url(key) : null; }

    JsonObject corporate(JsonObject c) {
        // The app downloads a network's logo from the address in photoChecksum and keeps it as base64 in logo.
        return J.o("id", J.i(c, "id"), "name", J.s(c, "name"), "photoChecksum", url("corporate/" + J.i(c, "id") + ".png"), "logo", null);
    }

    JsonObject corporateUser(JsonObject c, boolean accept) {
        return J.o("id", J.i(c, "id"), "corporateNetwork", corporate(c), "userAccept", accept, "logo", null,
                "photoChecksum", J.s(c, "photoChecksum"));
    }

    JsonObject settingsOf(int uid) {
        return settings.computeIfAbsent(uid, k -> J.o("account", true, "currency", "EUR", "gasStations", false, "outZoneDialog", true, "map", "TOP",
                "myPlaces", true, "promotions", true, "traffic", false, "units", "KMS", "zones", true, "id", "set-" + k, "user", (long) k,
                "owner", ownerOf(find(users, k)), "tipMarketPlace", true, "tipMain", true, "firstPaymentMethod", true, "noShowReserveElectronic", false,
                "showBLEInfo", true, "showBLETips", true, "showAlertCorporatesNetwork", true, "pin", true));
    }

    void mail(String to, String text) { mailbox.put(to.toLowerCase(), text); }

    String newCode(int uid) {
        String code = String.format("%06d", (int) (Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1_000_000));
        codes.put(uid, code);
        return code;
    }

    /** Payment methods of a user at an operator. */
    List<JsonObject> cards(int uid, int owner) {
        return where(paymentMethods, p -> J.i(p, "user") == uid && (owner <= 0 || J.i(p, "owner") == owner));
    }

    JsonObject card(JsonObject p) {
        JsonObject c = J.pub(p);
        c.remove("user"); c.remove("owner");
        c.addProperty("defaultCard", J.b(p, "isDefault"));
        c.addProperty("expirationDate", J.s(p, "expMonth") + "/" + J.s(p, "expYear"));
        c.addProperty("paymentPlatformCode", "STR");
        if (!c.has("regDate")) c.addProperty("regDate", now());
        return c;
    }

    // ---- bookings, payments

    private void seedBooking(JsonObject b) {
        b.addProperty("start", rel(J.s(b, "start")));
        b.addProperty("finish", rel(J.s(b, "finish")));
        b.addProperty("owner", J.i(find(categories, J.l(b, "category")), "owner"));
        b.add("log", new JsonArray());
        b.add("services", new JsonArray());
        double total = quote(b).total;
        JsonObject pay = payment(find(users, J.l(b, "user")), J.i(b, "owner"), J.i(b, "id"), "RES", "Booking #" + J.i(b, "id"), total, J.b(b, "paid"));
        pay.addProperty("date", J.l(b, "start") - 5 * DAY);
    }

    private static long rel(String v) {
        if (v.endsWith("d")) return (now() / HOUR) * HOUR + Long.parseLong(v.substring(0, v.length() - 1)) * DAY;
        return Long.parseLong(v);
    }

    JsonObject payment(JsonObject u, int ownerId, int rentalId, String type, String concept, double net, boolean paid) {
        int uid = J.i(u, "id");
        List<JsonObject> cs = where(cards(uid, ownerId), c -> J.b(c, "isDefault"));
        JsonObject card = cs.isEmpty() ? null : cs.get(0);
        JsonObject p = J.o("id", id(), "code", null, "concept", concept, "amount", price(Math.abs(net)), "date", now(),
                "state", net < 0 ? "REF" : paid ? "PAI" : "UNP", "type", net < 0 ? "REF" : type, "rentalId", (long) rentalId,
                "cardInfo", card == null ? null : J.s(card, "brand") + " **** " + J.s(card, "last4"), "timeZoneCreated", zoneOf(ownerId).getId(),
                "timeZoneResolved", paid ? zoneOf(ownerId).getId() : null, "ownerId", ownerId, "loading", false, "_user", uid);
        p.addProperty("code", "PAY-" + J.i(p, "id"));
        payments.add(p);
        return p;
    }

    /**
     * A card charge. With Backend.payments PAID the payment is made and null returned; otherwise the
     * payment stays unpaid and the declined answer (406 with the Stripe error body the app reads) is returned.
     */
    Backend.Res charge(JsonObject u, int ownerId, int rentalId, String type, String concept, double net) {
        boolean hasCard = !where(cards(J.i(u, "id"), ownerId), c -> J.b(c, "isDefault")).isEmpty();
        // Whether the charge succeeds depends only on the static Backend.payments switch and on
        // the user having a card flagged isDefault at this operator. No payment processor is
        // contacted, and the amount is never checked against the card.
        boolean paid = hasCard && Backend.payments == Backend.Payments.PAID;
        JsonObject p = payment(u, ownerId, rentalId, type, concept, net, paid || net <= 0);
        return paid || net <= 0 ? null : declined(p, hasCard ? "Your card was declined." : "No payment method");
    }

    Backend.Res declined(JsonObject p, String message) {
        JsonObject u = find(users, J.l(p, "_user"));
        List<JsonObject> cs = where(cards(J.i(u, "id"), J.i(p, "ownerId")), c -> J.b(c, "isDefault"));
        String pi = "pi_standin_" + J.i(p, "id");
        return new Backend.Res(406, J.o("paymentIntentId", pi, "paymentIntentStatus", "requires_payment_method", "clientSecret", pi + "_secret_declined",
                "id", String.valueOf(J.l(p, "rentalId")), "paymentMethodId", cs.isEmpty() ? null : J.s(cs.get(0), "cardId"), "errorMessage", message));
    }

    /** Pays an unpaid payment again (billing): only with Backend.payments PAID. */
    Backend.Res settle(JsonObject p) {
        if (!"UNP".equals(J.s(p, "state")) && !"PND".equals(J.s(p, "state"))) return null;
        JsonObject u = find(users, J.l(p, "_user"));
        List<JsonObject> cs = where(cards(J.i(u, "id"), J.i(p, "ownerId")), c -> J.b(c, "isDefault"));
        boolean hasCard = !cs.isEmpty();
        if (!hasCard || Backend.payments != Backend.Payments.PAID) return declined(p, hasCard ? "Your card was declined." : "No payment method");
        p.addProperty("state", "PAI");
        p.addProperty("cardInfo", J.s(cs.get(0), "brand") + " **** " + J.s(cs.get(0), "last4"));
        p.addProperty("timeZoneResolved", J.s(p, "timeZoneCreated"));
        JsonObject b = find(bookings, J.l(p, "rentalId"));
        if (b != null && "PEN".equals(J.s(b, "status")) && paymentsOf(J.i(b, "id")).stream().noneMatch(x -> "UNP".equals(J.s(x, "state"))))
            b.addProperty("status", "CRE");
        return null;
    }

    List<JsonObject> paymentsOf(int rentalId) { return where(payments, p -> J.l(p, "rentalId") == rentalId); }

    JsonObject paymentView(JsonObject p) { return J.pub(p); }

    /** Price of a booking (category/vehicle) or a subscription month, from the state's prices. */
    static final class Quote {
        int days;
        double base, franchiseDay, franchise, extras, services, discount, total, monthly, entry, km, fee, periodic;
        String franchiseName = "";
    }

    Quote quote(JsonObject b) {
        Quote q = new Quote();
        long start = J.l(b, "start"), finish = J.l(b, "finish");
        // Times count to the minute: the app's carry the clock's milliseconds.
        q.days = (int) Math.max(1, ((finish / 60_000 - start / 60_000) * 60_000 + DAY - 1) / DAY);
        JsonObject plan = find(plans, J.l(b, "plan"));
        if (plan != null) {
            JsonObject k = find(J.objs(J.a(plan, "kms")), J.l(b, "km")), pe = find(J.objs(J.a(plan, "permanences")), J.l(b, "permanence"));
            q.km = k == null ? 0 : J.d(k, "price");
            q.entry = net(J.d(b, "entry"));
            q.base = J.d(plan, "monthPrice");
            q.fee = monthFee(plan, pe, J.d(b, "entry"));
            q.monthly = q.fee + q.km;
        } else {
            JsonObject v = find(vehicles, J.l(b, "vehicle"));
            double day = J.has(b, "category") ? J.d(find(categories, J.l(b, "category")), "dayPrice") : v == null ? 0 : dayPriceOf(v);
            q.base = day * q.days;
            JsonObject pack = find(packRates, J.l(b, "pack"));
            if (pack != null) q.base *= 1 + J.d(pack, "extraPercent") / 100;
        }
        JsonObject f = franchise(J.i(b, "franchise") == 0 ? 1 : J.i(b, "franchise"));
        q.franchiseDay = J.d(f, "dayPrice");
        q.franchise = plan != null ? 0 : q.franchiseDay * q.days;
        q.franchiseName = J.s(f, "name");
        // A subscription's per-day extras and services are paid with each month (30 days); the others once.
        for (long e : J.longs(J.a(b, "extras"))) {
            JsonObject x = find(extras, e);
            boolean daily = x != null && "PRD".equals(J.s(x, "modality"));
            if (x != null && plan != null && daily) q.periodic += J.d(x, "price") * 30;
            else if (x != null) q.extras += J.d(x, "price") * (daily ? q.days : 1);
        }
        for (JsonObject s : J.objs(J.a(b, "services"))) {
            JsonObject type = J.ob(s, "type");
            String code = type == null ? null : J.s(type, "code");
            for (JsonObject x : services)
                if (J.s(x, "code").equals(code) || J.l(x, "id") == J.l(s, "id")) {
                    boolean daily = "PRD".equals(J.s(x, "modality"));
                    if (plan != null && daily) q.periodic += J.d(x, "price") * 30;
                    else q.services += J.d(x, "price") * (daily ? q.days : "LUS".equals(code) ? Math.max(1, J.i(s, "numberPackages")) : 1);
                }
        }
        if (J.b(b, "earlyPay")) q.discount = r2((q.base + q.franchise) * 0.05);
        q.total = (plan != null ? q.monthly + q.periodic + q.entry : q.base + q.franchise) + q.extras + q.services - q.discount;
        return q;
    }

    JsonObject quoteView(JsonObject b, Quote q) {
        JsonObject pack = find(packRates, J.l(b, "pack"));
        JsonObject cat = find(categories, J.l(b, "category"));
        int kmDay = cat == null ? 250 : J.i(cat, "kmPerDay");
        double first = pack != null && J.b(pack, "deferredPayment") ? J.d(pack, "deferredPaymentPercentageFirst") : 100;
        // Paying all now (earlyPay) takes the early discount; paying in instalments pays the first share now.
        JsonObject all = b.deepCopy(), later = b.deepCopy();
        all.addProperty("earlyPay", true);
        later.addProperty("earlyPay", false);
        double allNow = quote(all).total, firstNow = quote(later).total * first / 100;
        return J.o("kmExtent", kmDay * q.days, "reservationPrice", price(q.base), "franchiseDayPrice", price(q.franchiseDay),
                "franchisePrice", price(q.franchise), "servicesPrice", price(q.services), "extrasPrice", price(q.extras),
                "periodicalPrice", price(q.periodic), "uniquePrice", price(q.extras + q.services), "permanencePrice", price(q.fee),
                "kmPrice", price(q.km), "totalPrice", price(q.total), "totalMonthly", price(q.monthly), "franchiseName", q.franchiseName,
                "dateStart", J.l(b, "start"), "dateFinish", J.l(b, "finish"), "discount", price(q.discount), "deferredDiscount", 5.0,
                "deferredPaymentCollectionPeriod", 30.0, "deferredPaymentPorcentageFirst", first,
                "totalPriceDeferred", price(firstNow), "totalPriceDeferredDiscount", price(allNow),
                "totalPriceToPay", price(J.b(b, "earlyPay") ? q.total : firstNow), "entryPrice", priceTaxed(q.entry), "entryDiscountPrice", priceTaxed(q.entry));
    }

    static boolean active(JsonObject b) { return List.of("CRE", "PEN", "INT").contains(J.s(b, "status")); }

    /** Is the vehicle free in [start, finish), not counting booking `except`? */
    boolean vehicleFree(long vid, long start, long finish, long except) {
        for (JsonObject b : bookings)
            if (J.l(b, "vehicle") == vid && J.l(b, "id") != except && active(b) && J.l(b, "start") < finish && start < J.l(b, "finish")) return false;
        JsonObject v = find(vehicles, vid);
        if (v == null) return false;
        if (start < now() + HOUR) {
            JsonObject t = travelOn(vid);
            if (t != null && J.l(t, "booking") != except) return false;
            if ("RES".equals(vehicleState(v))) return false;
        }
        return true;
    }

    JsonObject freeVehicleOf(long categoryId, long branchId, long start, long finish, long except) {
        JsonObject any = null;
        for (JsonObject v : vehicles)
            if (J.l(v, "category") == categoryId && vehicleFree(J.l(v, "id"), start, finish, except)) {
                if (J.l(v, "branch") == branchId) return v;
                if (any == null) any = v;
            }
        return any;
    }

    JsonObject travelOn(long vid) {
        for (JsonObject t : travels) if (J.l(t, "vehicle") == vid && "TRA".equals(J.s(t, "status"))) return t;
        return null;
    }

    JsonObject reservation(JsonObject b) {
        int id = J.i(b, "id");
        Quote q = quote(b);
        JsonObject v = find(vehicles, J.l(b, "vehicle"));
        JsonObject c = find(categories, J.has(b, "category") ? J.l(b, "category") : v == null ? 0 : J.l(v, "category"));
        long passed = Math.max(0, Math.min(now(), J.l(b, "finish")) - J.l(b, "start"));
        JsonArray pays = new JsonArray();
        for (JsonObject p : paymentsOf(id)) pays.add(paymentView(p));
        int kmDay = c == null ? 250 : J.i(c, "kmPerDay");
        return J.o("id", id, "rentalId", id, "dateStart", J.l(b, "start"), "dateFinish", J.l(b, "finish"),
                "timePassed", (passed / DAY) + " d " + (passed % DAY / HOUR) + " h", "extentDistance", distance(kmDay * q.days),
                "additionalCost", priceUnit(0.15, "km"), "vehicle", v == null ? null : vehicle(v), "price", price(q.total), "res", "OK",
                "message", J.s(b, "message", ""), "fuelPenalization", 0.0, "fuelSurcharge", 2.5, "checkTask", false, "changeLog", J.a(b, "log").deepCopy(),
                "franchiseSelected", q.franchiseName, "payments", pays, "pendingReduction", J.b(b, "pendingReduction"), "discount", price(q.discount),
                "status", J.s(b, "status"), "category", c == null ? null : J.i(c, "id"), "categoryName", c == null ? null : J.s(c, "name"),
                "categoryImg", c == null ? null : url("categories/" + J.i(c, "id") + "/main.png"),
                "branchStart", J.has(b, "branchStart") ? branch(J.l(b, "branchStart")) : null, "branchFinish", J.has(b, "branchFinish") ? branch(J.l(b, "branchFinish")) : null,
                "branchReturn", J.has(b, "branchFinish") ? branch(J.l(b, "branchFinish")) : null, "ownerId", J.i(b, "owner"), "online", true,
                "packRate", J.has(b, "pack") ? packRate(J.l(b, "pack"), b) : null);
    }

    JsonObject rental(JsonObject b) {
        int id = J.i(b, "id");
        Quote q = quote(b);
        JsonObject v = find(vehicles, J.l(b, "vehicle"));
        JsonArray pays = new JsonArray();
        for (JsonObject p : paymentsOf(id)) pays.add(paymentView(p));
        JsonObject st = J.has(b, "branchStart") ? stationOfBranch(J.l(b, "branchStart")) : v != null && J.has(v, "station") ? station(J.l(v, "station"))
                : J.o("id", 0, "latitude", J.d(b, "takeLat"), "longitude", J.d(b, "takeLng"), "positionStr", J.s(b, "takeAddress"), "text", null, "name", null, "description", null);
        JsonObject full = v == null ? null : vehicle(v);
        return J.o("id", id, "vehicleModel", full == null ? null : full.get("model"), "vehicleRegNumber", v == null ? null : J.s(v, "regNumber"),
                "vehicleTakeDate", J.has(b, "taken") ? J.l(b, "taken") : J.l(b, "start"), "vehicleReturnDate", J.has(b, "returned") ? J.l(b, "returned") : J.l(b, "finish"),
                "tax", tax, "vehicleMainImage", v == null ? null : url("vehicles/" + J.i(v, "id") + "/main.png"), "vehicleId", v == null ? 0 : J.i(v, "id"),
                "vehicleReserveType", "FRE".equals(J.s(b, "kind")) ? "FRE" : "USC", "owner", owner(J.i(b, "owner")),
                "reservationDateStart", J.l(b, "start"), "reservationDateFinish", J.l(b, "finish"), "fuelTakeLevel", J.i(b, "fuelTake"),
                "fuelReturnLevel", J.i(b, "fuelReturn"), "traveledDistance", distance(J.d(b, "traveledKm")), "payments", pays, "station", st,
                "vehiclePosition", v == null ? null : J.o("lat", J.d(v, "lat"), "lng", J.d(v, "lng"), "direction", J.s(v, "address")),
                "rentalRating", J.has(b, "rating") ? J.d(b, "rating") : null, "rentalComment", J.s(b, "comment"), "interiorCleanliness", J.s(b, "cleanliness"),
                "shareRentalBody", "Rental #" + id, "price", price(q.total + J.d(b, "charged")), "rentalState", J.s(b, "status"), "petrol", v == null ? null : J.s(v, "fuel"),
                "vehicleImage64", null, "timeZone", zoneOf(J.i(b, "owner")).getId(), "discount", price(q.discount), "vehicleWhatsAppBusiness", false,
                "vehicleWhatsAppBusinessPhone", null, "subscription", J.has(b, "plan") ? subscriptionOf(b) : null,
                "packRate", J.has(b, "pack") ? packRate(J.l(b, "pack"), b) : null);
    }

    /**
     * A plan's permanence. The app reads its price as the month's fee at this permanence (the plan's, the
     * permanence's and less the entry's share of each month, the entry having the tax in), and adds the km
     * option's kmExtraTax to it.
     */
    JsonObject permanence(JsonObject plan, JsonObject pe, double entry) {
        String tt = J.s(pe, "timeType");
        double fee = monthFee(plan, pe, entry);
        return J.o("id", J.l(pe, "id"), "endAtExpiration", false, "delete", false, "duration", J.i(pe, "duration"), "fee", J.d(pe, "price"),
                "feeTax", tax, "price", priceTaxed(fee), "timeType", J.o("code", tt, "text", "MON".equals(tt) ? "months" : "weeks"));
    }

    /**
     * The month's fee of a plan at a permanence (none: the plan's alone), less the entry's share of each month,
     * in cents. The down payment the user picks has the tax in (the app shows it as it is).
     */
    double monthFee(JsonObject plan, JsonObject pe, double entry) {
        int months = pe == null ? 1 : Math.max(1, J.i(pe, "duration"));
        return r2(J.d(plan, "monthPrice") + (pe == null ? 0 : J.d(pe, "price")) - net(entry) / months);
    }

    /**
     * A plan's km option: kmExtraTax is what it adds to each month's fee (tax in), as the app adds it. The
     * unlimited one has kmIncluded 0: the plan's header reads 0 as unlimited, the lists read unlimited.
     */
    JsonObject kmOption(JsonObject k, int order) {
        return J.o("id", J.l(k, "id"), "unlimited", J.b(k, "unlimited"), "kmIncluded", J.b(k, "unlimited") ? 0 : J.i(k, "kmIncluded"),
                "kmExtra", J.d(k, "kmExtra"), "kmExtraTax", gross(J.d(k, "price")), "order", order, "price", priceTaxed(J.d(k, "price")));
    }

    /** A subscription plan (optionally at a branch), or a user's subscription when `b` is a booking. */
    JsonObject subscription(JsonObject plan, long branchId, JsonObject b) {
        JsonArray kms = J.a(plan, "kms"), pes = J.a(plan, "permanences");
        JsonObject k = b == null ? (kms.size() > 0 ? kms.get(0).getAsJsonObject() : null) : find(J.objs(kms), J.l(b, "km"));
        JsonObject pe = b == null ? (pes.size() > 0 ? pes.get(0).getAsJsonObject() : null) : find(J.objs(pes), J.l(b, "permanence"));
        long br = branchId > 0 ? branchId : J.a(plan, "branches").get(0).getAsLong();
        JsonObject cat = category(J.l(plan, "category"));
        JsonArray ex = cat == null ? new JsonArray() : J.a(cat, "extraList"), sv = cat == null ? new JsonArray() : J.a(cat, "additionalServicesList");
        long remaining = b == null ? 0 : Math.max(0, J.l(b, "finish") - now());
        String img = url("plans/" + J.i(plan, "id") + ".png");
        return J.o("id", b == null ? J.l(plan, "id") : J.l(b, "id"), "branchOffice", branch(br), "branchStart", branch(b == null ? br : J.l(b, "branchStart")),
                "branchFinish", branch(b == null ? br : J.l(b, "branchFinish")), "image", img, "images", J.arr(img), "name", J.s(plan, "name"),
                "attributeList", cat == null ? new JsonArray() : J.a(cat, "attributeList"), "description", J.s(plan, "description"),
                "pricing", price(b == null ? J.d(plan, "monthPrice") : quote(b).monthly), "notAvailable", freeVehicleOf(J.l(plan, "category"), br, now(), now() + 30 * DAY, -1) == null,
                "requestVehicle", false, "subscriptionKM", k == null ? null : kmOption(k, 0), "subscriptionPermanence", pe == null ? null : permanence(plan, pe, b == null ? 0 : J.d(b, "entry")),
                "idOwner", J.l(plan, "owner"), "haveCost", true, "extraList", ex, "additionalServicesList", sv,
                "status", b == null ? null : status(subscriptionStatus(b)), "remainingDays", (int) (remaining / DAY), "remainingMonths", (int) (remaining / (30 * DAY)),
                "pending", b != null && "PEN".equals(J.s(b, "status")), "idRental", b == null ? null : J.l(b, "id"),
                "dateStart", b == null ? null : J.l(b, "start"), "dateFinish", b == null ? null : J.l(b, "finish"), "image64", null, "allBranches", false,
                "timeType", J.o("code", "MON", "text", "months"), "entryMaxAmount", J.d(plan, "entryMax"), "entryMinAmount", J.d(plan, "entryMin"),
                "entryTranche", J.i(plan, "entryTranche"), "entryPrice", price(b == null ? 0 : J.d(b, "entry")));
    }

    JsonObject subscriptionOf(JsonObject b) { return subscription(find(plans, J.l(b, "plan")), J.l(b, "branchStart"), b); }

    String subscriptionStatus(JsonObject b) {
        String s = J.s(b, "status");
        return switch (s) { case "INT" -> J.b(b, "returnRequested") ? "PER" : "INT"; case "TFI" -> "FIN"; default -> s; };
    }
}
