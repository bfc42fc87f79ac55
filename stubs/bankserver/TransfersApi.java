/*
 * Stand-in for the bank's transfer and beneficiary servers (transfersfedesapi, the beneficiary v2 controllers,
 * virementapi ceilings): transfers move money between balances and show in the transactions, beneficiaries are added
 * and deleted, and transfer ceilings are read and changed, all in the stand-in server's state. An instant payment's
 * outcome also goes to the WebSocket that the app opened for it (TransferSocket).
 */
package bankserver;

import bankserver.Bank.Account;
import bankserver.Bank.Beneficiary;
import bankserver.Bank.Customer;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Raw;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static bankserver.BankServer.obj;

final class TransfersApi implements BankServer.Family {

    private static final String BASE = "/transfersfedesapi/api/";
    private static final String BENEFICIARIES = "/beneficiaryapi/api/v2/";
    private static final String CEILINGS = "/virementapi/v1/oauth/";
    private static final long DAY = 86_400_000L;
    /** The ceilings' periods in days: a day, a week, a month. */
    private static final int[] PERIODS = {1, 7, 30};

    @Override
    public void register(BankServer s) {
        s.route("GET", BASE + "accounts", c -> {
            List<Object> out = new ArrayList<>();
            for (Account a : c.customer().accounts) out.add(account(c.customer(), a));
            return out;
        });
        s.route("POST", BASE + "credited-accounts/{debited}", c -> {
            Account debited = c.bank.account(c.customer(), c.var("debited"));
            List<String> out = new ArrayList<>();
            JsonElement asked = c.body.isBlank() ? null : com.google.gson.JsonParser.parseString(c.body);
            for (Account a : c.customer().accounts) {
                boolean listed = asked == null || !asked.isJsonArray() || asked.toString().contains("\"" + a.id + "\"");
                if (a != debited && listed && (debited.type.equals("CHECKING") || a.type.equals("CHECKING"))) out.add(a.id);
            }
            return out;
        });
        s.route("GET", BASE + "beneficiaries", c -> {
            List<Object> out = new ArrayList<>();
            for (Beneficiary b : c.customer().beneficiaries) out.add(beneficiary(b));
            return out;
        });
        s.route("GET", BASE + "beneficiaries/{id}", c -> beneficiary(find(c.customer(), c.var("id"))));
        for (String path : new String[]{"beneficiaries/", "beneficiaries/otp", "beneficiaries/secure"}) {
            s.route("POST", BASE + path, c -> {
                String name = c.str("label1") != null ? c.str("label1") : c.str("ownerName");
                String country = country(c.payload().get("country"));
                // A beneficiary typed for one transfer, not to be saved, is checked and not kept.
                return beneficiary("false".equals(c.str("shouldSave")) ? check(c, null, name, c.str("iban"), c.str("bic"), country)
                        : add(c, name, c.str("iban"), c.str("bic"), country));
            });
        }
        s.route("GET", BASE + "parameters", c -> parameters());
        for (String flag : new String[]{"accessibleIp", "accessiblePaymentOrders", "capable"}) {
            s.route("GET", BASE + "parameters/" + flag, c -> !c.customer().accounts.isEmpty());
        }
        s.route("GET", BASE + "parameters/trustedIbanEligibility", c -> c.customer().trustedIbanOnly);
        s.route("POST", BASE + "transfers/reachability", c -> {
            String type = type(credit(c, c.payload()));
            return obj("eligibleIP", type.equals("SEPA"), "transferType", type, "message", null);
        });
        s.route("POST", BASE + "transfers/computeFees", c -> {
            JsonObject t = c.payload();
            BigDecimal amount = amount(t);
            BigDecimal fee = type(credit(c, t)).equals("SWIFT") ? new BigDecimal("15.00") : BigDecimal.ZERO;
            return obj("operationFeeValue", fee, "operationFeeCurrency", "EUR", "conversionFeeValue", BigDecimal.ZERO,
                    "conversionFeeCurrency", "EUR", "totalAmount", amount.add(fee), "totalCurrency", "EUR");
        });
        s.route("POST", BASE + "transfers/control", c -> {
            JsonObject t = c.payload();
            return transfer(control(c, t), t, "CONTROLLED", null);
        });
        for (String path : new String[]{"transfers", "transfers/secure", "transfers/secureTotp", "transfers/secureOtp"}) {
            s.route("POST", BASE + path, this::executeAndReport);
        }
        // The transfer WebSocket, served on its own port (see TransferSocket): the socket's request goes there.
        s.route("GET", "/websockettransfers/websocket/", c -> {
            c.exchange.getResponseHeaders().set("Location", "http://" + c.exchange.getLocalAddress().getAddress().getHostAddress()
                    + ":" + socket(c).getPort() + "/websockettransfers/websocket/");
            throw new Fail(307, null);
        });
        s.route("GET", BASE + "transfers", c -> c.customer().transfers);
        s.route("GET", BASE + "transfers/{paymentId}", c -> transferRecord(c.customer(), c.var("paymentId")));
        s.route("DELETE", BASE + "transfers/{paymentId}", c -> {
            Map<String, Object> t = transferRecord(c.customer(), c.var("paymentId"));
            if (!"SCHEDULED".equals(t.get("status"))) throw new Fail(400, "VIREMENT_NON_ANNULABLE", "already executed");
            for (Account a : c.customer().accounts) a.upcoming.removeIf(u -> u.id.equals(t.get("id")));
            t.put("status", "CANCELED");
            return t;
        });
        s.route("POST", BASE + "print", c -> {
            JsonObject t = c.payload();
            return new Raw("application/pdf", Bank.pdf("Virement de " + amount(t) + " EUR vers " + credit(c, t)[1]
                    + " - " + c.customer().fullName()));
        });

        s.route("GET", BENEFICIARIES + "beneficiaries", TransfersApi::beneficiariesV2);
        s.route("GET", BENEFICIARIES + "secured/beneficiaries", TransfersApi::beneficiariesV2);
        s.route("GET", BENEFICIARIES + "beneficiaries/{id}", c -> beneficiaryV2(find(c.customer(), c.var("id"))));
        s.route("GET", BENEFICIARIES + "beneficiaries/{id}/capabilities", c -> obj("update-beneficiary",
                !find(c.customer(), c.var("id")).trusted));
        s.route("POST", BENEFICIARIES + "secured/beneficiaries", c -> {
            JsonObject b = c.payload();
            JsonObject account = b.has("account") ? b.getAsJsonObject("account") : new JsonObject();
            JsonObject address = b.has("address") ? b.getAsJsonObject("address") : new JsonObject();
            Beneficiary added = add(c, c.str("name"), text(account, "iban"), text(account, "bic"),
                    address.has("country") ? text(address.getAsJsonObject("country"), "code") : null);
            added.message = c.str("accountMessage");
            return beneficiaryV2(added);
        });
        // Control before an add or an update: the same checks as an add, nothing stored; the answer is the beneficiary
        // completed by the bank (bank name, country label), its id and message kept.
        s.route("POST", BENEFICIARIES + "beneficiaries/control", c -> {
            JsonObject b = c.payload();
            JsonObject account = b.has("account") ? b.getAsJsonObject("account") : new JsonObject();
            Beneficiary checked = check(c, c.str("id"), c.str("name"), text(account, "iban"), text(account, "bic"), countryV2(b));
            checked.id = c.str("id");
            checked.message = c.str("accountMessage");
            return beneficiaryV2(checked);
        });
        s.route("PUT", BENEFICIARIES + "secured/beneficiaries/{id}", c -> {
            Beneficiary old = find(c.customer(), c.var("id"));
            JsonObject b = c.payload();
            JsonObject account = b.has("account") ? b.getAsJsonObject("account") : new JsonObject();
            Beneficiary checked = check(c, old.id, c.str("name"), text(account, "iban"), text(account, "bic"), countryV2(b));
            old.name = checked.name;
            old.iban = checked.iban;
            if (text(account, "bic") != null) old.bic = checked.bic;
            old.country = checked.country;
            old.bankName = checked.bankName;
            old.message = c.str("accountMessage");
            return beneficiaryV2(old);
        });
        s.route("DELETE", BENEFICIARIES + "beneficiaries/{id}", c -> {
            Beneficiary b = find(c.customer(), c.var("id"));
            c.customer().beneficiaries.remove(b);
            return null;
        });
        s.route("GET", BENEFICIARIES + "countries", c -> {
            List<Object> out = new ArrayList<>();
            for (String[] country : COUNTRIES) out.add(obj("code", country[0], "libelle", country[1], "sepa", !country[2].isEmpty()));
            return out;
        });
        s.route("GET", BENEFICIARIES + "recipients", c -> {
            String iban = String.valueOf(c.param("iban")).replace(" ", "");
            if (!Bank.validIban(iban)) throw new Fail(400, "IBAN_INVALIDE", "invalid IBAN");
            for (Customer holder : c.bank.customers) {
                for (Account a : holder.accounts) {
                    if (a.iban.equals(iban) && holder != c.customer()) {
                        return obj("id", holder.personId, "lastname", holder.lastName, "firstname", holder.firstName);
                    }
                }
            }
            throw new Fail(404, "DESTINATAIRE_INCONNU", "no recipient");
        });

        s.route("GET", CEILINGS + "plafond/", c -> obj("conditions", conditions(c.customer())));
        s.route("GET", CEILINGS + "plafond/editable", c -> obj("editable", !c.customer().devices.isEmpty()
                || "true".equals(c.param("mobileEnrole"))));
        s.route("GET", CEILINGS + "plafond/parametrage", c -> obj("parametrageplafonds", List.of("FR", "HFR")));
        s.route("POST", CEILINGS + "otp/plafonds", c -> {
            JsonElement list = c.payload().get("conditions");
            if (list == null || !list.isJsonArray()) throw new Fail(400, "CONDITIONS_ABSENTES", "conditions");
            for (JsonElement condition : list.getAsJsonArray()) setCeiling(c.customer(), condition.getAsJsonObject());
            return obj("conditions", conditions(c.customer()));
        });
        for (String path : new String[]{"otp/plafond/", "totp/plafond/"}) {
            s.route("POST", CEILINGS + path, c -> {
                setCeiling(c.customer(), c.payload());
                return obj("conditions", conditions(c.customer()));
            });
            s.route("PUT", CEILINGS + path, c -> {
                String destination = c.str("destination");
                if (!Bank.TRANSFER_CEILING_MAX.containsKey(destination)) throw new Fail(400, "DESTINATION_INVALIDE", "destination");
                for (int days : PERIODS) {
                    c.customer().transferCeilings.put(destination + ":" + days, Bank.TRANSFER_CEILING_DEFAULT.get(destination + ":" + days));
                }
                return conditions(c.customer()).get(destination.equals("FR") ? 0 : 1);
            });
        }
    }

