/*
 * Stand-in for the internet provider's portal server: the HTTP API the app calls (login and client
 * tokens, menus, notices, bills, invoices, patrimonies, connections, solicitations and downloads).
 * It binds 127.0.0.1 only and keeps its data in memory, seeded from portal-data.json.
 * Record keys starting with "_" are the server's own (owner, password, stored bytes) and are never
 * sent. String values starting with "{base}" are sent with the server's address in its place.
 */
package portalserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance owns the bound HTTP server, the in-memory JSON data and the issued tokens; a
 * request goes from handle to dispatch (route match, body parsing, token check) to a route
 * handler, whose records pass through list, single or project before handle serialises the result.
 */
public class PortalServer {

    /**
     * Message of the 401 sent when the bearer token is unknown, expired, or a client token on a
     * route that needs a person.
     */
    static final String INVALID_TOKEN = "The access token provided is invalid.";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * Timestamps written into records, in GMT-03:00 (set in the constructor), for example
     * "…T14:05:09-0300"; markRead relies on characters 11–16 being HH:mm.
     */
    private final SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private final JsonObject db;
    /**
     * Entries are never removed; an expired token stays here and dispatch rejects it by comparing
     * its expiry with the current time.
     */
    private final Map<String, long[]> tokens = new HashMap<>(); // token -> {person id or -1 for client, expiry millis}
    /**
     * Order matters: dispatch takes the first route whose pattern matches the whole path and whose
     * method equals the request's.
     */
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    /** Mails the password recovery sent, newest last: "to\nsubject\nbody". */
    public final List<String> outbox = new ArrayList<>();

    public static PortalServer start(int port) throws IOException {
        return start(port, null);
    }

