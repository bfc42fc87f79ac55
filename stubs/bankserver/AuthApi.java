/*
 * Stand-in for the bank's sign-in, enrolment, OTP and seed services (oauth token, securityapi, servau): plain
 * stand-ins that let the app's flows run. They check the customer number, password
 * and secret code against the stand-in server's state and refuse wrong input; they are not security servers.
 */
package bankserver;

import bankserver.Bank.Customer;
import bankserver.Bank.Device;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;

import org.apache.commons.codec.binary.Base32;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static bankserver.BankServer.obj;

final class AuthApi implements BankServer.Family {

    private static final String SECURITY = "/securityapi/";
    /** The number of devices a customer may enrol. */
    private static final int DEVICE_LIMIT = 3;
    /**
     * The security library's codes of a blocked secret code, of its last try, of a wrong one-time code and of one that
     * is no longer valid.
     */
    private static final int TOTP_BLOCKED = 503, TOTP_LAST_TRY = 504, TOTP_WRONG_MCODE = 505, OTP_EXPIRED = 518;
    /** The bytes of a device's seed, and of a letter's activation code (the sixteen Base32 characters that the app takes). */
    static final int SEED_BYTES = 20, LETTER_CODE_BYTES = 10;

    @Override
    public void register(BankServer s) {
        for (String path : new String[]{"/oauth-password-public/token", "/access_token", "/oauth/access_token"}) {
            s.route("POST", path, AuthApi::passwordToken);
        }
        s.route("POST", "/refresh_token", c -> token(c.bank.openSession(c.customer())));
        for (String path : new String[]{"/oauth-password-public/revoke", "/oauth-jwt-bearer/revoke"}) {
            s.route("POST", path, c -> {
                c.bank.closeSession(c.param("token") != null ? c.param("token") : c.bearer());
                return null;
            });
        }
        s.route("POST", "/oauth-jwt-bearer/token", c -> c.param("assertion") != null ? strongAuthenticate(c) : jwt(c));
        for (String path : new String[]{"/oauth-validate-key-secret/token", SECURITY + "jwt-token"}) {
            s.route("POST", path, AuthApi::jwt);
        }
        s.route("GET", SECURITY, c -> obj("serverTime", System.currentTimeMillis()));
        s.route("GET", SECURITY + "time", c -> obj("serverTime", System.currentTimeMillis()));
        s.route("POST", SECURITY + "operation/generateSeed", c -> {
            Customer customer = who(c);
            customer.seedOperation = newSeed(SEED_BYTES);
            customer.seedOperationData = nestedIn(c.json(), "operationInfos", "encodeOperation");
            return obj("seedOperation", customer.seedOperation);
        });
        s.route("POST", SECURITY + "operation", AuthApi::sensitiveOperation);
        s.route("DELETE", SECURITY + "operation", c -> {
            operation(c, c.str("operationId")).done = true;
            return null;
        });
        s.route("GET", SECURITY + "operation/{pathId}/params", c -> {
            Bank.Operation op = c.bank.operations.get(c.var("pathId"));
            if (op == null || op.customer != who(c)) throw new Fail(404, "OPERATION_INCONNUE", "operation");
            // the app takes the modes of a cross-channel operation (XCANAL) only: the fingerprint, on a phone whose
            // biometry is on, before the secret code
            Device device = find(c, op.customer);
            return obj("operationId", op.id, "allowedAuthentication", device != null && device.biometry
                    ? List.of("XCANAL", "OATH_B", "OATH_S") : List.of("XCANAL", "OATH_S"), "operationData", op.args,
                    "operationTypeCode", op.path);
        });
        s.route("POST", SECURITY + "operation/{pathId}/xcanal/received", c -> { operation(c, c.var("pathId")); return null; });
        s.route("POST", SECURITY + "operation/{pathId}/xcanal", c -> { operation(c, c.var("pathId")); return null; });
        // An operation started on another channel, approved on the enrolled device with its one-time code.
        s.route("PUT", SECURITY + "xcanal-operation", c -> approve(c, TransfersApi.text(c.json(), "operationId"),
                nestedIn(c.json(), "device", "serialNumber"), TransfersApi.text(c.json(), "totp"),
                "MCODE".equals(c.header("X-Evvetia-SecuChannel"))));
        s.route("POST", SECURITY + "applications", c -> obj("applications", List.of(obj("code", "MOBILE", "active", true))));
        s.route("POST", SECURITY + "oath/authenticate", AuthApi::strongAuthenticate);
        s.route("POST", SECURITY + "v2/authenticate", AuthApi::strongAuthenticate);
        // A web login (its session id) approved on the enrolled device, the one-time code sent as its password.
        s.route("POST", SECURITY + "xcanal-authenticate", c -> approve(c, TransfersApi.text(c.json(), "sessionId"),
                nestedIn(c.json(), "deviceInfos", "serialNumber"), TransfersApi.text(c.json(), "password"),
                "OATH_SECRET".equals(TransfersApi.text(c.json(), "authenticationMethod"))));
        s.route("POST", SECURITY + "checkuser", c -> {
            Customer customer = who(c);
            if (customer.suspended) throw new Fail(403, "ACCES_SUSPENDU", "online access suspended");
            // One banking contract in the private customers' space (none for a customer without accounts): the app takes
            // it without asking for a choice.
            return obj("accessCode", customer.number, "noPersonne", customer.personId, "numberOfContracts",
                    customer.accounts.isEmpty() ? 0 : 1, "defaultSpace", "PART", "allSpaces", List.of("PART"),
                    "defaultBadContractNumber", contract(customer),
                    "firstAccess", false, "dateDerniereConnexion", customer.lastLogin);
        });
        // The customer's contracts, by space (asked when checkuser leaves the choice to the customer).
        s.route("POST", "/domiapi/oauth/json/accesAbonnement", c -> obj("listAbonnement", contract(who(c)) == null ? List.of()
                : List.of(obj("espaceProxy", "PART", "numContratBAD", contract(who(c))))));
        s.route("GET", SECURITY + "person", c -> obj("phoneNumber", mask(who(c).phone)));
        // The bank lets a customer enrol a device by letter, and by bank card when she holds one.
        s.route("GET", SECURITY + "allowed-enrollments", c -> obj("listEnrollmentAllowed",
                who(c).cards.isEmpty() ? List.of("ENROLL_CLASSIC") : List.of("ENROLL_CLASSIC", "ENROLL_CB")));
        s.route("POST", SECURITY + "password/hash/{si}/{efs}/{access}",
                c -> obj("hashType", "NONE", "caseSensitive", true, "unaccented", false));
        s.route("POST", SECURITY + "bankCard/infos", c -> obj("hasCard", !who(c).cards.isEmpty()));
        s.route("POST", SECURITY + "enrollment/requestSeed", AuthApi::requestSeed);
        s.route("POST", SECURITY + "enrollment/requestSeedForNewPending", AuthApi::requestSeed);
        s.route("POST", SECURITY + "enrollment/public-key", AuthApi::requestSeed);
        s.route("PUT", SECURITY + "enrollment/public-key", AuthApi::validatePublicKey);
        s.route("POST", SECURITY + "enrollment/validateSeed", AuthApi::validateSeed);
        s.route("POST", "/otp-authenticated-enrollment/enrollment/validateSeed", AuthApi::validateSeed);
        s.route("POST", "/otp-authenticated-enrollment/otp/generate", AuthApi::sendSms);
        s.route("POST", SECURITY + "otp/generate", AuthApi::sendSms);
        s.route("POST", "/otp-authenticated-enrollment/otp/authenticate", AuthApi::checkOtp);
        s.route("POST", SECURITY + "otp/validate", AuthApi::checkOtp);
        s.route("POST", "/otp-authenticated-enrollment/person/accessCode", c -> obj("accessCode", who(c).number));
        s.route("POST", SECURITY + "person/accessCode", c -> obj("accessCode", who(c).number));
        s.route("POST", SECURITY + "enrollmentStatus/getEnrollmentStatus", AuthApi::enrollmentStatus);
        s.route("POST", SECURITY + "enrollment/getEnrollmentStatus", AuthApi::enrollmentStatus);
        s.route("POST", "/otp-authenticated-enrollment/enrollmentStatus/getEnrollmentStatus", AuthApi::enrollmentStatus);
        // Whether this device's enrolment still stands (a one-time code of the device, without session): 403 once the
        // device is no longer among the customer's enrolled devices.
        s.route("GET", SECURITY + "enrollment-status-noauth", c -> {
            Customer customer = who(c);
            if (firstOf(c.header("X-EVVETIA-otp")) == null) throw new Fail(403, "OTP_INVALIDE", "missing one-time code");
            String id = deviceId(c);
            if (id == null || customer.devices.stream().noneMatch(d -> d.id.equals(id))) {
                throw new Fail(403, "ENROLLMENT_INVALID", "device " + id + " not enrolled");
            }
            return obj("enrolled", true);
        });
        s.route("POST", SECURITY + "getListDevices", c -> devices(who(c)));
        s.route("POST", SECURITY + "enrollment/devices", c -> devices(who(c)));
        s.route("POST", SECURITY + "v2/enrollment/devices", c -> devices(who(c)));
        s.route("POST", SECURITY + "revokeSeedDevice", c -> {
            Customer customer = who(c);
            String id = firstOf(deviceId(c), c.str("id"));
            if (!customer.devices.removeIf(d -> d.id.equals(id))) throw new Fail(404, "DEVICE_NOT_FOUND", "device " + id);
            return obj("revoked", true);
        });
        // Renames the device that the request names (its serial number) with the name that it carries.
        s.route("POST", SECURITY + "modifyDevice", c -> {
            Device device = device(c);
            String name = nested(c, "device", "name");
            if (name == null || name.isBlank()) throw new Fail(400, "NOM_INVALIDE", "device name expected");
            device.name = name;
            return obj("device", obj("name", device.name, "serialNumber", device.id, "model", device.model));
        });
        s.route("POST", SECURITY + "device/biometry/status", c -> obj("active", device(c).biometry));
        // the phone's new biometric secret (once its fingerprints have changed), sent through strong authentication
        s.route("POST", SECURITY + "device/biometry/secret", c -> {
            device(c).biometrySecret = c.str("biometrySecret");
            return null;
        });
        s.route("POST", SECURITY + "device/biometry/enabled", c -> biometry(c, true));
        s.route("POST", SECURITY + "device-biometry", c -> biometry(c, true));
        s.route("POST", SECURITY + "device/biometry/disabled", c -> biometry(c, false));
        s.route("PUT", SECURITY + "device/mcode", c -> changeMcode(c, null));
        s.route("POST", SECURITY + "modifyMcode", c -> changeMcode(c, firstOf(c.str("oldMcode"), c.str("oldMCode"))));
        s.route("POST", SECURITY + "changeSpace", c -> obj("accessCode", who(c).number));
        // Feature flipping of the security library: the bank's mandatory-enrolment, DSP2 and cashback switches, all off.
        for (String path : new String[]{"/featuremobileapi/api/v1/features", "/featuremobileapi/api/v1/nojwt/features"}) {
            s.route("GET", path, c -> List.of(obj("featureType", "ENROL_MANDATORY", "featureState", "DISABLED"),
                    obj("featureType", "FEATURE_DSP2_GLOBAL", "featureState", "DISABLED"),
                    obj("featureType", "DOMI_CASHBACK", "featureState", "DISABLED")));
        }
        // App-to-app SSO: another of the bank's apps has the bank cypher its customer's SSO data (her session there)
        // into a one-time token, which it hands to this app; this app has the bank read it back for a session of its own.
        s.route("POST", "/oauth-ssocypher-mobile/assertion", AuthApi::ssoCypher);
        s.route("POST", "/oauth-ssocypher-mobile/token", AuthApi::ssoToken);
        s.route("GET", "/servau/last-authentication", c -> obj("accessDate", c.customer().lastLogin,
                "accessAuthenticationType", "PASSWORD", "accessMedia", "MOBILE"));
    }

