/*
 * Stand-in for the bank's servers, which can't be had: a small HTTP server on a free loopback port that answers the
 * endpoints the app's jobs call, computing every answer from the state of {@link Bank}. Core: routing, sessions, JSON.
 * Each API family registers its routes from its own file (see the constructor).
 */
package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BankServer {

    /** One API family: registers its routes on the server. */
    public interface Family { void register(BankServer server); }

    /** Computes the answer of a route: a JSON-able object, a {@link Raw} body, or null for an empty 200. */
    public interface Handler { Object handle(Call call) throws Exception; }

    static final Gson GSON = new GsonBuilder().create();

    public final Bank bank = new Bank();
    private final List<Object[]> routes = new ArrayList<>();
    /** The bank's rules for letting a sensitive operation through without a one-time code (families add theirs). */
    final List<java.util.function.Predicate<Bank.Operation>> noCodeRules = new ArrayList<>();
    /** The operations that the bank lets a phone whose biometry is on validate by biometrics (families add theirs). */
    final List<java.util.function.Predicate<Bank.Operation>> biometryRules = new ArrayList<>();
    private HttpServer http;
    private final List<Runnable> onStop = new ArrayList<>();

    /** Builds the server with its own state; each API family (one file each) registers its routes here. */
    public BankServer() {
        Family[] families = {new AuthApi(), new PersonApi(), new AccountsApi(), new CardsApi(), new VirtualisApi(),
                new TransfersApi(), new DocumentsApi(), new BudgetApi(), new CmsApi(), new Dsp2Api(), new PushApi()};
        for (Family family : families) family.register(this);
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:41234. */
    public synchronized String start() throws IOException {
        return start(0);
    }

    /** Starts on this loopback port (0: a free one) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        return start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    /** Starts at this address (a loopback one) and returns the base URL. */
    public synchronized String start(InetSocketAddress address) throws IOException {
        http = HttpServer.create(address, 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
        for (Runnable action : onStop) action.run();
        onStop.clear();
    }

    /** Runs this as the server stops (an API family's own server, for one). */
    public synchronized void onStop(Runnable action) {
        onStop.add(action);
    }

    /** Registers a route; {name} in the pattern matches one path segment, a trailing * matches the rest. */
    public void route(String method, String pattern, Handler handler) {
        String regex = pattern.replaceAll("\\{(\\w+)\\}", "(?<$1>[^/]+)").replace("*", ".*");
        routes.add(new Object[]{method, Pattern.compile("/?" + regex.replaceAll("^/|/$", "") + "/?"), handler});
    }

    /** The methods of the routes that match a path, in the order they were registered. */
    public List<String> methods(String path) {
        List<String> methods = new ArrayList<>();
        for (Object[] route : routes) if (((Pattern) route[1]).matcher(path).matches()) methods.add((String) route[0]);
        return methods;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            result = dispatch(exchange);
        } catch (Fail fail) {
            status = fail.status;
            result = fail.body;
        } catch (NumberFormatException | java.time.format.DateTimeParseException | IllegalStateException
                 | UnsupportedOperationException | ClassCastException e) {
            status = 400;
            result = error(400, "BAD_REQUEST", String.valueOf(e));
        } catch (Exception e) {
            status = 500;
            result = error(500, "TECHNICAL_ERROR", String.valueOf(e));
        }
        if (result instanceof Map && ((Map<?, ?>) result).containsKey("httpcode")) {
            @SuppressWarnings("unchecked") Map<String, Object> body = (Map<String, Object>) result;
            body.putIfAbsent("url", exchange.getRequestURI().toString());
        }
        byte[] bytes;
        String type = "application/json;charset=UTF-8";
        if (result instanceof Raw) {
            bytes = ((Raw) result).bytes;
            type = ((Raw) result).type;
        } else {
            bytes = result == null ? new byte[0] : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("//+", "/");
        boolean pathKnown = false;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route[0].equals(method)) continue;
            Call call = new Call(this, exchange, m, (Pattern) route[1]);
            synchronized (bank) {
                return ((Handler) route[2]).handle(call);
            }
        }
        String accept = exchange.getRequestHeaders().getFirst("Accept");
        if (!pathKnown && method.equals("GET") && accept != null && accept.contains("text/html")) {
            Matcher any = Pattern.compile(".*").matcher(path);
            any.matches();
            return CmsApi.page(new Call(this, exchange, any, Pattern.compile(".*")));
        }
        throw new Fail(pathKnown ? 405 : 404, error(pathKnown ? 405 : 404, "NOT_FOUND", method + " " + path));
    }

    /** The error body that the app's Retrofit calls read: ApiErrorBody's fields and APIError's (url set on sending). */
    public static Map<String, Object> error(int code, String functionalCode, String message) {
        String now = java.time.OffsetDateTime.now().toString();
        return obj("code", code, "functionalCode", functionalCode, "message", message, "date", now, "httpcode", code,
                "errordate", now, "messages", List.of(obj("level", "ERROR", "code", functionalCode, "message", message)));
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Ends a request with an HTTP error status and a body. */
    public static final class Fail extends RuntimeException {
        final int status;
        final Object body;

        public Fail(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }

        public Fail(int status, String functionalCode, String message) {
            this(status, error(status, functionalCode, message));
        }
    }

    /** A body sent as given, with its content type. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        public static Raw html(String title, String text) {
            return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: path variables, query and form parameters, headers, JSON body, and the session's customer. */
    public static final class Call {
        public final BankServer server;
        public final Bank bank;
        final HttpExchange exchange;
        private final Map<String, String> vars = new LinkedHashMap<>();
        private final Map<String, List<String>> params = new LinkedHashMap<>();
        public final String body;
        private JsonObject payload;

        Call(BankServer server, HttpExchange exchange, Matcher m, Pattern pattern) throws IOException {
            this.server = server;
            this.bank = server.bank;
            this.exchange = exchange;
            Matcher names = Pattern.compile("\\(\\?<(\\w+)>").matcher(pattern.pattern());
            while (names.find()) vars.put(names.group(1), decode(m.group(names.group(1))));
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        public String var(String name) {
            return vars.get(name);
        }

        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public java.util.Set<String> paramNames() {
            return params.keySet();
        }

        public List<String> params(String name) {
            List<String> values = new ArrayList<>();
            for (String v : params.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) if (!part.isEmpty()) values.add(part);
            }
            return values;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object; empty when there is none or it is not a JSON object. */
        public JsonObject json() {
            try {
                JsonElement element = body.isBlank() ? null : JsonParser.parseString(body);
                return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /**
         * The request's data: the JSON body, or for the second step of a sensitive operation (a body or header carrying
         * its operation id and one-time code) the data announced in its first step, once.
         */
        public JsonObject payload() {
            if (payload != null) return payload;
            JsonObject body = json();
            String id = body.has("operationId") ? body.get("operationId").getAsString() : header("X-Evvetia-OperationId");
            Bank.Operation op = id == null ? null : bank.operations.get(id);
            if (op == null) return payload = body;
            String otp = body.has("totp") ? body.get("totp").getAsString() : header("X-EVVETIA-otp");
            // the gateway serves a versioned API (/api/vN/) under its unversioned path too; an operation announced on a
            // collection may run on one of its sub-resources
            String version = "/api/v\\d+/", announced = op.path.replaceFirst(version, "/");
            String called = exchange.getRequestURI().getPath().replaceFirst(version, "/");
            if (op.done || op.customer != bank.session(bearer()) || !(called.equals(announced) || called.startsWith(announced + "/"))) {
                throw new Fail(403, "OPERATION_INVALIDE", "operation " + id);
            }
            if (!op.noCode || !"NONE".equals(header("X-Evvetia-SecuChannel"))) {
                if (otp == null || otp.isBlank()) throw new Fail(403, "OTP_INVALIDE", "missing one-time code");
                JsonElement device = body.get("device");
                String serial = device != null && device.isJsonObject() && device.getAsJsonObject().has("serialNumber")
                        ? device.getAsJsonObject().get("serialNumber").getAsString() : header("X-EVVETIA-deviceSerialNumber");
                AuthApi.checkOperationCode(op.customer, serial, otp, header("X-Evvetia-SecuChannel"));
            }
            op.done = true;
            JsonElement args = op.args == null || op.args.isBlank() ? null : JsonParser.parseString(op.args);
            return payload = args != null && args.isJsonObject() ? args.getAsJsonObject() : new JsonObject();
        }

        /** A string field of the request's data, or null. */
        public String str(String name) {
            JsonElement e = payload().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The customer whose session token the request bears; 401 otherwise. */
        public Bank.Customer customer() {
            Bank.Customer customer = bank.session(bearer());
            if (customer == null) throw new Fail(401, "UNAUTHORIZED", "no valid session");
            return customer;
        }

        public String bearer() {
            String auth = header("Authorization");
            return auth == null ? null : auth.replaceFirst("(?i)^bearer\\s*", "").trim();
        }

        /** A path variable naming a person: "me" or the customer's own ids; 403 for anyone else's. */
        public Bank.Customer person(String var) {
            Bank.Customer c = customer();
            String id = var(var);
            if (id == null || id.equals("me") || id.equals(c.personId) || id.equals(c.number)) return c;
            throw new Fail(403, "FORBIDDEN", "person " + id);
        }
    }

    /** Starts the server and prints its base URL; it runs until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(new BankServer().start());
    }
}
