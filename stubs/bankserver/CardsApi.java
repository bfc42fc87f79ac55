/*
 * Stand-in for the bank's card servers (cartefedesapi, cards-part-api): cards, their options (blocking, contactless,
 * internet payment, geoblocking, geoalerting) and ceilings, read and changed in the stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Card;
import bankserver.Bank.Customer;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static bankserver.BankServer.obj;

/**
 * Registers the card routes on the server, each of which finds the card through the session's
 * customer and the bank's card lookup, then reads or changes fields of that card in place and
 * answers with maps built by obj. Card listings derive the current month's spending from the
 * card's purchases dated on or after the first of the month, and show a ceiling due date only
 * while it is still in the future. The blocking toggle and the contactless, internet and ceiling
 * changes read their data through payload(), so a request carrying an operation id is checked and
 * receives the data announced in that operation's first step. A ceiling update keeps the current
 * value of any ceiling the body leaves out, and refuses the whole change if any ceiling is
 * negative or above its maximum, with the internet ceiling checked against the payment maximum.
 */
final class CardsApi implements BankServer.Family {

    private static final String BASE = "/cartefedesapi/api/v1/";

    @Override
    public void register(BankServer s) {
        s.route("GET", BASE + "cards", c -> {
            List<Object> out = new ArrayList<>();
            for (Card card : c.customer().cards) out.add(card(c.customer(), card));
            return out;
        });
        s.route("GET", BASE + "cards/ceilings-settings", c -> settings(c.bank.card(c.customer(), c.param("numeroContratCarte"))));
        s.route("GET", BASE + "cards/{id}", c -> card(c.customer(), card(c)));
        s.route("GET", BASE + "cards/{id}/ceilings", c -> ceilings(card(c)));
        s.route("GET", BASE + "cards/{id}/ceilings-update-eligibility", c -> {
            Card card = card(c);
            // Refusals carry the functional codes that the app reads: 1019 the card is blocked, 1002 temporary ceilings
            // are running until their due date.
            if (card.blocked) throw new Fail(400, "1019", "card blocked");
            if (card.ceilingDueDate > System.currentTimeMillis()) throw new Fail(400, "1002", "ceilings being changed");
            return true;
        });
        // A card design's picture, which the card list shows from this address
        s.route("GET", BASE + "designs/{id}", c -> new BankServer.Raw("image/png", CmsApi.png(c.var("id"))));
        s.route("PUT", BASE + "cards/{id}/forceBlock", c -> {
            // The app's temporary block (its unblocking lifts it): the card's state stays as it is.
            Card card = card(c);
            card.blocked = true;
            return obj("blocked", true);
        });
        s.route("PUT", BASE + "secured-cards/{id}/blocking", c -> {
            Card card = card(c);
            c.payload();
            card.blocked = !card.blocked;
            return obj("blocked", card.blocked);
        });
        for (String cards : new String[]{"cards/", "secured-cards/"}) {
            s.route("PATCH", BASE + cards + "{id}/contactlessPayment", c -> {
                Card card = card(c);
                String state = c.str("state");
                if (!"ACTIVE".equals(state) && !"DESACTIVE".equals(state)) throw new Fail(400, "ETAT_INVALIDE", "state");
                card.contactless = state.equals("ACTIVE");
                return null;
            });
            s.route("PATCH", BASE + cards + "{id}/internetBlockingItem", c -> {
                Card card = card(c);
                String state = c.str("state");
                if (state == null) throw new Fail(400, "ETAT_INVALIDE", "state");
                card.internet = !Boolean.parseBoolean(state);
                return null;
            });
        }
        s.route("POST", BASE + "cards/{id}/geoalerting", c -> geo(card(c), null, true));
        s.route("PUT", BASE + "secured-cards/{id}/geoalerting", c -> geo(card(c), null, false));
        s.route("POST", BASE + "cards/{id}/geoblocking", c -> geo(card(c), true, null));
        s.route("PUT", BASE + "secured-cards/{id}/geoblocking", c -> geo(card(c), false, null));
        s.route("PATCH", BASE + "secured-cards/{id}/ceilings", CardsApi::updateCeilings);
        s.route("GET", "/cards-part-api/api/cards/{cardContractId}/transactions-accumulations", c -> {
            Card card = c.bank.card(c.customer(), c.var("cardContractId"));
            return obj("amount", spent(card), "currency", "EUR");
        });
    }

    static Card card(Call c) {
        return c.bank.card(c.customer(), c.var("id"));
    }