    /**
     * A refusal as the security library reads it: its "exception" object's numeric code is one of the library's
     * APIExceptionCode values (beside the error fields that the app's Retrofit calls read).
     */
    private static Fail refusal(int status, int code, String functionalCode, String message) {
        Map<String, Object> body = BankServer.error(status, functionalCode, message);
        body.put("exception", obj("code", code, "type", 2, "message", message));
        return new Fail(status, body);
    }

    /**
     * The customer's banking contract number: one contract a customer who holds accounts, numbered after the customer
     * number; null for one who holds none.
     */
    static String contract(Customer customer) {
        return customer.accounts.isEmpty() ? null : "BAD" + customer.number;
    }

    /** Password grant: checks customer number and password; three wrong passwords lock the customer. */
    private static Object passwordToken(Call c) {
        Customer customer = c.bank.customer(String.valueOf(c.param("username")));
        if (customer == null) throw new Fail(400, obj("error", "invalid_grant", "error_description", "SERVAU_200"));
        if (customer.failedLogins >= 3) throw new Fail(403, obj("error", "invalid_grant", "error_description", "SERVAU_204"));
        if (!customer.password.equals(c.param("password"))) {
            customer.failedLogins++;
            if (customer.failedLogins >= 3) throw new Fail(403, obj("error", "invalid_grant", "error_description", "SERVAU_204"));
            if (customer.failedLogins == 2) throw new Fail(403, obj("error", "invalid_grant", "error_description", "SERVAU_205"));
            throw new Fail(400, obj("error", "invalid_grant", "error_description", "SERVAU_201"));
        }
        customer.failedLogins = 0;
        return token(c.bank.openSession(customer));
    }

