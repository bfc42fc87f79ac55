/*
 * Stand-in for the bank's servers: the state that the stand-in server keeps (customers, devices, accounts,
 * transactions, cards, virtual cards, beneficiaries, ceilings, documents), seeded at start and changed by requests.
 */
package bankserver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Bank {

    public static final class Customer {
        public String number, password, mcode, personId, civility, firstName, lastName, email, phone, birthDate,
                address, city, zipCode;
        /** The RSA public key (X.509, Base64) of the device being enrolled by bank card, until it is validated. */
        public String pendingPublicKey;
        /** The type of the enrolment under way (ENROLL_CB_PUBLIC_KEY for one by bank card). */
        public String pendingEnrollmentType;
        /** The seed sent to the device being enrolled, and the last operation seed given for a one-time code (Base32). */
        public String pendingSeed, seedOperation;
        /** The call (JSON) that her last operation seed was asked for: its one-time code then comes with a bare request. */
        public String seedOperationData;
        /** The last one-time code sent to the customer's phone by SMS, until it is used. */
        public String smsCode;
        /** Times of the session before the current one, and of the current one (epoch millis). */
        public long lastLogin = System.currentTimeMillis() - 86_400_000L, currentLogin = lastLogin;
        public int failedLogins, unreadMessages;
        public boolean paperless = true, digiposte;
        /** The bank has suspended her access to the online bank: her password is taken, her contracts are not served. */
        public boolean suspended;
        /** Her transfers go to her trusted beneficiary only (the bank's trusted-IBAN rule for her). */
        public boolean trustedIbanOnly = true;
        /** Transfer ceilings to third parties, by destination (FR France, HFR abroad) and period in days: "FR:30". */
        public final Map<String, BigDecimal> transferCeilings = new LinkedHashMap<>();
        public final List<Map<String, Object>> transfers = new ArrayList<>();
        public final List<Device> devices = new ArrayList<>();
        public final List<Account> accounts = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Beneficiary> beneficiaries = new ArrayList<>();
        public final List<Document> documents = new ArrayList<>();
        public final List<Loan> loans = new ArrayList<>();
        /** The functionalities she has consented to, by third-party provider (client id). */
        public final Map<String, List<String>> consents = new LinkedHashMap<>();

        public String fullName() {
            return firstName + " " + lastName;
        }
    }

    public static final class Device {
        public String id, name, model, seed;
        public boolean biometry;
        /** The secret that the phone's biometric one-time codes are made with, given when biometry is turned on. */
        public String biometrySecret;
        public String enrolledOn;
    }

    public static final class Account {
        public String id, type, product, label, iban, bic = "EVVEFRPPXXX", currency = "EUR", role = "TIT", opened;
        public BigDecimal balance, rate;
        /** The holder of an account that the customer holds under a power of attorney (role MAN). */
        public String holderFirstName, holderLastName;
        public final List<Tx> transactions = new ArrayList<>();
        public final List<Tx> upcoming = new ArrayList<>();
    }

    /** A recorded or upcoming transaction; amount is negative for a debit. */
    public static final class Tx {
        public String id, label, longLabel, family, date;
        public BigDecimal amount;
    }

    public static final class Card {
        public String id, contractNumber, accountId, label, type, number, designCode, expiry, state = "REMISE_CLIENT";
        public boolean blocked, contactless = true, internet = true, geoBlocking, geoAlerting, deferred;
        public BigDecimal payment, withdrawal, internetCeiling, paymentMax, withdrawalMax, monthAmount = BigDecimal.ZERO;
        public String ceilingPeriod = "oneMonth";
        public long ceilingDueDate;
        public final List<VirtualCard> virtualCards = new ArrayList<>();
        public final List<Tx> purchases = new ArrayList<>();

        public String masked() {
            return number.substring(0, 4) + " XXXX XXXX " + number.substring(12);
        }
    }

    public static final class VirtualCard {
        public String id, number, expiry, cvv, status = "ACTIVE", created, merchant;
        public BigDecimal amount;
    }

    public static final class Beneficiary {
        public String id, name, iban, bic, bankName, country, created, message;
        public boolean trusted;
    }

    public static final class Document {
        public String id, vault, type, label, date, accountId;
        public byte[] file;
    }

    public static final class Loan {
        public String id, label, type;
        public BigDecimal borrowed, remaining, monthly, rate;
        public String endDate;
    }

    /** A sensitive operation: the call that the customer announced, run once its one-time code comes. */
    public static final class Operation {
        public String id, path, args;
        public Customer customer;
        public boolean done;
        /** The bank lets it through without a one-time code (authentication NONE). */
        public boolean noCode;
    }

    public static final Map<String, BigDecimal> TRANSFER_CEILING_MAX = Map.of("FR", new BigDecimal("15000"), "HFR", new BigDecimal("5000"));
    /** A customer's transfer ceilings at start, by destination and period in days, which a reset brings back. */
    public static final Map<String, BigDecimal> TRANSFER_CEILING_DEFAULT = Map.of("FR:1", new BigDecimal("1000"),
            "FR:7", new BigDecimal("2000"), "FR:30", new BigDecimal("3000"), "HFR:1", new BigDecimal("300"),
            "HFR:7", new BigDecimal("600"), "HFR:30", new BigDecimal("1000"));

    public final List<Customer> customers = new ArrayList<>();
    public final Map<String, Operation> operations = new LinkedHashMap<>();
    /** Push registrations (devices, installed applications, feature settings), each with its owner and kind. */
    public final List<Map<String, Object>> registrations = new ArrayList<>();
    public final Map<String, Customer> sessions = new LinkedHashMap<>();
    /** The enrolled device that a session was opened from, when its login named one (by session token). */
    public final Map<String, String> sessionDevices = new LinkedHashMap<>();
    /** The one-time app-to-app SSO tokens that the bank has cyphered, by token, until one is read back. */
    public final Map<String, Customer> ssoTokens = new LinkedHashMap<>();
    private int sequence = 1000;

    public Bank() {
        seed();
    }

    /** Today by System.currentTimeMillis, the clock that a test host may set for the app too. */
    public static LocalDate today() {
        return java.time.Instant.ofEpochMilli(System.currentTimeMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    public String nextId(String prefix) {
        return prefix + (++sequence);
    }

    public String openSession(Customer customer) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, customer);
        customer.lastLogin = customer.currentLogin;
        customer.currentLogin = System.currentTimeMillis();
        return token;
    }

    public Customer session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    public Customer customer(String numberOrPersonId) {
        for (Customer c : customers) {
            if (c.number.equals(numberOrPersonId) || c.personId.equals(numberOrPersonId)) return c;
        }
        return null;
    }

    public Account account(Customer c, String id) {
        for (Account a : c.accounts) if (a.id.equals(id) || a.iban.equals(id)) return a;
        throw new BankServer.Fail(404, "ACCOUNT_NOT_FOUND", "account " + id);
    }

    /** Any customer's account held under this IBAN, or null. */
    public Account accountByIban(String iban) {
        for (Customer c : customers) for (Account a : c.accounts) if (a.iban.equals(iban)) return a;
        return null;
    }

    public Card card(Customer c, String id) {
        for (Card card : c.cards) if (card.id.equals(id) || card.contractNumber.equals(id)) return card;
        throw new BankServer.Fail(404, "CARD_NOT_FOUND", "card " + id);
    }

    /**
     * Moves money from a customer's account to an IBAN: debits the account, credits the account that holds the IBAN in
     * this bank, and records both transactions. Refuses a non-positive amount and an amount over the balance.
     */
    public Tx transfer(Account from, String toIban, String toName, BigDecimal amount, String label) {
        if (amount == null || amount.signum() <= 0) throw new BankServer.Fail(400, "MONTANT_INVALIDE", "amount must be positive");
        if (from.balance.compareTo(amount) < 0) throw new BankServer.Fail(400, "SOLDE_INSUFFISANT", "balance too low");
        String text = label == null || label.isBlank() ? "VIR " + toName : label;
        Tx debit = record(from, "VIR SEPA " + toName, text, amount.negate(), "VIR");
        Account to = accountByIban(toIban);
        if (to != null) record(to, "VIR SEPA RECU", text, amount, "VIR");
        return debit;
    }

    public Tx record(Account account, String label, String longLabel, BigDecimal amount, String family) {
        Tx tx = tx(nextId("T"), today().toString(), label, longLabel, amount, family);
        account.balance = account.balance.add(amount);
        account.transactions.add(0, tx);
        return tx;
    }

    /** True when the IBAN has a valid ISO 13616 check (mod 97). */
    public static boolean validIban(String iban) {
        String s = iban == null ? "" : iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        return numeric(s.substring(4) + s.substring(0, 4)).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** A French IBAN with its check digits computed from the bank, branch and account number. */
    public static String frenchIban(String bban) {
        int check = 98 - numeric(bban + "FR00").mod(BigInteger.valueOf(97)).intValue();
        return String.format("FR%02d%s", check, bban);
    }

    private static BigInteger numeric(String s) {
        StringBuilder digits = new StringBuilder();
        for (char ch : s.toCharArray()) digits.append(Character.isLetter(ch) ? String.valueOf(ch - 'A' + 10) : String.valueOf(ch));
        return new BigInteger(digits.toString());
    }

    private static Tx tx(String id, String date, String label, String longLabel, BigDecimal amount, String family) {
        Tx tx = new Tx();
        tx.id = id;
        tx.date = date;
        tx.label = label;
        tx.longLabel = longLabel;
        tx.amount = amount;
        tx.family = family;
        return tx;
    }

    private void seed() {
        LocalDate today = today();
        Customer claire = customer("12345678", "azerty12", "12345", "P0012345678", "MME", "Claire", "Martin",
                "claire.martin@example.org", "0601020304", "1985-04-12", "12 rue des Lilas", "Lyon", "69003");
        claire.unreadMessages = 2;
        device(claire, "DEV-CLAIRE-1", "Téléphone de Claire", "Pixel 7", true);
        Account checking = account(claire, "A10001", "CHECKING", "COMPTE_COURANT", "Compte courant", "1234567890100001", "2450.30");
        account(claire, "A10002", "SAVING", "LIVRET_A", "Livret A", "1234567890100002", "12000.00").rate = new BigDecimal("3.00");
        account(claire, "A10003", "SAVING", "LDDS", "LDDS", "1234567890100003", "4800.00").rate = new BigDecimal("3.00");
        Account joint = account(claire, "A10004", "CHECKING", "COMPTE_JOINT", "Compte joint", "1234567890100004", "830.15");
        joint.role = "COT";
        Account proxy = account(claire, "A10005", "CHECKING", "COMPTE_COURANT", "Compte courant", "1234567890100005", "615.40");
        proxy.role = "MAN";
        proxy.holderFirstName = "Lucie";
        proxy.holderLastName = "Martin";
        // Each operation has a short label and the fuller one of a bank statement.
        String[][] past = {{"1", "CB CARREFOUR LYON", "CARTE X1234 CARREFOUR LYON PART DIEU", "-64.20", "CARTE"},
                {"2", "VIR SALAIRE EVVETIA", "VIR SEPA RECU DE EVVETIA SA MOTIF SALAIRE", "2850.00", "VIR"},
                {"3", "PRLV EDF", "PRLV SEPA EDF CLIENTS PARTICULIERS REF 4021587", "-72.50", "PRLV"},
                {"4", "CB SNCF", "CARTE X1234 SNCF INTERNET PARIS", "-39.00", "CARTE"},
                {"6", "RETRAIT DAB LYON", "RETRAIT DAB X1234 LYON BELLECOUR", "-60.00", "CARTE"},
                {"9", "PRLV ASSURANCE HABITATION", "PRLV SEPA EVVETIA ASSURANCES HABITATION REF 7789", "-18.90", "PRLV"},
                {"15", "CB BOULANGERIE", "CARTE X1234 BOULANGERIE DU PARC LYON", "-7.80", "CARTE"}};
        for (String[] p : past) checking.transactions.add(tx(nextId("T"), today.minusDays(Integer.parseInt(p[0])).toString(), p[1], p[2], new BigDecimal(p[3]), p[4]));
        joint.transactions.add(tx(nextId("T"), today.minusDays(3).toString(), "CB MONOPRIX", "CARTE X4321 MONOPRIX LYON REPUBLIQUE", new BigDecimal("-45.10"), "CARTE"));
        claire.accounts.get(1).transactions.add(tx(nextId("T"), today.minusDays(20).toString(), "VIR EPARGNE", "VIR SEPA RECU DE MME CLAIRE MARTIN EPARGNE", new BigDecimal("200.00"), "VIR"));
        checking.upcoming.add(tx(nextId("U"), today.plusDays(4).toString(), "PRLV FREE MOBILE", "PRLV SEPA FREE MOBILE FORFAIT REF FM0601020304", new BigDecimal("-19.99"), "PRLV"));
        checking.upcoming.add(tx(nextId("U"), today.plusDays(10).toString(), "VIR PERMANENT LIVRET A", "VIR PERMANENT VERS LIVRET A MME CLAIRE MARTIN", new BigDecimal("-100.00"), "VIR"));
        checking.upcoming.add(tx(nextId("U"), today.plusDays(12).toString(), "CB DIFFEREE", "CARTE X4321 DEBIT DIFFERE FIN DE MOIS", new BigDecimal("-212.40"), "CARTE"));
        Card visa = card(claire, "C20001", "4970101234561234", checking, "Visa Classic", "VISA_CLASSIC", "1500", "500", "1000");
        card(claire, "C20002", "4970109876544321", joint, "Visa Premier", "VISA_PREMIER", "3000", "1000", "2000").deferred = true;
        visa.purchases.add(tx(nextId("P"), today.minusDays(5).toString(), "AMAZON EU", "CARTE X1234 AMAZON EU SARL LUXEMBOURG", new BigDecimal("-35.99"), "CARTE"));
        VirtualCard vc = new VirtualCard();
        vc.number = "4970108888777766";
        vc.id = vc.number;
        vc.expiry = today.plusMonths(2).withDayOfMonth(1).toString();
        vc.cvv = "321";
        vc.amount = new BigDecimal("35.99");
        vc.created = today.minusDays(6).toString();
        vc.merchant = "AMAZON EU";
        visa.virtualCards.add(vc);
        beneficiary(claire, "B40001", "Paul Durand", "17890987654321010000100", "EVVEFRPPXXX", "Banque Evvetia", true);
        beneficiary(claire, "B40002", "Jeanne Petit", "30004000030000123456789", "BNPAFRPPXXX", "BNP Paribas", false);
        document(claire, "D50001", "STATEMENT", "RELEVE", "Relevé de compte " + today.minusMonths(1).getMonthValue() + "/" + today.minusMonths(1).getYear(), today.withDayOfMonth(1).toString(), checking.id);
        document(claire, "D50002", "STATEMENT", "RELEVE", "Relevé de compte " + today.minusMonths(2).getMonthValue() + "/" + today.minusMonths(2).getYear(), today.minusMonths(1).withDayOfMonth(1).toString(), checking.id);
        document(claire, "D50003", "CONTRACT", "CONTRAT", "Conditions du compte courant", "2019-03-01", checking.id);
        Loan loan = new Loan();
        loan.id = "L60001";
        loan.label = "Prêt personnel";
        loan.type = "CONSUMER";
        loan.borrowed = new BigDecimal("10000");
        loan.remaining = new BigDecimal("6240.55");
        loan.monthly = new BigDecimal("215.30");
        loan.rate = new BigDecimal("4.2");
        loan.endDate = today.plusYears(3).toString();
        claire.loans.add(loan);

        Customer paul = customer("87654321", "motdepasse", "65432", "P0087654321", "M", "Paul", "Durand",
                "paul.durand@example.org", "0611223344", "1979-11-02", "3 avenue Foch", "Paris", "75016");
        Account paulChecking = account(paul, "A11001", "CHECKING", "COMPTE_COURANT", "Compte courant", "9876543210100001", "1320.00");
        account(paul, "A11002", "SAVING", "LIVRET_A", "Livret A", "9876543210100002", "3500.00").rate = new BigDecimal("3.00");
        account(paul, "A11003", "PREVI_OPTION", "PREVI_OPTION", "Assurance vie", "9876543210100003", "8200.00");
        account(paul, "A11004", "STOCK", "PEA", "Compte titres", "9876543210100004", "5400.00");
        paulChecking.transactions.add(tx(nextId("T"), today.minusDays(2).toString(), "CB LECLERC", "CARTE X6677 E.LECLERC PARIS 16", new BigDecimal("-88.40"), "CARTE"));
        card(paul, "C21001", "4970105555666677", paulChecking, "Visa Classic", "VISA_CLASSIC", "1500", "500", "1000");
        document(paul, "D51001", "STATEMENT", "RELEVE", "Relevé de compte", today.withDayOfMonth(1).toString(), paulChecking.id);

        customer("11223344", "azerty12", "24680", "P0011223344", "MME", "Julie", "Bernard", "julie.bernard@example.org",
                "0622334455", "1990-06-30", "8 rue Victor Hugo", "Lille", "59000").suspended = true;

        // A customer at the device limit (AuthApi's DEVICE_LIMIT): three phones enrolled already.
        Customer lea = customer("55667788", "azerty12", "97531", "P0055667788", "MME", "Léa", "Moreau",
                "lea.moreau@example.org", "0633445566", "1988-09-14", "5 place Bellecour", "Lyon", "69002");
        Account leaChecking = account(lea, "A12001", "CHECKING", "COMPTE_COURANT", "Compte courant", "5566778810100001", "940.00");
        card(lea, "C22001", "4970102222333344", leaChecking, "Visa Classic", "VISA_CLASSIC", "1500", "500", "1000");
        device(lea, "DEV-LEA-1", "Ancien téléphone de Léa", "Galaxy S8", false);
        device(lea, "DEV-LEA-2", "Téléphone de Léa", "Pixel 8", false);
        device(lea, "DEV-LEA-3", "Tablette de Léa", "Galaxy Tab", false);

        // A customer without a bank card, whom the bank lets enrol a device by letter only (AuthApi's allowed enrolments):
        // the letter with the activation code that she asked for has come.
        Customer nina = customer("44556677", "azerty12", "86420", "P0044556677", "MME", "Nina", "Garnier",
                "nina.garnier@example.org", "0655667788", "1995-01-23", "14 rue de la Paix", "Nantes", "44000");
        account(nina, "A13001", "CHECKING", "COMPTE_COURANT", "Compte courant", "4455667710100001", "560.00");
        nina.pendingEnrollmentType = "ENROLL_CLASSIC";
        nina.pendingSeed = AuthApi.newSeed(AuthApi.LETTER_CODE_BYTES);

        // A customer known to the bank (an insurance customer) who holds no account there, so no banking contract.
        customer("66778899", "azerty12", "13579", "P0066778899", "M", "Marc", "Leroy", "marc.leroy@example.org",
                "0644556677", "1972-02-14", "21 quai des Chartrons", "Bordeaux", "33000");
    }

    private Customer customer(String number, String password, String mcode, String personId, String civility,
                              String firstName, String lastName, String email, String phone, String birthDate,
                              String address, String city, String zipCode) {
        Customer c = new Customer();
        c.number = number;
        c.password = password;
        c.mcode = mcode;
        c.personId = personId;
        c.civility = civility;
        c.firstName = firstName;
        c.lastName = lastName;
        c.email = email;
        c.phone = phone;
        c.birthDate = birthDate;
        c.address = address;
        c.city = city;
        c.zipCode = zipCode;
        c.transferCeilings.putAll(TRANSFER_CEILING_DEFAULT);
        customers.add(c);
        return c;
    }

    private static void device(Customer c, String id, String name, String model, boolean biometry) {
        Device d = new Device();
        d.id = id;
        d.name = name;
        d.model = model;
        d.biometry = biometry;
        d.enrolledOn = today().minusMonths(8).toString();
        c.devices.add(d);
    }

    private static Account account(Customer c, String id, String type, String product, String label, String bban, String balance) {
        Account a = new Account();
        a.id = id;
        a.type = type;
        a.product = product;
        a.label = label;
        a.iban = frenchIban("17890" + bban + "00");
        a.balance = new BigDecimal(balance);
        a.opened = "2019-03-01";
        c.accounts.add(a);
        return a;
    }

    private static Card card(Customer c, String id, String number, Account account, String label, String type,
                             String payment, String withdrawal, String internet) {
        Card card = new Card();
        card.id = id;
        card.contractNumber = "CC" + id.substring(1);
        card.number = number;
        card.accountId = account.id;
        card.label = label;
        card.type = type;
        card.designCode = type;
        card.expiry = today().plusYears(2).withDayOfMonth(1).toString();
        card.payment = new BigDecimal(payment);
        card.withdrawal = new BigDecimal(withdrawal);
        card.internetCeiling = new BigDecimal(internet);
        card.paymentMax = card.payment.multiply(BigDecimal.valueOf(3));
        card.withdrawalMax = card.withdrawal.multiply(BigDecimal.valueOf(3));
        c.cards.add(card);
        return card;
    }

    private static void beneficiary(Customer c, String id, String name, String bban, String bic, String bankName, boolean trusted) {
        Beneficiary b = new Beneficiary();
        b.id = id;
        b.name = name;
        b.iban = frenchIban(bban);
        b.bic = bic;
        b.bankName = bankName;
        b.country = "FR";
        b.trusted = trusted;
        b.created = today().minusMonths(4).toString();
        c.beneficiaries.add(b);
    }

    private static void document(Customer c, String id, String vault, String type, String label, String date, String accountId) {
        Document d = new Document();
        d.id = id;
        d.vault = vault;
        d.type = type;
        d.label = label;
        d.date = date;
        d.accountId = accountId;
        d.file = pdf(label + " - " + c.fullName());
        c.documents.add(d);
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 50 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
