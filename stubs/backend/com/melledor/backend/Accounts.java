// Stands in for the backend's account side: oauth/token, users and registration steps, person,
// settings, payment methods and Stripe keys, operators ("my apps"), places, legal texts, FAQs,
// promotions, corporate networks and comments.
package com.melledor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static com.melledor.backend.Backend.err;

final class Accounts {
    private Accounts() {}

    static final String S = Backend.BASE + "secured/", U = Backend.BASE + "user/";
    static final List<String> REGISTER_CODES = List.of("face_selfie", "face_dni_selfie", "img_dni_front", "img_dni_reverse",
            "img_driving_license_front", "img_driving_license_reverse");

    static void register(Backend b) {
        Store st = b.store;

        // ---- auth
        b.on("POST", Backend.BASE + "oauth/token", r -> {
            if (!b.clientOk(r)) return new Backend.Res(401, loginError("invalid_client", "Bad client credentials"));
            String grant = r.q("grant_type");
            JsonObject u;
            if ("password".equals(grant) && r.q("galpToken") != null) {
                u = null;
                for (JsonObject x : st.users) if (r.q("galpToken").equals(J.s(x, "externalToken"))) u = x;
                if (u == null) return new Backend.Res(400, loginError("invalid_grant", "Invalid external token"));
            } else if ("password".equals(grant)) {
                u = st.user(r.q("username"));
                if (u == null || !J.s(u, "password").equals(r.q("password")))
                    return new Backend.Res(400, loginError("invalid_grant", "Bad credentials"));
            } else if ("refresh_token".equals(grant)) {
                Integer id = st.refreshTokens.get(String.valueOf(r.q("refresh_token")));
                u = id == null ? null : Store.find(st.users, id);
                if (u == null || (r.q("username") != null && !r.q("username").isBlank() && st.user(r.q("username")) != u))
                    return new Backend.Res(400, loginError("invalid_grant", "Invalid refresh token"));
                st.refreshTokens.remove(r.q("refresh_token"));
            } else return new Backend.Res(400, loginError("unsupported_grant_type", "Unsupported grant type: " + grant));
            String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
            st.accessTokens.put(access, J.i(u, "id"));
            st.refreshTokens.put(refresh, J.i(u, "id"));
            return J.o("access_token", access, "token_type", "bearer", "refresh_token", refresh, "expires_in", 43199, "scope", "read write",
                    "accessToken", access, "refreshToken", refresh, "tokenType", "bearer", "expiresIn", 43199, "username", J.s(u, "username"));
        });
        b.on("POST", U + "v1/login", r -> {
            JsonObject u = st.user(r.q("username"));
            return u == null ? err(404, "User not found") : J.i(u, "id");
        });
        b.on("POST", U + "v1/login/{}/token", r -> {
            JsonObject u = Store.find(st.users, r.pi(0));
            if (u == null) return err(404, "User not found");
            String option = r.q("option"), code = st.newCode(J.i(u, "id"));
            String to = "MAIL".equals(option) && r.q("newMail") != null ? r.q("newMail") : J.s(u, "username");
            if ("MAIL".equals(option)) {
                if (r.q("newMail") == null || r.q("newMail").isBlank()) return err(400, "New e-mail required");
                if (st.user(r.q("newMail")) != null) return err(409, "E-mail already in use");
                u.addProperty("_newMail", r.q("newMail"));
            }
            st.mail(to, code);
            return J.i(u, "id");
        });
        b.on("POST", U + "v1/login/token/validate", r -> {
            JsonObject body = r.json();
            return codeOk(st, J.i(body, "id"), J.s(body, "token")) ? true : err(406, "Invalid or expired code");
        });
        b.on("POST", U + "v1/login/token/pass/user", r -> {
            JsonObject body = r.json();
            JsonObject u = Store.find(st.users, J.i(body, "id"));
            if (u == null || !codeOk(st, J.i(body, "id"), J.s(body, "token"))) return err(406, "Invalid or expired code");
            if (J.s(body, "password", "").length() < 6) return err(400, "Password too short");
            u.addProperty("password", J.s(body, "password"));
            u.addProperty("passwordReset", false);
            st.codes.remove(J.i(u, "id"));
            return true;
        });
        b.on("POST", U + "v1/firstRegister", r -> {
            JsonObject body = r.json();
            String username = J.s(body, "username"), password = J.s(body, "password");
            if (username == null || username.isBlank() || password == null || password.length() < 6) return err(400, "Username and password (6+ characters) are required");
            JsonObject u = st.user(username);
            if (u != null && !"TOK".equals(J.s(u, "status"))) return err(409, "User already exists");
            if (u == null) {
                u = J.o("id", st.id(), "username", username.trim().toLowerCase(), "owners", J.arr(J.i(st.owners.get(0), "id")), "language", "es");
                st.users.add(u);
            }
            u.addProperty("password", password);
            for (String k : List.of("name", "phoneNumber", "pin", "ownerCodeValidation")) if (J.has(body, k)) u.add(k, body.get(k));
            if (J.has(body, "surname")) u.add("surnames", body.get("surname"));
            if (J.has(body, "bornDate")) u.add("bornDate", body.get("bornDate"));
            if (J.has(body, "documentIdentity")) u.add("nif", body.get("documentIdentity"));
            u.addProperty("status", "PRT");
            st.mail(J.s(u, "username"), st.newCode(J.i(u, "id")));
            return "PRT";
        });

        // ---- person and registration steps
        b.on("GET", S + "v1/person", r -> {
            String name = r.q("username");
            return name != null && !name.isBlank() && st.user(name) != r.user ? err(403, "Forbidden") : st.person(r.user);
        });
        b.on("GET", S + "v1/person/{}", r -> r.pi(0) == r.uid() ? st.person(r.user) : err(403, "Forbidden"));
        b.on("POST", S + "v1/person/token", r -> {
            JsonObject body = r.json();
            String code = J.s(body, "token", J.s(body, "pin"));
            if (!codeOk(st, r.uid(), code)) return err(406, "Invalid code");
            r.user.addProperty("_emailOk", true);
            if ("TOK".equals(J.s(r.user, "status"))) r.user.addProperty("status", "PRT");
            return r.uid();
        });
        b.on("POST", S + "v1/person/pin", r -> {
            String pin = J.s(r.json(), "pin");
            if (pin == null || !pin.matches("\\d{4}")) return err(400, "The PIN has 4 digits");
            if (List.of("TOK", "PRT").contains(J.s(r.user, "status")) && !J.b(r.user, "_emailOk")) return err(403, "E-mail not verified");
            r.user.addProperty("pin", pin);
            if (List.of("TOK", "PRT").contains(J.s(r.user, "status"))) r.user.addProperty("status", "POK");
            return J.s(r.user, "status");
        });
        b.on("POST", S + "v1/person/tokenNotifications", r -> {
            st.fcmTokens.computeIfAbsent(r.uid(), k -> new java.util.ArrayList<>()).add(r.text().replace("\"", "").trim());
            return true;
        });
        b.on("PUT", S + "v1/person/tokenNotifications", r -> {
            List<String> l = st.fcmTokens.getOrDefault(r.uid(), new java.util.ArrayList<>());
            String t = r.text().replace("\"", "").trim();
            if (t.isEmpty()) l.clear(); else l.remove(t);
            return true;
        });
        b.on("PUT", S + "v1/person/register/licensedates", r -> {
            if (r.ql("expirationNIFDate") == null) return err(400, "expirationNIFDate required");
            r.user.addProperty("nifValidityDate", date(r.ql("expirationNIFDate")));
            if (r.ql("expirationLicenseDate") != null) r.user.addProperty("drivingPermissionValidityDate", date(r.ql("expirationLicenseDate")));
            if (r.ql("expeditionLicenseDateB") != null) r.user.addProperty("expeditionLicenseB", date(r.ql("expeditionLicenseDateB")));
            if (r.ql("expeditionLicenseDateA") != null) r.user.addProperty("expeditionLicenseA", date(r.ql("expeditionLicenseDateA")));
            if (r.q("licenseTypeA") != null) r.user.addProperty("licenseTypeA", r.q("licenseTypeA"));
            return true;
        });
        b.on("GET", S + "v1/person/register/url/img", r -> {
            JsonArray a = new JsonArray();
            for (String c : REGISTER_CODES) a.add(st.presign(userKey(r, c)));
            return a;
        });
        b.on("GET", S + "v1/user/check_images_user", r -> links(st, r, REGISTER_CODES));
        b.on("GET", S + "v1/user/register/life_test", r -> links(st, r, List.of("face_selfie", "face_dni_selfie")));
        b.on("PUT", S + "v1/user/register/documentation", r -> {
            uploadDates(r.user, r.json());
            return links(st, r, List.of("img_dni_front", "img_dni_reverse", "img_driving_license_front", "img_driving_license_reverse"));
        });
        b.on("PUT", S + "v1/user/update/documentation", r -> {
            JsonObject body = r.json();
            uploadDates(r.user, body);
            JsonObject upd = J.o("imgDniFront", J.b(body, "newNifImgFront"), "imgDniReverse", J.b(body, "newNifImgReverse"),
                    "imgDrivingLicenseFront", J.b(body, "newDlImgFront"), "imgDrivingLicenseReverse", J.b(body, "newDlImgReverse"));
            r.user.add("_renewal", upd);
            List<String> want = new java.util.ArrayList<>();
            if (J.b(body, "newNifImgFront")) want.add("img_dni_front");
            if (J.b(body, "newNifImgReverse")) want.add("img_dni_reverse");
            if (J.b(body, "newDlImgFront")) want.add("img_driving_license_front");
            if (J.b(body, "newDlImgReverse")) want.add("img_driving_license_reverse");
            return links(st, r, want);
        });
        b.on("PUT", S + "v1/user/update/documentation/confirmation", r -> {
            // The renewed images await validation (validateImgUpdate) beside the validated ones (validateImg).
            if (J.has(r.user, "_renewal")) r.user.add("_update", r.user.remove("_renewal"));
            r.user.addProperty("status", "PRV");
            return "PRV";
        });
        b.on("PUT", S + "v1/user/confirm/life_test", r -> {
            if (!st.blobs.containsKey(userKey(r, "face_selfie"))) return err(400, "The selfie has not been uploaded");
            if (List.of("TOK", "PRT", "POK").contains(J.s(r.user, "status"))) r.user.addProperty("status", "ULD");
            return J.s(r.user, "status");
        });
        b.on("PUT", S + "v1/user/confirm/documentation", r -> {
            if (List.of("TOK", "PRT", "POK", "ULD", "NIG", "IMG").contains(J.s(r.user, "status"))) r.user.addProperty("status", "PRV");
            return J.s(r.user, "status");
        });
        b.on("POST", S + "v1/user/address", r -> {
            JsonObject body = r.json();
            if (!J.has(body, "address")) return err(400, "Address required");
            r.user.add("address", body.get("address"));
            if (J.has(body, "billAddress")) r.user.add("billAddress", body.get("billAddress"));
            r.user.addProperty("checkBilling", J.b(body, "checkBilling"));
            return "OK";
        });
        b.on("GET", U + "v1/parameters/owner/{}", r -> {
            JsonObject o = Store.find(st.owners, r.pi(0));
            return o == null ? err(404, "Owner not found") : J.o("pin", J.b(o, "pin"));
        });
        b.on("GET", U + "v1/country/list", r -> J.a(st.seed, "countries").deepCopy());
        b.on("GET", Backend.BASE + "gateway/v1/user/frame/links/{}", r -> {
            JsonObject o = Store.find(st.owners, r.pi(0));
            return o == null ? err(404, "Owner not found") : J.ob(o, "frameLinks");
        });

        // ---- user profile, settings, security
        b.on("POST", S + "v1/user/token/username", r -> {
            JsonObject body = r.json();
            String mail = J.s(r.user, "_newMail");
            if (mail == null || !codeOk(st, r.uid(), J.s(body, "token")) || (J.has(body, "username") && !mail.equalsIgnoreCase(J.s(body, "username"))))
                return err(406, "Invalid code");
            r.user.addProperty("username", mail.toLowerCase());
            r.user.remove("_newMail");
            st.codes.remove(r.uid());
            return true;
        });
        b.on("POST", S + "v1/user/update_information", r -> {
            JsonObject body = r.json();
            for (String k : List.of("name", "surnames", "bornDate", "nif", "nifValidityDate", "address", "billAddress", "language", "checkBilling"))
                if (J.has(body, k)) r.user.add(k, body.get(k));
            return "OK";
        });
        b.on("GET", S + "v1/user/settings", r -> st.settingsOf(r.uid()));
        b.on("PUT", S + "v1/user/settings", r -> {
            JsonObject s = st.settingsOf(r.uid());
            for (var e : r.json().entrySet()) if (!List.of("id", "user").contains(e.getKey()) && !e.getValue().isJsonNull()) s.add(e.getKey(), e.getValue());
            return true;
        });
        b.on("PUT", S + "v1/user/settings/unique", r -> {
            String name = r.q("settingName"), value = r.q("settingValue");
            if (name == null || value == null) return err(400, "settingName and settingValue required");
            JsonObject s = st.settingsOf(r.uid());
            if (value.equals("true") || value.equals("false")) s.addProperty(name, Boolean.parseBoolean(value));
            else if (value.matches("-?\\d+")) s.addProperty(name, Long.parseLong(value));
            else s.addProperty(name, value);
            return s;
        });
        b.on("POST", S + "v1/user/pin", r -> {
            JsonObject body = r.json();
            if (!J.s(r.user, "pin", "").equals(J.s(body, "oldPin"))) return err(406, "Wrong PIN");
            if (J.s(body, "newPin") == null || !J.s(body, "newPin").matches("\\d{4}")) return err(400, "The PIN has 4 digits");
            r.user.addProperty("pin", J.s(body, "newPin"));
            return true;
        });
        b.on("POST", S + "v1/user/token/pin", r -> {
            JsonObject body = r.json();
            if (!codeOk(st, r.uid(), J.s(body, "token"))) return err(406, "Invalid code");
            if (J.s(body, "pin") == null || !J.s(body, "pin").matches("\\d{4}")) return err(400, "The PIN has 4 digits");
            r.user.addProperty("pin", J.s(body, "pin"));
            st.codes.remove(r.uid());
            return true;
        });
        b.on("POST", S + "v1/user/password", r -> {
            JsonObject body = r.json();
            if (!J.s(r.user, "password").equals(J.s(body, "oldPassword"))) return err(406, "Wrong password");
            if (J.s(body, "newPassword", "").length() < 6) return err(400, "Password too short");
            r.user.addProperty("password", J.s(body, "newPassword"));
            r.user.addProperty("passwordReset", false);
            return true;
        });
        b.on("PUT", S + "v1/user/update_phone", r -> {
            String phone = r.text().replace("\"", "").trim();
            if (phone.isEmpty()) return err(400, "Phone required");
            r.user.addProperty("phoneNumber", phone);
            return "OK";
        });
        b.on("DELETE", S + "v1/user/account/deletion", r -> {
            r.user.addProperty("accountDeletion", true);
            return "OK";
        });
        b.on("POST", S + "v1/user/stage/{}", r -> {
            JsonObject stage = r.json();
            stage.addProperty("stage", r.p(0));
            J.a(r.user, "_crm").add(stage);
            return true;
        });

        // ---- payment methods, Stripe keys
        b.on("GET", S + "v1/user/{}/payment/all", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            int owner = r.qi("ownerId") == null ? st.ownerOf(r.user) : r.qi("ownerId");
            JsonArray a = new JsonArray();
            for (JsonObject p : st.cards(r.uid(), owner)) a.add(st.card(p));
            return a;
        });
        b.on("POST", S + "v1.1/user/{}/payment/new", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            String cardId = r.q("cardId");
            if (cardId == null || cardId.isBlank()) return err(400, "cardId required");
            int owner = r.qi("ownerId") == null ? st.ownerOf(r.user) : r.qi("ownerId");
            for (JsonObject p : st.cards(r.uid(), owner)) if (cardId.equals(J.s(p, "cardId"))) return err(409, "Payment method already added");
            boolean first = st.cards(r.uid(), owner).isEmpty();
            String digits = cardId.replaceAll("\\D", "");
            String low = cardId.toLowerCase();
            st.paymentMethods.add(J.o("user", r.uid(), "owner", owner, "id", st.id(), "cardId", cardId, "stripeCardId", "card_" + cardId,
                    "brand", low.contains("master") ? "mastercard" : low.contains("amex") ? "amex" : "visa",
                    "last4", digits.length() >= 4 ? digits.substring(digits.length() - 4) : String.format("%04d", Math.abs(cardId.hashCode()) % 10000),
                    "expMonth", "12", "expYear", "2030", "country", "ES", "methodType", "card", "isDefault", first, "regDate", Store.now()));
            if ("NOP".equals(J.s(r.user, "status"))) r.user.addProperty("status", "VAL");
            return true;
        });
        b.on("DELETE", S + "v1/user/{}/payment", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            String cardId = r.text().replace("\"", "").trim();
            JsonObject card = null;
            for (JsonObject p : st.cards(r.uid(), 0)) if (cardId.equals(J.s(p, "cardId")) || cardId.equals(J.s(p, "stripeCardId")) || cardId.equals(J.s(p, "id"))) card = p;
            if (card == null) return err(404, "Payment method not found");
            st.paymentMethods.remove(card);
            List<JsonObject> rest = st.cards(r.uid(), J.i(card, "owner"));
            if (J.b(card, "isDefault") && !rest.isEmpty()) rest.get(0).addProperty("isDefault", true);
            return true;
        });
        b.on("PUT", S + "v1/user/{}/payment/default", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            Object res = setDefault(st, r, st.ownerOf(r.user));
            return res instanceof Backend.Res ? res : st.person(r.user);
        });
        b.on("PUT", S + "v2/user/payment/default", r -> setDefault(st, r, r.qi("ownerId") == null ? st.ownerOf(r.user) : r.qi("ownerId")));
        b.on("GET", S + "v1/stripe/apiKey", r -> {
            int owner = r.qi("ownerId") == null ? st.ownerOf(r.user) : r.qi("ownerId");
            JsonObject o = Store.find(st.owners, owner);
            return o == null ? err(404, "Owner not found") : J.o("id", (long) owner, "owner", (long) owner, "publicKey", J.s(o, "stripeKey"));
        });
        b.on("PUT", S + "v1/stripe/customer", r -> "cus_standin_" + r.uid());
        b.on("GET", S + "v1/stripe/intent", r -> {
            String id = "seti_standin_" + st.id();
            return id + "_secret_" + Integer.toHexString(id.hashCode());
        });

        // ---- operators ("my apps"), branches, images
        b.on("GET", S + "v1/owner/name", r -> {
            String n = r.q("name") == null ? "" : r.q("name").trim().toLowerCase();
            for (JsonObject o : st.owners) if (!n.isEmpty() && J.s(o, "name").toLowerCase().contains(n)) return company(st, r.user, o);
            return err(404, "Company not found");
        });
        b.on("GET", S + "v1/owner/{}/img", r -> {
            JsonObject o = Store.find(st.owners, r.pi(0));
            return o == null ? err(404, "Owner not found") : st.imageWrapper("owners/" + r.pi(0) + "/logo.png", J.l(o, "photoChecksum"));
        });
        b.on("GET", S + "v1/owner/{}/img/app", r -> {
            JsonObject o = Store.find(st.owners, r.pi(0));
            if (o == null) return err(404, "Owner not found");
            // Here the app downloads the logo from the address in logo (OwnerRepository.getCompanyImage).
            JsonObject c = company(st, r.user, o);
            c.addProperty("logo", st.url("owners/" + r.pi(0) + "/logo.png"));
            return c;
        });
        b.on("GET", S + "v1.1/owner/{}", r -> {
            JsonObject o = st.owner(r.pi(0));
            return o == null ? err(404, "Owner not found") : o;
        });
        b.on("GET", S + "v1/user/myApps", r -> companies(st, r.user, J.a(r.user, "owners")));
        b.on("GET", S + "v1/user/myApps/pending", r -> companies(st, r.user, J.a(r.user, "pendingOwners")));
        b.on("PUT", S + "v1/change/owner/{}", r -> {
            if (!J.contains(J.a(r.user, "owners"), r.pi(0))) return err(403, "Not a member of this company");
            r.user.addProperty("_owner", r.pi(0));
            st.settingsOf(r.uid()).addProperty("owner", r.pi(0));
            return true;
        });
        b.on("POST", S + "v1/userLead/acceptance/owner/{}", r -> {
            JsonArray pending = J.a(r.user, "pendingOwners");
            if (!J.contains(pending, r.pi(0))) return err(404, "No invitation from this company");
            for (int i = pending.size() - 1; i >= 0; i--) if (pending.get(i).getAsLong() == r.pi(0)) pending.remove(i);
            if (Boolean.TRUE.equals(r.qb("acceptance"))) J.a(r.user, "owners").add(r.pi(0));
            return true;
        });
        b.on("GET", S + "v1/branch/{}/user", r -> {
            JsonObject br = st.branch(r.pi(0));
            return br == null ? err(404, "Branch not found") : br;
        });
        b.on("GET", S + "v1/parking/user/{}", r -> {
            JsonObject s = st.station(r.pi(0));
            return s == null ? err(404, "Parking not found") : s;
        });
        b.on("GET", S + "v1/brand/{}/img", r -> st.blobs.containsKey("brands/" + r.p(0) + ".png")
                ? st.imageWrapper("brands/" + r.p(0) + ".png", Math.abs(r.p(0).hashCode())) : err(404, "Brand not found"));

        // ---- places
        b.on("GET", S + "v1/user/{}/myPlace", r -> {
            if (r.pi(0) != r.uid()) return err(403, "Forbidden");
            JsonArray a = new JsonArray();
            for (JsonObject p : Store.where(st.places, p -> J.i(p, "user") == r.uid())) a.add(place(p));
            return a;
        });
        b.on("POST", S + "v1/myPlace", r -> {
            JsonObject body = r.json();
            if (!J.has(body, "latitude") || !J.has(body, "longitude")) return err(400, "Position required");
            JsonObject p = place(body);
            p.addProperty("id", st.id());
            p.addProperty("user", r.uid());
            st.places.add(p);
            return J.i(p, "id");
        });
        b.on("PUT", S + "v1/myPlace", r -> {
            JsonObject body = r.json();
            JsonObject p = Store.find(st.places, J.l(body, "id"));
            if (p == null || J.i(p, "user") != r.uid()) return err(404, "Place not found");
            for (String k : List.of("alias", "latitude", "longitude", "address")) if (J.has(body, k)) p.add(k, body.get(k));
            return true;
        });
        b.on("DELETE", S + "v1/myPlace/{}", r -> {
            JsonObject p = Store.find(st.places, r.pi(0));
            if (p == null || J.i(p, "user") != r.uid()) return err(404, "Place not found");
            st.places.remove(p);
            return true;
        });

        // ---- legal texts
        JsonObject legal = J.ob(st.seed, "legal");
        b.on("GET", U + "v1/privacyPolicy", r -> J.o("id", "policy", "text", J.s(legal, Boolean.TRUE.equals(r.qb("isPremium")) ? "premiumPrivacy" : "privacy")));
        b.on("GET", U + "v1.1/termsAndConditions", r -> J.o("id", "terms", "text", J.s(legal, Boolean.TRUE.equals(r.qb("isPremium")) ? "premiumTerms" : "terms")));
        b.on("GET", S + "v1/privacyPolicy", r -> J.o("id", "policy", "text", J.s(legal, "privacy")));
        b.on("GET", S + "v1.1/termsAndConditions", r -> J.o("id", "terms", "text", J.s(legal, "terms")));
        b.on("GET", S + "v1.1/termsAndConditions/corporateNetwork/{}", r -> {
            JsonObject c = Store.find(st.corporateNetworks, r.pi(0));
            return c == null ? err(404, "Corporate network not found") : J.o("id", "cn-" + r.pi(0), "text", J.s(c, "terms"));
        });

        // ---- FAQs
        b.on("GET", S + "v1/faqs", r -> faqs(st, r, ""));
        b.on("GET", S + "v1/user/faq/search", r -> {
            // The app's filter reads "question.name.<lang> ~'%word%' OR response.name.<lang> ~'%word%'".
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("~\\s*'%(.*?)%'").matcher(r.q("q") == null ? "" : r.q("q"));
            JsonArray all = faqs(st, r, m.find() ? m.group(1) : r.q("q") == null ? "" : r.q("q"));
            return page(all, r.qi("page") == null ? 0 : r.qi("page"), r.qi("size") == null ? 20 : r.qi("size"));
        });

        // ---- promotions
        b.on("GET", S + "v1/promotion/user/list", r -> promotions(st, r.uid(), 0));
        b.on("GET", S + "v1/promotion/user/list/{}", r -> promotions(st, r.uid(), r.pi(0)));
        b.on("GET", S + "v1/promotion/user/search", r -> {
            String code = r.q("name") == null ? "" : r.q("name").trim();
            for (JsonObject p : st.promotions)
                if (J.s(p, "code").equalsIgnoreCase(code) && J.l(p, "finishDate") > Store.now()) {
                    if (J.contains(J.a(p, "users"), r.uid())) return err(409, "Promotion already added");
                    J.a(p, "users").add(r.uid());
                    return J.s(p, "name");
                }
            return err(404, "Promotion code not valid");
        });
        b.on("PUT", S + "v1/promotion/{}/user/{}", r -> {
            JsonObject p = Store.find(st.promotions, r.pi(0));
            if (p == null || r.pi(1) != r.uid()) return err(404, "Promotion not found");
            if (!J.contains(J.a(p, "users"), r.uid())) J.a(p, "users").add(r.uid());
            return r.pi(0);
        });

        // ---- corporate networks
        b.on("GET", S + "v1/corporateNetwork/user", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : st.corporateNetworks) if (member(c, r.uid()) != null) a.add(st.corporate(c));
            return a;
        });
        b.on("GET", S + "v1/corporateNetwork/user/flag", r -> st.corporateNetworks.stream().anyMatch(c -> member(c, r.uid()) != null));
        b.on("PUT", S + "v1/corporateNetwork/{}/status/{}", r -> {
            JsonObject c = Store.find(st.corporateNetworks, r.pi(0));
            JsonObject m = c == null ? null : member(c, r.uid());
            if (m == null) return err(404, "Not a member of this corporate network");
            boolean accept = Boolean.parseBoolean(r.p(1));
            m.addProperty("accept", accept);
            return J.o("message", accept ? "You joined " + J.s(c, "name") : "You left " + J.s(c, "name"), "userAccept", accept);
        });

        // ---- comments
        b.on("POST", S + "v1/comment", r -> {
            if (r.q("comment") == null || r.q("comment").isBlank()) return err(400, "Comment required");
            st.comments.add(J.o("id", st.id(), "user", r.uid(), "comment", r.q("comment"), "vehicle", r.qi("vehicle"), "travel", r.qi("travel"),
                    "type", r.q("type"), "date", Store.now()));
            return "OK";
        });
    }

    static JsonObject loginError(String error, String description) {
        return J.o("error", error, "error_description", description, "errorDescription", description);
    }

    private static boolean codeOk(Store st, int uid, String code) {
        return code != null && code.trim().equals(st.codes.get(uid));
    }

    /** The app reads the person's document dates as epoch milliseconds in a string. */
    private static String date(long millis) { return String.valueOf(millis); }

    private static String userKey(Backend.Rq r, String code) { return "users/" + r.uid() + "/" + code + ".jpg"; }

    private static void uploadDates(JsonObject u, JsonObject body) {
        if (J.has(body, "nifValidityDate")) u.addProperty("nifValidityDate", date(J.l(body, "nifValidityDate")));
        if (J.has(body, "drivingPermissionValidityDate")) u.addProperty("drivingPermissionValidityDate", date(J.l(body, "drivingPermissionValidityDate")));
        if (J.has(body, "expeditionLicenseB")) u.addProperty("expeditionLicenseB", date(J.l(body, "expeditionLicenseB")));
        if (J.has(body, "expeditionLicenseA")) u.addProperty("expeditionLicenseA", date(J.l(body, "expeditionLicenseA")));
        for (String k : List.of("licenseTypeA", "nif", "identificationType")) if (J.has(body, k)) u.add(k, body.get(k));
        if (J.has(body, "typeLicenseDriving")) u.add("licenseType", body.get("typeLicenseDriving"));
    }

    /** Presigned upload links for the wanted image codes, and whether each is already uploaded. */
    private static JsonObject links(Store st, Backend.Rq r, List<String> want) {
        String[][] names = {{"face_selfie", "faceSelfie"}, {"img_dni_front", "imgDniFront"}, {"img_dni_reverse", "imgDniReverse"},
                {"img_driving_license_front", "imgDrivingLicense"}, {"img_driving_license_reverse", "imgDrivingLicenseReverse"}, {"face_dni_selfie", "faceDniSelfie"}};
        JsonObject o = new JsonObject();
        for (String[] n : names) {
            String key = userKey(r, n[0]);
            o.addProperty(n[1], want.contains(n[0]) ? st.presign(key) : null);
            o.addProperty("check" + Character.toUpperCase(n[1].charAt(0)) + n[1].substring(1), st.blobs.containsKey(key));
        }
        return o;
    }

    private static Object setDefault(Store st, Backend.Rq r, int owner) {
        String cardId = r.header("cardId");
        JsonObject card = null;
        for (JsonObject p : st.cards(r.uid(), owner)) if (J.s(p, "cardId").equals(cardId) || J.s(p, "stripeCardId").equals(cardId) || J.s(p, "id").equals(cardId)) card = p;
        if (card == null) return err(404, "Payment method not found");
        for (JsonObject p : st.cards(r.uid(), owner)) p.addProperty("isDefault", p == card);
        return true;
    }

    private static JsonObject company(Store st, JsonObject u, JsonObject o) {
        int id = J.i(o, "id");
        String img = st.base64("owners/" + id + "/logo.png");
        return J.o("photoChecksum", J.l(o, "photoChecksum"), "idOwner", (long) id, "name", J.s(o, "name"), "selected", st.ownerOf(u) == id,
                "image", img, "logo", img);
    }

    private static JsonArray companies(Store st, JsonObject u, JsonArray ids) {
        JsonArray a = new JsonArray();
        for (long id : J.longs(ids)) { JsonObject o = Store.find(st.owners, id); if (o != null) a.add(company(st, u, o)); }
        return a;
    }

    private static JsonObject place(JsonObject p) {
        return J.o("id", J.has(p, "id") ? J.i(p, "id") : null, "latitude", J.d(p, "latitude"), "longitude", J.d(p, "longitude"),
                "address", J.ob(p, "address"), "alias", J.s(p, "alias"));
    }

    private static JsonArray faqs(Store st, Backend.Rq r, String q) {
        JsonArray a = new JsonArray();
        String needle = q.toLowerCase();
        int owner = st.ownerOf(r.user);
        for (JsonObject f : st.faqs) {
            JsonObject qm = J.ob(f, "question");
            String lang = r.header("accept-language");
            String text = J.s(qm, lang != null && J.has(qm, lang) ? lang : "en");
            if (J.i(f, "owner") != owner || !(text.toLowerCase().contains(needle) || J.s(f, "answer").toLowerCase().contains(needle))) continue;
            a.add(J.o("question", J.o("id", "q" + J.i(f, "id"), "name", qm, "text", text),
                    "response", J.o("id", "a" + J.i(f, "id"), "name", Store.mlt(J.s(f, "answer")), "text", J.s(f, "answer")),
                    "id", J.i(f, "id"), "owner", owner));
        }
        return a;
    }

    static JsonObject page(JsonArray all, int page, int size) {
        JsonArray c = new JsonArray();
        size = Math.max(1, size);
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) c.add(all.get(i));
        int pages = (all.size() + size - 1) / size;
        return J.o("content", c, "last", page >= pages - 1, "totalPages", pages, "totalElements", all.size(), "first", page == 0,
                "numberOfElements", c.size(), "number", page, "size", size);
    }

    private static JsonArray promotions(Store st, int uid, int owner) {
        JsonArray a = new JsonArray();
        for (JsonObject p : st.promotions) {
            if (!J.contains(J.a(p, "users"), uid) || (owner > 0 && J.i(p, "owner") != owner)) continue;
            double left = J.d(p, "credits");
            a.add(J.o("owner", J.l(p, "owner"), "name", J.s(p, "name"), "credits", left, "image", null, "description", J.s(p, "description"),
                    "finishDate", J.l(p, "finishDate"), "txtCredits", left + " " + st.currency, "additionalDescription", null, "code", J.s(p, "code"),
                    "type", J.s(p, "type"), "price", st.price(left)));
        }
        return a;
    }

    private static JsonObject member(JsonObject c, int uid) {
        for (JsonObject m : J.objs(J.a(c, "members"))) if (J.i(m, "user") == uid) return m;
        return null;
    }
}
