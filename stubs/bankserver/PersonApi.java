/*
 * Stand-in for the bank's person and profile servers (personapi, profilapi, risk-score-api): the customer's identity
 * and contact details, read from the stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Customer;
import bankserver.BankServer.Call;

import java.util.List;
import java.util.Map;

import static bankserver.BankServer.obj;

final class PersonApi implements BankServer.Family {

    @Override
    public void register(BankServer s) {
        for (String version : new String[]{"v1", "v2"}) {
            String base = "/personapi/api/" + version + "/clients/{id}";
            s.route("GET", base, PersonApi::client);
            s.route("GET", base + "/infos", PersonApi::client);
            s.route("GET", base + "/coords", c -> contacts(c.person("id")));
            s.route("GET", base + "/adresse", c -> address(c.person("id")));
            s.route("GET", base + "/external-id", c -> obj("idExterne", c.person("id").personId));
        }
        s.route("GET", "/personapi/api/v1/clients/{id}/infos/civility", c -> civility(c.person("id")));
        s.route("GET", "/profilapi/api/v1/persons/me/infos", c -> obj("infoCivilite", civility(c.customer()),
                "contacts", contacts(c.customer())));
        s.route("GET", "/profilapi/api/v1/persons/me/contacts", c -> contacts(c.customer()));
        s.route("GET", "/profilapi/api/v1/persons/me/external-id", c -> obj("idExterne", c.customer().personId));
        s.route("GET", "/risk-score-api/api/v1/has-delay-to-add-beneficiary", c -> c.customer().devices.isEmpty());
    }

    private static Object client(Call c) {
        Customer customer = c.person("id");
        return obj("id", customer.personId, "idExterne", customer.personId, "numeroPersonne", customer.number,
                "infoCivilite", civility(customer), "contacts", contacts(customer), "coords", contacts(customer),
                "adresse", address(customer), "dateNaissance", customer.birthDate,
                "infoCapaciteJuridique", obj("codeCapaciteJuridique", capacity(customer)));
    }

    /** The legal capacity code: MAJEUR from the customer's 18th birthday on, MINEUR before. */
    static String capacity(Customer customer) {
        return java.time.LocalDate.parse(customer.birthDate).plusYears(18).isAfter(java.time.LocalDate.now())
                ? "MINEUR" : "MAJEUR";
    }

    static Map<String, Object> civility(Customer customer) {
        // The title code that the profile reads: 01 Monsieur, 02 Madame.
        return obj("codeIntitule", customer.civility.equals("M") ? "01" : "02", "libelleCourtIntitule", customer.civility.equals("M") ? "M." : "Mme",
                "codeSexe", customer.civility.equals("M") ? "1" : "2", "nom", customer.lastName, "prenom", customer.firstName,
                "nomPatronymique", customer.lastName);
    }

    static List<Object> contacts(Customer customer) {
        return List.of(obj("type", "MAIL", "codeUsage", "E1", "value", customer.email),
                obj("type", "PHONE", "codeUsage", "PO", "value", customer.phone));
    }

    private static Object address(Customer customer) {
        return obj("ligne4", customer.address, "codePostal", customer.zipCode, "ville", customer.city, "codePays", "FR");
    }
}
