/*
 * Stand-in for the bank's DSP2 (PSD2) servers: the repository of third-party providers (tpprepositoryapi), the consent
 * API (consentapi), the validation of payments that a provider initiates (paymentvalidationapi) and the accounts that
 * such a payment may debit (s2p, under /s2p/ or /domiapi/). A provider files a payment request through the STET call POST /stet/payment-requests;
 * the app then reads it by its PRid, the customer picks the debited account and confirms, which makes the transfer.
 */
package bankserver;

import bankserver.Bank.Account;
import bankserver.Bank.Customer;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static bankserver.BankServer.obj;

final class Dsp2Api implements BankServer.Family {

    /** A third-party provider known to the bank's repository. */
    private static final class Tpp {
        final String clientId, name, redirectUri;

        Tpp(String clientId, String name, String redirectUri) {
            this.clientId = clientId;
            this.name = name;
            this.redirectUri = redirectUri;
        }
    }

    /** A payment that a provider initiated, waiting for the customer's validation. */
    private static final class PaymentRequest {
        String id, clientId, creditorName, creditorIban, remittance, created, execution, status = "PDNG";
        BigDecimal amount;
        Customer psu;
        Account debtor;
    }

    private final Map<String, Tpp> tpps = new LinkedHashMap<>();
    private final Map<String, PaymentRequest> payments = new LinkedHashMap<>();
    private final Map<String, String> authorizations = new LinkedHashMap<>();

    Dsp2Api() {
        Tpp tpp = new Tpp("tpp-demo", "Agrégateur Démo", "https://tpp.example/callback");
        tpps.put(tpp.clientId, tpp);
    }

    @Override
    public void register(BankServer s) {
        s.route("POST", "/stet/payment-requests", this::newPaymentRequest);
        s.noCodeRules.add(op -> renewal(op) || trustedPayment(op));
        // a consent or a payment's confirmation may be validated by biometrics
        s.biometryRules.add(op -> consentOperation(op) || CONFIRMATION.matcher(op.path).matches());
        s.route("GET", "/tpprepositoryapi/tpps/{clientId}", c -> {
            Tpp tpp = tpp(c.var("clientId"));
            return obj("clientId", tpp.clientId, "commercialName", tpp.name, "redirectUri", tpp.redirectUri);
        });
        s.route("POST", "/consentapi/consents-collections/authorize", c -> {
            Tpp tpp = tpp(c.str("clientId"));
            String key = UUID.randomUUID().toString();
            authorizations.put(key, tpp.clientId);
            return obj("providerAuthorizationKey", key);
        });
        s.route("POST", "/consentapi/consents-collections/authorizationcode", this::consent);
        for (String base : new String[]{"/paymentvalidationapi/payment-validations/",
                "/paymentvalidationapi/api/v1/payment-validations/", "/paymentvalidationapi/api/v2/payment-validations/"}) {
            s.route("GET", base + "{PRid}", c -> view(payment(c)));
            // the payment's PSU by access code: none ("") until a customer takes the payment (the app keeps it as a string)
            s.route("GET", base + "{PRid}/psu", c -> {
                Map<String, Object> view = view(payment(c));
                view.putIfAbsent("accessCode", "");
                return view;
            });
            s.route("PATCH", base + "{PRid}/psu", c -> {
                PaymentRequest p = payment(c);
                p.psu = AuthApi.who(c);
                return view(p);
            });
            s.route("PATCH", base + "{PRid}/debtor-account", c -> {
                PaymentRequest p = owned(c);
                p.debtor = c.bank.account(p.psu, c.str("accountId"));
                return view(p);
            });
            s.route("PATCH", base + "{PRid}", c -> {
                PaymentRequest p = payment(c);
                if (!p.clientId.equals(c.str("clientId"))) throw new Fail(403, "TPP_MISMATCH", "payment of another provider");
                return view(p);
            });
            s.route("POST", base + "{PRid}/confirmation", this::confirm);
        }
        for (String s2p : new String[]{"/s2p/", "/domiapi/"}) {
            s.route("GET", s2p + "accounts", c -> {
                Customer customer = AuthApi.who(c);
                List<Object> accounts = new ArrayList<>();
                for (Account a : customer.accounts) {
                    if (!"CHECKING".equals(a.type)) continue;
                    accounts.add(obj("accountId", a.id, "bic", a.bic, "currency", a.currency, "iban", a.iban, "label", a.label,
                            "effectDate", a.opened, "signatureDate", a.opened, "numberCatalogContract", a.product,
                            "sourceContractId", a.id, "personRole", a.role, "usage", "PRIV", "type", a.type, "s2pEligible", true,
                            "spaces", List.of("PART"), "transferInfo", obj("debitAllowed", a.balance.signum() > 0),
                            "participants", List.of(obj("id", customer.personId, "role", "TIT", "salutation", customer.civility,
                                    "firstName", customer.firstName, "lastName", customer.lastName)),
                            "accountBalance", obj("balanceAvailable", true, "balance", a.balance.doubleValue())));
                }
                return accounts;
            });
            s.route("GET", s2p + "accounts/{id}/balances", c -> {
                Account a = c.bank.account(AuthApi.who(c), c.var("id"));
                return List.of(obj("name", a.label, "balanceType", "CLBD", "referenceDate", LocalDate.now().toString(),
                        "lastCommittedTransaction", a.transactions.isEmpty() ? "" : a.transactions.get(0).id,
                        "balanceAmount", obj("amount", a.balance.doubleValue(), "currency", a.currency,
                                "equivalentAmount", a.balance.doubleValue())));
            });
        }
    }

