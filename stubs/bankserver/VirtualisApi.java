/*
 * Stand-in for the bank's virtual card server (virtualisapi): the real cards that can issue virtual numbers, the
 * numbers issued, their purchases, creation and cancellation, kept in the stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Card;
import bankserver.Bank.Customer;
import bankserver.Bank.VirtualCard;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Raw;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static bankserver.BankServer.obj;

final class VirtualisApi implements BankServer.Family {

    private static final String BASE = "/virtualisapi/api/v1/";
    private final Random random = new Random();

    @Override
    public void register(BankServer s) {
        s.route("GET", BASE + "cards/flags", c -> !c.customer().cards.isEmpty());
        s.route("GET", BASE + "persons/{personId}/realcards", c -> {
            Customer customer = c.person("personId");
            List<Object> out = new ArrayList<>();
            for (Card card : customer.cards) if (!card.blocked) out.add(realCard(customer, card));
            return out;
        });
        s.route("GET", BASE + "persons/{personId}/realcards/{realcardId}/virtualcards", c -> {
            Customer customer = c.person("personId");
            Card card = c.bank.card(customer, c.var("realcardId"));
            List<Object> out = new ArrayList<>();
            for (VirtualCard v : card.virtualCards) if (v.status.equals("ACTIVE")) out.add(virtualCard(customer, card, v));
            return out;
        });
        s.route("GET", BASE + "persons/{personId}/realcards/{realCardId}/purchases", c -> {
            Customer customer = c.person("personId");
            Card card = c.bank.card(customer, c.var("realCardId"));
            String only = c.param("virtualCardId");
            List<Object> out = new ArrayList<>();
            for (VirtualCard v : card.virtualCards) {
                if (v.merchant == null || (only != null && !only.equals(v.number))) continue;
                out.add(obj("dateAchat", day(v.created), "dateEchCvd", day(v.expiry), "mntSaisiCvd", v.amount, "mntUtiliseCvd", v.amount,
                        "nomCommerce", v.merchant, "numCarteVirtuelle", mask(v.number), "typeUtilisationCvd", "UNIQUE"));
            }
            return out;
        });
        s.route("GET", BASE + "persons/{personId}/virtualcards/{virtualCardId}", c -> {
            Customer customer = c.person("personId");
            for (Card card : customer.cards) {
                for (VirtualCard v : card.virtualCards) if (v.number.equals(c.var("virtualCardId"))) return virtualCard(customer, card, v);
            }
            throw new Fail(404, "CARTE_VIRTUELLE_INCONNUE", "virtual card");
        });
        s.route("POST", BASE + "persons/{personId}/virtualcards", this::create);
        s.route("POST", BASE + "secured/persons/{personId}/virtualcards", this::create);
        s.route("POST", BASE + "persons/{personId}/virtualcards/{virtualCardId}/cancel", c -> {
            Customer customer = c.person("personId");
            for (Card card : customer.cards) {
                for (VirtualCard v : card.virtualCards) {
                    if (v.number.equals(c.var("virtualCardId")) && v.status.equals("ACTIVE")) {
                        v.status = "CANCELED";
                        return null;
                    }
                }
            }
            throw new Fail(404, "CARTE_VIRTUELLE_INCONNUE", "virtual card");
        });
        s.route("GET", BASE + "realcards/visuel/{codeVisuel}", c -> new Raw("image/png", CmsApi.png(c.var("codeVisuel"))));
    }

    /** Issues a new virtual number on a real card for an amount between 1 and 5000 euros, valid for the given months. */
    private Object create(Call c) {
        Customer customer = c.person("personId");
        String real = c.str("realCardNumber");
        Card card = c.bank.card(customer, real == null ? "" : real);
        if (card.blocked) throw new Fail(400, "CARTE_BLOQUEE", "card blocked");
        BigDecimal amount = c.str("amount") == null ? null : new BigDecimal(c.str("amount"));
        if (amount == null || amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(new BigDecimal("5000")) > 0) {
            throw new Fail(400, "MONTANT_INVALIDE", "amount");
        }
        int months = c.str("duration") == null ? 1 : Integer.parseInt(c.str("duration"));
        VirtualCard v = new VirtualCard();
        v.number = card.number.substring(0, 6) + String.format("%010d", Math.abs(random.nextLong()) % 10_000_000_000L);
        v.id = v.number;
        v.cvv = String.format("%03d", random.nextInt(1000));
        v.amount = amount;
        v.created = Bank.today().toString();
        v.expiry = Bank.today().plusMonths(Math.max(1, months)).toString();
        card.virtualCards.add(0, v);
        return obj("codeRetour", "OK", "virtualCard", virtualCard(customer, card, v));
    }

    private static Map<String, Object> realCard(Customer customer, Card card) {
        return obj("cardNumber", card.id, "numeroContratCarte", card.id, "cardType", "VISA", "codeVisuel", card.designCode,
                "libelleCarte", card.label, "libelleSimple", card.label, "nomTitulaire", customer.fullName(),
                "numeroMasque", card.masked(), "personneType", "PHYSIQUE", "realCardType", card.type);
    }

    private static Map<String, Object> virtualCard(Customer customer, Card card, VirtualCard v) {
        String expiry = LocalDate.parse(v.expiry).format(DateTimeFormatter.ofPattern("MM/yy"));
        return obj("numeroCarte", v.number, "cryptogramme", v.cvv, "dateCreation", day(v.created), "dateEcheance", expiry,
                "dateEcheanceFormatted", expiry, "marchand", v.merchant,
                "montantInitial", v.amount, "montantRestant", v.merchant == null ? v.amount : BigDecimal.ZERO,
                "realCard", realCard(customer, card));
    }

    /** A date as the virtual card service writes it (dd/MM/yyyy). */
    private static String day(String isoDate) {
        return LocalDate.parse(isoDate).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static String mask(String number) {
        return number.substring(0, 4) + " XXXX XXXX " + number.substring(12);
    }
}