    private static final String[][] COUNTRIES = {{"FR", "France", "y"}, {"DE", "Allemagne", "y"}, {"BE", "Belgique", "y"},
            {"ES", "Espagne", "y"}, {"IT", "Italie", "y"}, {"CH", "Suisse", "y"}, {"GB", "Royaume-Uni", "y"},
            {"US", "États-Unis", ""}, {"MA", "Maroc", ""}};

    private static Map<String, Object> account(Customer customer, Account a) {
        return obj("id", a.id, "contractNumber", a.id, "cipheredContractNumber", a.id, "contractCatalogNumber", a.product,
                "label", a.label, "name", customer.fullName(), "personName", customer.fullName(), "iban", a.iban, "cipheredIban", a.iban,
                "bban", a.iban.substring(4), "bic", a.bic, "balance", a.balance, "currencyCode", a.currency,
                // The transfers API names a checking account CHECKG; a savings account is debited and credited too.
                "type", a.type.equals("CHECKING") ? "CHECKG" : a.type, "role", a.role, "personType", "P",
                "availableForDebit", true, "availableForCredit", true, "soldeNegatif", a.balance.signum() < 0,
                "bank", obj("label", "Banque Evvetia"));
    }

    private static Map<String, Object> beneficiary(Beneficiary b) {
        return obj("id", b.id, "label1", b.name, "ownerName", b.name, "iban", b.iban, "cipheredIban", b.iban,
                "bban", b.iban.substring(4), "bic", b.bic, "actif", true, "trustedIban", b.trusted, "enrollment", false,
                "bank", obj("label", b.bankName), "country", obj("code", b.country, "name", b.country, "sepa", sepa(b.country)));
    }