    private static Map<String, Object> token(String token) {
        return obj("access_token", token, "token_type", "Bearer", "expires_in", 1800, "refresh_token", token, "scope", "openid");
    }

    /** A one-time SSO token for the customer whose session and access code the SSO data name. */
    private static Object ssoCypher(Call c) {
        Customer customer = c.bank.session(TransfersApi.text(c.json(), "access_token"));
        if (customer == null || !customer.number.equals(TransfersApi.text(c.json(), "accesscode"))) {
            throw new Fail(401, obj("error", "invalid_grant", "error_description", "unknown session"));
        }
        String token = UUID.randomUUID().toString();
        c.bank.ssoTokens.put(token, customer);
        return obj("sso_token", token);
    }

    /** The SSO data that a one-time SSO token stands for, with a new session for its customer; the token serves once. */
    private static Object ssoToken(Call c) {
        Customer customer = c.param("client_id") == null ? null : c.bank.ssoTokens.remove(c.param("assertion"));
        if (customer == null || !"urn:ietf:params:grant-type:evvetiaSSOcypher".equals(c.param("grant_type"))) {
            throw new Fail(400, obj("error", "invalid_grant", "error_description", "unknown SSO token"));
        }
        return obj("accesscode", customer.number, "access_token", c.bank.openSession(customer), "efs", "17890");
    }