    /** dataFile null reads portal-data.json from the class path. */
    public static PortalServer start(int port, String dataFile) throws IOException {
        // The stream is closed in the finally block whether parsing succeeds or throws.
        InputStream in = dataFile == null ? PortalServer.class.getResourceAsStream("/portal-data.json") : new FileInputStream(dataFile);
        try {
            return new PortalServer(port, new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } finally {
            in.close();
        }
    }

    public static void main(String[] args) throws IOException {
        // Arguments are the port (default 8080), then an optional data file path.
        PortalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Portal server at http://127.0.0.1:" + server.port() + "/");
    }

    private PortalServer(int port, JsonObject db) throws IOException {
        this.db = db;
        // Set before the server starts, so no request can format a date in the JVM's default zone.
        dates.setTimeZone(TimeZone.getTimeZone("GMT-03:00"));
        routes();
        // Port 0 lets the system pick a free port; port() then reports the one bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A single context receives every path; dispatch does the routing.
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // region Routes

    private void routes() {
        route("POST", "portal_authentication", false, r -> login(r));
        // A client token is issued with person id -1, so it passes only routes registered with
        // user false.
        route("POST", "oauth/v2/token", false, r -> issue(-1, client(r)));
        // Under api/ with user false, so it needs a token, but a client token is enough.
        route("POST", "api/person_users/recovery", false, r -> recover(r));
        // Returns the stored menus element as it is, without project, inside no envelope.
        route("GET", "api/app_menus", true, r -> r.person.get("_menus"));
        route("GET", "api/person_users/whoami", true, r -> single(r, r.person));
        route("POST", "api/person_users/whoami", true, r -> updatePerson(r));
        route("POST", "api/registration_id", true, r -> device(r, r.form));
        // Filter pairs: ?person= is compared with the warning's _person, ?status= with a value
        // derived from read, so ?status=unread keeps only warnings whose read is false.
        route("GET", "api/people_warnings", true, r -> list(r, all("warnings"), "id", "person", at("_person"), "type", at("type"),
                "status", (Function<JsonObject, String>) w -> w.get("read").getAsBoolean() ? "read" : "unread"));
        route("POST", "api/people_warnings/(\\d+)/mark_as_read", true, r -> markRead(r));
        // A title with balance 250.0 reports open, with 0 or less received.
        route("GET", "api/portal_financial_receivable_titles", true, r -> list(r, all("titles"), "id",
                "balanceStatus", (Function<JsonObject, String>) t -> t.get("balance").getAsDouble() > 0 ? "open" : "received"));
        // Group 0 is the owner person, group 1 the title id; find returns 404 unless the first
        // title with that id is visible to the caller and owned by the path's person.
        route("GET", "api/people/(\\d+)/financial_receivable_titles/(\\d+)", true, r -> single(r, find(r, "titles", "id", r.id(1), r.id(0))));
        route("GET", "api/portal_invoice_notes", true, r -> list(r, all("invoices"), "id"));
        route("GET", "api/patrimonies", true, r -> list(r, all("patrimonies"), "id", "client", at("_person")));
        // self answers 403 unless the path's person is the caller.
        route("GET", "api/people/(\\d+)/authentications", true, r -> list(r, children("connections", "_person", self(r)), "id"));
        // connection returns 404 unless the caller can see it; extracts come newest acctstarttime
        // first by default.
        route("GET", "api/authentication_contracts/(\\d+)/extract", true,
                r -> list(r, children("extracts", "_connection", connection(r).get("id").getAsLong()), "-acctstarttime"));
        route("GET", "api/authentication_contracts/(\\d+)/ping", true, r -> ping(r));
        route("POST", "api/client/try_unblock/(\\d+)", true, r -> unblock(r));
        route("GET", "api/portal_solicitations", true, r -> list(r, all("solicitations"), "protocol",
                "status", (Function<JsonObject, String>) s -> closed(s) ? "closed" : "open"));
        route("GET", "api/people/(\\d+)/solicitations/(\\d+)", true, r -> single(r, find(r, "solicitations", "protocol", r.id(1), r.id(0))));
        route("POST", "api/people/(\\d+)/solicitations", true, r -> createSolicitation(r));
        route("GET", "api/assignments/(\\d+)/reports", true, r -> list(r, children("reports", "assignment.id", assignment(r)), "id"));
        route("GET", "api/assignments/(\\d+)/notes", true, r -> list(r, children("notes", "assignment.id", assignment(r)), "id"));
        route("POST", "api/assignments/(\\d+)/notes", true, r -> createNote(r));
        // The null getter makes a fixed filter, so only uploads whose clientView reads "1" or true
        // are listed.
        route("GET", "api/assignments/(\\d+)/uploads", true, r -> list(r, children("uploads", "_assignment", assignment(r)), "id", "clientView", null));
        route("POST", "api/assignments/(\\d+)/uploads", true, r -> upload(r));
        // assignment(r) has already tied the path's assignment to the caller; the upload must
        // belong to that same assignment or the answer is 404.
        route("GET", "api/assignments/(\\d+)/uploads/(\\d+)/download", true, r -> {
            JsonObject file = find(r, "uploads", "id", r.id(1), 0);
            if (file.get("_assignment").getAsLong() != assignment(r)) throw new Fail(404, "Arquivo não encontrado.");
            return new Bytes(file.get("mimetype").getAsString(), Base64.getDecoder().decode(file.get("_content").getAsString()));
        });
        // The billet key is a hash, not a number, so the URL-decoded group is used as text rather
        // than through id().
        route("GET", "api/financial/billet/([^/]+)", true, r -> {
            JsonObject t = find(r, "titles", "hash", r.groups[0], 0);
            return pdf("Boleto " + t.get("title").getAsString() + "/" + t.get("parcel").getAsInt() + " - R$ " + t.get("balance").getAsString()
                    + " - " + str(t, "typefulLine"));
        });
        route("GET", "api/print_invoice_notes/(\\d+)", true, r -> {
            JsonObject n = find(r, "invoices", "id", r.id(0), 0);
            return pdf("Nota fiscal " + n.get("documentNumber").getAsString() + " - R$ " + n.get("totalAmountService").getAsString());
        });
        route("GET", "api/crm_motives", true, r -> list(r, all("motives"), "id", "usePortal", at("usePortal"), "active", at("active")));
        route("GET", "api/incident_types", true, r -> list(r, all("incidentTypes"), "id"));
        // ?portalPerson= is compared with the tag's client.id and ?activationContract= with
        // _activeContract.
        route("GET", "api/contract_service_tags", true, r -> list(r, all("serviceTags"), "id", "portalPerson", at("client.id"),
                "activationContract", at("_activeContract")));
        // find makes the tag id 404 when the tag is missing or not the caller's; catalog services
        // are then those whose _serviceTags array contains that id.
        route("GET", "api/contract_service_tags/(\\d+)/catalog_services", true,
                r -> list(r, children("catalogServices", "_serviceTags", find(r, "serviceTags", "id", r.id(0), 0).get("id").getAsLong()), "id"));
        // Both filters test membership in the level's arrays, so one level can match several
        // incident types and catalog services.
        route("GET", "api/service_level_agreements", true, r -> list(r, all("serviceLevels"), "id", "incidentType", at("_incidentTypes"),
                "catalogService", at("_catalogServices")));
    }

    /**
     * A handler returns a JsonElement, a Bytes, or null (sent as {}); a thrown Fail picks the
     * status and body.
     */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /**
     * user true means the route needs a token issued for a person, not a client token.
     */
    static class Route {
        String method;
        Pattern path;
        boolean user;
        Handler handler;
    }

    /**
     * The pattern is matched against the raw path without leading slashes or query; its capture
     * groups become Req.groups in order.
     */
    private void route(String method, String path, boolean user, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.path = Pattern.compile(path);
        r.user = user;
        r.handler = handler;
        routes.add(r);
    }

    // endregion

    // region HTTP plumbing

    static class Fail extends Exception {
        /**
         * HTTP status sent with the body.
         */
        final int code;
        final JsonObject body = new JsonObject();

        /**
         * Body shape {"status":"error","message":...} used by the API routes.
         */
        Fail(int code, String message) {
            super(message);
            this.code = code;
            body.addProperty("status", "error");
            body.addProperty("message", message);
        }

        /**
         * OAuth-style body {"error":...,"error_description":...} used for credential and token
         * errors.
         */
        Fail(int code, String error, String description) {
            super(description);
            this.code = code;
            body.addProperty("error", error);
            body.addProperty("error_description", description);
        }
    }

    /**
     * A response sent as raw bytes with its own content type, skipping JSON serialisation and the
     * {base} replacement.
     */
    static class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    class Req {
        /**
         * URL-decoded capture groups of the matched route pattern.
         */
        String[] groups;
        Map<String, String> query;
        /**
         * Holds the url-encoded body fields or the text parts of a multipart body; stays empty
         * when the body is empty.
         */
        Map<String, String> form = new HashMap<>();
        /**
         * File parts by field name; fileName and fileType describe the last part that carried a
         * filename.
         */
        Map<String, byte[]> parts = new HashMap<>();
        String fileName;
        String fileType;
        /**
         * Null for client tokens and for paths outside api/, which skip the token check.
         */
        JsonObject person;

        long id(int group) {
            return Long.parseLong(groups[group]);
        }

        /**
         * A query-string value wins over a body field of the same name.
         */
        String q(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }
    }

    /**
     * Synchronized, so requests run one at a time and handlers change db, tokens and outbox
     * without interleaving; any exception other than Fail, such as a bad number or a missing
     * field, becomes a 400 carrying the exception text.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            out = dispatch(ex);
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (Exception e) {
            code = 400;
            out = new Fail(400, "Requisição inválida: " + e).body;
        }
        byte[] data;
        String type;
        if (out instanceof Bytes) {
            data = ((Bytes) out).data;
            type = ((Bytes) out).type;
        } else {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            // The replacement runs on the whole serialised text, so "{base}" is replaced wherever
            // it occurs, not only at the start of a value.
            data = gson.toJson(out == null ? new JsonObject() : (JsonElement) out).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer the response has no body.
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        // The raw path keeps encoded characters such as %2F inside one segment until its group is
        // decoded below; stripping leading slashes lets the patterns be written without them.
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            // A path that matches with another method falls through to later routes and, if none
            // fits, to the 404.
            if (!m.matches() || !route.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req();
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < r.groups.length; i++) r.groups[i] = URLDecoder.decode(m.group(i + 1), "UTF-8");
            r.query = decode(ex.getRequestURI().getRawQuery());
            // The body is read in full before the token check, so even a rejected request consumes
            // it.
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // Any non-multipart body, whatever its Content-Type, is parsed as url-encoded fields.
            if (type != null && type.startsWith("multipart/")) multipart(r, body, type);
            else if (body.length > 0) r.form = decode(new String(body, StandardCharsets.UTF_8));
            // Only api/ paths need a token; portal_authentication and oauth/v2/token check the
            // client credentials themselves.
            if (path.startsWith("api/")) {
                // A missing header becomes the text "null", which matches no token; the "Bearer "
                // prefix is removed in any letter case, and a bare token is accepted too.
                long[] token = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("(?i)^bearer ", ""));
                if (token == null || token[1] < System.currentTimeMillis() || (route.user && token[0] < 0))
                    throw new Fail(401, "invalid_grant", INVALID_TOKEN);
                // find with no Req skips the visibility check; if the token's person record is
                // gone it throws 404.
                r.person = token[0] < 0 ? null : find(null, "people", "id", token[0], 0);
            }
            return route.handler.handle(r);
        }
        throw new Fail(404, "Recurso não encontrado: " + path);
    }

    private static Map<String, String> decode(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' maps to an empty value; a repeated name keeps its last value.
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read reports no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body: text parts go to form, the part with a file name to parts under its name. */
    private static void multipart(Req r, byte[] body, String type) {
        // Takes the boundary parameter with or without quotes: boundary="abc" gives the delimiter
        // "--abc".
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = boundary.getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        // Stops at the closing delimiter, recognised by the '-' right after it as in "--abc--", or
        // when fewer than two bytes follow the delimiter.
        while (pos >= 0 && pos + delimiter.length + 2 <= body.length && body[pos + delimiter.length] != '-') {
            // Skips the delimiter and its CRLF to reach the part headers.
            int head = pos + delimiter.length + 2;
            int split = indexOf(body, blank, head);
            // The content ends before the CRLF that precedes the next delimiter, so that CRLF is
            // not part of the stored bytes.
            int end = split < 0 ? -1 : indexOf(body, next, split);
            if (end < 0) break;
            String headers = new String(body, head, split - head, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, end);
            // The \b keeps "filename=" from being read as the name, since "e" before "name" is a
            // word character.
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                r.fileName = file.group(1);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                r.fileType = ct.find() ? ct.group(1) : null;
                r.parts.put(name, content);
            } else {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            // Skipping the CRLF leaves pos on the next delimiter for the next pass.
            pos = end + 2;
        }
    }

    /**
     * Plain byte-by-byte search; returns -1 when the pattern is not found or does not fit after
     * from.
     */
    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // endregion

    // region Query engine

    private List<JsonObject> all(String collection) {
        // The list holds the stored objects themselves, so changes made through it change db.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(collection)) list.add(e.getAsJsonObject());
        return list;
    }

    /**
     * Follows a dotted path, so "contract.id" reads record.contract.id; gives null when a step is
     * missing, not an object, or JSON null.
     */
    private static JsonElement path(JsonObject record, String path) {
        JsonElement e = record;
        for (String key : path.split("\\."))
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        return e == null || e.isJsonNull() ? null : e;
    }

    /**
     * Arrays and objects come back as JSON text so that matches can test membership in them.
     */
    private static Function<JsonObject, String> at(String path) {
        return record -> {
            JsonElement e = path(record, path);
            return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        };
    }

    /**
     * Value "[1,2]" with wanted "2" is true by array membership; value "true" with wanted "1" is
     * true, "false" with "0" likewise.
     */
    private static boolean matches(JsonObject record, Function<JsonObject, String> get, String wanted) {
        String value = get.apply(record);
        if (value != null && value.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(value).getAsJsonArray()) if (e.getAsString().equals(wanted)) return true;
            return false;
        }
        return wanted.equals(value) || ("1".equals(wanted) && "true".equals(value)) || ("0".equals(wanted) && "false".equals(value));
    }

    /** The records of the collection whose key at path holds id and that the caller may see. */
    private List<JsonObject> children(String collection, String path, long id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(collection)) if (matches(o, at(path), String.valueOf(id))) list.add(o);
        return list;
    }

