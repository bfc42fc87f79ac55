/*
 * Stand-in for the bank's push-registration service (notificationapi v2): a device (appareil) is registered once, the
 * app installed on it (application installee) carries the push token and the access codes of the customers it
 * notifies, and feature settings (parametrages) say which channels a feature uses. Answers are read from and written
 * to the registrations kept in {@link Bank}.
 */
package bankserver;

import bankserver.BankServer.Call;
import bankserver.BankServer.Fail;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static bankserver.BankServer.obj;

final class PushApi implements BankServer.Family {

    private static final String V2 = "/notificationapi/v2/";
    private static final String APPS = V2 + "oauth/applications-installees";

    @Override
    public void register(BankServer s) {
        s.route("POST", V2 + "oauth/appareils", c -> create(c, "appareils", "idVendeur", "numeroSerie", "modele", "codeEfs"));
        s.route("GET", V2 + "oauth/appareils", c -> find(c, "appareils", "idVendeur", "numeroSerie", "modele", "codeEfs"));
        s.route("POST", APPS, c -> create(c, "applications-installees", "valeurToken"));
        s.route("GET", APPS, c -> find(c, "applications-installees", "valeurToken"));
        s.route("GET", V2 + "applications-installees", c -> find(c, "applications-installees", "valeurToken"));
        s.route("POST", APPS + "/{id}/modification-acces", c -> update(c, "codesAcces", body(c)));
        s.route("POST", APPS + "/{id}/modification-valeur-token", c -> update(c, "valeurToken", body(c)));
        s.route("POST", APPS + "/{id}/modification-appareil", c -> update(c, "appareil", registration(c, "appareils", "id", (String) body(c))));
        // A new token from the push provider replaces the old one, which names the registration (no OAuth token here).
        s.route("PUT", V2 + "applications-installees/{token}/token", c -> {
            AuthApi.who(c);
            Map<String, Object> app = registration(c, "applications-installees", "valeurToken", c.var("token"));
            app.put("valeurToken", c.str("valeurToken"));
            return app;
        });
        s.route("POST", V2 + "oauth/parametrages-fonctionnalites", c -> create(c, "parametrages-fonctionnalites"));
        s.route("GET", V2 + "oauth/parametrages-fonctionnalites", c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : c.bank.registrations) {
                Map<String, Object> data = data(r);
                if (r.get("owner") == AuthApi.who(c) && r.get("kind").equals("parametrages-fonctionnalites") && c.paramNames().stream()
                        .allMatch(k -> String.valueOf(data.get(k)).equals(c.param(k)))) out.add(data);
            }
            return out;
        });
    }

    /** Records what the request gives; 409 when one of that kind already has the same values of the unique fields. */
    private static Object create(Call c, String kind, String... unique) {
        Map<String, Object> data = obj("id", c.bank.nextId("N"));
        c.json().entrySet().forEach(e -> data.putIfAbsent(e.getKey(), BankServer.GSON.fromJson(e.getValue(), Object.class)));
        if (unique.length > 0 && matching(c, kind, data, unique) != null) throw new Fail(409, "CONFLICT", kind + " already registered");
        if (kind.equals("applications-installees")) data.put("codesAcces", List.of());
        c.bank.registrations.add(obj("owner", AuthApi.who(c), "kind", kind, "data", data));
        return data;
    }

    /** The registration of that kind whose fields have the values of the query's parameters; 404 when none. */
    private static Object find(Call c, String kind, String... fields) {
        Map<String, Object> query = obj();
        for (String field : fields) query.put(field, c.param(field));
        Map<String, Object> found = matching(c, kind, query, fields);
        if (found == null) throw new Fail(404, "NOT_FOUND", kind);
        return found;
    }

    private static Map<String, Object> matching(Call c, String kind, Map<String, Object> values, String... fields) {
        for (Map<String, Object> r : c.bank.registrations) {
            if (!r.get("kind").equals(kind)) continue;
            Map<String, Object> data = data(r);
            boolean same = true;
            for (String field : fields) same &= String.valueOf(data.get(field)).equals(String.valueOf(values.get(field)));
            if (same) return data;
        }
        return null;
    }

    /** Sets a field of the installed application named by the path. */
    private static Object update(Call c, String field, Object value) {
        AuthApi.who(c);
        Map<String, Object> app = registration(c, "applications-installees", "id", c.var("id"));
        app.put(field, value);
        return app;
    }

    private static Map<String, Object> registration(Call c, String kind, String field, String value) {
        Map<String, Object> found = matching(c, kind, obj(field, value), field);
        if (found == null) throw new Fail(404, "NOT_FOUND", kind + " " + value);
        return found;
    }

    /** The request's JSON body as a plain value (a string, a list). */
    private static Object body(Call c) {
        return BankServer.GSON.fromJson(JsonParser.parseString(c.body), Object.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> registration) {
        return (Map<String, Object>) registration.get("data");
    }
}