    static Map<String, Object> card(Customer customer, Card card) {
        String accountLabel = null;
        for (Bank.Account a : customer.accounts) if (a.id.equals(card.accountId)) accountLabel = a.label;
        long nextMonth = Bank.today().withDayOfMonth(1).plusMonths(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        return obj("cardContractNumber", card.id, "uncypheredSubscribedContractNumber", card.accountId,
                "subscribedContractNumber", card.accountId, "catalogContractNumber", card.type, "accountLabel", accountLabel,
                "blocking", card.blocked, "cardLabel", card.label, "cardNumber", card.masked(), "maskedNumber", card.masked(),
                "cardType", "VISA", "designCode", card.designCode, "state", card.state,
                "contactlessPaymentEligibility", true, "contactlessPaymentState", card.contactless ? "ACTIVE" : "DESACTIVE",
                "geoblockingEligibility", true, "geoBlocking", card.geoBlocking, "geoAlerting", card.geoAlerting,
                "internetBlocking", !card.internet, "internetBlockingItem", obj("editionAllowed", true, "state", !card.internet),
                "ceilingModification", !card.blocked, "clickableOption", !card.blocked, "deferredIndicator", card.deferred,
                "currentMonthAmount", spent(card), "currentMonthDate", System.currentTimeMillis(),
                "nextMonthAmount", card.deferred ? spent(card) : BigDecimal.ZERO, "nextMonthDate", nextMonth,
                "showCurrentOutstandingAmount", card.deferred, "showNextOutstanding", card.deferred, "delivered", true,
                "virtualisIndicator", !card.virtualCards.isEmpty(), "payLibIndicator", false, "eerCard", false, "youngCard", false,
                "invalidCardWithOutstandingAmount", false,
                "holder", obj("id", customer.personId, "civility", customer.civility, "firstName", customer.firstName,
                        "lastName", customer.lastName, "type", "TITULAIRE"));
    }

    /** Card payments of the current month: the purchases recorded on the card. */
    private static BigDecimal spent(Card card) {
        BigDecimal sum = BigDecimal.ZERO;
        LocalDate start = Bank.today().withDayOfMonth(1);
        for (Bank.Tx tx : card.purchases) if (!LocalDate.parse(tx.date).isBefore(start)) sum = sum.add(tx.amount.negate());
        return sum;
    }

    private static Object geo(Card card, Boolean blocking, Boolean alerting) {
        if (blocking != null) card.geoBlocking = blocking;
        if (alerting != null) card.geoAlerting = alerting;
        return obj("geoBlocking", card.geoBlocking, "geoAlerting", card.geoAlerting);
    }

    static Map<String, Object> ceilings(Card card) {
        Long due = card.ceilingDueDate > System.currentTimeMillis() ? card.ceilingDueDate : null;
        return obj("ceilingPayment", ceiling(card.payment, "euro", "payment", due, card.ceilingPeriod),
                "ceilingPaymentInternet", ceiling(card.internetCeiling, "internet", "payment", due, card.ceilingPeriod),
                "ceilingWithdrawal", ceiling(card.withdrawal, "euro", "withdrawal", due, card.ceilingPeriod),
                "remainingAttempt", 3);
    }

    private static Map<String, Object> ceiling(BigDecimal amount, String area, String type, Long due, String period) {
        return obj("amount", amount, "ceilingArea", area, "ceilingType", type, "dueDate", due, "durationCeiling", period,
                "editable", true);
    }

    private static Object settings(Card card) {
        return obj("amountPaymentMax", card.paymentMax, "amountWithdrawalMax", card.withdrawalMax,
                "amountPaymentMaxInternet", card.paymentMax, "amountPaymentMin", BigDecimal.ZERO,
                "amountWithdrawalMin", BigDecimal.ZERO, "numeroContratCarte", card.id);
    }

    /** Sets the three ceilings from the request, each within zero and the card's maximum, until the given end date. */
    private static Object updateCeilings(Call c) {
        Card card = card(c);
        JsonObject body = c.payload();
        BigDecimal payment = card.payment, internet = card.internetCeiling, withdrawal = card.withdrawal;
        Long due = null;
        String period = card.ceilingPeriod;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject ceiling = e.getValue().getAsJsonObject();
            if (!ceiling.has("amount")) continue;
            BigDecimal amount = ceiling.get("amount").getAsBigDecimal();
            String area = ceiling.has("ceilingArea") ? ceiling.get("ceilingArea").getAsString() : "";
            String type = ceiling.has("ceilingType") ? ceiling.get("ceilingType").getAsString() : "";
            if (area.equals("internet") || e.getKey().toLowerCase().contains("internet")) internet = amount;
            else if (type.equals("withdrawal") || e.getKey().toLowerCase().contains("withdrawal")) withdrawal = amount;
            else payment = amount;
            if (ceiling.has("dueDate")) due = ceiling.get("dueDate").getAsLong();
            if (ceiling.has("durationCeiling")) period = ceiling.get("durationCeiling").getAsString();
        }
        if (payment.signum() < 0 || payment.compareTo(card.paymentMax) > 0 || internet.signum() < 0
                || internet.compareTo(card.paymentMax) > 0 || withdrawal.signum() < 0 || withdrawal.compareTo(card.withdrawalMax) > 0) {
            throw new Fail(400, "PLAFOND_HORS_LIMITES", "ceiling out of bounds");
        }
        card.payment = payment;
        card.internetCeiling = internet;
        card.withdrawal = withdrawal;
        card.ceilingPeriod = period;
        card.ceilingDueDate = due == null ? 0 : due;
        return ceilings(card);
    }
}
