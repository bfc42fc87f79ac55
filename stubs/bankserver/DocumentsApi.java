/*
 * Stand-in for the bank's document server (documentapi): the customer's vault of statements and contracts with small
 * PDF files, and the paperless and Digiposte options, read and changed in the stand-in server's state.
 */
package bankserver;

import bankserver.Bank.Customer;
import bankserver.Bank.Document;
import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;
import bankserver.BankServer.Raw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static bankserver.BankServer.obj;

final class DocumentsApi implements BankServer.Family {

    private static final String BASE = "/documentapi/api/v2/";

    @Override
    public void register(BankServer s) {
        s.route("GET", BASE + "vaults", c -> vault(c.customer()));
        s.route("POST", BASE + "vaults/security", c -> {
            c.customer();
            return obj("uuid", UUID.randomUUID().toString());
        });
        s.route("GET", BASE + "vaults/{vaultId}/documents", c -> search(c, owner(c)));
        s.route("GET", BASE + "vaults/{vaultId}/documents/{documentId}/file", c -> new Raw("application/pdf", find(c).file));
        s.route("GET", BASE + "dematerialization", c -> obj("enabled", c.customer().paperless));
        s.route("PUT", BASE + "dematerialization", c -> {
            String enabled = c.str("enabled");
            if (enabled == null) throw new Fail(400, "ETAT_ABSENT", "enabled");
            c.customer().paperless = Boolean.parseBoolean(enabled);
            return obj("enabled", c.customer().paperless);
        });
        String digiposte = BASE + "persons/{personId}/digiposte-subscription";
        s.route("GET", digiposte, c -> c.person("personId").digiposte
                ? obj("status", "ACTIVATED", "url", c.server.baseUrl() + "/web/digiposte") : obj("status", "CANCEL_IN_PROGRESS"));
        s.route("POST", digiposte, c -> {
            Customer customer = c.person("personId");
            if (customer.digiposte) throw new Fail(409, "DEJA_ABONNE", "already subscribed");
            customer.digiposte = true;
            return obj("enabled", true);
        });
        s.route("DELETE", digiposte, c -> {
            Customer customer = c.person("personId");
            if (!customer.digiposte) throw new Fail(404, "NON_ABONNE", "not subscribed");
            customer.digiposte = false;
            return null;
        });
    }

    private static String vaultId(Customer customer) {
        return "VAULT-" + customer.personId;
    }

    private static Object vault(Customer customer) {
        long size = 0;
        for (Document d : customer.documents) size += d.file.length;
        return obj("vaultId", vaultId(customer), "nbDocuments", customer.documents.size(), "size", size);
    }

    private static Customer owner(Call c) {
        Customer customer = c.customer();
        if (!vaultId(customer).equals(c.var("vaultId"))) throw new Fail(403, "COFFRE_INTERDIT", "vault " + c.var("vaultId"));
        return customer;
    }

    private static Document find(Call c) {
        for (Document d : owner(c).documents) if (d.id.equals(c.var("documentId"))) return d;
        throw new Fail(404, "DOCUMENT_INCONNU", "document " + c.var("documentId"));
    }

    /** Documents filtered by type, tags and deposit dates, ordered by date (newest first unless ascending), limited. */
    private static Object search(Call c, Customer customer) {
        List<String> types = c.params("documentTypes"), include = c.params("includeTags"), exclude = c.params("excludeTags");
        String start = c.param("startDate"), end = c.param("endDate");
        List<Document> found = new ArrayList<>();
        for (Document d : customer.documents) {
            List<String> tags = tags(d);
            if (!types.isEmpty() && !types.contains(d.type)) continue;
            if (!tags.containsAll(include) || tags.stream().anyMatch(exclude::contains)) continue;
            if (start != null && d.date.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
            if (end != null && d.date.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            found.add(d);
        }
        found.sort(Comparator.comparing((Document d) -> d.date));
        // The app sends a field letter and a direction letter (e.g. "TD", "TA"); "ASC" is read as well.
        String order = c.param("order");
        if (!(order != null && (order.equalsIgnoreCase("ASC") || order.endsWith("A")))) java.util.Collections.reverse(found);
        int offset = c.param("offset") == null ? 0 : Integer.parseInt(c.param("offset"));
        int limit = c.param("nbResult") == null ? found.size() : Integer.parseInt(c.param("nbResult"));
        List<Object> out = new ArrayList<>();
        for (Document d : found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + Math.max(limit, 0)))) {
            out.add(document(customer, d));
        }
        return out;
    }

    private static List<String> tags(Document d) {
        return d.vault.equals("CONTRACT") ? List.of(":contract") : List.of(":statement");
    }

    private static Map<String, Object> document(Customer customer, Document d) {
        String account = null;
        for (Bank.Account a : customer.accounts) if (a.id.equals(d.accountId)) account = a.label;
        return obj("documentId", d.id, "vaultId", vaultId(customer), "documentName", d.id + ".pdf", "label", d.label,
                "type", d.type, "typeLabel", d.type.equals("RELEVE") ? "Relevé de compte" : "Contrat", "codeDoc", d.type,
                "mimeType", "application/pdf", "size", (long) d.file.length, "depositDate", d.date + "T08:00:00",
                "tags", tags(d), "valid", true, "owner", customer.personId, "firstName", customer.firstName,
                "lastName", customer.lastName, "contractId", d.accountId, "contractLabel", account,
                "subscribedContract", d.accountId);
    }
}