    /** One record by key; 404 when missing or owned by another person. owner 0: any owner. */
    private JsonObject find(Req r, String collection, String key, Object value, long owner) throws Fail {
        // Only the first record whose key matches is considered: if it is invisible or owned by
        // another person the loop stops and the answer is 404, later matches are not tried.
        for (JsonObject o : all(collection)) {
            if (!matches(o, at(key), String.valueOf(value))) continue;
            if (r != null && !visible(r, o)) break;
            // A record without _person passes the owner check.
            if (owner != 0 && o.has("_person") && o.get("_person").getAsLong() != owner) break;
            return o;
        }
        throw new Fail(404, "Registro não encontrado.");
    }

    /**
     * Records without _person are visible to every token holder, client tokens included; owned
     * records only to that person.
     */
    private static boolean visible(Req r, JsonObject o) {
        return !o.has("_person") || (r.person != null && o.get("_person").getAsLong() == r.person.get("id").getAsLong());
    }

    /**
     * Pages of the records the caller may see. filters are pairs: query name, then the function
     * that reads the compared value (null: a fixed filter on the field of that name, value "1").
     * Then q/qfields search, sort/order (default: sort, "-" for descending), limit/page, fields.
     */
    private JsonObject list(Req r, List<JsonObject> records, String sort, Object... filters) {
        // Visibility is checked here, so callers can pass all records of a collection.
        List<JsonObject> found = new ArrayList<>();
        next:
        for (JsonObject o : records) {
            if (!visible(r, o)) continue;
            for (int i = 0; i < filters.length; i += 2) {
                @SuppressWarnings("unchecked") Function<JsonObject, String> get = (Function<JsonObject, String>) filters[i + 1];
                // A null getter means a fixed filter: the wanted value is "1" whatever the query
                // holds.
                String wanted = get == null ? "1" : r.q((String) filters[i]);
                if (get == null) get = at((String) filters[i]);
                // A filter whose parameter is absent from query and form is skipped.
                if (wanted != null && !matches(o, get, wanted)) continue next;
            }
            // Search needs both q and qfields and keeps a record if any listed field contains q,
            // ignoring case.
            if (r.q("q") != null && r.q("qfields") != null) {
                boolean hit = false;
                for (String f : r.q("qfields").split(","))
                    hit |= at(f).apply(o) != null && at(f).apply(o).toLowerCase().contains(r.q("q").toLowerCase());
                if (!hit) continue;
            }
            found.add(o);
        }
        boolean desc = sort.startsWith("-");
        // The sort parameter replaces the key, the default's "-" sets descending, and order=desc
        // or any other order value overrides the direction.
        String key = r.q("sort") != null ? r.q("sort") : sort.replaceFirst("^-", "");
        if (r.q("order") != null) desc = r.q("order").equalsIgnoreCase("desc");
        Comparator<JsonObject> byKey = Comparator.comparing(o -> path(o, key), PortalServer::compare);
        found.sort(desc ? byKey.reversed() : byKey);
        // Without limit every record fits one page; with limit 10 and page 2 the indexes taken are
        // 10 to 19, and total still counts all matches before paging.
        int limit = r.q("limit") != null ? Integer.parseInt(r.q("limit")) : found.size();
        int page = r.q("page") != null ? Integer.parseInt(r.q("page")) : 1;
        JsonArray data = new JsonArray();
        // Page 0 or below would give a negative start, so it is clamped to 0.
        for (int i = Math.max(0, (page - 1) * limit); i < found.size() && i < page * limit; i++) data.add(project(found.get(i), r.q("fields")));
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        envelope.addProperty("total", found.size());
        return envelope;
    }