    private static Map<String, Object> beneficiaryV2(Beneficiary b) {
        String label = b.country;
        for (String[] known : COUNTRIES) if (known[0].equals(b.country)) label = known[1];
        Map<String, Object> country = obj("code", b.country, "libelle", label, "sepa", sepa(b.country));
        return obj("id", b.id, "name", b.name, "holder", b.name, "accountMessage", b.message, "active", true, "internal", b.bankName.equals("Banque Evvetia"),
                "account", obj("iban", b.iban, "bic", b.bic), "address", obj("country", country),
                "bank", obj("name", b.bankName, "address", obj("country", country)), "updateDate", b.created);
    }

    private static Object beneficiariesV2(Call c) {
        List<Object> out = new ArrayList<>();
        for (Beneficiary b : c.customer().beneficiaries) out.add(beneficiaryV2(b));
        return out;
    }

    private static Beneficiary find(Customer customer, String id) {
        for (Beneficiary b : customer.beneficiaries) if (b.id.equals(id) || b.iban.equals(id)) return b;
        throw new Fail(404, "BENEFICIAIRE_INCONNU", "beneficiary " + id);
    }

    /** Adds a beneficiary after checking its name and IBAN; an IBAN already in the list is refused. */
    private static Beneficiary add(Call c, String name, String iban, String bic, String country) {
        Beneficiary b = check(c, null, name, iban, bic, country);
        b.id = c.bank.nextId("B");
        c.customer().beneficiaries.add(b);
        return b;
    }