    /** STET: a provider files a payment request (creditor, amount, remittance) and gets its id back. */
    private Object newPaymentRequest(Call c) {
        PaymentRequest p = new PaymentRequest();
        p.clientId = tpp(c.str("clientId")).clientId;
        p.amount = new BigDecimal(c.str("amount"));
        if (p.amount.signum() <= 0) throw new Fail(400, "MONTANT_INVALIDE", "amount must be positive");
        p.creditorName = c.str("creditorName");
        p.creditorIban = c.str("creditorIban");
        if (!Bank.validIban(p.creditorIban)) throw new Fail(400, "IBAN_INVALIDE", "creditor iban");
        p.remittance = c.str("remittanceInformation");
        p.created = LocalDate.now().toString();
        // an execution date as the app reads it (yyyy-MM-dd'T'HH:mm:ss'Z'): now, in UTC, to the second
        p.execution = c.str("requestedExecutionDate") == null ? Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
                : c.str("requestedExecutionDate");
        p.id = "PR" + (payments.size() + 1);
        payments.put(p.id, p);
        return obj("PRid", p.id);
    }

    /**
     * Records the consents announced in the strong authentication's operation (one functionality each) for the provider
     * that the authorization key names, and sends the customer back to it with an authorization code.
     */
    private Object consent(Call c) {
        Customer customer = AuthApi.who(c);
        String clientId = authorizations.get(c.header("providerAuthorizationKey"));
        if (clientId == null) throw new Fail(404, "CONSENT_NOT_FOUND", "unknown authorization");
        String id = c.json().has("operationId") ? c.json().get("operationId").getAsString() : null;
        if (id == null) throw new Fail(403, "OPERATION_INVALIDE", "no strong authentication");
        c.payload();
        List<String> given = customer.consents.computeIfAbsent(clientId, k -> new ArrayList<>());
        for (JsonElement e : JsonParser.parseString(c.bank.operations.get(id).args).getAsJsonArray()) {
            JsonObject consent = e.getAsJsonObject();
            String functionality = consent.get("functionality").getAsString();
            if (clientId.equals(consent.get("clientId").getAsString()) && !given.contains(functionality)) given.add(functionality);
        }
        authorizations.remove(c.header("providerAuthorizationKey"));
        String code = UUID.randomUUID().toString();
        c.exchange.getResponseHeaders().set("Location", tpp(clientId).redirectUri + "?code=" + code);
        return obj("authorizationCode", code, "redirectUri", tpp(clientId).redirectUri);
    }

    /** A payment's confirmation, by its path (the payment's id in group 2). */
    private static final java.util.regex.Pattern CONFIRMATION =
            java.util.regex.Pattern.compile("/paymentvalidationapi/(api/v\\d+/)?payment-validations/([^/]+)/confirmation");

