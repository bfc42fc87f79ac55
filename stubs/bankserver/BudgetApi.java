/*
 * Stand-in for the bank's budget servers (pfmapi categories and features, operationapi planned expenses, monrythme
 * spreading contracts, edrapi messaging): planned expenses become upcoming transactions of the account,
 * and the messaging badge counts the customer's unread messages, in the stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Account;
import bankserver.Bank.Customer;
import bankserver.Bank.Tx;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static bankserver.BankServer.obj;

final class BudgetApi implements BankServer.Family {

    private static final String[][] CATEGORIES = {{"ALIM", "Alimentation", "ALIM_COURSES", "Courses"},
            {"LOG", "Logement", "LOG_ENERGIE", "Énergie"}, {"TRANS", "Transports", "TRANS_TRAIN", "Train"},
            {"REV", "Revenus", "REV_SALAIRE", "Salaire"}};
    private final Map<String, Tx> idempotent = new HashMap<>();

    @Override
    public void register(BankServer s) {
        s.route("GET", "/pfmapi/api/v1/features/{id}", c -> obj("id", c.var("id"), "value", true, "applied", true));
        s.route("PUT", "/pfmapi/api/v1/features/{id}", c -> obj("id", c.var("id"), "value", Boolean.parseBoolean(c.str("value")), "applied", true));
        s.route("GET", "/pfmapi/api/v2/categories", c -> {
            List<Object> families = new ArrayList<>();
            for (String[] f : CATEGORIES) families.add(obj("code", f[0], "label", f[1], "sons", List.of(obj("code", f[2], "label", f[3]))));
            return obj("categories", families);
        });
        s.route("GET", "/pfmapi/api/v1/reconciliation/{id}", c -> obj("reconciliations", List.of()));
        String persons = "/operationapi/api/v1/persons/{topazeId}/future-operations";
        s.route("GET", persons, c -> {
            List<Object> out = new ArrayList<>();
            for (Account a : c.person("topazeId").accounts) {
                if (c.param("contract-number") != null && !a.id.equals(c.param("contract-number"))) continue;
                for (Tx tx : a.upcoming) if (tx.planned) out.add(operation(tx));
            }
            return out;
        });
        s.route("POST", persons, c -> operation(plan(c, c.bank.account(c.person("topazeId"), c.param("contract-number")), null)));
        s.route("POST", "/operationapi/api/v1/accounts/{accountId}/future-operations",
                c -> operation(plan(c, c.bank.account(c.customer(), c.var("accountId")), c.header("Idempotency-Key"))));
        s.route("GET", persons + "/{id}", c -> operation(planned(c)[1]));
        s.route("PUT", persons + "/{id}", c -> {
            Tx tx = (Tx) planned(c)[1];
            fill(c, tx);
            return operation(tx);
        });
        s.route("DELETE", persons + "/{id}", c -> {
            Object[] found = planned(c);
            ((Account) found[0]).upcoming.remove((Tx) found[1]);
            return null;
        });
        s.route("GET", "/monrythme/api/contracts", c -> List.of());
        s.route("GET", "/monrythme/api/spreadable-payments", c -> List.of());
        s.route("GET", "/edrapi/v3/oauth/messagerie/dossiers/{nomDossier}", c -> {
            Customer customer = c.customer();
            return obj("dossier", obj("nom", c.var("nomDossier"), "nombreMessageNonLus", customer.unreadMessages,
                    "nombreMessageTotal", customer.unreadMessages + 3));
        });
    }

    /** Plans an expense on an account: it shows among the account's upcoming transactions. */
    private Tx plan(Call c, Account account, String key) {
        if (key != null && idempotent.containsKey(key)) return idempotent.get(key);
        Tx tx = new Tx();
        tx.id = c.bank.nextId("");
        tx.planned = true;
        tx.family = "PROVI";
        tx.date = Bank.today().plusDays(7).toString();
        fill(c, tx);
        account.upcoming.add(tx);
        if (key != null) idempotent.put(key, tx);
        return tx;
    }

    private static void fill(Call c, Tx tx) {
        String label = c.str("label"), amount = c.str("amount");
        if (label == null || label.isBlank() || amount == null) throw new Fail(400, "DEPENSE_INVALIDE", "label and amount");
        tx.label = tx.longLabel = label;
        BigDecimal value = new BigDecimal(amount);
        tx.amount = value.signum() > 0 ? value.negate() : value;
        tx.category = c.str("category");
        tx.checkNumber = c.str("checkNumber");
    }

    private static Object[] planned(Call c) {
        for (Account a : c.person("topazeId").accounts) {
            for (Tx tx : a.upcoming) if (tx.planned && tx.id.equals(c.var("id"))) return new Object[]{a, tx};
        }
        throw new Fail(404, "DEPENSE_INCONNUE", "future operation " + c.var("id"));
    }

    private static Map<String, Object> operation(Object planned) {
        Tx tx = (Tx) planned;
        return obj("id", Integer.parseInt(tx.id), "label", tx.label, "amount", tx.amount.negate(), "category", tx.category,
                "checkNumber", tx.checkNumber, "type", 0,
                "creationDate", LocalDate.parse(tx.date).minusDays(7).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
    }
}