    /** Checks a beneficiary's name and IBAN and builds it, unsaved; an IBAN of another beneficiary than self is refused. */
    private static Beneficiary check(Call c, String self, String name, String iban, String bic, String country) {
        Customer customer = c.customer();
        String clean = iban == null ? "" : iban.replace(" ", "").toUpperCase();
        if (name == null || name.isBlank()) throw new Fail(400, "NOM_OBLIGATOIRE", "Le nom du bénéficiaire est obligatoire.");
        if (!Bank.validIban(clean)) throw new Fail(400, "IBAN_INVALIDE", "Cet IBAN n’est pas valide.");
        for (Beneficiary b : customer.beneficiaries) {
            if (b.iban.equals(clean) && !b.id.equals(self)) throw new Fail(409, "BENEFICIAIRE_EXISTANT", "Ce bénéficiaire fait déjà partie de votre liste.");
        }
        Beneficiary b = new Beneficiary();
        b.name = name.trim();
        b.iban = clean;
        b.country = country != null ? country : clean.substring(0, 2);
        b.bic = bic != null && !bic.isBlank() ? bic : c.bank.accountByIban(clean) != null ? "EVVEFRPPXXX" : "NOTPROVIDED";
        b.bankName = c.bank.accountByIban(clean) != null ? "Banque Evvetia" : "Banque " + b.country;
        b.created = Bank.today().toString();
        return b;
    }