    /** An operation that gives providers consents. */
    private static boolean consentOperation(Bank.Operation op) {
        return op.path.replaceFirst("/api/v\\d+/", "/").equals("/consentapi/consents-collections");
    }

    /**
     * A consent renewal: the operation gives providers only functionalities that the customer has already given them,
     * which the bank lets through without strong authentication.
     */
    private static boolean renewal(Bank.Operation op) {
        if (op.args == null || !consentOperation(op)) return false;
        for (JsonElement e : JsonParser.parseString(op.args).getAsJsonArray()) {
            JsonObject consent = e.getAsJsonObject();
            List<String> given = op.customer.consents.get(consent.get("clientId").getAsString());
            if (given == null || !given.contains(consent.get("functionality").getAsString())) return false;
        }
        return true;
    }

    /** A payment's confirmation whose creditor is one of the customer's trusted beneficiaries: exempt from strong authentication. */
    private boolean trustedPayment(Bank.Operation op) {
        java.util.regex.Matcher m = CONFIRMATION.matcher(op.path);
        PaymentRequest p = m.matches() ? payments.get(m.group(2)) : null;
        return p != null && op.customer.beneficiaries.stream().anyMatch(b -> b.trusted && b.iban.equals(p.creditorIban));
    }

    /** Executes a validated payment: debits the chosen account and credits the creditor; links back to the provider. */
    private Object confirm(Call c) {
        // a sensitive operation: confirmed with the one-time code of the operation announced for it
        if (!c.json().has("operationId")) throw new Fail(403, "OPERATION_INVALIDE", "no strong authentication");
        c.payload();
        PaymentRequest p = owned(c);
        if (!"PDNG".equals(p.status)) throw new Fail(409, "PAYMENT_CLOSED", "payment " + p.status);
        if (p.debtor == null) throw new Fail(400, "DEBTOR_MISSING", "no debited account chosen");
        c.bank.transfer(p.debtor, p.creditorIban, p.creditorName, p.amount, p.remittance);
        p.status = "ACSC";
        c.exchange.getResponseHeaders().set("Link", tpps.get(p.clientId).redirectUri);
        return obj("transactionId", p.id, "status", p.status);
    }

    private Tpp tpp(String clientId) {
        Tpp tpp = clientId == null ? null : tpps.get(clientId);
        if (tpp == null) throw new Fail(404, "TPP_NOT_FOUND", "unknown provider " + clientId);
        return tpp;
    }

    private PaymentRequest payment(Call c) {
        PaymentRequest p = payments.get(c.var("PRid"));
        if (p == null) throw new Fail(404, "PAYMENT_NOT_FOUND", "payment request " + c.var("PRid"));
        return p;
    }

    /** The payment of the calling customer: its PSU must be set and be the caller. */
    private PaymentRequest owned(Call c) {
        PaymentRequest p = payment(c);
        if (p.psu == null || p.psu != AuthApi.who(c)) throw new Fail(403, "PSU_MISMATCH", "payment of another customer");
        return p;
    }

    private Map<String, Object> view(PaymentRequest p) {
        Map<String, Object> amount = obj("value", p.amount.toPlainString(), "currency", "EUR");
        Tpp tpp = tpps.get(p.clientId);
        return obj("transactionId", p.id, "scaMode", "REDIRECT", "accessCode", p.psu == null ? null : p.psu.number,
                "initiatingParty", obj("name", tpp.name, "successfulReportUrl", tpp.redirectUri,
                        "unsuccessfulReportUrl", tpp.redirectUri),
                "amount", amount, "creationDate", p.created, "executionDate", p.execution, "categoryPurpose", "DVPM",
                "debtorAccount", p.debtor == null ? null : obj("iban", p.debtor.iban, "contractNumber", p.debtor.id),
                "creditTransferList", List.of(obj("name", p.creditorName, "iban", p.creditorIban, "amount", amount,
                        "remittanceInformation", p.remittance)),
                "acceptDebtorAccountChange", p.debtor == null, "status", p.status);
    }
}
