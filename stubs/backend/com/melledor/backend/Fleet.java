// Stands in for the backend's fleet side: map and lists of vehicles, branches and parkings, vehicle
// detail, free-floating holds, trips (start, open/close, fuel, photos, zone, stop and pay) and damages.
package com.melledor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.melledor.backend.Backend.err;

/**
 * Registers the fleet routes on a Backend; each handler reads and edits the Store's in-memory JSON
 * rows and returns a JSON value, a plain value or a Backend.Res error, and Backend.dispatch runs
 * handlers inside synchronized(store), so they never interleave. A hold marks a shared vehicle RES
 * with _reservedBy. startTravel opens a TRA travel, either on a new FRE booking or on the user's
 * CRE booking that starts within the hour, and records it in the user's "travel" setting.
 * stopTravel checks the zone, prices the trip with runningCost and charges any positive cost, and
 * marks the travel FIN and the vehicle ENA only when that charge is not declined.
 */
final class Fleet {
    private Fleet() {}

    static final String S = Backend.BASE + "secured/";
    /** A hold lasts what the app counts down from the time it was made (MainFragment's reserveDuration). */
    static final long HOLD = 20 * 60_000L;
    static final List<String> CAN_DRIVE = List.of("VAL", "VAO");

    static void register(Backend b) {
        Store st = b.store;

        // ---- map and lists
        b.on("GET", S + "v1/zone/vehicle/user", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : visibleFre(st, r)) if (inRange(r, J.d(v, "lat"), J.d(v, "lng"))) a.add(st.vehicleMap(v, lat(r), lng(r)));
            return a;
        });
        b.on("GET", S + "v1.1/vehicle/list", r -> {
            // The points come as JSON, {"lat":..,"lng":..} (LatLng.toJSONString).
            String q = r.q("realPoint") != null ? r.q("realPoint") : r.q("point");
            JsonObject p = q == null ? J.o("lat", 0.0, "lng", 0.0) : com.google.gson.JsonParser.parseString(q).getAsJsonObject();
            double la = J.d(p, "lat"), ln = J.d(p, "lng");
            JsonArray a = new JsonArray();
            for (JsonObject v : st.vehicles)
                if (J.i(v, "owner") == st.ownerOf(r.user) && (!"FRE".equals(J.s(v, "reserveType")) || visibleFre(st, r).contains(v))) a.add(st.vehicleMap(v, la, ln));
            return a;
        });
        b.on("GET", S + "v1/branch/vehicle/user", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject br : st.branches)
                if (J.i(br, "owner") == st.ownerOf(r.user) && inRange(r, J.d(br, "latitude"), J.d(br, "longitude"))) a.add(st.branch(J.l(br, "id")));
            return a;
        });
        b.on("GET", S + "v1/parking/vehicle/user", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject s : st.stations)
                if (J.i(s, "owner") == st.ownerOf(r.user) && inRange(r, J.d(s, "latitude"), J.d(s, "longitude"))) a.add(st.station(J.l(s, "id")));
            return a;
        });
        b.on("GET", S + "v1.2/vehicle/{}/list", r -> {
            double la = lat(r), ln = lng(r);
            long ds = r.ql("dateStart") == null ? -1 : r.ql("dateStart"), df = r.ql("dateFinish") == null ? -1 : r.ql("dateFinish");
            boolean dated = ds > 0 && df > ds;
            Integer branch = r.qi("branchId"), parking = r.qi("parkingId");
            int owner = st.ownerOf(r.user);
            JsonArray all = new JsonArray();
            if ("FRE".equals(r.p(0))) {
                visibleFre(st, r).stream().filter(v -> at(v, branch, parking))
                        .sorted(Comparator.comparingDouble(v -> Store.km(la, ln, J.d(v, "lat"), J.d(v, "lng"))))
                        .forEach(v -> all.add(st.listMapVehicle(v, la, ln)));
            } else {
                // Categories are taken at branches: a station lists only its own vehicles.
                for (JsonObject c : st.categories)
                    if (J.i(c, "owner") == owner && (parking == null || parking <= 0) && (branch == null || branch <= 0 || J.contains(J.a(c, "branches"), branch)))
                        all.add(st.listMapCategory(c, la, ln, !dated || st.freeVehicleOf(J.l(c, "id"), branch == null ? 0 : branch, ds, df, -1) != null));
                for (JsonObject v : st.vehicles)
                    if (J.i(v, "owner") == owner && r.p(0).equals(J.s(v, "reserveType")) && at(v, branch, parking)) {
                        JsonObject lm = st.listMapVehicle(v, la, ln);
                        lm.addProperty("notAvailable", dated && !st.vehicleFree(J.l(v, "id"), ds, df, -1));
                        all.add(lm);
                    }
            }
            JsonObject page = Accounts.page(all, r.qi("page") == null ? 0 : r.qi("page"), r.qi("size") == null ? 20 : r.qi("size"));
            page.addProperty("fileName", "list");
            return page;
        });

        // ---- vehicle detail
        b.on("GET", S + "v1/vehicle/rol/{}", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            return v == null ? err(404, "Vehicle not found") : st.vehicle(v);
        });
        b.on("GET", S + "v1/vehicle/qr", r -> {
            for (JsonObject v : st.vehicles)
                if (J.s(v, "qr").equalsIgnoreCase(String.valueOf(r.q("qr")).trim()) || J.s(v, "regNumber").equalsIgnoreCase(String.valueOf(r.q("qr")).trim()))
                    return st.vehicle(v);
            return err(404, "No vehicle with this QR code");
        });
        b.on("GET", S + "v1/vehicle/{}/equipment", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            JsonArray a = new JsonArray();
            for (String c : J.s(v, "equipment", "").split(",")) if (!c.isBlank()) a.add(J.o("code", c.trim(), "text", c.trim()));
            return a;
        });
        b.on("GET", S + "v1/img/vehicle/{}", r -> st.vehicleRow(r.pi(0)) == null ? err(404, "Vehicle not found") : J.el(st.urlsUnder("vehicles/" + r.pi(0) + "/")));
        b.on("GET", S + "v1/vehicle/{}/check/list", r -> {
            JsonArray a = new JsonArray();
            long i = 1;
            for (JsonElement e : J.a(st.seed, "vehicleChecklist")) a.add(J.o("id", i++, "text", e.getAsString()));
            return a;
        });
        b.on("GET", S + "v1/vehicle/{}/zone", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            return v == null ? err(404, "Vehicle not found") : st.inZone(J.s(v, "zone"), J.d(v, "lat"), J.d(v, "lng"));
        });
        b.on("GET", S + "v1/vehicle/{}/checkUserCanUse", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            return canUse(st, r.user, J.i(v, "owner"));
        });

        // ---- free-floating holds
        b.on("POST", S + "v1.1/vehicle/{}/status/reserved", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            if (!"FRE".equals(J.s(v, "reserveType"))) return err(406, "Only shared vehicles can be held");
            Object can = canUse(st, r.user, J.i(v, "owner"));
            if (can instanceof Backend.Res) return can;
            if (!"ENA".equals(st.vehicleState(v))) return err(409, "The vehicle is not available");
            for (JsonObject x : st.vehicles) if ("RES".equals(st.vehicleState(x)) && J.i(x, "_reservedBy") == r.uid()) return err(409, "You already hold a vehicle");
            long at = Store.now();
            v.addProperty("_state", "RES");
            v.addProperty("_reservedBy", r.uid());
            v.addProperty("_reservedAt", at);
            return J.o("message", "Vehicle held for 20 minutes", "reservationTime", at);
        });
        b.on("POST", S + "v1.1/vehicle/{}/status/cancelled", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            if (!"RES".equals(st.vehicleState(v)) || J.i(v, "_reservedBy") != r.uid()) return err(409, "You do not hold this vehicle");
            v.addProperty("_state", "ENA");
            v.remove("_reservedBy");
            v.remove("_reservedAt");
            return true;
        });
        b.on("GET", S + "v1/vehicle/reservation", r -> {
            for (JsonObject v : st.vehicles) if ("RES".equals(st.vehicleState(v)) && J.i(v, "_reservedBy") == r.uid()) return st.vehicleMap(v, J.d(v, "lat"), J.d(v, "lng"));
            return new Backend.Res(204, null); // nothing held: a success without a vehicle
        });

        // ---- trips
        b.on("POST", S + "v1.2/travel/vehicle/{}", r -> startTravel(st, r));
        b.on("GET", S + "v1/travel/existent/user", r -> {
            List<JsonObject> mine = Store.where(st.travels, t -> J.i(t, "user") == r.uid() && List.of("TRA", "PAU").contains(J.s(t, "status")));
            if (mine.isEmpty()) return err(404, "No travel in progress");
            Object chosen = st.settingsOf(r.uid()).get("travel");
            JsonObject t = mine.get(mine.size() - 1);
            for (JsonObject x : mine) if (chosen != null && J.l(x, "id") == st.settingsOf(r.uid()).get("travel").getAsLong()) t = x;
            JsonObject bk = Store.find(st.bookings, J.l(t, "booking")), v = st.vehicleRow(J.l(t, "vehicle"));
            JsonArray list = new JsonArray();
            for (JsonObject x : mine) {
                JsonObject xv = st.vehicleRow(J.l(x, "vehicle"));
                list.add(J.o("id", J.l(x, "id"), "mainImageUrl", st.url("vehicles/" + J.i(xv, "id") + "/main.png"), "brandModel", J.s(xv, "brandName") + " " + J.s(xv, "model"),
                        "regNumber", J.s(xv, "regNumber"), "online", true, "active", x == t, "phone", J.s(Store.find(st.owners, J.l(xv, "owner")), "supportPhone"),
                        "owner", J.s(Store.find(st.owners, J.l(xv, "owner")), "name")));
            }
            return J.o("stretchStatus", J.s(t, "status"), "vehicleId", J.i(v, "id"), "travelId", J.i(t, "id"), "rentalId", J.i(bk, "id"),
                    "categoryId", J.has(bk, "category") ? J.i(bk, "category") : null, "type", J.o("code", J.s(v, "type"), "text", J.s(v, "type")),
                    "btCode", J.s(v, "lockId"), "hardID", J.s(v, "regNumber"), "statusTravel", J.s(t, "status"), "cleanliness", J.has(bk, "cleanliness"),
                    "reservationId", "FRE".equals(J.s(bk, "kind")) ? null : J.i(bk, "id"), "reserveType", "FRE".equals(J.s(bk, "kind")) ? "FRE" : "USC",
                    "vehicleTakeDate", J.l(t, "start"), "fuelTakeLevel", J.i(t, "fuelStart"), "subscription", "SUB".equals(J.s(bk, "kind")) ? st.subscriptionOf(bk) : null,
                    "subscriptionFinalize", false, "travelList", list);
        });
        b.on("GET", S + "v1/travel/fuel", r -> {
            JsonObject t = current(st, r);
            return t == null ? err(404, "No travel in progress") : (int) J.d(st.vehicleRow(J.l(t, "vehicle")), "fuelLevel");
        });
        b.on("POST", S + "v1/travel/fuel/km/offline", r -> {
            JsonObject bk = Rentals.own(st, r, r.qi("idRental") == null ? 0 : r.qi("idRental"));
            if (bk == null) return err(404, "Rental not found");
            JsonObject body = r.json(), v = st.vehicleRow(J.l(bk, "vehicle"));
            if (v == null) return err(404, "Vehicle not found");
            v.addProperty("fuelLevel", J.i(body, "fuel"));
            if (J.d(body, "currentKM") > 0) v.addProperty("odometer", J.d(body, "currentKM"));
            return true;
        });
        b.on("POST", S + "v1/travel/open", r -> lock(st, r, false));
        b.on("POST", S + "v1/travel/close", r -> lock(st, r, true));
        b.on("PUT", S + "v1/travel/survey/init/exterior", r -> {
            JsonObject t = current(st, r);
            if (t == null) return err(404, "No travel in progress");
            t.addProperty("exteriorConfirmed", true);
            return true;
        });
        b.on("GET", S + "v1/travel/{}", r -> {
            JsonObject tr = Store.find(st.travels, r.pi(0)); // the app's survey screens send the travel id
            JsonObject v = st.vehicleRow(tr != null ? J.l(tr, "vehicle") : r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            int n = "CAR".equals(J.s(v, "type")) || "VAN".equals(J.s(v, "type")) ? 4 : 2;
            JsonObject t = current(st, r);
            return J.o("vehiclePhotoStatus", J.o("code", J.s(v, "type"), "name", Store.mlt(J.s(v, "type")), "numberPhotos", n, "photosStart", n, "photosFinish", n),
                    "photos", t == null ? new JsonArray() : J.el(st.urlsUnder("rentals/" + J.l(t, "booking") + "/")));
        });
        b.on("GET", S + "v1/travel/price", r -> {
            JsonObject t = current(st, r);
            if (t == null) return err(404, "No travel in progress");
            JsonObject bk = Store.find(st.bookings, J.l(t, "booking"));
            JsonArray a = new JsonArray();
            for (JsonObject p : st.paymentsOf(J.i(bk, "id"))) if ("UNP".equals(J.s(p, "state"))) a.add(st.paymentView(p));
            double cost = runningCost(st, t);
            if (cost > 0) a.add(J.o("id", 0, "code", null, "concept", "FRE".equals(J.s(bk, "kind")) ? "Time in travel" : "Late return", "amount", st.price(cost),
                    "date", Store.now(), "state", "PND", "type", "TIM", "rentalId", J.l(bk, "id"), "cardInfo", null, "timeZoneCreated", null,
                    "timeZoneResolved", null, "ownerId", J.i(bk, "owner"), "loading", false));
            return a;
        });
        b.on("GET", S + "v1/url/{}/img", r -> {
            JsonObject t = current(st, r);
            String prefix = t == null ? "users/" + r.uid() + "/photos/" : "rentals/" + J.l(t, "booking") + "/";
            JsonArray a = new JsonArray();
            for (int i = 0; i < Math.min(20, r.pi(0)); i++) a.add(st.presign(prefix + "photo-" + UUID.randomUUID() + ".jpg"));
            return a;
        });
        b.on("POST", S + "v1.2/vehicle/cleanliness", r -> {
            JsonObject bk = Rentals.own(st, r, r.qi("rentalId") == null ? 0 : r.qi("rentalId"));
            if (bk == null) return err(404, "Rental not found");
            if (r.q("status") == null || !List.of("CLE", "DIR", "NOR").contains(r.q("status"))) return err(400, "status must be CLE, NOR or DIR");
            bk.addProperty("cleanliness", r.q("status"));
            JsonArray a = new JsonArray();
            for (int i = 0; i < Math.min(20, r.qi("size") == null ? 0 : r.qi("size")); i++)
                a.add(st.presign("rentals/" + J.i(bk, "id") + "/cleanliness-" + UUID.randomUUID() + ".jpg"));
            return a;
        });
        b.on("PUT", S + "v1/travel/user/{}/vehicle/{}/out/zone", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            JsonObject v = st.vehicleRow(r.pi(1));
            return v == null ? err(404, "Vehicle not found") : st.inZone(J.s(v, "zone"), J.d(v, "lat"), J.d(v, "lng"));
        });
        b.on("GET", S + "v1.1/travel/penalization/user/{}", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            JsonObject t = current(st, r);
            if (t == null) return err(404, "No travel in progress");
            JsonObject v = st.vehicleRow(J.l(t, "vehicle"));
            return st.price(st.inZone(J.s(v, "zone"), J.d(v, "lat"), J.d(v, "lng")) ? 0 : 30.0);
        });
        b.on("GET", S + "v1.2/zone/vehicle/{}", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            double la = J.d(v, "lat"), ln = J.d(v, "lng");
            JsonElement point = r.q("point") == null ? null : com.google.gson.JsonParser.parseString(r.q("point")); // {"lat":..,"lng":..}
            if (point != null && point.isJsonObject() && J.has(point.getAsJsonObject(), "lat")) {
                la = J.d(point.getAsJsonObject(), "lat"); ln = J.d(point.getAsJsonObject(), "lng");
            }
            if (st.inZone(J.s(v, "zone"), la, ln)) return J.o("distance", 0.0, "closestPoint", J.o("latitude", la, "longitude", ln));
            double best = Double.MAX_VALUE, bl = la, bn = ln;
            for (JsonObject z : st.zones) if (J.s(z, "id").equals(J.s(v, "zone")))
                for (JsonElement shape : J.a(z, "area")) for (JsonElement p : shape.getAsJsonArray()) {
                    double pl = p.getAsJsonArray().get(0).getAsDouble(), pn = p.getAsJsonArray().get(1).getAsDouble(), d = Store.km(la, ln, pl, pn);
                    if (d < best) { best = d; bl = pl; bn = pn; }
                }
            double m = best * 1000;
            return J.o("distance", Store.r2("km".equals(r.header("unit")) ? best : m), "closestPoint", J.o("latitude", bl, "longitude", bn));
        });
        b.on("PUT", S + "v1/travel/user/{}/vehicle/{}/pause", r -> {
            JsonObject t = current(st, r);
            if (r.pi(0) != r.uid() || t == null || J.l(t, "vehicle") != r.pi(1)) return err(404, "No travel in progress on this vehicle");
            t.addProperty("status", "PAU".equals(J.s(t, "status")) ? "TRA" : "PAU");
            return J.i(t, "id");
        });
        b.on("PUT", S + "v1.2/travel/user/{}/vehicle/{}/stop/price", r -> stopTravel(st, r));
        b.on("POST", S + "v1/vehicle/bluetooth/grant", r -> {
            JsonObject t = current(st, r);
            return t == null ? err(404, "No travel in progress") : "GRANTED:" + J.s(st.vehicleRow(J.l(t, "vehicle")), "lockId") + ":" + r.q("userMobileId");
        });
        b.on("GET", S + "v1/vehicle/bluetooth/token", r -> {
            JsonObject t = current(st, r);
            return t == null ? err(404, "No travel in progress") : "bt-" + J.i(t, "id") + "-" + Integer.toHexString((r.q("userMobileId") + J.i(t, "id")).hashCode());
        });

        // ---- damages
        b.on("GET", S + "v1/damage/{}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : J.objs(J.a(J.ob(st.seed, "damageTypes"), java.util.Map.of("exterior", "EXT", "interior", "INS").getOrDefault(r.p(0), r.p(0))))) a.add(damageInfo(d));
            return a;
        });
        b.on("GET", S + "v1/damage/vehicle/{}", r -> damages(st, d -> J.l(d, "vehicle") == r.pi(0)));
        b.on("GET", S + "v1/damage/rental/{}/user", r -> Rentals.own(st, r, r.pi(0)) == null ? err(404, "Rental not found") : damages(st, d -> J.l(d, "rental") == r.pi(0)));
        b.on("GET", S + "v1/damage/travel/user", r -> {
            JsonObject t = current(st, r);
            return t == null ? new JsonArray() : damages(st, d -> J.l(d, "rental") == J.l(t, "booking"));
        });
        b.on("GET", S + "v1/damage/user/rental", r -> {
            JsonObject t = current(st, r);
            return t == null ? new JsonArray() : damages(st, d -> J.l(d, "rental") == J.l(t, "booking") && J.i(d, "user") == r.uid());
        });
        b.on("GET", S + "v1/damage/user/rental/others", r -> {
            JsonObject t = current(st, r);
            return t == null ? new JsonArray() : damages(st, d -> J.l(d, "vehicle") == J.l(t, "vehicle") && J.l(d, "rental") != J.l(t, "booking"));
        });
        b.on("GET", S + "v1/img/damage/{}", r -> Store.find(st.damages, r.pi(0)) == null ? err(404, "Damage not found") : J.el(st.urlsUnder("damages/" + r.pi(0) + "/")));
        b.on("POST", S + "v1/damage", r -> {
            String side = r.q("ins_ext_damage");
            JsonObject type = null;
            for (JsonObject d : J.objs(J.a(J.ob(st.seed, "damageTypes"), String.valueOf(side)))) if (J.l(d, "id") == (r.ql("cod_damage") == null ? -1 : r.ql("cod_damage"))) type = d;
            if (type == null) return err(400, "Unknown damage type");
            JsonObject t = current(st, r);
            long vid = r.ql("vehicleId") != null ? r.ql("vehicleId") : t == null ? 0 : J.l(t, "vehicle");
            if (st.vehicleRow(vid) == null) return err(404, "Vehicle not found");
            JsonObject d = J.o("id", st.id(), "vehicle", vid, "user", r.uid(), "rental", t == null ? 0 : J.l(t, "booking"), "ins_ext", side,
                    "damageType", J.l(type, "id"), "status", "PEN", "created", java.time.LocalDateTime.now().withNano(0).toString(),
                    "startRental", Boolean.TRUE.equals(r.qb("startRental")));
            st.damages.add(d);
            return damage(st, d);
        });
        b.on("GET", S + "v1/damage/url/{}/img", r -> {
            JsonArray a = new JsonArray();
            for (int i = 0; i < Math.min(20, r.pi(0)); i++) a.add(st.presign("damages/u" + r.uid() + "/" + UUID.randomUUID() + ".jpg"));
            return a;
        });
        b.on("PUT", S + "v1/damage/{}/validate/upload/img", r -> {
            JsonObject d = Store.find(st.damages, r.pi(0));
            if (d == null || J.i(d, "user") != r.uid()) return err(404, "Damage not found");
            String prefix = "damages/u" + r.uid() + "/";
            int n = 0;
            for (String k : List.copyOf(st.blobs.keySet()))
                if (k.startsWith(prefix)) { st.blobs.put("damages/" + r.pi(0) + "/" + k.substring(prefix.length()), st.blobs.remove(k)); n++; }
            return n == 0 ? err(400, "No image uploaded") : "OK";
        });
    }

    // ---- helpers

    private static double lat(Backend.Rq r) { return r.qd("latitude") == null ? 0 : r.qd("latitude"); }

    private static double lng(Backend.Rq r) { return r.qd("longitude") == null ? 0 : r.qd("longitude"); }

    /** Range in metres around latitude/longitude; no range means everywhere. */
    private static boolean inRange(Backend.Rq r, double la, double ln) {
        Long range = r.ql("range");
        return range == null || range <= 0 || Store.km(lat(r), lng(r), la, ln) * 1000 <= range;
    }

    /** Is the vehicle at the branch and the station asked for (none asked: anywhere)? */
    private static boolean at(JsonObject v, Integer branch, Integer parking) {
        return (branch == null || branch <= 0 || J.i(v, "branch") == branch) && (parking == null || parking <= 0 || J.i(v, "station") == parking);
    }

    private static List<JsonObject> visibleFre(Store st, Backend.Rq r) {
        return Store.where(st.vehicles, v -> "FRE".equals(J.s(v, "reserveType")) && J.i(v, "owner") == st.ownerOf(r.user)
                && ("ENA".equals(st.vehicleState(v)) || J.i(v, "_reservedBy") == r.uid() && "RES".equals(st.vehicleState(v))));
    }

    /** true when the user may drive at this operator; else the refusal the app reads. */
    private static Object canUse(Store st, JsonObject u, int owner) {
        if (!CAN_DRIVE.contains(J.s(u, "status"))) return err(410, "Your documentation must be validated before driving");
        if (Store.where(st.cards(J.i(u, "id"), owner), c -> J.b(c, "isDefault")).isEmpty()) return err(406, "Add a payment method first");
        if (!Store.where(st.payments, p -> J.i(p, "_user") == J.i(u, "id") && "UNP".equals(J.s(p, "state"))).isEmpty())
            return err(406, "You have pending payments");
        return true;
    }

    private static JsonObject current(Store st, Backend.Rq r) {
        JsonObject last = null;
        for (JsonObject t : st.travels) if (J.i(t, "user") == r.uid() && List.of("TRA", "PAU").contains(J.s(t, "status"))) last = t;
        return last;
    }

    private static Object lock(Store st, Backend.Rq r, boolean locked) {
        JsonObject t = current(st, r);
        if (t == null) return err(404, "No travel in progress");
        st.vehicleRow(J.l(t, "vehicle")).addProperty("_locked", locked);
        return true;
    }

    private static Object startTravel(Store st, Backend.Rq r) {
        JsonObject v = st.vehicleRow(r.pi(0));
        if (v == null) return err(404, "Vehicle not found");
        int vid = J.i(v, "id");
        String qr = r.q("qr");
        if (qr != null && !qr.isBlank() && !qr.trim().equalsIgnoreCase(J.s(v, "qr"))) return err(406, "The QR code does not match this vehicle");
        JsonObject busy = st.travelOn(vid);
        if (busy != null) return err(409, J.i(busy, "user") == r.uid() ? "You are already in travel with this vehicle" : "The vehicle is in use");
        Object can = canUse(st, r.user, J.i(v, "owner"));
        if (can instanceof Backend.Res) return can;
        String pin = r.text().replace("\"", "").trim();
        JsonObject owner = Store.find(st.owners, J.l(v, "owner"));
        if (J.b(owner, "pin") && J.has(r.user, "pin") && !pin.isBlank() && !pin.equals(J.s(r.user, "pin"))) return err(406, "Wrong PIN");
        JsonObject bk = null;
        long now = Store.now();
        if ("FRE".equals(J.s(v, "reserveType"))) {
            if ("RES".equals(st.vehicleState(v)) && J.i(v, "_reservedBy") != r.uid()) return err(409, "The vehicle is held by another user");
            bk = J.o("id", st.id(), "user", r.uid(), "kind", "FRE", "vehicle", vid, "owner", J.i(v, "owner"), "start", now, "finish", now,
                    "status", "INT", "log", new JsonArray(), "services", new JsonArray(), "takeLat", J.d(v, "lat"), "takeLng", J.d(v, "lng"), "takeAddress", J.s(v, "address"));
            st.bookings.add(bk);
        } else {
            for (JsonObject x : st.bookings)
                if (J.i(x, "user") == r.uid() && J.l(x, "vehicle") == vid && List.of("CRE", "PEN").contains(J.s(x, "status"))
                        && J.l(x, "start") - Store.HOUR <= now && now < J.l(x, "finish")) bk = x;
            if (bk == null) return err(406, "You have no booking of this vehicle for now");
            if ("PEN".equals(J.s(bk, "status"))) return err(406, "The booking has pending payments");
            bk.addProperty("status", "INT");
        }
        v.remove("_reservedBy");
        v.remove("_reservedAt");
        v.addProperty("_state", "TRA");
        v.addProperty("_locked", false);
        bk.addProperty("taken", now);
        bk.addProperty("fuelTake", (int) J.d(v, "fuelLevel"));
        JsonObject t = J.o("id", st.id(), "user", r.uid(), "vehicle", vid, "booking", J.l(bk, "id"), "start", now, "status", "TRA",
                "fuelStart", (int) J.d(v, "fuelLevel"), "odoStart", J.d(v, "odometer"));
        st.travels.add(t);
        st.settingsOf(r.uid()).addProperty("travel", J.l(t, "id"));
        return J.o("id", J.i(t, "id"), "type", J.o("code", J.s(v, "type"), "text", J.s(v, "type"), "logo", null), "btCode", J.s(v, "lockId"), "hardID", J.s(v, "regNumber"));
    }

    /** What the trip costs beyond what was already paid (free floating: unlock + minutes; booking: late return). */
    private static double runningCost(Store st, JsonObject t) {
        JsonObject bk = Store.find(st.bookings, J.l(t, "booking")), v = st.vehicleRow(J.l(t, "vehicle"));
        long now = Store.now();
        if ("FRE".equals(J.s(bk, "kind"))) {
            long minutes = Math.max(1, (now - J.l(t, "start") + 59_999) / 60_000);
            return J.d(v, "unlockPrice") + minutes * J.d(v, "minutePrice");
        }
        long late = now - J.l(bk, "finish") - 30 * 60_000L;
        return late > 0 ? (late / Store.HOUR + 1) * st.dayPriceOf(v) / 4 : 0;
    }

    private static Object stopTravel(Store st, Backend.Rq r) {
        if (r.pi(0) != r.uid()) return err(403, "Forbidden");
        JsonObject t = current(st, r);
        long vid = r.pi(1);
        if (t == null || J.l(t, "vehicle") != vid) {
            JsonObject done = null;
            for (JsonObject x : st.travels) if (J.i(x, "user") == r.uid() && J.l(x, "vehicle") == vid && "FIN".equals(J.s(x, "status"))) done = x;
            if (done == null || r.q("paymentIntentId") == null) return err(404, "No travel in progress on this vehicle");
            for (JsonObject p : st.paymentsOf((int) J.l(done, "booking"))) {
                Backend.Res declined = st.settle(p);
                if (declined != null) return declined;
            }
            return finishView(st, done, Store.find(st.bookings, J.l(done, "booking")));
        }
        JsonObject v = st.vehicleRow(vid), bk = Store.find(st.bookings, J.l(t, "booking"));
        JsonArray failures = new JsonArray();
        if ("FRE".equals(J.s(bk, "kind")) && !st.inZone(J.s(v, "zone"), J.d(v, "lat"), J.d(v, "lng")))
            failures.add(J.o("failedSensorization", "The vehicle is outside the zone", "code", "ZON"));
        if (failures.size() > 0) return new Backend.Res(409, failures);
        double cost = runningCost(st, t);
        Integer fuel = r.qi("registeredFuel");
        if (fuel != null) {
            if (fuel < J.i(t, "fuelStart") && !"FRE".equals(J.s(bk, "kind"))) cost += (J.i(t, "fuelStart") - fuel) / 100.0 * 45 * 2.5;
            v.addProperty("fuelLevel", fuel);
        }
        if (cost > 0) { // the trip stays open until its stop is paid: a retry charges it again
            Backend.Res declined = st.charge(r.user, J.i(bk, "owner"), J.i(bk, "id"), "FRE".equals(J.s(bk, "kind")) ? "FTR" : "PEN",
                    "FRE".equals(J.s(bk, "kind")) ? "Trip with " + J.s(v, "regNumber") : "Return surcharges", cost);
            if (declined != null) { st.payments.remove(st.payments.size() - 1); return declined; }
        }
        long now = Store.now();
        t.addProperty("status", "FIN");
        t.addProperty("finish", now);
        v.addProperty("_state", "ENA");
        v.addProperty("_locked", true);
        bk.addProperty("status", "TFI");
        bk.addProperty("returned", now);
        if ("FRE".equals(J.s(bk, "kind"))) bk.addProperty("finish", now);
        bk.addProperty("fuelReturn", (int) J.d(v, "fuelLevel"));
        bk.addProperty("traveledKm", Math.max(0, J.d(v, "odometer") - J.d(t, "odoStart")));
        if (r.qi("rating") != null) bk.addProperty("rating", (double) r.qi("rating"));
        String comment = r.text().replace("\"", "").trim();
        if (!comment.isEmpty()) bk.addProperty("comment", comment);
        st.settingsOf(r.uid()).remove("travel");
        bk.addProperty("charged", J.d(bk, "charged") + cost); // the rental's price takes in what the stop charges
        return finishView(st, t, bk);
    }

    private static JsonObject finishView(Store st, JsonObject t, JsonObject bk) {
        JsonArray pays = new JsonArray();
        double total = 0;
        for (JsonObject p : st.paymentsOf(J.i(bk, "id"))) {
            pays.add(st.paymentView(p));
            if (J.l(p, "date") >= J.l(t, "start") && !"REF".equals(J.s(p, "state"))) total += J.d(J.ob(p, "amount"), "value");
        }
        return J.o("travelTime", J.l(t, "finish") - J.l(t, "start"), "cost", st.price(total), "travelId", J.i(t, "id"), "payments", pays,
                "discount", st.price(0), "rentalType", "FRE".equals(J.s(bk, "kind")) ? "FRE" : "USC");
    }

    private static JsonObject damageInfo(JsonObject d) {
        return J.o("id", J.i(d, "id"), "element", J.o("code", "E" + J.i(d, "id"), "text", J.s(d, "element")),
                "type", J.o("code", "T" + J.i(d, "id"), "text", J.s(d, "type")), "position", J.o("code", "P" + J.i(d, "id"), "text", J.s(d, "position")));
    }

    private static JsonObject damage(Store st, JsonObject d) {
        JsonObject info = null;
        for (JsonObject x : J.objs(J.a(J.ob(st.seed, "damageTypes"), J.s(d, "ins_ext")))) if (J.l(x, "id") == J.l(d, "damageType")) info = damageInfo(x);
        JsonObject u = Store.find(st.users, J.l(d, "user"));
        boolean ext = "EXT".equals(J.s(d, "ins_ext"));
        return J.o("id", J.i(d, "id"), "type", J.s(d, "ins_ext"), "inside", ext ? null : info, "exterior", ext ? info : null,
                "user", u == null ? null : J.o("id", J.i(u, "id"), "name", J.s(u, "name"), "surnames", J.s(u, "surnames")),
                "validationDateDamage", "VAL".equals(J.s(d, "status")) ? J.s(d, "created") : null, "damageStatus", Store.status(J.s(d, "status")),
                "created", J.s(d, "created"), "comment", J.s(d, "comment"), "rejectionReason", null,
                "damagesImages", J.el(st.urlsUnder("damages/" + J.i(d, "id") + "/")), "issueStatus", Store.status(J.s(d, "status")));
    }

    private static JsonArray damages(Store st, java.util.function.Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        for (JsonObject d : st.damages) if (p.test(d)) a.add(damage(st, d));
        return a;
    }
}