    private static int compare(JsonElement a, JsonElement b) {
        // Missing values sort after all others ascending, and first once the comparator is
        // reversed.
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        // Numeric only when a is a number; otherwise JSON texts are compared, so strings compare
        // with their quotes.
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive())
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        return a.toString().compareTo(b.toString());
    }

    /** A copy with only the named top-level fields (all when fields is null) and no "_" keys at any depth. */
    private static JsonElement project(JsonElement e, String fields) {
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(project(item, null));
            return copy;
        }
        if (!e.isJsonObject()) return e;
        JsonObject copy = new JsonObject();
        // fields applies to the top level only; nested objects and arrays are copied whole apart
        // from the "_" keys.
        List<String> wanted = fields == null || fields.isEmpty() ? null : java.util.Arrays.asList(fields.split(","));
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet())
            if (!entry.getKey().startsWith("_") && (wanted == null || wanted.contains(entry.getKey())))
                copy.add(entry.getKey(), project(entry.getValue(), null));
        return copy;
    }

    /**
     * The fields parameter trims the record the same way as in list.
     */
    private JsonObject single(Req r, JsonObject record) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", project(record, r.q("fields")));
        return envelope;
    }

    /**
     * Gives 1 for an empty collection; a record lacking the key throws, which handle turns into a
     * 400.
     */
    private long nextId(String collection, String key) {
        long max = 0;
        for (JsonObject o : all(collection)) max = Math.max(max, o.get(key).getAsLong());
        return max + 1;
    }

    /**
     * plusMillis moves the stamp forward, as for a due date.
     */
    private String now(long plusMillis) {
        return dates.format(new Date(System.currentTimeMillis() + plusMillis));
    }

    /**
     * A missing key or JSON null reads as "", so absent values compare as empty text.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * A value of only spaces counts as missing and gives 400.
     */
    private static String required(Req r, String name) throws Fail {
        String value = r.q(name);
        if (value == null || value.trim().isEmpty()) throw new Fail(400, "O campo " + name + " é obrigatório.");
        return value;
    }

    // endregion

    // region Users and tokens

    private JsonObject client(Req r) throws Fail {
        // An absent verify_token is compared as the text "null".
        JsonObject c = db.getAsJsonObject("client");
        if (!str(c, "id").equals(r.q("client_id")) || !str(c, "secret").equals(r.q("client_secret"))
                || !str(c, "verifyToken").equals(String.valueOf(r.q("verify_token"))))
            throw new Fail(400, "invalid_client", "The client credentials are invalid");
        return c;
    }

    /**
     * 24 random bytes give a 32-character URL-safe token; tokenLifetime is in seconds, hence the
     * factor 1000 for the expiry.
     */
    private JsonObject issue(long personId, JsonObject client) {
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        long lifetime = client.get("tokenLifetime").getAsLong();
        tokens.put(token, new long[]{personId, System.currentTimeMillis() + lifetime * 1000});
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", token);
        auth.addProperty("expires_in", lifetime);
        auth.addProperty("token_type", "bearer");
        return auth;
    }

    /**
     * Checks the client credentials before the user's, then returns the token with a trimmed
     * person and registers the device from the form.
     */
    private Object login(Req r) throws Fail {
        JsonObject client = client(r);
        for (JsonObject p : all("people"))
            if (str(p, "_username").equals(r.q("username")) && str(p, "_password").equals(r.q("password"))) {
                JsonObject auth = issue(p.get("id").getAsLong(), client);
                auth.add("person", project(p, "id,name,name2,email,phone,cellPhone1"));
                // r.person is null on this path, which is not under api/, so device finds the
                // person by username.
                device(r, r.form);
                return auth;
            }
        throw new Fail(400, "invalid_grant", "Invalid username and password combination");
    }

    /**
     * The returned object echoes the registration fields even when nothing is stored, for a
     * missing registration_id or an unknown person.
     */
    private JsonObject device(Req r, Map<String, String> params) {
        JsonObject person = r.person != null ? r.person : find(r.q("username"));
        JsonObject device = new JsonObject();
        device.addProperty("registration_id", params.get("registration_id"));
        device.addProperty("registration_id_type", params.get("registration_id_type"));
        if (person != null && params.get("registration_id") != null) {
            if (!person.has("_devices")) person.add("_devices", new JsonArray());
            // JsonArray.contains compares elements by JSON equality, so the same id and type pair
            // is stored once.
            if (!person.getAsJsonArray("_devices").contains(device)) person.getAsJsonArray("_devices").add(device);
        }
        return device;
    }

    /**
     * Case-insensitive; a null username is compared as the text "null".
     */
    private JsonObject find(String username) {
        for (JsonObject p : all("people")) if (str(p, "_username").equalsIgnoreCase(String.valueOf(username))) return p;
        return null;
    }

    /**
     * The current password is demanded for every change, even one that touches only e-mail or
     * phones.
     */
    private Object updatePerson(Req r) throws Fail {
        JsonObject p = r.person;
        if (!str(p, "_password").equals(r.q("oldPassword"))) throw new Fail(400, "A senha atual não confere.");
        String newPassword = r.q("newPassword");
        if (newPassword != null) {
            // An absent newPassword leaves the password alone; an empty one, or one differing from
            // confirmationPassword, gives 400.
            if (newPassword.isEmpty() || !newPassword.equals(r.q("confirmationPassword")))
                throw new Fail(400, "A nova senha e a confirmação não conferem.");
            p.addProperty("_password", newPassword);
        }
        // Only these three fields can be changed here, each only when sent.
        for (String key : new String[]{"email", "phone", "cellPhone1"})
            if (r.q(key) != null) p.addProperty(key, r.q(key));
        return single(r, p);
    }

    /** Any valid token may ask; a known user or e-mail gets a new password by mail. The answer never tells which. */
    private Object recover(Req r) throws Fail {
        // Matches the username or the e-mail, ignoring case; every matching person gets a new
        // password and a mail.
        String username = required(r, "username");
        for (JsonObject p : all("people"))
            if (str(p, "_username").equalsIgnoreCase(username) || str(p, "email").equalsIgnoreCase(username)) {
                // 100000000 plus 42 gives "100000042", dropping the first digit gives "00000042":
                // always eight digits, leading zeros kept.
                String password = String.valueOf(100000000 + random.nextInt(100000000)).substring(1);
                p.addProperty("_password", password);
                outbox.add(str(p, "email") + "\nRecuperação de senha\nUsuário: " + str(p, "_username") + "\nNova senha: " + password);
                System.out.println("Mail to " + str(p, "email") + ": new password for " + str(p, "_username"));
            }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "success");
        return ok;
    }

    private long self(Req r) throws Fail {
        if (r.id(0) != r.person.get("id").getAsLong()) throw new Fail(403, "Acesso negado.");
        return r.id(0);
    }

    // endregion

    // region Notices, connections

    private Object markRead(Req r) throws Fail {
        // Marking is done once: a repeated call leaves readDate and readHour as first set.
        JsonObject w = find(r, "warnings", "id", r.id(0), 0);
        if (!w.get("read").getAsBoolean()) {
            w.addProperty("read", true);
            w.addProperty("readDate", now(0));
            // Characters 11–16 of the formatted stamp are HH:mm.
            w.addProperty("readHour", now(0).substring(11, 16));
        }
        return single(r, w);
    }

    /**
     * 404 when the connection is missing or belongs to another person.
     */
    private JsonObject connection(Req r) throws Fail {
        return find(r, "connections", "id", r.id(0), 0);
    }

    /** pings replies, each timed from the connection's id and the sequence; a blocked connection answers none. */
    private Object ping(Req r) throws Fail {
        JsonObject c = connection(r);
        // A non-numeric value throws and becomes a 400 in handle.
        int count = Integer.parseInt(required(r, "pings"));
        if (count < 1) throw new Fail(400, "A quantidade de pings deve ser maior que zero.");
        String host = str(c, "_host");
        boolean answers = !str(c, "status").equals(db.get("blockedStatus").getAsString());
        StringBuilder out = new StringBuilder("PING " + host + " 56(84) bytes of data.\n");
        double sum = 0, squares = 0, min = Double.MAX_VALUE, max = 0;
        for (int seq = 1; seq <= count && answers; seq++) {
            // Deterministic times: id 5, seq 1 gives (155 + 17) % 23 = 11, so 0.5 + 1.1 = 1.6 ms;
            // values range from 0.5 to 2.7 ms.
            double ms = 0.5 + ((c.get("id").getAsLong() * 31 + seq * 17) % 23) / 10.0;
            sum += ms;
            squares += ms * ms;
            min = Math.min(min, ms);
            max = Math.max(max, ms);
            out.append(String.format(Locale.US, "64 bytes from %s: icmp_seq=%d ttl=64 time=%.2f ms\n", host, seq, ms));
        }
        int received = answers ? count : 0;
        // One second per packet after the first plus the largest reply: 3 answered pings with max
        // 2.2 ms give 2002 ms.
        long time = (count - 1) * 1000L + Math.round(answers ? max : 0);
        // Either all or no replies arrive, so loss is "0%" or "100%".
        String loss = (100 - received * 100 / count) + "%";
        out.append(String.format(Locale.US, "\n--- %s ping statistics ---\n%d packets transmitted, %d received, %s packet loss, time %dms\n",
                host, count, received, loss, time));
        JsonObject ping = new JsonObject();
        ping.addProperty("host", host);
        ping.addProperty("transmitted", String.valueOf(count));
        ping.addProperty("received", String.valueOf(received));
        ping.addProperty("loss", loss);
        ping.addProperty("time", String.valueOf(time));
        if (received > 0) {
            double avg = sum / received;
            // mdev is sqrt(mean of squares − square of mean), clamped at 0 so rounding cannot give
            // a negative root.
            double mdev = Math.sqrt(Math.max(0, squares / received - avg * avg));
            for (Object[] f : new Object[][]{{"min", min}, {"avg", avg}, {"max", max}, {"mdev", mdev}})
                ping.addProperty((String) f[0], String.format(Locale.US, "%.3f", (Double) f[1]));
            out.append(String.format(Locale.US, "rtt min/avg/max/mdev = %.3f/%.3f/%.3f/%.3f ms\n", min, avg, max, mdev));
        }
        // Only output=0 leaves the text out.
        if (!"0".equals(r.q("output"))) ping.addProperty("output", out.toString());
        return ping;
    }

    /** Unblocks the caller's blocked connections of the contract while the contract has attempts left. */
    private Object unblock(Req r) throws Fail {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : all("connections"))
            if (visible(r, c) && path(c, "contract.id") != null && path(c, "contract.id").getAsLong() == r.id(0)) mine.add(c);
        if (mine.isEmpty()) throw new Fail(404, "Contrato não encontrado.");
        String blocked = db.get("blockedStatus").getAsString();
        List<JsonObject> locked = new ArrayList<>();
        for (JsonObject c : mine) if (str(c, "status").equals(blocked)) locked.add(c);
        if (locked.isEmpty()) throw new Fail(400, "O contrato não está bloqueado.");
        // The remaining attempts are read from the first blocked connection's contract.
        if (path(locked.get(0), "contract.remainingUnblockAttempts").getAsInt() <= 0)
            throw new Fail(400, "O contrato atingiu o máximo de tentativas de desbloqueio.");
        // Every connection of the contract loses one attempt; only the blocked ones are set to the
        // active status and count the attempt.
        for (JsonObject c : mine) {
            JsonObject contract = c.getAsJsonObject("contract");
            contract.addProperty("remainingUnblockAttempts", contract.get("remainingUnblockAttempts").getAsInt() - 1);
            if (str(c, "status").equals(blocked)) {
                c.add("status", db.get("activeStatus"));
                c.addProperty("unblockAttemptCount", c.get("unblockAttemptCount").getAsInt() + 1);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("status", "success");
        message.addProperty("message", "Contrato desbloqueado com sucesso.");
        return message;
    }

    // endregion

    // region Solicitations

    private static boolean closed(JsonObject solicitation) {
        return path(solicitation, "incidentStatus.id").getAsLong() == 4;
    }

    /** The id of the path's assignment, once it is known to belong to one of the caller's solicitations. */
    private long assignment(Req r) throws Fail {
        // The solicitation holding this assignment must be visible to the caller, otherwise 404;
        // the id returned equals the one in the path.
        return path(find(r, "solicitations", "assignment.id", r.id(0), 0), "assignment.id").getAsLong();
    }

    private Object createSolicitation(Req r) throws Fail {
        // Checks run in order: the tag is the caller's and belongs to the path's client, personId
        // is the caller, then each referenced record must exist, else 404.
        JsonObject tag = find(r, "serviceTags", "id", required(r, "contractServiceTagId"), 0);
        if (path(tag, "client.id").getAsLong() != r.id(0)) throw new Fail(400, "A etiqueta não pertence ao cliente.");
        // String.valueOf of the id element gives its JSON text, so id 7 compares as "7".
        if (!String.valueOf(r.person.get("id")).equals(r.q("personId"))) throw new Fail(403, "Acesso negado.");
        JsonObject type = find(r, "incidentTypes", "id", required(r, "incidentTypeId"), 0);
        JsonObject catalog = find(r, "catalogServices", "id", required(r, "catalogServiceId"), 0);
        JsonObject level = find(r, "serviceLevels", "id", required(r, "serviceLevelAgreementId"), 0);
        JsonObject status = find(r, "incidentStatuses", "id", required(r, "incidentStatusId"), 0);
        // The catalog service must be offered for the tag, and the level must cover both the
        // incident type and the catalog service.
        if (!matches(catalog, at("_serviceTags"), str(tag, "id")) || !matches(level, at("_incidentTypes"), str(type, "id"))
                || !matches(level, at("_catalogServices"), str(catalog, "id")))
            throw new Fail(400, "Serviço ou nível de serviço não disponível para esta escolha.");
        JsonObject assignment = new JsonObject();
        assignment.addProperty("id", nextAssignment());
        assignment.addProperty("title", str(type, "title") + " - " + str(catalog, "title"));
        assignment.addProperty("description", required(r, "description"));
        assignment.addProperty("beginningDate", now(0));
        // Due date is now plus the level's hours: _hours 24 adds 86,400,000 ms.
        assignment.addProperty("finalDate", now(level.get("_hours").getAsLong() * 3600000L));
        JsonObject s = new JsonObject();
        s.addProperty("protocol", nextId("solicitations", "protocol"));
        s.add("assignment", assignment);
        s.add("incidentStatus", project(status, "id,title"));
        s.add("contractServiceTag", project(tag, "id,serviceTag"));
        // Stored so the new record is visible to its creator only; the "_" key is never sent.
        s.addProperty("_person", r.person.get("id").getAsLong());
        db.getAsJsonArray("solicitations").add(s);
        return single(r, s);
    }

    /**
     * Assignment ids live nested inside solicitations, so nextId cannot be used; max plus one, 1
     * when there are none.
     */
    private long nextAssignment() {
        long max = 0;
        for (JsonObject s : all("solicitations")) max = Math.max(max, path(s, "assignment.id").getAsLong());
        return max + 1;
    }

    /**
     * The note is built before the checks but stored only after every check passes.
     */
    private Object createNote(Req r) throws Fail {
        JsonObject note = new JsonObject();
        note.addProperty("id", nextId("notes", "id"));
        note.addProperty("title", required(r, "title"));
        note.addProperty("description", required(r, "description"));
        // A note's title is the motive chosen: only an active portal motive is accepted.
        boolean motive = false;
        for (JsonObject m : all("motives"))
            motive |= str(m, "title").equals(r.q("title")) && m.get("usePortal").getAsBoolean() && m.get("active").getAsBoolean();
        if (!motive) throw new Fail(400, "Selecione um motivo válido.");
        note.add("person", project(r.person, "id,name,name2"));
        JsonObject assignment = new JsonObject();
        // assignment(r) gives 404 when the path's assignment is not the caller's, checked after
        // the motive.
        assignment.addProperty("id", assignment(r));
        note.add("assignment", assignment);
        note.addProperty("created", now(0));
        note.addProperty("modified", now(0));
        db.getAsJsonArray("notes").add(note);
        return single(r, note);
    }

    private Object upload(Req r) throws Fail {
        byte[] content = r.parts.get("file");
        if (content == null) throw new Fail(400, "O campo file é obrigatório.");
        String type = r.fileType;
        // When the part gives no type or only a generic one, the type is guessed from the file
        // name; an unknown extension leaves octet-stream.
        if (type == null || type.startsWith("multipart/") || type.equals("application/octet-stream"))
            type = URLConnection.guessContentTypeFromName(r.fileName);
        JsonObject file = new JsonObject();
        file.addProperty("id", nextId("uploads", "id"));
        file.addProperty("title", r.q("title") != null ? r.q("title") : r.fileName);
        file.addProperty("description", r.q("description"));
        file.addProperty("mimetype", type != null ? type : "application/octet-stream");
        file.addProperty("created", now(0));
        // clientView is 0 only for "0"; anything else, absence included, gives 1, so the upload
        // shows in the listing.
        file.add("clientView", new JsonPrimitive("0".equals(r.q("clientView")) ? 0 : 1));
        file.addProperty("_assignment", assignment(r));
        // Bytes are kept as base64 in _content, which the download route decodes.
        file.addProperty("_content", Base64.getEncoder().encodeToString(content));
        db.getAsJsonArray("uploads").add(file);
        return single(r, file);
    }

    // endregion

    /** A one-page PDF showing the line of text. */
    private static Bytes pdf(String text) {
        // Backslashes are escaped first so the escapes added for parentheses are not doubled;
        // parentheses delimit a PDF literal string.
        String line = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 10 Tf 20 50 Td (" + line + ") Tj ET";
        // Objects are numbered 1 to 5 by position, matching references such as "2 0 R" and "5 0
        // R".
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 420 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + ">>stream\n" + stream + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each object's offset is the byte count written before it, recorded before appending,
            // as ten zero-padded digits.
            xref.append(String.format("%010d 00000 n \n", pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref points at the "xref" keyword that follows the last object.
        int start = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        // Characters outside ISO-8859-1 are replaced with '?' by getBytes.
        return new Bytes("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