    /** A session token for the customer that the call names. */
    private static Object jwt(Call c) {
        String jwt = c.bank.openSession(who(c));
        String device = deviceId(c);
        if (device != null) c.bank.sessionDevices.put(jwt, device);
        return obj("jwt", jwt, "jwt_token", jwt, "access_token", jwt, "token_type", "Bearer", "expires_in", 1800);
    }

    /**
     * Strong authentication of an enrolled device (secret code or biometrics): a secret-code one-time code is checked
     * against the device's seeds (see checkSecretCode); a biometric one as biometricCode.
     */
    private static Object strongAuthenticate(Call c) throws Exception {
        Customer customer = who(c);
        String otp = firstOf(c.header("X-EVVETIA-otp"), c.str("otp"), c.str("totp"), c.str("mcode"),
                nestedIn(assertion(c), "checkTotpInfo", "totp"));
        if (customer.devices.isEmpty()) throw new Fail(403, "SERVAU_NO_DEVICE", "no enrolled device");
        if (otp == null || otp.isBlank() || otp.equals("null")) throw new Fail(400, "SERVAU_201", "missing code");
        Device device = find(c, customer);
        String channel = firstOf(c.header("X-Evvetia-SecuChannel"), nestedIn(assertion(c), "secuChannel"));
        if ("MCODE".equals(channel) && device != null && device.seed != null) {
            checkSecretCode(customer, validTotp(otp, device.seed, customer.seedOperation, customer.mcode));
        }
        if ("BIOMETRY".equals(channel) && device != null && device.seed != null
                && !biometricCode(device, otp, customer.seedOperation)) {
            throw refusal(400, TOTP_WRONG_MCODE, "SERVAU_201", "wrong biometric code");
        }
        String token = c.bank.openSession(customer);
        if (device != null) c.bank.sessionDevices.put(token, device.id);
        return obj("token", token, "access_token", token, "token_type", "Bearer", "expires_in", 1800,
                "accessCode", customer.number, "noPersonne", customer.personId, "efs", "17890", "access_type", "STRONG",
                "scope", "openid");
    }

    /**
     * Approval, on one of the customer's enrolled devices, of an operation that waits on another channel (an operation
     * to validate, a web login): the device's one-time code for her last operation seed, made with her secret code on
     * the secret-code channel (a wrong one counts as a failed login), else a biometric code (see biometricCode). The
     * request is read as sent: its operation id names the operation to approve, not a call to run.
     */
    private static Object approve(Call c, String id, String serial, String otp, boolean secretCode) throws Exception {
        Customer customer = c.bank.customer(nestedIn(c.json(), "accessInfos", "accessCode"));
        Bank.Operation op = id == null ? null : c.bank.operations.get(id);
        if (op == null || op.done || op.customer != customer) throw new Fail(404, "OPERATION_INCONNUE", "operation " + id);
        Device device = customer.devices.stream().filter(d -> d.id.equals(serial)).findFirst().orElse(null);
        if (device == null) throw new Fail(403, "DEVICE_NOT_FOUND", "device " + serial + " not enrolled");
        if (otp == null || otp.isBlank()) throw new Fail(400, "SERVAU_201", "missing code");
        if (secretCode) checkSecretCode(customer, validTotp(otp, device.seed, customer.seedOperation, customer.mcode));
        else if (!biometricCode(device, otp, customer.seedOperation)) {
            throw refusal(400, TOTP_WRONG_MCODE, "SERVAU_201", "wrong biometric code");
        }
        op.done = true;
        return obj("operationId", op.id, "status", "VALIDATED");
    }