    private static Object parameters() {
        List<Object> countries = new ArrayList<>();
        for (String[] country : COUNTRIES) countries.add(obj("code", country[0], "name", country[1], "sepa", !country[2].isEmpty()));
        List<Long> closed = new ArrayList<>();
        int year = Bank.today().getYear();
        for (String day : new String[]{"01-01", "05-01", "05-08", "07-14", "08-15", "11-01", "11-11", "12-25"}) {
            closed.add(LocalDate.parse(year + "-" + day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        return obj("periodicities", List.of(obj("label", "Mensuelle", "value", "M"), obj("label", "Trimestrielle", "value", "T"),
                        obj("label", "Semestrielle", "value", "S"), obj("label", "Annuelle", "value", "A")),
                "joursFermes", closed, "currencies", List.of(obj("label", "Euro", "value", "EUR"), obj("label", "Dollar US", "value", "USD")),
                "chargesType", List.of(obj("label", "Frais partagés", "value", "SHA"), obj("label", "Frais à ma charge", "value", "OUR")),
                "countries", countries, "priceIp", new BigDecimal("0.80"));
    }

    /** The credited side of a transfer: own account, beneficiary or IBAN, as {iban, name, internal}. */
    private static String[] credit(Call c, JsonObject t) {
        Customer customer = c.customer();
        JsonObject credit = t.has("creditAccount") && t.get("creditAccount").isJsonObject() ? t.getAsJsonObject("creditAccount") : new JsonObject();
        for (String key : new String[]{"id", "contractNumber", "cipheredContractNumber", "iban", "cipheredIban"}) {
            String value = text(credit, key);
            if (value == null) continue;
            for (Account a : customer.accounts) if (a.id.equals(value) || a.iban.equals(value)) return new String[]{a.iban, a.label, "true"};
            for (Beneficiary b : customer.beneficiaries) if (b.id.equals(value) || b.iban.equals(value)) return new String[]{b.iban, b.name, "false"};
        }
        String iban = text(credit, "iban");
        if (iban == null || !Bank.validIban(iban.replace(" ", ""))) throw new Fail(400, "COMPTE_CREDIT_INVALIDE", "credited account");
        String name = text(credit, "name") != null ? text(credit, "name") : t.has("creditLabel") ? text(t, "creditLabel") : iban;
        return new String[]{iban.replace(" ", "").toUpperCase(), name, "false"};
    }

    private static Account debit(Call c, JsonObject t) {
        JsonObject debit = t.has("debitAccount") && t.get("debitAccount").isJsonObject() ? t.getAsJsonObject("debitAccount") : new JsonObject();
        for (String key : new String[]{"id", "contractNumber", "cipheredContractNumber", "iban", "cipheredIban"}) {
            String value = text(debit, key);
            if (value == null) continue;
            for (Account a : c.customer().accounts) if (a.id.equals(value) || a.iban.equals(value)) return a;
        }
        throw new Fail(400, "COMPTE_DEBIT_INVALIDE", "debited account");
    }

    /** Units of each currency that the bank pays in for one euro. */
    private static final Map<String, BigDecimal> RATES = Map.of("EUR", BigDecimal.ONE, "USD", new BigDecimal("1.08"),
            "GBP", new BigDecimal("0.85"), "CHF", new BigDecimal("0.94"), "JPY", new BigDecimal("162"), "CNY", new BigDecimal("7.80"));

    private static JsonObject amountOf(JsonObject t) {
        return t.has("amount") && t.get("amount").isJsonObject() ? t.getAsJsonObject("amount") : new JsonObject();
    }

    /** The currency of a transfer's amount ("currencyCode") or of its payment ("paymentCurrencyCode"), euros by default. */
    private static String currency(JsonObject t, String key) {
        String code = text(amountOf(t), key);
        if (code == null) return key.equals("currencyCode") ? "EUR" : currency(t, "currencyCode");
        if (!RATES.containsKey(code)) throw new Fail(400, "DEVISE_INCONNUE", "currency " + code);
        return code;
    }

    /** A transfer's amount in euros, the account's currency. */
    private static BigDecimal amount(JsonObject t) {
        String value = text(amountOf(t), "value");
        if (value == null) throw new Fail(400, "MONTANT_INVALIDE", "amount");
        String currency = currency(t, "currencyCode");
        return currency.equals("EUR") ? new BigDecimal(value) : new BigDecimal(value).divide(RATES.get(currency), 2, java.math.RoundingMode.HALF_UP);
    }

    private static String type(String[] credit) {
        return sepa(credit[0].substring(0, 2)) ? "SEPA" : "SWIFT";
    }

    private static boolean sepa(String country) {
        for (String[] c : COUNTRIES) if (c[0].equals(country)) return !c[2].isEmpty();
        return false;
    }

    /** Checks a transfer: positive amount within the balance, known accounts, and the 30-day ceiling for third parties. */
    private static Object[] control(Call c, JsonObject t) {
        Customer customer = c.customer();
        Account from = debit(c, t);
        String[] to = credit(c, t);
        BigDecimal amount = amount(t);
        if (amount.signum() <= 0) throw new Fail(400, "MONTANT_INVALIDE", "amount must be positive");
        if (from.iban.equals(to[0])) throw new Fail(400, "COMPTES_IDENTIQUES", "same account");
        if (from.balance.compareTo(amount) < 0) throw new Fail(400, "SOLDE_INSUFFISANT", "Solde insuffisant pour ce virement");
        if (!Boolean.parseBoolean(to[2])) {
            String destination = to[0].startsWith("FR") ? "FR" : "HFR";
            for (int days : PERIODS) {
                if (used(customer, destination, days).add(amount).compareTo(customer.transferCeilings.get(destination + ":" + days)) > 0) {
                    throw new Fail(400, "PLAFONDS_DEPASSES", "Plafond de virement dépassé");
                }
            }
        }
        return new Object[]{from, to, amount};
    }

    /** The transfer WebSocket's server, started for the app's first socket. */
    private TransferSocket socket;

    private synchronized TransferSocket socket(Call c) throws InterruptedException {
        if (socket == null) {
            TransferSocket started = socket = new TransferSocket(c.bank, c.exchange.getLocalAddress().getAddress().getHostAddress()).listen();
            c.server.onStop(() -> {
                try {
                    started.stop(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        return socket;
    }

    /**
     * Runs a transfer, and tells the WebSocket that the request names (an instant payment's) whether the bank executed
     * it, with the bank's reason when it did not.
     */
    private Object executeAndReport(Call c) {
        String id = c.header("websocket_id");
        try {
            Object record = execute(c);
            if (socket != null) socket.report(id, true, null);
            return record;
        } catch (Fail fail) {
            if (socket != null) socket.report(id, false, String.valueOf(((Map<?, ?>) fail.body).get("message")));
            throw fail;
        }
    }

    /** Runs a transfer: now (balances move) or at a later execution date (an upcoming transaction). */
    private static Object execute(Call c) {
        JsonObject t = c.payload();
        Object[] checked = control(c, t);
        Account from = (Account) checked[0];
        String[] to = (String[]) checked[1];
        BigDecimal amount = (BigDecimal) checked[2];
        String label = text(t, "libelleComplementaire") != null ? text(t, "libelleComplementaire") : text(t, "debitLabel");
        LocalDate when = t.has("executionDate") && !t.get("executionDate").isJsonNull()
                ? Instant.ofEpochMilli(t.get("executionDate").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate() : Bank.today();
        String id;
        String status;
        if (when.isAfter(Bank.today())) {
            Bank.Tx upcoming = new Bank.Tx();
            upcoming.id = id = c.bank.nextId("U");
            upcoming.date = when.toString();
            upcoming.label = "VIR " + to[1];
            upcoming.longLabel = label;
            upcoming.amount = amount.negate();
            upcoming.family = "VIR";
            from.upcoming.add(upcoming);
            status = "SCHEDULED";
        } else {
            id = c.bank.transfer(from, to[0], to[1], amount, label).id;
            status = "EXECUTED";
        }
        Map<String, Object> record = transfer(checked, t, status, id);
        c.customer().transfers.add(0, record);
        return record;
    }

    private static Map<String, Object> transfer(Object[] checked, JsonObject t, String status, String id) {
        Account from = (Account) checked[0];
        String[] to = (String[]) checked[1];
        BigDecimal amount = (BigDecimal) checked[2];
        return obj("id", id, "reference", id, "status", status, "creationDate", System.currentTimeMillis(),
                "executionDate", t.has("executionDate") && !t.get("executionDate").isJsonNull() ? t.get("executionDate").getAsLong() : System.currentTimeMillis(),
                "amount", money(t, amount),
                "debitAccount", obj("id", from.id, "iban", from.iban, "label", from.label),
                "creditAccount", obj("iban", to[0], "name", to[1], "label", to[1]),
                "creditLabel", to[1], "debitLabel", from.label, "libelleComplementaire", text(t, "libelleComplementaire"),
                "internalTransfer", Boolean.parseBoolean(to[2]),
                // An instant payment asked for a SEPA destination stays instant; otherwise the destination decides.
                "transferType", "IP".equals(text(t, "transferType")) && type(to).equals("SEPA") ? "IP" : type(to),
                "chargesType", text(t, "chargesType") != null ? text(t, "chargesType") : "SHA",
                "orderType", text(t, "orderType") != null ? text(t, "orderType") : "I", "periodicity", text(t, "periodicity"));
    }

    /** A transfer's amount as asked, and as paid in the payment's currency at the bank's rate. */
    private static Map<String, Object> money(JsonObject t, BigDecimal euros) {
        String currency = currency(t, "currencyCode"), payment = currency(t, "paymentCurrencyCode");
        BigDecimal rate = RATES.get(payment).divide(RATES.get(currency), 6, java.math.RoundingMode.HALF_UP);
        BigDecimal value = new BigDecimal(text(amountOf(t), "value"));
        return obj("value", value, "currencyCode", currency, "paymentValue", value.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP),
                "paymentCurrencyCode", payment, "exchangeValue", rate, "debitedValue", euros);
    }

    private static Map<String, Object> transferRecord(Customer customer, String id) {
        for (Map<String, Object> t : customer.transfers) if (id.equals(t.get("id"))) return t;
        throw new Fail(404, "VIREMENT_INCONNU", "transfer " + id);
    }

    /** Amount sent to third parties towards a destination over the last days. */
    private static BigDecimal used(Customer customer, String destination, int days) {
        BigDecimal sum = BigDecimal.ZERO;
        long since = System.currentTimeMillis() - days * DAY;
        for (Map<String, Object> t : customer.transfers) {
            @SuppressWarnings("unchecked") Map<String, Object> credit = (Map<String, Object>) t.get("creditAccount");
            boolean france = String.valueOf(credit.get("iban")).startsWith("FR");
            if (!(Boolean) t.get("internalTransfer") && !"CANCELED".equals(t.get("status")) && (Long) t.get("creationDate") > since
                    && france == destination.equals("FR")) {
                @SuppressWarnings("unchecked") Map<String, Object> amount = (Map<String, Object>) t.get("amount");
                sum = sum.add((BigDecimal) amount.get("debitedValue"));
            }
        }
        return sum;
    }

    private static List<Object> conditions(Customer customer) {
        List<Object> out = new ArrayList<>();
        int id = 1;
        for (String destination : new String[]{"FR", "HFR"}) {
            List<Object> periods = new ArrayList<>();
            for (int days : PERIODS) {
                periods.add(obj("dureePeriode", days, "dureeValidite", "PERMANENT", "encours", money(used(customer, destination, days)),
                        "plafond", money(customer.transferCeilings.get(destination + ":" + days)),
                        "plafondMax", money(Bank.TRANSFER_CEILING_MAX.get(destination)), "idCP", id));
            }
            out.add(obj("destination", destination, "periodes", periods));
            id++;
        }
        return out;
    }

    private static Map<String, Object> money(BigDecimal value) {
        return obj("valeur", value.toPlainString(), "devise", "EUR");
    }

    /** Sets a destination's ceilings from a condition's periods, each between what was already used and the maximum. */
    private static void setCeiling(Customer customer, JsonObject condition) {
        String destination = text(condition, "destination");
        JsonElement periods = condition.get("periodes");
        if (destination == null || !Bank.TRANSFER_CEILING_MAX.containsKey(destination) || periods == null
                || !periods.isJsonArray() || periods.getAsJsonArray().size() == 0) {
            throw new Fail(400, "CONDITION_INVALIDE", "condition");
        }
        Map<String, BigDecimal> changed = new java.util.HashMap<>();
        for (JsonElement element : periods.getAsJsonArray()) {
            JsonObject period = element.getAsJsonObject();
            int days = period.has("dureePeriode") ? period.get("dureePeriode").getAsInt() : 30;
            String value = period.has("plafond") ? text(period.getAsJsonObject("plafond"), "valeur") : null;
            BigDecimal ceiling = value == null ? null : new BigDecimal(value.replace(",", "."));
            if (!customer.transferCeilings.containsKey(destination + ":" + days) || ceiling == null
                    || ceiling.compareTo(used(customer, destination, days)) < 0
                    || ceiling.compareTo(Bank.TRANSFER_CEILING_MAX.get(destination)) > 0) {
                throw new Fail(400, "PLAFOND_HORS_LIMITES", "ceiling out of bounds");
            }
            changed.put(destination + ":" + days, ceiling);
        }
        customer.transferCeilings.putAll(changed);
    }

    private static String country(JsonElement country) {
        return country != null && country.isJsonObject() ? text(country.getAsJsonObject(), "code") : null;
    }

    /** The country code of a v2 beneficiary: its bank's address, else its own address. */
    private static String countryV2(JsonObject b) {
        for (String holder : new String[]{"bank", "address"}) {
            JsonObject o = b.has(holder) && b.get(holder).isJsonObject() ? b.getAsJsonObject(holder) : new JsonObject();
            if (holder.equals("bank")) o = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : new JsonObject();
            String code = country(o.get("country"));
            if (code != null && !code.isBlank()) return code;
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
