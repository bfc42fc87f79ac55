/*
 * Stand-in for the bank's account servers (distri-account-api, distri-saving-api, creditpartapi, domiapi accounts and
 * RIB): accounts, balances, recorded and upcoming transactions, savings and loans, computed from
 * the stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Account;
import bankserver.Bank.Customer;
import bankserver.Bank.Loan;
import bankserver.Bank.Tx;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Raw;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static bankserver.BankServer.obj;

final class AccountsApi implements BankServer.Family {

    private static final String BASE = "/distri-account-api/api/v1/";

    @Override
    public void register(BankServer s) {
        for (String owner : new String[]{"", "customers/me/", "persons/{personId}/"}) {
            String accounts = BASE + owner + "accounts";
            s.route("GET", accounts, AccountsApi::accounts);
            s.route("GET", accounts + "/{accountId}", c -> account(owner(c), account(c)));
            s.route("PUT", accounts + "/{accountId}", AccountsApi::rename);
            s.route("GET", accounts + "/{accountId}/balances", c -> balances(account(c)));
            s.route("GET", accounts + "/{accountId}/transactions", AccountsApi::transactions);
            s.route("GET", accounts + "/{accountId}/upcoming-transactions", AccountsApi::upcoming);
            s.route("GET", accounts + "/{accountId}/total-upcoming-transactions", AccountsApi::totalUpcoming);
            s.route("GET", accounts + "/{accountId}/transactions-metadatas", c -> {
                Account a = account(c);
                List<Object> out = new ArrayList<>();
                for (Tx tx : a.transactions) {
                    if (c.params("transactionIds").contains(tx.id)) out.add(obj("transactionId", tx.id, "check", false, "legacyCategory", tx.family));
                }
                return out;
            });
        }
        s.route("GET", BASE + "transactions-types", c -> List.of(obj("code", "CARTE"), obj("code", "VIR"), obj("code", "PRLV")));
        s.route("GET", "/distri-saving-api/api/v1/customers/me/accounts/{accountId}/savingAccount", AccountsApi::saving);
        // The partner's page of the saving, as plain text (the app reads it as a scalar, not as JSON).
        s.route("GET", "/distri-saving-api/api/v1/customers/me/accounts/{accountId}/ssoUrl", c -> new Raw("text/plain;charset=UTF-8",
                (c.server.baseUrl() + "/web/epargne/" + account(c).id).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // The donation contract of a saving account (its contract number is the account's), and whether it may give.
        s.route("GET", "/distri-donation-api/api/v1/contracts/{accountId}", c -> {
            Account a = account(c);
            if (!a.type.equals("SAVING")) throw new Fail(404, "CONTRAT_INCONNU", "contract " + a.id);
            return obj("contractNumber", a.id);
        });
        s.route("GET", "/distri-donation-api/api/v1/contracts/{accountId}/eligibilities", c -> {
            Account a = account(c);
            return List.of(obj("eligibilityType", "OWNERSHIP", "eligible", a.role.equals("TIT")),
                    obj("eligibilityType", "LEGALCAPABILITY", "eligible", true),
                    obj("eligibilityType", "CONTRACTTYPE", "eligible", a.product.equals("LDDS")));
        });
        s.route("GET", "/creditpartapi/api/v1/management-loans", c -> {
            List<Object> out = new ArrayList<>();
            List<String> types = c.params("loanTypes");
            for (Loan loan : c.customer().loans) if (types.isEmpty() || types.contains(loan.type)) out.add(loan(loan));
            return out;
        });
        s.route("POST", "/domiapi/oauth/json/accounts/synthesecomptes", AccountsApi::synthesis);
        s.route("POST", "/domiapi/oauth/json/accounts/recupererRib", AccountsApi::rib);
        s.route("POST", "/domiapi/oauth/otp/json/accounts/recupererRib", AccountsApi::rib);
        s.route("POST", "/gedapi/v1/oauth/ibanbic", c -> {
            Account a = account(c.customer(), c.str("numeroContrat"));
            return obj("nomFichier", "RIB_" + a.id + ".pdf", "url", "gedapi/v1/oauth/ibanbic/" + a.id, "typeDocument", "application/pdf");
        });
        s.route("GET", "/gedapi/v1/oauth/ibanbic/{accountId}", c -> {
            Customer customer = c.customer();
            Account a = c.bank.account(customer, c.var("accountId"));
            return new Raw("application/pdf", Bank.pdf("RIB " + customer.fullName() + " IBAN " + a.iban + " BIC " + a.bic));
        });
    }

    static Account account(Call c) {
        return c.bank.account(owner(c), c.var("accountId"));
    }

    private static Customer owner(Call c) {
        return c.var("personId") != null ? c.person("personId") : c.customer();
    }

    /** Looks an account up by id, IBAN or the encrypted id that the domiapi calls carry (here the id). */
    static Account account(Customer customer, String id) {
        for (Account a : customer.accounts) if (a.id.equals(id) || a.iban.equals(id)) return a;
        throw new Fail(404, "ACCOUNT_NOT_FOUND", "account " + id);
    }

    /** The accounts filtered by the types and roles asked for (none asked: all). */
    private static Object accounts(Call c) {
        Customer customer = owner(c);
        List<String> types = c.params("types"), roles = c.params("roles");
        List<Object> out = new ArrayList<>();
        for (Account a : customer.accounts) {
            if ((types.isEmpty() || types.contains(family(a))) && (roles.isEmpty() || roles.contains(a.role))) out.add(account(customer, a));
        }
        return out;
    }

    /** The family that a types filter names: a current account, or a saving of any product (a life insurance too). */
    private static String family(Account a) {
        return a.type.equals("CHECKING") ? a.type : "SAVING";
    }

    static Map<String, Object> account(Customer customer, Account a) {
        return obj("accountId", a.id, "bic", a.bic, "contractHolder", a.role.equals("COT") ? "JOINT" : "INDIVIDUEL",
                "currency", a.currency, "effectDate", a.opened, "iban", a.iban, "ibanEligible", true, "label", a.label,
                "numberCatalogContract", a.product, "personRole", a.role, "s2pEligible", a.type.equals("CHECKING"),
                "savingsHorizon", horizon(a), "signatureDate", a.opened,
                "sourceContractId", a.id, "type", a.type, "usage", "PERSONAL", "participants", participants(customer, a),
                "balance", a.balance);
    }

    /** The horizon of a saving: passbooks short, securities (the stock exchange's) medium, the others long. */
    private static String horizon(Account a) {
        return a.type.equals("CHECKING") ? null : a.type.equals("SAVING") ? "short-term" : a.type.equals("STOCK") ? "medium-term" : "long-term";
    }

    /** The customer with their role on the account, after the holder when the customer holds it by proxy. */
    private static List<Object> participants(Customer customer, Account a) {
        List<Object> out = new ArrayList<>();
        if (a.holderLastName != null) out.add(obj("id", "H" + a.id, "firstName", a.holderFirstName, "lastName", a.holderLastName, "role", "TIT"));
        out.add(obj("id", customer.personId, "firstName", customer.firstName, "lastName", customer.lastName, "role", a.role,
                "salutation", customer.civility));
        return out;
    }

    static List<Object> balances(Account a) {
        String today = Bank.today().toString();
        return List.of(
                obj("balanceType", "WEB", "name", "Solde", "referenceDate", today, "balanceAmount", amount(a.balance, a)),
                obj("balanceType", "AODA", "name", "Solde disponible", "referenceDate", today,
                        "balanceAmount", amount(a.balance.add(a.type.equals("CHECKING") ? new BigDecimal("500") : BigDecimal.ZERO), a)));
    }

    private static Map<String, Object> amount(BigDecimal value, Account a) {
        return obj("amount", value, "currency", a.currency);
    }

    private static Object rename(Call c) {
        Account a = account(c);
        String label = c.str("label");
        if (label == null || label.isBlank() || label.length() > 40) throw new Fail(400, "LIBELLE_INVALIDE", "label");
        a.label = label.trim();
        return null;
    }

    /** Recorded transactions, newest first, within dateFrom..dateTo when given, paged by page and size. */
    private static Object transactions(Call c) {
        Account a = account(c);
        LocalDate from = date(c.param("dateFrom")), to = date(c.param("dateTo"));
        List<Object> out = new ArrayList<>();
        for (Tx tx : a.transactions) {
            LocalDate d = LocalDate.parse(tx.date);
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(tx(tx, a));
        }
        int size = c.param("size") == null ? out.size() : Integer.parseInt(c.param("size"));
        int page = c.param("page") == null ? 0 : Integer.parseInt(c.param("page"));
        return out.subList(Math.min(out.size(), page * size), Math.min(out.size(), (page + 1) * Math.max(size, 0)));
    }

    static Map<String, Object> tx(Tx tx, Account a) {
        return obj("id", tx.id, "transactionId", tx.id, "label", tx.label, "longLabel", tx.longLabel, "currency", a.currency,
                "amount", tx.amount, "transactionDate", tx.date + "T10:00:00Z", "valueDate", tx.date + "T10:00:00Z",
                "family", tx.family, "type", tx.family);
    }

    private static List<Tx> upcomingUntil(Call c, Account a) {
        LocalDate to = date(c.param("dateTo"));
        List<String> families = c.params("families");
        List<Tx> out = new ArrayList<>();
        for (Tx tx : a.upcoming) {
            if ((to == null || !LocalDate.parse(tx.date).isAfter(to)) && (families.isEmpty() || families.contains(tx.family))) out.add(tx);
        }
        return out;
    }

    /** Upcoming operations; a card operation's sender is the contract of the account's card. */
    private static Object upcoming(Call c) {
        Account a = account(c);
        String card = a.id;
        for (Bank.Card k : owner(c).cards) if (k.accountId.equals(a.id)) { card = k.contractNumber; break; }
        List<Object> out = new ArrayList<>();
        for (Tx tx : upcomingUntil(c, a)) {
            out.add(obj("amount", tx.amount, "currency", a.currency, "expectedDate", tx.date, "purchaseDate", tx.date,
                    "family", tx.family, "label", tx.label, "senderContract", tx.family.equals("CARTE") ? card : a.id));
        }
        return out;
    }

    /** Sums of the upcoming transactions until dateTo, in all and by family. */
    private static Object totalUpcoming(Call c) {
        Account a = account(c);
        BigDecimal all = BigDecimal.ZERO, card = BigDecimal.ZERO, credit = BigDecimal.ZERO, debit = BigDecimal.ZERO,
                provision = BigDecimal.ZERO, fees = BigDecimal.ZERO, transfer = BigDecimal.ZERO;
        for (Tx tx : upcomingUntil(c, a)) {
            all = all.add(tx.amount);
            switch (tx.family) {
                case "CARTE": card = card.add(tx.amount); break;
                case "CREDI": credit = credit.add(tx.amount); break;
                case "PRLV": debit = debit.add(tx.amount); break;
                case "PROVI": provision = provision.add(tx.amount); break;
                case "TARIF": fees = fees.add(tx.amount); break;
                default: transfer = transfer.add(tx.amount);
            }
        }
        return obj("all", all, "carte", card, "credit", credit, "prelevement", debit, "provision", provision,
                "tarification", fees, "virement", transfer);
    }

    private static Object saving(Call c) {
        Account a = account(c);
        if (!a.type.equals("SAVING")) throw new Fail(400, "COMPTE_NON_EPARGNE", "not a saving account");
        return obj("accountType", "LIV", "nominalRate", rate(a), "ceilingAmount", a.product.equals("LDDS") ? 12000 : 22950,
                "minimumAmount", 10, "horizon", "SHORT", "balance", a.balance);
    }

    private static BigDecimal rate(Account a) {
        return a.rate == null ? BigDecimal.ZERO : a.rate;
    }

    private static Object loan(Loan loan) {
        return obj("id", loan.id, "contractId", loan.id, "projectId", loan.id, "label", loan.label, "type", loan.type,
                "borrowedAmount", loan.borrowed, "outstandingBalance", loan.remaining, "availableAmount", BigDecimal.ZERO,
                "monthlyPayment", loan.monthly, "rate", loan.rate,
                "endDate", LocalDate.parse(loan.endDate).atStartOfDay().toInstant(java.time.ZoneOffset.UTC).toEpochMilli(),
                "endOfLoanDate", LocalDate.parse(loan.endDate).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
    }

    /** The accounts synthesis of the legacy accounts service. */
    private static Object synthesis(Call c) {
        Customer customer = c.customer();
        List<Object> own = new ArrayList<>();
        Map<String, List<Object>> proxies = new java.util.LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO, transactional = BigDecimal.ZERO;
        for (Account a : customer.accounts) {
            if (a.holderLastName != null) {
                proxies.computeIfAbsent(a.holderFirstName + " " + a.holderLastName, k -> new ArrayList<>())
                        .add(obj("index", a.id, "lib", a.label, "numeroContratSouscrit", a.id));
                continue;
            }
            total = total.add(a.balance);
            if (a.type.equals("CHECKING")) transactional = transactional.add(a.balance);
            own.add(obj("identifiantTechnique", a.id, "identifiantTechniqueCrypte", a.id, "lib", a.label,
                    "accountListType", a.role.equals("COT") ? "COTITULAIRE" : "TITULAIRE", "accountType", a.type,
                    "soldeEuro", a.balance, "solde", a.balance, "deviseCompteCode", a.currency, "indicateurRibable", true,
                    "dateArreteSolde", Bank.today().toString(), "numeroContratSouscrit", a.id, "index", a.id,
                    "eligibiliteDebit", a.type.equals("CHECKING"), "eligibiliteCredit", true, "s2PEligible", a.type.equals("CHECKING"),
                    "iban", a.iban, "bic", a.bic, "nomClient", customer.lastName, "prenomClient", customer.firstName,
                    "mnemonic", a.product, "codeQualiteSignature", a.role));
        }
        return obj("listCompteTitulaireCotitulaire", own, "listComptePref", List.of(), "listCompteMandataire", proxies,
                "listCompteLegalRep", Map.of(), "globalBalance", total, "transactionalAccountsBalance", transactional, "capable", true);
    }

    private static Object rib(Call c) {
        Customer customer = c.customer();
        Account a = account(customer, c.str("numeroContratSouscritCrypte"));
        String bban = a.iban.substring(4);
        return obj("iban", a.iban, "bic", a.bic, "libelleTitulaire", customer.civility + " " + customer.fullName(),
                "rib", bban.substring(0, 5) + " " + bban.substring(5, 10) + " " + bban.substring(10, 21) + " " + bban.substring(21));
    }

    private static LocalDate date(String value) {
        return value == null || value.length() < 10 ? null : LocalDate.parse(value.substring(0, 10));
    }
}