    /** Whether otp is a one-time code of these seeds keyed by the last eight digits of one of the customer's cards. */
    private static boolean madeWithACard(Customer customer, String otp, String deviceSeed, String seedOperation) throws Exception {
        for (Bank.Card k : customer.cards) {
            if (validTotp(otp, deviceSeed, seedOperation, k.number.substring(8))) return true;
        }
        return false;
    }

    /**
     * Counts a one-time code made with the customer's secret code: a wrong one counts as a failed login (the second in
     * a row gives the last try, the third blocks her access), a right one clears them.
     */
    private static void checkSecretCode(Customer customer, boolean right) {
        if (customer.failedLogins >= 3) throw refusal(403, TOTP_BLOCKED, "SERVAU_204", "secret code blocked");
        if (right) {
            customer.failedLogins = 0;
            return;
        }
        customer.failedLogins++;
        if (customer.failedLogins >= 3) throw refusal(403, TOTP_BLOCKED, "SERVAU_204", "secret code blocked");
        if (customer.failedLogins == 2) throw refusal(400, TOTP_LAST_TRY, "SERVAU_205", "wrong secret code, last try");
        throw refusal(400, TOTP_WRONG_MCODE, "SERVAU_201", "wrong secret code");
    }

    /** First step of a sensitive operation: keeps the announced call and its data until its one-time code comes. */
    private static Object sensitiveOperation(Call c) {
        Customer customer = who(c);
        String target = c.str("targetURL");
        if (target == null) throw new Fail(400, "BAD_REQUEST", "targetURL");
        Bank.Operation op = new Bank.Operation();
        op.id = UUID.randomUUID().toString();
        op.path = java.net.URI.create(target).getPath();
        op.args = c.str("operationArgs");
        op.customer = customer;
        op.noCode = c.server.noCodeRules.stream().anyMatch(rule -> rule.test(op));
        c.bank.operations.put(op.id, op);
        List<String> methods = c.server.methods(op.path);
        boolean noData = op.args == null || op.args.equals("{}");
        String method = firstOf(c.str("httpMethod"), methods.stream().filter(m -> noData == m.equals("GET")).findFirst()
                .orElse(methods.isEmpty() ? "POST" : methods.get(0)));
        // from a phone whose biometry is on, the operations that the bank allows by biometrics take them, or the secret code
        Device device = find(c, customer);
        boolean biometric = device != null && device.biometry && c.server.biometryRules.stream().anyMatch(rule -> rule.test(op));
        return obj("operationId", op.id, "allowedAuthentication", op.noCode ? List.of("NONE")
                : biometric ? List.of("OATH_B", "OATH_S") : List.of("OATH_S"), "httpMethod", method,
                "otpOperationMode", "MCODE");
    }

    /** An operation announced by this customer (e.g. a web login waiting for approval on the phone). */
    private static Bank.Operation operation(Call c, String id) {
        Bank.Operation op = id == null ? null : c.bank.operations.get(id);
        if (op == null || op.customer != who(c)) throw new Fail(404, "OPERATION_INCONNUE", "operation " + id);
        return op;
    }

