// Stands in for the backend's rental side: categories, availability calendars, prices, bookings
// (create, extend, shorten, change extras, cancel, accept/reject), subscriptions, payments history,
// receipts and the Stripe pay/confirm endpoints (billing: unpaid unless Backend.payments is PAID).
package com.melledor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.melledor.backend.Backend.err;
import static com.melledor.backend.Store.DAY;
import static com.melledor.backend.Store.HOUR;

final class Rentals {
    private Rentals() {}

    static final String S = Backend.BASE + "secured/";
    static final List<String> CAN_BOOK = List.of("VAL", "VAO", "PRV");

    static void register(Backend b) {
        Store st = b.store;

        // ---- categories, extras, franchises, pack rates
        b.on("GET", S + "v1/category/{}/user", r -> {
            JsonObject c = st.category(r.pi(0));
            return c == null ? err(404, "Category not found") : c;
        });
        b.on("GET", S + "v1/branch/category/{}", r -> {
            JsonObject c = Store.find(st.categories, r.pi(0));
            if (c == null) c = Store.find(st.plans, r.pi(0)); // a subscription's pick-up asks with the plan's id
            if (c == null) return err(404, "Category not found");
            JsonArray a = new JsonArray();
            for (long id : J.longs(J.a(c, "branches"))) a.add(st.branch(id));
            return a;
        });
        b.on("GET", S + "v1/extras/availability/{}", r -> {
            JsonObject c = st.categoryRow(r.pi(0));
            if (c == null) return err(404, "Category not found");
            JsonArray a = new JsonArray();
            for (long id : J.longs(J.a(c, "extras"))) a.add(st.extra(id));
            return a;
        });
        b.on("GET", S + "v1/franchises/category/{}", r -> franchises(st));
        b.on("GET", S + "v1/reserve/vehicle/{}/franchises", r -> st.vehicleRow(r.pi(0)) == null ? err(404, "Vehicle not found") : franchises(st));
        b.on("GET", S + "v1/pack_rates", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : st.packRates) a.add(st.packRate(J.l(p, "id"), J.o("category", r.ql("categoryId"), "vehicle", r.ql("vehicleId"))));
            return a;
        });
        b.on("GET", S + "v1/pack_rate/{}", r -> {
            JsonObject p = st.packRate(r.pi(0), J.o("category", r.ql("categoryId"), "vehicle", r.ql("vehicleId")));
            return p == null ? err(404, "Pack rate not found") : J.arr(p);
        });
        b.on("GET", S + "v1/category/{}/penalizations", r -> penalizations(st, Store.find(st.categories, r.pi(0))));
        b.on("GET", S + "v1/vehicle/{}/penalizations", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            return v == null ? err(404, "Vehicle not found") : penalizations(st, Store.find(st.categories, J.l(v, "category")));
        });

        // ---- availability
        b.on("GET", S + "v1/reserve/availability/{}", r -> calendar(st, r));
        b.on("POST", S + "v1.1/reserve/category/{}/availability", r -> {
            JsonObject body = r.json();
            JsonObject c = Store.find(st.categories, r.pi(0));
            if (c == null) return err(404, "Category not found");
            JsonObject bk = J.o("category", r.pi(0), "start", J.l(body, "dateStart"), "finish", J.l(body, "dateFinish"),
                    "branchStart", J.l(body, "branchId"), "branchFinish", J.has(body, "branchReturnId") ? J.l(body, "branchReturnId") : J.l(body, "branchId"));
            Object bad = checkBookable(st, r.user, bk, -1);
            return bad != null ? bad : availability(st, bk);
        });
        b.on("GET", S + "v1.1/reserve/vehicle/{}/availability", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            JsonObject bk = J.o("vehicle", r.pi(0), "start", r.ql("dateStart"), "finish", r.ql("dateFinish"), "branchStart", J.l(v, "branch"), "branchFinish", J.l(v, "branch"));
            Object bad = checkBookable(st, r.user, bk, -1);
            return bad != null ? bad : availability(st, bk);
        });
        b.on("POST", S + "v1/subscription/category/{}/availability", r -> {
            JsonObject plan = plan(st, r.pi(0));
            if (plan == null) return err(404, "Subscription not found");
            JsonObject body = r.json();
            long start = J.l(body, "dateStart");
            if (!CAN_BOOK.contains(J.s(r.user, "status"))) return err(410, "Upload your documentation to subscribe");
            if (start <= 0 || J.l(body, "branchId") <= 0) return err(400, "Choose the pick-up branch and date");
            return st.freeVehicleOf(J.l(plan, "category"), J.l(body, "branchId"), start, start + 30 * DAY, -1) != null
                    ? true : err(406, "No vehicle available for these dates");
        });

        // ---- prices
        b.on("PUT", S + "v1/reserve/category/{}/price/mobile", r -> {
            JsonObject bk = fromBody(st, r, r.json());
            bk.addProperty("category", r.pi(0));
            return Store.find(st.categories, r.pi(0)) == null ? err(404, "Category not found") : st.quoteView(bk, st.quote(bk));
        });
        b.on("PUT", S + "v1.2/reserve/vehicle/{}/price", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            JsonObject bk = fromBody(st, r, r.json());
            bk.remove("category");
            bk.addProperty("vehicle", r.pi(0));
            return st.quoteView(bk, st.quote(bk));
        });
        b.on("GET", S + "v1.1/reserve/vehicle/{}/price", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            JsonObject bk = J.o("vehicle", r.pi(0), "start", r.ql("dateStart"), "finish", r.ql("dateFinish"),
                    "franchise", r.qi("franchiseType") == null ? 1 : r.qi("franchiseType"), "earlyPay", Boolean.TRUE.equals(r.qb("earlyPay")));
            if (r.qi("packRateId") != null) bk.addProperty("pack", r.qi("packRateId"));
            return st.quoteView(bk, st.quote(bk));
        });

        // ---- bookings
        b.on("POST", S + "v1/booking/category/{}", r -> {
            if (Store.find(st.categories, r.pi(0)) == null) return err(404, "Category not found");
            JsonObject bk = fromBody(st, r, r.json());
            bk.addProperty("category", r.pi(0));
            bk.addProperty("kind", "CAT");
            return create(st, r, bk);
        });
        b.on("POST", S + "v1.2/reserve/vehicle/{}", r -> {
            JsonObject v = st.vehicleRow(r.pi(0));
            if (v == null) return err(404, "Vehicle not found");
            if (!"USC".equals(J.s(v, "reserveType"))) return err(406, "This vehicle is not bookable in advance");
            JsonObject body = r.json();
            JsonObject bk = J.o("kind", "VEH", "vehicle", r.pi(0), "start", r.ql("dateStart"), "finish", r.ql("dateFinish"),
                    "branchStart", J.l(v, "branch"), "branchFinish", J.l(v, "branch"), "franchise", r.qi("franchiseType") == null ? 1 : r.qi("franchiseType"),
                    "earlyPay", Boolean.TRUE.equals(r.qb("earlyPay")), "pin", J.s(body, "pin"));
            if (J.has(body, "packId")) bk.addProperty("pack", J.i(body, "packId"));
            return create(st, r, bk);
        });
        b.on("GET", S + "v1/reserve/user", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject bk : Store.where(st.bookings, x -> J.i(x, "user") == r.uid() && !List.of("SUB", "FRE").contains(J.s(x, "kind")) && Store.active(x)))
                a.add(st.reservation(bk));
            return a;
        });
        b.on("GET", S + "v1/reserve/{}", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            return bk == null ? err(404, "Reservation not found") : st.reservation(bk);
        });
        b.on("PUT", S + "v1/reserve/{}/accept", r -> changes(st, r, true));
        b.on("PUT", S + "v1/reserve/{}/reject", r -> changes(st, r, false));
        b.on("GET", S + "v1/reserve/{}/cancel/price", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            // What the cancel gives back (paid less the penalty), tax in: the sheet shows the value as it comes.
            return bk == null ? err(404, "Reservation not found") : st.priceTaxed(Math.max(0, paid(st, J.i(bk, "id")) - cancelPenalty(st, bk)));
        });
        b.on("PUT", S + "v1.1/reserve/{}/cancel", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            if (!List.of("CRE", "PEN").contains(J.s(bk, "status"))) return err(409, "This reservation can no longer be cancelled");
            Object pin = pinCheck(st, r, bk);
            if (pin != null) return pin;
            double penalty = cancelPenalty(st, bk), paid = paid(st, J.i(bk, "id"));
            for (JsonObject p : st.paymentsOf(J.i(bk, "id"))) if ("UNP".equals(J.s(p, "state"))) p.addProperty("state", "CAN");
            bk.addProperty("status", "CAN");
            if (paid > penalty) st.payment(r.user, J.i(bk, "owner"), J.i(bk, "id"), "CRE", "Cancellation refund", -(paid - penalty), true);
            else if (penalty > paid) st.charge(r.user, J.i(bk, "owner"), J.i(bk, "id"), "CRE", "Cancellation fee", penalty - paid);
            return J.i(bk, "id");
        });
        b.on("GET", S + "v1.1/reserve/{}/extension/price", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            long finish = r.ql("dateFinish") == null ? 0 : r.ql("dateFinish");
            Object bad = extensionCheck(st, bk, finish);
            if (bad != null) return bad;
            JsonObject nb = bk.deepCopy();
            nb.addProperty("finish", finish);
            Store.Quote oldQ = st.quote(bk), newQ = st.quote(nb);
            return J.o("id", J.i(bk, "id"), "kmExtent", (newQ.days - oldQ.days) * 250, "extensionPrice", st.price(newQ.base - oldQ.base),
                    "franchiseDayPrice", st.price(newQ.franchiseDay), "franchisePrice", st.price(newQ.franchise - oldQ.franchise),
                    "totalPrice", st.price(newQ.total - oldQ.total), "franchiseName", newQ.franchiseName,
                    "message", "Return moved to " + st.localTime(finish, bk),
                    "dateStart", J.l(bk, "start"), "dateFinish", finish, "discount", st.price(0));
        });
        b.on("PUT", S + "v1.1/reserve/{}/extension", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            Object pin = pinCheck(st, r, bk);
            if (pin != null) return pin;
            long finish = r.ql("dateFinish") == null ? 0 : r.ql("dateFinish");
            Object bad = extensionCheck(st, bk, finish);
            if (bad != null) return bad;
            JsonObject nb = bk.deepCopy();
            nb.addProperty("finish", finish);
            double diff = st.quote(nb).total - st.quote(bk).total;
            Backend.Res declined = st.charge(r.user, J.i(bk, "owner"), J.i(bk, "id"), "EXR", "Extension of booking #" + J.i(bk, "id"), diff);
            if (declined != null) {
                bk.add("_pendingExtension", J.o("finish", finish, "payment", st.payments.get(st.payments.size() - 1).get("id")));
                return declined;
            }
            extend(bk, finish);
            return "OK";
        });
        b.on("POST", S + "v1/stripe/confirm/extended/{}", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            JsonObject pend = J.ob(bk, "_pendingExtension");
            if (pend == null) return err(409, "No extension waiting for payment");
            if (Boolean.FALSE.equals(r.qb("accept"))) {
                Store.find(st.payments, J.l(pend, "payment")).addProperty("state", "CAN");
                bk.remove("_pendingExtension");
                return J.i(bk, "id");
            }
            Backend.Res declined = st.settle(Store.find(st.payments, J.l(pend, "payment")));
            if (declined != null) return declined;
            extend(bk, J.l(pend, "finish"));
            return J.i(bk, "id");
        });
        b.on("GET", S + "v1/reserve/{}/reduction/price", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            long finish = r.ql("dateFinish") == null ? 0 : r.ql("dateFinish");
            Object bad = reductionCheck(st, bk, finish);
            if (bad != null) return bad;
            JsonObject nb = bk.deepCopy();
            nb.addProperty("finish", finish);
            double refund = Math.min(paid(st, J.i(bk, "id")), st.quote(bk).total - st.quote(nb).total);
            return J.o("reductionPrice", st.price(Math.max(0, refund)), "message", refund > 0 ? "The difference will be refunded to your card"
                    : paid(st, J.i(bk, "id")) > 0 ? "No refund: the days charged stay the same" : "No refund: the booking is not paid",
                    "dateFinish", finish);
        });
        b.on("PUT", S + "v1.2/reserve/{}/reduction", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            Object pin = pinCheck(st, r, bk);
            if (pin != null) return pin;
            long finish = r.ql("dateFinish") == null ? 0 : r.ql("dateFinish");
            Object bad = reductionCheck(st, bk, finish);
            if (bad != null) return bad;
            JsonObject nb = bk.deepCopy();
            nb.addProperty("finish", finish);
            double refund = Math.min(paid(st, J.i(bk, "id")), st.quote(bk).total - st.quote(nb).total);
            bk.addProperty("finish", finish);
            if (refund > 0) st.payment(r.user, J.i(bk, "owner"), J.i(bk, "id"), "SHR", "Shortening of booking #" + J.i(bk, "id"), -refund, true);
            return "OK";
        });
        b.on("PUT", S + "v1/reserve/{}/modify/price", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            return st.price(st.quote(modified(bk, r.json())).total - st.quote(bk).total);
        });
        b.on("PUT", S + "v1.1/reserve/{}/modify", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            if (!List.of("CRE", "PEN", "INT").contains(J.s(bk, "status"))) return err(409, "This reservation can no longer be changed");
            JsonObject nb = modified(bk, r.json());
            double diff = st.quote(nb).total - st.quote(bk).total;
            if (diff > 0) {
                Backend.Res declined = st.charge(r.user, J.i(bk, "owner"), J.i(bk, "id"), "OTH", "Extras of booking #" + J.i(bk, "id"), diff);
                if (declined != null) { st.payments.remove(st.payments.size() - 1); return declined; }
            } else if (diff < 0 && paid(st, J.i(bk, "id")) > 0)
                st.payment(r.user, J.i(bk, "owner"), J.i(bk, "id"), "OTH", "Extras removed, booking #" + J.i(bk, "id"), Math.max(diff, -paid(st, J.i(bk, "id"))), true);
            bk.add("extras", nb.get("extras"));
            bk.add("services", nb.get("services"));
            return st.reservation(bk);
        });
        b.on("GET", S + "v1/rental/{}/extras_services/app", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            return bk == null ? err(404, "Rental not found") : extrasServices(st, bk);
        });
        b.on("POST", S + "v1/stripe/confirm/reserve/{}", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Reservation not found");
            List<JsonObject> unpaid = Store.where(st.paymentsOf(J.i(bk, "id")), p -> "UNP".equals(J.s(p, "state")));
            if (Boolean.FALSE.equals(r.qb("accept"))) {
                for (JsonObject p : unpaid) p.addProperty("state", "CAN");
                bk.addProperty("status", "CAN");
                return J.i(bk, "id");
            }
            for (JsonObject p : unpaid) { Backend.Res declined = st.settle(p); if (declined != null) return declined; }
            return J.i(bk, "id");
        });

        // ---- subscriptions
        b.on("GET", S + "v1.1/category/subscription", r -> {
            String q = r.q("q") == null ? "" : r.q("q").toLowerCase();
            Integer branch = r.qi("branchId");
            JsonArray all = new JsonArray();
            for (JsonObject p : st.plans)
                if (J.i(p, "owner") == st.ownerOf(r.user) && J.s(p, "name").toLowerCase().contains(q)
                        && (branch == null || branch <= 0 || J.contains(J.a(p, "branches"), branch)))
                    all.add(st.subscription(p, branch == null ? 0 : branch, null));
            return Accounts.page(all, r.qi("page") == null ? 0 : r.qi("page"), r.qi("size") == null ? 20 : r.qi("size"));
        });
        b.on("GET", S + "v1/subscription/category/{}", r -> {
            JsonObject p = plan(st, r.pi(0));
            return p == null ? err(404, "Subscription not found") : st.subscription(p, r.ql("branchId") == null ? 0 : r.ql("branchId"), null);
        });
        b.on("GET", S + "v1/category/{}/options", r -> {
            JsonObject p = plan(st, r.pi(0));
            if (p == null) return err(404, "Subscription not found");
            JsonArray k = new JsonArray(), pe = new JsonArray();
            int i = 0;
            for (JsonObject x : J.objs(J.a(p, "kms"))) k.add(st.kmOption(x, i++));
            for (JsonObject x : J.objs(J.a(p, "permanences"))) pe.add(st.permanence(p, x, 0));
            return J.o("subscriptionKM", k, "subscriptionPermanence", pe);
        });
        b.on("GET", S + "v1/category/{}/entry/permanence", r -> {
            JsonObject p = plan(st, r.pi(0));
            if (p == null) return err(404, "Subscription not found");
            double entry = r.qd("entry") == null ? 0 : r.qd("entry");
            if (entry < J.d(p, "entryMin") || entry > J.d(p, "entryMax")) return err(406, "Entry out of range");
            JsonArray a = new JsonArray();
            for (JsonObject x : J.objs(J.a(p, "permanences"))) a.add(st.permanence(p, x, entry));
            return a;
        });
        b.on("POST", S + "v1/subscription/{}/user/price", r -> {
            JsonObject p = plan(st, r.pi(0));
            if (p == null) return err(404, "Subscription not found");
            return st.quoteView(subscriptionBooking(st, r, p), st.quote(subscriptionBooking(st, r, p)));
        });
        b.on("POST", S + "v1/subscription/{}/user", r -> {
            JsonObject p = plan(st, r.pi(0));
            if (p == null) return err(404, "Subscription not found");
            return create(st, r, subscriptionBooking(st, r, p));
        });
        b.on("GET", S + "v1/subscriptions/user", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject bk : Store.where(st.bookings, x -> J.i(x, "user") == r.uid() && "SUB".equals(J.s(x, "kind")) && !"CAN".equals(J.s(x, "status")))) {
                JsonObject s = st.subscriptionOf(bk);
                a.add(J.o("id", J.l(bk, "id"), "idRental", J.l(bk, "id"), "name", J.s(s, "name"), "image", J.s(s, "image"), "status", s.get("status"),
                        "permanence", s.get("subscriptionPermanence"), "branchOffice", s.get("branchOffice"), "online", true,
                        "startDate", J.l(bk, "start"), "endDate", J.l(bk, "finish")));
            }
            return a;
        });
        b.on("GET", S + "v1/subscription/{}/user", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            return bk == null || !"SUB".equals(J.s(bk, "kind")) ? err(404, "Subscription not found") : st.subscriptionOf(bk);
        });
        b.on("PUT", S + "v1/subscription/{}/cancel/user", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null || !"SUB".equals(J.s(bk, "kind"))) return err(404, "Subscription not found");
            if (!List.of("CRE", "PEN").contains(J.s(bk, "status"))) return err(409, "Started subscriptions are finalized, not cancelled");
            Object pin = pinCheck(st, r, bk);
            if (pin != null) return pin;
            double paid = paid(st, J.i(bk, "id"));
            for (JsonObject x : st.paymentsOf(J.i(bk, "id"))) if ("UNP".equals(J.s(x, "state"))) x.addProperty("state", "CAN");
            bk.addProperty("status", "CAN");
            if (paid > 0) st.payment(r.user, J.i(bk, "owner"), J.i(bk, "id"), "CRE", "Subscription cancelled: refund", -paid, true);
            return J.i(bk, "id");
        });
        b.on("GET", S + "v1/subscription/{}/finalize/price/user", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            return bk == null || !"SUB".equals(J.s(bk, "kind")) ? err(404, "Subscription not found")
                    : (int) Math.round(finalizePenalty(st, bk, r.ql("dateFinish") == null ? Store.now() : r.ql("dateFinish")));
        });
        b.on("PUT", S + "v1/subscription/{}/finalize/user", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null || !"SUB".equals(J.s(bk, "kind"))) return err(404, "Subscription not found");
            if (!List.of("CRE", "INT").contains(J.s(bk, "status"))) return err(409, "This subscription is not active");
            Object pin = pinCheck(st, r, bk);
            if (pin != null) return pin;
            long finish = r.ql("dateFinish") == null ? Store.now() : r.ql("dateFinish");
            if (finish < J.l(bk, "start")) return err(400, "The end is before the start");
            double penalty = finalizePenalty(st, bk, finish);
            bk.addProperty("finish", finish);
            if (r.ql("branchFinishId") != null) bk.addProperty("branchFinish", r.ql("branchFinishId"));
            if (finish <= Store.now() && !"INT".equals(J.s(bk, "status"))) bk.addProperty("status", "TFI");
            if ("INT".equals(J.s(bk, "status"))) bk.addProperty("returnRequested", true);
            if (penalty > 0) st.charge(r.user, J.i(bk, "owner"), J.i(bk, "id"), "PEN", "Early end of subscription", penalty);
            return J.i(bk, "id");
        });

        // ---- payments history, receipts, pay pending
        b.on("GET", S + "v1/payment/user/monthyear", r -> monthYears(st, Store.where(st.payments, p -> J.i(p, "_user") == r.uid()), "date", st.ownerOf(r.user)));
        b.on("GET", S + "v1/payment/user/month/{}/year/{}", r -> {
            ZoneId z = st.zoneOf(st.ownerOf(r.user));
            JsonArray all = new JsonArray();
            st.payments.stream().filter(p -> J.i(p, "_user") == r.uid() && inMonth(J.l(p, "date"), z, r.pi(0), r.pi(1)))
                    .sorted(Comparator.comparingLong((JsonObject p) -> J.l(p, "date")).reversed()).forEach(p -> all.add(st.paymentView(p)));
            return Accounts.page(all, r.qi("page") == null ? 0 : r.qi("page"), r.qi("size") == null ? 20 : r.qi("size"));
        });
        b.on("GET", S + "v1/payment/{}/receipt", r -> {
            JsonObject p = ownPayment(st, r, r.pi(0));
            if (p == null) return err(404, "Payment not found");
            if (!List.of("PAI", "REF").contains(J.s(p, "state"))) return err(409, "No receipt for an unpaid payment");
            String key = "receipts/" + J.i(p, "id") + ".pdf";
            st.blobs.put(key, new Store.Blob(pdf("Receipt " + J.s(p, "code"), J.s(p, "concept") + ": " + st.gross(J.d(J.ob(p, "amount"), "value")) + " " + st.currency),
                    "application/pdf"));
            return st.url(key);
        });
        b.on("GET", S + "v1/stripe/pay/{}", r -> {
            JsonObject p = ownPayment(st, r, r.pi(0));
            if (p == null) return err(404, "Payment not found");
            List<JsonObject> cs = Store.where(st.cards(r.uid(), J.i(p, "ownerId")), c -> J.b(c, "isDefault"));
            String pi = "pi_standin_" + J.i(p, "id");
            return J.o("paymentId", pi, "paymentMethodId", cs.isEmpty() ? "" : J.s(cs.get(0), "cardId"), "clientSecret", pi + "_secret_" + J.s(p, "state"),
                    "paymentIntentStatus", "PAI".equals(J.s(p, "state")) ? "succeeded" : "requires_payment_method");
        });
        b.on("POST", S + "v1/stripe/pay/{}/reservation/price", r -> {
            JsonObject p = ownPayment(st, r, r.pi(0));
            if (p == null) return err(404, "Payment not found");
            double amount = J.d(J.ob(p, "amount"), "value");
            return J.o("totalPrice", st.price(amount), "totalPriceNoDiscount", st.price(amount), "discount", st.price(0));
        });
        b.on("PUT", S + "v1/stripe/pay/{}/reservation", r -> {
            JsonObject p = ownPayment(st, r, r.pi(0));
            if (p == null) return err(404, "Payment not found");
            Backend.Res declined = st.settle(p);
            return declined != null ? declined : (int) J.l(p, "rentalId");
        });
        b.on("POST", S + "v1/stripe/pay/{}/confirm", r -> {
            JsonObject p = ownPayment(st, r, r.pi(0));
            if (p == null) return err(404, "Payment not found");
            Backend.Res declined = st.settle(p);
            return declined != null ? declined : true;
        });
        b.on("POST", S + "v1/stripe/confirm/payment/{}/common", r -> {
            JsonObject p = ownPayment(st, r, r.pi(0));
            if (p == null) return err(404, "Payment not found");
            if (Boolean.FALSE.equals(r.qb("accept"))) return J.l(p, "id");
            Backend.Res declined = st.settle(p);
            return declined != null ? declined : J.l(p, "id");
        });

        // ---- rentals history
        b.on("GET", S + "v1/rental/user/monthyear", r -> monthYears(st, finished(st, r.uid()), "start", st.ownerOf(r.user)));
        b.on("GET", S + "v1/rental/user/month/{}/year/{}", r -> {
            ZoneId z = st.zoneOf(st.ownerOf(r.user));
            JsonArray all = new JsonArray();
            finished(st, r.uid()).stream().filter(x -> inMonth(J.l(x, "start"), z, r.pi(0), r.pi(1)))
                    .sorted(Comparator.comparingLong((JsonObject x) -> J.l(x, "start")).reversed()).forEach(x -> all.add(st.rental(x)));
            return Accounts.page(all, r.qi("page") == null ? 0 : r.qi("page"), r.qi("size") == null ? 20 : r.qi("size"));
        });
        b.on("GET", S + "v1/rental/{}/user", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            return bk == null ? err(404, "Rental not found") : st.rental(bk);
        });
        b.on("GET", S + "v1/rental/{}/pdf", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            if (bk == null) return err(404, "Rental not found");
            String key = "contracts/" + J.i(bk, "id") + ".pdf";
            JsonObject v = st.vehicleRow(J.l(bk, "vehicle"));
            st.blobs.put(key, new Store.Blob(pdf("Rental contract #" + J.i(bk, "id"), (v == null ? "Vehicle to be assigned" : J.s(v, "brandName") + " " + J.s(v, "model") + " " + J.s(v, "regNumber"))
                    + ", " + Instant.ofEpochMilli(J.l(bk, "start")) + " - " + Instant.ofEpochMilli(J.l(bk, "finish"))), "application/pdf"));
            return st.url(key);
        });
        b.on("GET", S + "v1/rental/{}/images", r -> {
            JsonObject bk = own(st, r, r.pi(0));
            return bk == null ? err(404, "Rental not found") : J.el(st.urlsUnder("rentals/" + r.pi(0) + "/"));
        });
    }

    // ---- helpers

    static JsonObject own(Store st, Backend.Rq r, long id) {
        JsonObject bk = Store.find(st.bookings, id);
        return bk == null || J.i(bk, "user") != r.uid() ? null : bk;
    }

    private static JsonObject ownPayment(Store st, Backend.Rq r, long id) {
        JsonObject p = Store.find(st.payments, id);
        return p == null || J.i(p, "_user") != r.uid() ? null : p;
    }

    private static JsonObject plan(Store st, long id) {
        JsonObject p = Store.find(st.plans, id);
        if (p == null) for (JsonObject x : st.plans) if (J.l(x, "category") == id) return x;
        return p;
    }

    private static JsonArray franchises(Store st) {
        JsonArray a = new JsonArray();
        for (JsonObject f : st.franchises) a.add(st.franchiseView(f));
        return a;
    }

    private static JsonArray penalizations(Store st, JsonObject cat) {
        double day = cat == null ? 0 : J.d(cat, "dayPrice");
        return J.arr(J.o("code", "CAN", "name", "Cancellation less than 24 h before the start", "value", st.gross(day) + " " + st.currency, "price", st.price(day)),
                J.o("code", "LAT", "name", "Late return, per hour started", "value", st.gross(day / 4) + " " + st.currency, "price", st.price(day / 4)),
                J.o("code", "FUE", "name", "Missing fuel, per litre", "value", st.gross(2.5) + " " + st.currency, "price", st.price(2.5)));
    }

    /** The user's booking from a price/create body; clients name the same fields several ways. */
    static JsonObject fromBody(Store st, Backend.Rq r, JsonObject body) {
        JsonObject bk = new JsonObject();
        Long start = J.firstL(body, "dateStart", "pickUpDate"), finish = J.firstL(body, "dateFinish", "returnBackDate");
        Long from = J.firstL(body, "branchOffice", "branchId", "pickUpBranch", "branchOfficeCategoryId", "branchOfficeIdFrom", "branchOfficeLinkId");
        Long to = J.firstL(body, "branchOfficeReturn", "returnBackBranch", "branchOfficeFinishId", "branchOfficeIdTo");
        Long fr = J.firstL(body, "franchise", "franchiseSelect", "franchiseSelected", "franchiseType");
        bk.addProperty("start", start == null ? 0 : start);
        bk.addProperty("finish", finish == null ? 0 : finish);
        if (from != null && from > 0) bk.addProperty("branchStart", from);
        bk.addProperty("branchFinish", to != null && to > 0 ? to : from == null ? 0 : from);
        bk.addProperty("franchise", fr == null || fr <= 0 ? 1 : fr.intValue());
        JsonArray ex = new JsonArray();
        JsonElement e = J.first(body, "extra", "extrasCategorySelect");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ex.add(x.isJsonObject() ? J.l(x.getAsJsonObject(), "id") : x.getAsLong());
        for (String x : r.qs("extra")) for (String y : x.split(",")) if (!y.isBlank() && !J.contains(ex, Long.parseLong(y.trim()))) ex.add(Long.parseLong(y.trim()));
        bk.add("extras", ex);
        JsonElement sv = J.first(body, "additionServices", "additionalServicesCategorySelect");
        bk.add("services", sv != null && sv.isJsonArray() ? sv : new JsonArray());
        JsonElement ep = J.first(body, "earlyPay", "isDeferredPayment");
        bk.addProperty("earlyPay", ep != null && ep.getAsBoolean());
        JsonElement km = J.first(body, "subscriptionKM"), pe = J.first(body, "permanence", "isPermanenceSelected");
        if (km != null && km.isJsonObject()) bk.addProperty("km", J.l(km.getAsJsonObject(), "id"));
        if (pe != null && pe.isJsonObject()) bk.addProperty("permanence", J.l(pe.getAsJsonObject(), "id"));
        if (J.has(body, "entry")) bk.addProperty("entry", J.d(body, "entry"));
        Long pack = J.firstL(body, "packId");
        if (pack != null && pack > 0) bk.addProperty("pack", pack);
        if (J.has(body, "pin")) bk.addProperty("pin", J.s(body, "pin"));
        return bk;
    }

    private static JsonObject subscriptionBooking(Store st, Backend.Rq r, JsonObject plan) {
        JsonObject bk = fromBody(st, r, r.json());
        bk.addProperty("kind", "SUB");
        bk.addProperty("plan", J.l(plan, "id"));
        bk.addProperty("category", J.l(plan, "category"));
        if (J.l(bk, "start") <= 0) bk.addProperty("start", Store.now() + DAY);
        if (!J.has(bk, "km")) bk.addProperty("km", J.l(J.a(plan, "kms").get(0).getAsJsonObject(), "id"));
        if (!J.has(bk, "permanence")) bk.addProperty("permanence", J.l(J.a(plan, "permanences").get(0).getAsJsonObject(), "id"));
        JsonObject pe = Store.find(J.objs(J.a(plan, "permanences")), J.l(bk, "permanence"));
        int months = pe == null ? 1 : Math.max(1, J.i(pe, "duration"));
        bk.addProperty("finish", ZonedDateTime.ofInstant(Instant.ofEpochMilli(J.l(bk, "start")), st.zoneOf(J.i(plan, "owner"))).plusMonths(months).toInstant().toEpochMilli());
        if (!J.has(bk, "branchStart")) bk.addProperty("branchStart", J.a(plan, "branches").get(0).getAsLong());
        if (J.l(bk, "branchFinish") <= 0) bk.addProperty("branchFinish", J.l(bk, "branchStart"));
        return bk;
    }

    /** Null when the user may book this; else the refusal the app reads (406 busy, 410 documents, 400 dates). */
    private static Object checkBookable(Store st, JsonObject u, JsonObject bk, long except) {
        long start = J.l(bk, "start"), finish = J.l(bk, "finish");
        if (!CAN_BOOK.contains(J.s(u, "status"))) return err(410, "Upload and validate your documentation before booking");
        if (start <= 0 || finish <= start) return err(400, "The return date must be after the pick-up date");
        if (start < Store.now() - HOUR) return err(400, "The pick-up date has passed");
        long from = J.l(bk, "branchStart"), to = "SUB".equals(J.s(bk, "kind")) ? 0 : J.l(bk, "branchFinish");
        if (from > 0 && !"SUB".equals(J.s(bk, "kind")) && !st.branchOpen(from, start)) return err(406, "The pick-up branch is closed at that time");
        if (to > 0 && !st.branchOpen(to, finish)) return err(406, "The return branch is closed at that time");
        if (J.has(bk, "vehicle")) {
            if (!st.vehicleFree(J.l(bk, "vehicle"), start, finish, except)) return err(406, "The vehicle is not available for these dates");
        } else if (J.has(bk, "category")) {
            JsonObject v = st.freeVehicleOf(J.l(bk, "category"), from, start, finish, except);
            if (v == null) return err(406, "No vehicle of this category is available for these dates");
        }
        return null;
    }

    private static JsonObject availability(Store st, JsonObject bk) {
        Store.Quote q = st.quote(bk);
        JsonObject c = Store.find(st.categories, J.has(bk, "category") ? J.l(bk, "category") : J.l(st.vehicleRow(J.l(bk, "vehicle")), "category"));
        long passed = J.l(bk, "finish") - J.l(bk, "start");
        return J.o("timePassed", (passed / DAY) + " d " + (passed % DAY / HOUR) + " h", "price", st.price(q.total),
                "extentDistance", Store.distance((c == null ? 250 : J.i(c, "kmPerDay")) * q.days), "message", "Available",
                "additionalCost", st.priceUnit(0.15, "km"), "deferredPayment", true);
    }

    private static Object create(Store st, Backend.Rq r, JsonObject bk) {
        Object bad = checkBookable(st, r.user, bk, -1);
        if (bad != null) return bad;
        if (J.has(bk, "category") && !J.has(bk, "vehicle") && !"SUB".equals(J.s(bk, "kind")))
            bk.addProperty("vehicle", J.l(st.freeVehicleOf(J.l(bk, "category"), J.l(bk, "branchStart"), J.l(bk, "start"), J.l(bk, "finish"), -1), "id"));
        if ("SUB".equals(J.s(bk, "kind")))
            bk.addProperty("vehicle", J.l(st.freeVehicleOf(J.l(bk, "category"), J.l(bk, "branchStart"), J.l(bk, "start"), J.l(bk, "finish"), -1), "id"));
        JsonObject v = st.vehicleRow(J.l(bk, "vehicle"));
        Object pin = pinCheck(st, r, bk);
        if (pin != null) return pin;
        int id = st.id();
        bk.addProperty("id", id);
        bk.addProperty("user", r.uid());
        bk.addProperty("owner", v != null ? J.i(v, "owner") : st.ownerOf(r.user));
        bk.addProperty("created", Store.now());
        bk.add("log", new JsonArray());
        if (!J.has(bk, "kind")) bk.addProperty("kind", "VEH");
        bk.addProperty("status", "PEN");
        st.bookings.add(bk);
        Store.Quote q = st.quote(bk);
        JsonObject pack = Store.find(st.packRates, J.l(bk, "pack"));
        double now = pack != null && J.b(pack, "deferredPayment") && !J.b(bk, "earlyPay") ? q.total * J.d(pack, "deferredPaymentPercentageFirst") / 100 : q.total;
        Backend.Res declined = st.charge(r.user, J.i(bk, "owner"), id, "RES", ("SUB".equals(J.s(bk, "kind")) ? "Subscription #" : "Booking #") + id, now);
        if (declined != null) return declined;
        bk.addProperty("status", "CRE");
        return id;
    }

    /** A PIN the user typed (body of cancel/extend/... or the create body's pin) must be theirs when the operator asks for PINs. */
    private static Object pinCheck(Store st, Backend.Rq r, JsonObject bk) {
        String pin = J.has(bk, "pin") ? J.s(bk, "pin") : J.has(bk, "id") ? r.text().replace("\"", "").trim() : "";
        bk.remove("pin");
        JsonObject owner = Store.find(st.owners, J.has(bk, "owner") ? J.l(bk, "owner") : st.ownerOf(r.user));
        if (J.b(owner, "pin") && J.has(r.user, "pin") && !pin.isBlank() && !pin.trim().equals(J.s(r.user, "pin"))) return err(406, "Wrong PIN");
        return null;
    }

    private static double paid(Store st, int rentalId) {
        double sum = 0;
        for (JsonObject p : st.paymentsOf(rentalId)) {
            double v = J.d(J.ob(p, "amount"), "value");
            if ("PAI".equals(J.s(p, "state"))) sum += v;
            if ("REF".equals(J.s(p, "state"))) sum -= v;
        }
        return Store.r2(sum);
    }

    private static double cancelPenalty(Store st, JsonObject bk) {
        JsonObject pack = Store.find(st.packRates, J.l(bk, "pack"));
        if (J.l(bk, "start") - Store.now() >= DAY && (pack == null || J.b(pack, "freeCancellation"))) return 0;
        JsonObject c = Store.find(st.categories, J.l(bk, "category"));
        JsonObject v = st.vehicleRow(J.l(bk, "vehicle"));
        return c != null ? J.d(c, "dayPrice") : v == null ? 0 : st.dayPriceOf(v);
    }

    private static double finalizePenalty(Store st, JsonObject bk, long finish) {
        JsonObject plan = Store.find(st.plans, J.l(bk, "plan"));
        JsonObject pe = plan == null ? null : Store.find(J.objs(J.a(plan, "permanences")), J.l(bk, "permanence"));
        if (pe == null) return 0;
        long committed = J.l(bk, "finish");
        long monthsLeft = Math.max(0, (committed - finish) / (30 * DAY));
        return monthsLeft * Math.max(J.d(pe, "price"), J.d(plan, "monthPrice") * 0.25);
    }

    private static Object extensionCheck(Store st, JsonObject bk, long finish) {
        if (!List.of("CRE", "INT").contains(J.s(bk, "status"))) return err(409, "Only confirmed bookings can be extended");
        if (finish <= J.l(bk, "finish")) return err(400, "The new return must be after the current one");
        long to = J.l(bk, "branchFinish");
        if (J.has(bk, "vehicle") && !st.vehicleFree(J.l(bk, "vehicle"), J.l(bk, "finish"), finish, J.l(bk, "id")) || to > 0 && !st.branchOpen(to, finish)) {
            long max = J.l(bk, "finish");
            while (max + HOUR <= finish && st.vehicleFree(J.l(bk, "vehicle"), J.l(bk, "finish"), max + HOUR, J.l(bk, "id"))) max += HOUR;
            return new Backend.Res(406, J.o("dateStart", J.l(bk, "start"), "dateFinish", max, "errorMessage", "The vehicle is not available until the requested return"));
        }
        return null;
    }

    private static Object reductionCheck(Store st, JsonObject bk, long finish) {
        if (!List.of("CRE", "INT").contains(J.s(bk, "status"))) return err(409, "Only confirmed bookings can be shortened");
        if (finish >= J.l(bk, "finish") || finish <= J.l(bk, "start") || finish < Store.now()) return err(400, "The new return must be between now and the current return");
        long to = J.l(bk, "branchFinish");
        if (to > 0 && !st.branchOpen(to, finish)) return err(406, "The return branch is closed at that time");
        return null;
    }

    private static void extend(JsonObject bk, long finish) {
        bk.addProperty("finish", finish);
        bk.remove("_pendingExtension");
    }

    /** Operator changes waiting for the user: accept keeps them, reject restores the previous dates. */
    private static Object changes(Store st, Backend.Rq r, boolean accept) {
        JsonObject bk = own(st, r, r.pi(0));
        if (bk == null) return err(404, "Reservation not found");
        JsonObject prev = J.ob(bk, "_previous");
        if (prev == null && !J.b(bk, "pendingReduction")) return err(409, "No changes to review");
        if (!accept && prev != null) for (String k : List.of("start", "finish", "vehicle")) if (J.has(prev, k)) bk.add(k, prev.get(k));
        bk.remove("_previous");
        bk.addProperty("pendingReduction", false);
        bk.addProperty("message", "");
        return accept ? "ACCEPTED" : "REJECTED";
    }

    private static JsonObject modified(JsonObject bk, JsonObject body) {
        JsonObject nb = bk.deepCopy();
        // The app sends only the extras added: the contracted ones can't be picked again.
        JsonArray ex = J.a(bk, "extras").deepCopy();
        for (JsonElement e : J.a(body, "extra")) {
            long id = e.isJsonObject() ? J.l(e.getAsJsonObject(), "id") : e.getAsLong();
            if (!J.contains(ex, id)) ex.add(id);
        }
        nb.add("extras", ex);
        nb.add("services", J.a(body, "additionalService").deepCopy());
        return nb;
    }

    private static JsonObject extrasServices(Store st, JsonObject bk) {
        Store.Quote q = st.quote(bk);
        JsonArray ex = new JsonArray();
        double exTotal = 0;
        for (long id : J.longs(J.a(bk, "extras"))) {
            JsonObject e = Store.find(st.extras, id);
            if (e == null) continue;
            double v = J.d(e, "price") * ("PRD".equals(J.s(e, "modality")) ? q.days : 1);
            exTotal += v;
            ex.add(J.o("id", id, "name", J.s(e, "name"), "logo", null, "price", st.price(v), "priceModalityText", "PRD".equals(J.s(e, "modality")) ? "day" : "unit"));
        }
        JsonArray drivers = new JsonArray();
        JsonObject luggage = null, delivery = null, pickup = null;
        double drTotal = 0;
        for (JsonObject s : J.objs(J.a(bk, "services"))) {
            String code = J.s(J.ob(s, "type"), "code");
            JsonObject def = null;
            for (JsonObject x : st.services) if (J.s(x, "code").equals(code)) def = x;
            double price = def == null ? 0 : J.d(def, "price");
            switch (code == null ? "" : code) {
                case "ADD" -> {
                    drTotal += price * q.days;
                    drivers.add(J.o("onlyName", J.s(s, "name"), "surnames", J.s(s, "surnames"), "dni", J.s(s, "nif"), "validateDni", J.s(s, "nifValidDate"),
                            "nifValidityDateLong", J.has(s, "nifValidityDateLong") ? J.l(s, "nifValidityDateLong") : null));
                }
                case "LUS" -> luggage = J.o("number", Math.max(1, J.i(s, "numberPackages")), "pricing", st.gross(price * Math.max(1, J.i(s, "numberPackages"))));
                case "HOD" -> delivery = J.o("deliveryAddress", J.s(s, "deliveryAddress"), "pricing", st.gross(price));
                case "HOP" -> pickup = J.o("pickUpAddress", J.s(s, "pickUpAddress"), "pricing", st.gross(price));
                default -> { }
            }
        }
        return J.o("luggages", luggage, "extras", J.o("extras", ex, "total", st.gross(exTotal)), "drivers", J.o("extras", drivers, "total", st.gross(drTotal)),
                "homeDelivery", delivery, "homePickUp", pickup);
    }

    private static List<JsonObject> finished(Store st, int uid) {
        return Store.where(st.bookings, x -> J.i(x, "user") == uid && "TFI".equals(J.s(x, "status")));
    }

    private static boolean inMonth(long at, ZoneId z, int month, int year) {
        ZonedDateTime t = Instant.ofEpochMilli(at).atZone(z);
        return t.getMonthValue() == month && t.getYear() == year;
    }

    private static JsonObject monthYears(Store st, List<JsonObject> items, String field, int owner) {
        ZoneId z = st.zoneOf(owner);
        Set<YearMonth> set = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject x : items) set.add(YearMonth.from(Instant.ofEpochMilli(J.l(x, field)).atZone(z)));
        JsonArray a = new JsonArray();
        for (YearMonth ym : set) a.add(J.o("month", ym.getMonthValue(), "year", ym.getYear()));
        return J.o("monthYearList", a);
    }

    /** The month (one entry per day) or day (half-hour slots in opening hours) availability calendar. */
    private static Object calendar(Store st, Backend.Rq r) {
        Long vid = r.ql("idVehicle"), cid = r.ql("idCategory"), rid = r.ql("idRental"), branch = r.ql("idBranch");
        long date = r.ql("date") == null ? Store.now() : r.ql("date");
        long except = rid == null ? -1 : rid;
        JsonObject own = rid == null ? null : own(st, r, rid);
        if (own != null && (vid == null || vid <= 0) && (cid == null || cid <= 0)) vid = J.l(own, "vehicle");
        JsonObject v = vid == null || vid <= 0 ? null : st.vehicleRow(vid);
        JsonObject c = cid == null || cid <= 0 ? null : Store.find(st.categories, cid);
        // Neither (the explore filter's dates): a day is free while some vehicle of the operator is.
        int owner = v != null || c != null ? J.i(v != null ? v : c, "owner") : st.ownerOf(r.user);
        ZoneId z = st.zoneOf(owner);
        long minStart = Boolean.FALSE.equals(r.qb("pickUp")) && r.ql("startDate") != null ? r.ql("startDate") : Store.now();
        final JsonObject veh = v;
        final Long cat = cid;
        final long br = branch != null && branch > 0 ? branch : v != null ? J.l(v, "branch") : 0;
        // The booking asked about (idRental) doesn't take its own days: they come back free for it.
        java.util.function.BiPredicate<Long, Long> free = (a, b2) -> veh != null ? st.vehicleFree(J.l(veh, "id"), a, b2, except)
                : c != null ? st.freeVehicleOf(cat, br, a, b2, except) != null
                : st.vehicles.stream().anyMatch(x -> J.i(x, "owner") == owner && st.vehicleFree(J.l(x, "id"), a, b2, except));
        JsonArray out = new JsonArray();
        LocalDate day = Instant.ofEpochMilli(date).atZone(z).toLocalDate();
        if ("MON".equals(r.p(0))) {
            YearMonth ym = YearMonth.from(day);
            for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                long s = ym.atDay(d).atStartOfDay(z).toInstant().toEpochMilli(), e = s + DAY;
                String status;
                if (e <= minStart) status = "PAS";
                else if (br > 0 && st.ranges(br, s + 12 * HOUR).isEmpty()) status = "CLO";
                else if (free.test(Math.max(s, minStart), e)) status = "FRE";
                else {
                    boolean some = false;
                    for (long t = Math.max(s, minStart); t < e && !some; t += HOUR) some = free.test(t, t + HOUR);
                    status = some ? "PAO" : "OCC";
                }
                out.add(J.o("dayHours", String.valueOf(d), "status", status, "isSelected", false));
            }
        } else {
            long s = day.atStartOfDay(z).toInstant().toEpochMilli();
            List<int[]> ranges = br > 0 ? st.ranges(br, s + 12 * HOUR) : List.of(new int[]{0, 24 * 60 - 30});
            List<Integer> slots = new ArrayList<>();
            for (int[] rg : ranges) for (int m = rg[0]; m <= rg[1]; m += 30) slots.add(m);
            for (int m : slots) {
                long t = s + m * 60_000L;
                String status = t < minStart ? "PAS" : free.test(t, t + 30 * 60_000L) ? "FRE" : "OCC";
                out.add(J.o("dayHours", String.format("%02d:%02d", m / 60, m % 60), "status", status, "isSelected", false));
            }
        }
        return out;
    }

    /** A one-page PDF with a title and a line of text. */
    static byte[] pdf(String title, String line) {
        String text = "BT /F1 16 Tf 50 780 Td (" + esc(title) + ") Tj 0 -30 Td /F1 11 Tf (" + esc(line) + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offs.add(sb.length()); sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) { return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?"); }
}