    /**
     * A new seed for the device; when the device sends its RSA public key, the seed goes back encrypted with it. For an
     * enrolment by letter (ENROLL_CLASSIC) the seed is the activation code that the bank posts to her (its sixteen
     * characters, kept in her state as her letter shows them), and the answer carries none.
     */
    private static Object requestSeed(Call c) throws Exception {
        Customer customer = who(c);
        boolean letter = "ENROLL_CLASSIC".equals(c.str("typeEnrollment"));
        String seed = customer.pendingSeed = newSeed(letter ? LETTER_CODE_BYTES : SEED_BYTES);
        customer.pendingEnrollmentType = c.str("typeEnrollment");
        String key = nested(c, "publicKey", "data");
        if (key != null) {
            customer.pendingPublicKey = key;
            java.security.PublicKey publicKey = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(java.util.Base64.getMimeDecoder().decode(key)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, publicKey);
            seed = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(seed.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }
        // A bank-card enrolment goes on with a code sent by SMS, which the device proves it has (validatePublicKey).
        if ("ENROLL_CB_PUBLIC_KEY".equals(c.str("typeEnrollment"))) sendSms(c);
        return obj("seed", letter ? null : seed, "phoneNumber", mask(customer.phone), "enrollmentType", c.str("typeEnrollment"));
    }

    /**
     * Bank-card enrolment: the device proves it holds the code sent by SMS by a six-digit truncation of the HMAC-SHA256
     * of its public key keyed by that code.
     */
    private static Object validatePublicKey(Call c) throws Exception {
        Customer customer = who(c);
        if (customer.pendingPublicKey == null) throw new Fail(400, "ENROLLMENT_NOT_REQUESTED", "no pending public key");
        if (customer.smsCode == null) throw refusal(400, OTP_EXPIRED, "OTP_EXPIRED", "no code sent");
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        String code = customer.smsCode;
        mac.init(new javax.crypto.spec.SecretKeySpec(code.getBytes(java.nio.charset.StandardCharsets.UTF_8), "RAW"));
        if (!sixDigits(mac.doFinal(java.util.Base64.getMimeDecoder().decode(customer.pendingPublicKey)))
                .equals(c.str("validationCode"))) {
            throw refusal(400, TOTP_WRONG_MCODE, "OTP_INVALIDE", "wrong validation code");
        }
        customer.smsCode = null;
        return null;
    }

    /**
     * Completes the enrolment of this device: the device joins the customer's enrolled devices. A bank-card enrolment
     * proves the card with a one-time code of the new seed keyed by the card's last eight digits (the secret code's
     * channels, MCODE or EXTERNAL); an enrolment by letter proves the letter's code with a one-time code of it keyed by
     * her secret code (see checkSecretCode).
     */
    private static Object validateSeed(Call c) throws Exception {
        Customer customer = who(c);
        String channel = c.str("secuChannel");
        String otp = nested(c, "checkTotpInfos", "totp");
        if (("MCODE".equals(channel) || "EXTERNAL".equals(channel))
                && "ENROLL_CB_PUBLIC_KEY".equals(customer.pendingEnrollmentType)) {
            if (otp == null || !madeWithACard(customer, otp, customer.pendingSeed, null)) {
                throw refusal(400, TOTP_WRONG_MCODE, "SERVAU_201", "wrong card");
            }
        }
        if ("MCODE".equals(channel) && "ENROLL_CLASSIC".equals(customer.pendingEnrollmentType)) {
            checkSecretCode(customer, otp != null && validTotp(otp, customer.pendingSeed, null, customer.mcode));
        }
        String id = firstOf(deviceId(c), "DEV-" + c.bank.nextId(""));
        if (customer.devices.stream().noneMatch(d -> d.id.equals(id))) {
            Device d = new Device();
            d.id = id;
            d.seed = customer.pendingSeed;
            d.model = firstOf(c.header("X-EVVETIA-deviceModel"), "Android");
            d.name = d.model;
            d.enrolledOn = Bank.today().toString();
            customer.devices.add(d);
        }
        if (c.bank.session(c.bearer()) != null) c.bank.sessionDevices.put(c.bearer(), id);
        return obj("deviceIndex", customer.devices.size(), "enrolled", true);
    }

    /** Sends a new six-digit one-time code to the customer's phone (kept in her state, as her phone would show it). */
    private static Object sendSms(Call c) {
        Customer customer = who(c);
        customer.smsCode = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        return obj("phoneNumber", mask(customer.phone), "otpSent", true);
    }

    /** Checks the code sent by SMS; a code serves once. */
    private static Object checkOtp(Call c) {
        Customer customer = who(c);
        String otp = firstOf(c.str("otp"), c.str("code"), c.header("X-EVVETIA-otp"));
        if (otp == null || !otp.equals(customer.smsCode)) throw new Fail(400, "OTP_INVALIDE", "wrong code");
        customer.smsCode = null;
        return obj("validated", true, "accessCode", customer.number);
    }

    private static Object enrollmentStatus(Call c) {
        Customer customer = who(c);
        Device device = find(c, customer);
        return obj("enrolled", device != null, "deviceIndex", device == null ? null : customer.devices.indexOf(device) + 1,
                "biometryActivated", device != null && device.biometry, "enrollmentsCount", customer.devices.size(),
                "enrollmentLimit", DEVICE_LIMIT, "enrollmentType", device == null ? null : "ENROLL_CLASSIC",
                "enrollmentStep", device == null ? "NO_ENROLLMENT" : "ENROLLEMENT_COMPLETED");
    }

    private static Object devices(Customer customer) {
        List<Object> infos = new ArrayList<>();
        List<Object> beans = new ArrayList<>();
        for (Device d : customer.devices) {
            // The list's id is a number (the device's place in the list) and its date a time in epoch millis; the
            // device itself is known by its serial number.
            long enrolled = java.time.LocalDate.parse(d.enrolledOn).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            Map<String, Object> bean = obj("id", customer.devices.indexOf(d) + 1, "name", d.name, "serialNumber", d.id,
                    "model", d.model, "vendor", "Android", "biometryActivation", d.biometry, "modificationDate", enrolled);
            beans.add(bean);
            infos.add(obj("deviceInfo", bean, "enrollmentDate", d.enrolledOn));
        }
        return obj("listDevice", beans, "isPendingSeedDevice", false, "enrolledDeviceInfo", infos, "pendingEnrollment", false);
    }

    /**
     * Turns biometry on or off for the device; turned on, it keeps the biometric secret that the device gives (with the
     * request, or with the operation seed that the request's one-time code is made for).
     */
    private static Object biometry(Call c, boolean on) {
        String data = who(c).seedOperationData;
        device(c).biometry = on;
        device(c).biometrySecret = !on ? null : firstOf(c.str("biometrySecret"),
                data == null || !data.startsWith("{") ? null : nestedIn(com.google.gson.JsonParser.parseString(data), "biometrySecret"));
        return obj("active", on);
    }

    /**
     * Sets a new five-digit secret code (the app's length); when the old one is given it must match. A one-time code
     * of the device (secret-code channel) must be made with her current secret code, or, while this device's enrolment
     * by bank card creates her first one, with her card's last eight digits (which ends that enrolment); on the
     * biometric channel, with its biometric secret (see biometricCode).
     */
    private static Object changeMcode(Call c, String old) throws Exception {
        Customer customer = who(c);
        String code = firstOf(c.str("mcode"), c.str("newMcode"), c.str("newMCode"), c.str("mCode"));
        if (old != null && !old.equals(customer.mcode)) throw new Fail(400, "SERVAU_201", "wrong secret code");
        String otp = nested(c, "checkTotpInfos", "totp");
        Device device = find(c, customer);
        String channel = c.header("X-Evvetia-SecuChannel");
        if (otp != null && device != null && device.seed != null) {
            if ("MCODE".equals(channel)) {
                if ("ENROLL_CB_PUBLIC_KEY".equals(customer.pendingEnrollmentType)
                        && madeWithACard(customer, otp, device.seed, customer.seedOperation)) {
                    customer.pendingEnrollmentType = null;
                } else {
                    checkSecretCode(customer, validTotp(otp, device.seed, customer.seedOperation, customer.mcode));
                }
            } else if ("BIOMETRY".equals(channel) && !biometricCode(device, otp, customer.seedOperation)) {
                throw refusal(400, TOTP_WRONG_MCODE, "SERVAU_201", "wrong biometric code");
            }
        }
        if (code == null || !code.matches("\\d{5}")) throw new Fail(400, "MCODE_INVALIDE", "five digits expected");
        customer.mcode = code;
        return null;
    }

    /** The customer behind a request: its session, else the access code or login that the legacy calls send. */
    static Customer who(Call c) {
        Customer customer = c.bank.session(c.bearer());
        if (customer != null) return customer;
        String login = firstOf(c.header("X-Evvetia-accesscode"), c.str("accessCode"), c.str("codeAcces"), c.str("login"),
                c.str("noPers"), nested(c, "accessInfos", "accessCode"), nested(c, "checkTotpInfos", "accessInfos", "accessCode"),
                nested(c, "operationInfos", "accessInfos", "accessCode"),
                nestedIn(assertion(c), "checkTotpInfo", "accessInfos", "accessCode"), c.param("username"));
        customer = login == null ? null : c.bank.customer(login);
        if (customer == null) throw new Fail(401, "SERVAU_200", "unknown customer");
        return customer;
    }

    private static Device device(Call c) {
        Customer customer = who(c);
        Device d = find(c, customer);
        if (d == null) throw new Fail(404, "DEVICE_NOT_FOUND", "device not enrolled");
        return d;
    }

    /**
     * The device a legacy call names: by header, by field, or in its device infos (alone or in its TOTP infos); else
     * the device its session was opened from.
     */
    private static String deviceId(Call c) {
        return firstOf(c.header("X-EVVETIA-deviceSerialNumber"), c.str("deviceSerialNumber"), c.str("deviceId"),
                c.str("serialNumber"), nested(c, "device", "serialNumber"), nested(c, "checkTotpInfos", "device", "serialNumber"),
                nestedIn(assertion(c), "checkTotpInfo", "device", "serialNumber"), c.bank.sessionDevices.get(c.bearer()));
    }

    /** A string nested in the request's data, or null. */
    private static String nested(Call c, String... path) {
        return nestedIn(c.payload(), path);
    }

    private static String nestedIn(com.google.gson.JsonElement e, String... path) {
        for (String key : path) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The claims of the unsigned JWT of a jwt-bearer grant (its "assertion" form parameter), or null. */
    private static com.google.gson.JsonElement assertion(Call c) {
        String jwt = c.param("assertion");
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        return parts.length < 2 ? null : com.google.gson.JsonParser.parseString(
                new String(java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A random Base32 seed of this many bytes, as the device's one-time code generator reads it. */
    static String newSeed(int length) {
        byte[] bytes = new byte[length];
        new java.security.SecureRandom().nextBytes(bytes);
        return new Base32().encodeAsString(bytes).replace("=", "");
    }

    /**
     * Whether otp is the device's time-based code (HMAC-SHA256, 30 s slots, six digits, a slot either side) keyed by the
     * SHA-256 of the secret code (if any), the device seed and the operation seed, each Base32 as the device reads them.
     */
    static boolean validTotp(String otp, String deviceSeed, String seedOperation, String mcode) throws Exception {
        Base32 b32 = new Base32();
        java.io.ByteArrayOutputStream key = new java.io.ByteArrayOutputStream();
        if (mcode != null) {
            key.write(b32.decode(b32.encodeAsString(java.security.MessageDigest.getInstance("SHA-256")
                    .digest(mcode.getBytes(java.nio.charset.StandardCharsets.UTF_8))).replace("=", "")));
        }
        key.write(b32.decode(deviceSeed.toUpperCase()));
        if (seedOperation != null) key.write(b32.decode(seedOperation.toUpperCase()));
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key.toByteArray(), "RAW"));
        long slot = System.currentTimeMillis() / 1000 / 30;
        for (long t = slot - 1; t <= slot + 1; t++) {
            if (sixDigits(mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(t).array())).equals(otp)) return true;
        }
        return false;
    }

    /**
     * Refuses otp unless it is the code that one of the customer's enrolled devices (the one with this serial number, if
     * given) makes for her last operation seed: with her secret code on the MCODE channel (see checkSecretCode), with
     * its biometric secret on the BIOMETRY channel (see biometricCode), with its seed alone on the others.
     */
    static void checkOperationCode(Customer customer, String serial, String otp, String channel) {
        boolean secretCode = "MCODE".equals(channel), right = false;
        try {
            for (Device d : customer.devices) {
                if (d.seed == null || serial != null && !d.id.equals(serial)) continue;
                right |= "BIOMETRY".equals(channel) ? biometricCode(d, otp, customer.seedOperation)
                        : validTotp(otp, d.seed, customer.seedOperation, secretCode ? customer.mcode : null);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (secretCode) checkSecretCode(customer, right);
        else if (!right) throw refusal(400, TOTP_WRONG_MCODE, "SERVAU_201", "wrong one-time code");
    }

    /**
     * Whether otp is the device's biometric one-time code for this operation seed, made with the biometric secret that
     * it gave: valid only while its biometry is on, as the bank keeps that secret only then.
     */
    private static boolean biometricCode(Device d, String otp, String seedOperation) throws Exception {
        return d.biometry && validTotp(otp, d.seed, seedOperation, d.biometrySecret);
    }

    /** The six-digit dynamic truncation of an HMAC (as one-time codes are made). */
    private static String sixDigits(byte[] h) {
        int offset = h[h.length - 1] & 0xF;
        int bin = (h[offset] & 0x7f) << 24 | (h[offset + 1] & 0xff) << 16 | (h[offset + 2] & 0xff) << 8 | (h[offset + 3] & 0xff);
        return String.format("%06d", bin % 1_000_000);
    }

    private static Device find(Call c, Customer customer) {
        String id = deviceId(c);
        for (Device d : customer.devices) if (id == null || d.id.equals(id)) return d;
        return null;
    }

    static String firstOf(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static String mask(String phone) {
        return "XXXXXX" + phone.substring(phone.length() - 4);
    }
}
