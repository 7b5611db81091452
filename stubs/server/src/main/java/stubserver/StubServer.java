// Part of the stand-in for the web-services server (NOT the real server): a small working
// replacement that answers the app's calls from in-memory state loaded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves POST &lt;any site path&gt;/Services/&lt;Service&gt;/&lt;Op&gt; with the form fields data (JSON) and
 * token, or a multipart body (token, data, file) for uploads. Replies HTTP 200 with
 * {Status, Message, Value}; attachment downloads reply with the raw bytes.
 */
public class StubServer {
    public static final String STORE_PASSWORD = "changeit";
    static final String NULL_DATE = "0001-01-01T00:00:00";
    private static final String[] LICENCE_FLAGS = {"AMSEdit", "AMSEditPlus", "AMSInspection", "AMSMobile", "AMSView",
            "CallCenter", "CaseAPI", "CaseAPIExtended", "Contracts", "CCTVInterface", "InspectionAPI", "PaverInterface",
            "PLLEdit", "PLLEditPlus", "PLLView", "ServiceRequestAPI", "WorkOrderAPI", "WorkOrderAPIExtended", "MetricsAPI",
            "MobileiOS", "MobileAndroid", "MobileWebApp", "Eurl", "PLLPublicApp", "Storeroom"};
    private static File keyStore, trustStore;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();       // token -> user
    private final Map<String, JsonObject> onlineTokens = new HashMap<>(); // online sign-in token -> user
    private final Map<Integer, byte[]> files = new HashMap<>();           // attachment id -> bytes
    private int nextId = 10000;
    private HttpServer http, https;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String c : new String[]{"woAttachments", "srAttachments", "inspAttachments"})
            for (JsonElement a : db.getAsJsonArray(c)) {
                JsonObject o = a.getAsJsonObject();
                files.put(o.get("Id").getAsInt(), o.remove("Content").getAsString().getBytes(StandardCharsets.UTF_8));
            }
    }

    /** The loopback address it listens on: property stub.host, else 127.0.0.1. */
    public static String host() {
        return System.getProperty("stub.host", "127.0.0.1");
    }

    /** Starts on host() with a fresh copy of the seed data; httpsPort 0 means no HTTPS. */
    public static StubServer start(int httpPort, int httpsPort) throws Exception {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(host(), httpPort), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        if (httpsPort != 0) {
            keys();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) { ks.load(in, STORE_PASSWORD.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer hs = HttpsServer.create(new InetSocketAddress(host(), httpsPort), 0);
            hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
            hs.createContext("/", s::handle);
            hs.start();
            s.https = hs;
        }
        return s;
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
    }

    /** A copy of the whole state (the seed's collections as changed by the calls so far). */
    public synchronized JsonObject state() {
        return db.deepCopy();
    }

    /** Makes it answer as a server of another version. */
    public synchronized void setVersion(String version) {
        db.addProperty("version", version);
    }

    /** The stored bytes of an attachment, or null. */
    public synchronized byte[] file(int attachmentId) {
        return files.get(attachmentId);
    }

    /**
     * Path of a trust store (type KeyStore.getDefaultType(), password STORE_PASSWORD) holding the
     * certificate the HTTPS side serves; made once per JVM. The certificate names localhost,
     * 127.0.0.1 and every host name in the file of the jdk.net.hosts.file property, if set.
     */
    public static synchronized String trustStorePath() throws Exception {
        keys();
        return trustStore.getPath();
    }

    private static synchronized void keys() throws Exception {
        if (keyStore != null) return;
        File dir = Files.createTempDirectory("stubserver").toFile();
        File ks = new File(dir, "server.p12"), ts = new File(dir, "trust.store");
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1,ip:" + host());
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null && new File(hosts).isFile())
            for (String line : Files.readAllLines(new File(hosts).toPath())) {
                String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < w.length; i++) san.append(",dns:").append(w[i]);
            }
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
                "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650", "-dname", "CN=localhost", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore k = KeyStore.getInstance("PKCS12"), t = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(ks)) { k.load(in, STORE_PASSWORD.toCharArray()); }
        t.load(null, null);
        t.setCertificateEntry("stub", k.getCertificate("stub"));
        try (OutputStream o = new FileOutputStream(ts)) { t.store(o, STORE_PASSWORD.toCharArray()); }
        keyStore = ks;
        trustStore = ts;
    }

    /** Entry point: ports from the arguments, or 80 (HTTP) and 443 (HTTPS). */
    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 80, sp = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(hp, sp);
        System.out.println("Stand-in web-services server listening on http://" + host() + ":" + hp + "/<site>/Services/"
                + (sp != 0 ? " and https://" + host() + ":" + sp + "/ (trust store " + trustStorePath() + ", password " + STORE_PASSWORD + ")" : ""));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] reply;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> f = new HashMap<>();
            byte[][] upload = new byte[2][];
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9), f, upload);
            else form(new String(body, StandardCharsets.ISO_8859_1), f);
            if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), f);
            String path = ex.getRequestURI().getPath();
            int i = path.indexOf("/Services/");
            String op = i < 0 ? path : path.substring(i + 10);
            String data = f.get("data");
            JsonElement parsed = data == null ? null : JsonParser.parseString(data);
            JsonObject req = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            synchronized (this) {
                if (op.startsWith("AMS/Attachments/Download")) {
                    JsonObject u = tokens.get(f.get("token"));
                    byte[] b = u == null ? null : files.get(num(req.get("AttachmentId")));
                    code = u == null ? 401 : b == null ? 404 : 200;
                    reply = b != null ? b : (u == null ? "Unauthorized" : "No such attachment").getBytes(StandardCharsets.UTF_8);
                    type = "application/octet-stream";
                } else {
                    reply = gson.toJson(call(op, req, f.get("token"), upload)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            reply = gson.toJson(reply(1, e.toString(), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, reply.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(reply); }
        ex.close();
    }

    private static void form(String s, Map<String, String> f) throws IOException {
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) f.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    /** Parts with a filename go to upload[0] (bytes) and upload[1] (name); others are fields. */
    private static void multipart(byte[] body, String boundary, Map<String, String> f, byte[][] upload) {
        byte[] delim = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), he = indexOf(body, blank, start);
            if (next < 0 || he < 0) break;
            String headers = new String(body, start, he - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, he + 4, next - 2);
            Matcher n = name.matcher(headers), fn = fileName.matcher(headers);
            if (fn.find()) { upload[0] = content; upload[1] = fn.group(1).getBytes(StandardCharsets.UTF_8); }
            else if (n.find()) f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    // ---- services ----

    private JsonObject call(String op, JsonObject q, String token, byte[][] upload) {
        JsonObject u;
        switch (op) {
            case "Authentication/Version":
                return ok(db.get("version").getAsString());
            case "Authentication/Authenticate":
                u = user(q);
                if (u == null) return reply(2, "Invalid login name or password.", null);
                String t = UUID.randomUUID().toString();
                tokens.put(t, u);
                return ok(obj("LoginName", u.get("LoginName"), "TokenId", nextId++, "Token", t, "Created", now(), "LastUsed", now(),
                        "Expires", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L))));
            case "Authentication/Validate":
                return ok(tokens.containsKey(str(q.get("Token"))));
            case "Authentication/PelnetixOnlineSites":
            case "Authentication/PelnetixOnlineAuthenticate":
                u = user(q);
                if (u == null || !u.get("Password").getAsString().equals(str(q.get("Password"))))
                    return reply(2, "Invalid login name or password.", null);
                if (op.endsWith("Authenticate")) {
                    String ot = UUID.randomUUID().toString();
                    onlineTokens.put(ot, u);
                    return ok(obj("Token", ot));
                }
                JsonArray sites = new JsonArray();
                for (JsonElement s : u.getAsJsonArray("Sites"))
                    sites.add(obj("Description", s.getAsJsonObject().get("Description"), "Url", "http://" + host() + "/" + s.getAsJsonObject().get("Site").getAsString()));
                return ok(sites);
        }
        u = token == null ? null : tokens.get(token);
        if (u == null) return reply(2, "Invalid or missing token.", null);
        switch (op) {
            case "Authentication/User": {
                JsonObject user = obj("UserId", u.get("UserId"), "OrgId", u.get("OrgId"), "LoginName", u.get("LoginName"),
                        "FullName", u.get("FullName"), "EmployeeSid", u.get("EmployeeSid"), "DomainId", u.get("DomainId"));
                JsonObject lic = new JsonObject();
                for (String flag : LICENCE_FLAGS) lic.addProperty(flag, false); // the stand-in never grants a licence
                user.add("License", lic);
                return ok(user);
            }
            case "AMS/Preferences/User": return ok(db.get("preferences"));
            case "GIS/MapService/User": return ok(db.get("mapService"));
            // searches
            case "AMS/Inspection/Search":
                return ok(search("inspections", "InspectionId", q, "SubmitTo=SubmitToEmployeeSid:in", "InspectionDateIsNull=InspDate:null",
                        "Closed=IsClosed:bool", "Canceled=Cancel:bool", "InspectionIds=InspectionId:in", "Status=Status:in", "EntityType=EntityType:eq"));
            case "AMS/WorkOrder/Search":
                return ok(search("workOrders", "WorkOrderId", q, "SubmitTo=SubmitTo:name", "Closed=IsClosed:bool", "Canceled=Cancel:bool",
                        "ActualFinishDateIsNull=ActualFinishDate:null", "WorkOrderIds=WorkOrderId:in", "Status=Status:in",
                        "DomainIds=DomainId:in", "WOTemplateIds=WOTemplateId:in"));
            case "AMS/ServiceRequest/Search":
                return ok(search("requests", "RequestId", q, "DispatchTo=DispatchTo:name", "SubmitTo=SubmitTo:name",
                        "DateInvtDoneIsNull=DateInvtDone:null", "Closed=IsClosed:bool", "Canceled=Cancel:bool",
                        "FieldInvtDone=FieldInvtDone:bool", "RequestIds=RequestId:in", "Status=Status:in", "ProblemSid=ProblemSid:in"));
            case "PLL/CaseTask/Search":
                return ok(search("caseTasks", "CaTaskId", q, "ResponsibleUserId=ResponsibleUserId:eq", "TaskAvailable=TaskAvailableFlag:flag",
                        "TaskComplete=TaskCompleteFlag:flag", "TaskType=TaskType:eq"));
            case "AMS/RecentActivity/User": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : all("recentActivity"))
                    if (same(r.get("EmployeeSid"), u.get("EmployeeSid")) && !excluded(q, r.get("Kind").getAsString())) l.add(r);
                l.sort((a, b) -> b.get("DateTimeStamp").getAsString().compareTo(a.get("DateTimeStamp").getAsString()));
                JsonArray a = new JsonArray();
                for (JsonObject r : l) if (!q.has("MaxResults") || a.size() < q.get("MaxResults").getAsInt()) a.add(r);
                return ok(a);
            }
            // fetches by id
            case "AMS/Inspection/ByIds": return ok(byKey("inspections", "InspectionId", q.get("InspectionIds")));
            case "AMS/Inspection/QA": {
                JsonObject tp = find("templates", "InspTemplateId", q.get("InspTemplateId"));
                return ok(tp != null ? tp : obj("BranchingModel", false, "Questions", new JsonArray(), "Answers", new JsonArray()));
            }
            case "AMS/Inspection/Answers": return ok(byKey("answers", "InspectionId", ids(q, "InspectionIds", "InspectionId")));
            case "AMS/WorkOrder/ByIds": return ok(byKey("workOrders", "WorkOrderId", q.get("WorkOrderIds")));
            case "AMS/WorkOrder/CommentsByWorkOrderIds": return ok(texts("workOrders", "WorkOrderId", q.get("WorkOrderIds"), "Comments"));
            case "AMS/WorkOrder/InstructionsByWorkOrderIds": return ok(texts("workOrders", "WorkOrderId", q.get("WorkOrderIds"), "Instructions"));
            case "AMS/WorkOrder/Entities": return ok(byKey("entities", "WorkOrderId", ids(q, "WorkOrderIds", "WorkOrderId")));
            case "AMS/Tasks/ByWorkOrder": return ok(byKey("tasks", "WorkOrderId", q.get("WorkOrderIds")));
            case "AMS/ServiceRequest/ByIds": return ok(byKey("requests", "RequestId", q.get("RequestIds")));
            case "AMS/ServiceRequest/CommentsByRequestIds": return ok(texts("requests", "RequestId", q.get("RequestIds"), "Comments"));
            case "AMS/Crew/ByEmployee": {
                JsonElement sid = q.has("EmployeeSid") ? q.get("EmployeeSid") : u.get("EmployeeSid");
                JsonArray a = new JsonArray();
                for (JsonObject c : all("crews")) if (contains(c.get("Employees"), sid)) a.add(c.get("CrewId"));
                return ok(a);
            }
            case "AMS/Crew/ByIds": return ok(byKey("crews", "CrewId", q.get("CrewIds")));
            case "AMS/Crew/Employees": return ok(members(q.get("CrewIds"), "Employees"));
            case "AMS/Crew/Material": return ok(members(q.get("CrewIds"), "Material"));
            case "AMS/Crew/Equipment": return ok(members(q.get("CrewIds"), "Equipment"));
            case "AMS/Employee/ByIds": return ok(byKey("employees", "EmployeeSid", q.get("EmployeeSids")));
            case "AMS/Material/ByIds": return ok(byKey("materials", "MaterialSid", q.get("MaterialSids")));
            case "AMS/Equipment/ByIds": return ok(byKey("equipment", "EquipmentSid", q.get("EquipmentSids")));
            case "AMS/Codes/ByCodeType": {
                JsonObject m = new JsonObject();
                for (JsonElement type : list(q.get("CodeTypes"))) m.add(type.getAsString(), byKey("codes", "CodeType", arr(type)));
                return ok(m);
            }
            case "AMS/LaborCost/WorkOrderCostsByWorkOrder": return ok(byKey("woLabor", "WorkOrderId", q.get("WorkOrderIds")));
            case "AMS/LaborCost/RequestCostsByRequest": return ok(byKey("srLabor", "RequestId", q.get("RequestIds")));
            case "AMS/MaterialCost/WorkOrderCostsByWorkOrder": return ok(byKey("materialCosts", "WorkOrderId", q.get("WorkOrderIds")));
            case "AMS/EquipmentCost/WorkOrderCostsByWorkOrder": return ok(byKey("equipmentCosts", "WorkOrderId", q.get("WorkOrderIds")));
            case "AMS/Attachments/WorkOrderAttachments": return ok(byKey("woAttachments", "WorkOrderId", q.get("WorkOrderIds")));
            case "AMS/Attachments/RequestAttachments": return ok(byKey("srAttachments", "RequestId", q.get("RequestIds")));
            case "AMS/Attachments/InspectionAttachments": return ok(byKey("inspAttachments", "InspectionId", q.get("InspectionIds")));
            case "PLL/CaseTask/ByIds": return ok(byKey("caseTasks", "CaTaskId", q.get("CaTaskIds")));
            case "PLL/CaseObject/ByIds": return ok(byKey("caseObjects", "CaObjectId", q.get("CaObjectIds")));
            case "PLL/CaseTaskResults/ByCaTaskIds": return ok(byKey("caseResults", "CaTaskId", q.get("CaTaskIds")));
            case "PLL/CaseTaskComments/ByCaTaskIds": return ok(byKey("caseComments", "CaTaskId", q.get("CaTaskIds")));
            case "PLL/CaseCorrections/ByCaTaskIds": return ok(byKey("caseCorrections", "CaTaskId", q.get("CaTaskIds")));
            case "PLL/CaseCorrStatus/ByCaCorrectionsIds": return ok(byKey("caseCorrStatuses", "CaCorrectionsId", q.get("CaCorrectionsIds")));
            // updates
            case "AMS/Inspection/Update": {
                JsonObject r = update("inspections", "InspectionId", q, "InspectionDate>InspDate", "ActualFinishDate>ActFinishDate", "InspectedBy>InspectedBy:name");
                if (r != null && q.has("Answers")) {
                    delete("answers", "InspectionId", arr(q.get("InspectionId")));
                    for (JsonElement a : list(q.get("Answers"))) {
                        JsonObject ans = a.getAsJsonObject().deepCopy();
                        ans.add("InspectionId", q.get("InspectionId"));
                        if (isNull(ans.get("AnswerValue"))) ans.addProperty("AnswerValue", "");
                        db.getAsJsonArray("answers").add(ans);
                    }
                }
                return ok(out("inspections", r));
            }
            case "AMS/WorkOrder/Update":
                return ok(out("workOrders", update("workOrders", "WorkOrderId", q, "ActualFinishDate>ActualFinishDate", "CompletedBy>WorkCompletedBy:name")));
            case "AMS/WorkOrder/UpdateEntity": {
                JsonObject r = null;
                for (JsonObject e : all("entities"))
                    if (same(e.get("WorkOrderId"), q.get("WorkOrderId")) && same(e.get("EntityType"), q.get("EntityType")) && same(e.get("EntityUid"), q.get("EntityUid"))) r = e;
                if (r != null && q.has("WorkComplete")) r.add("WorkCompleted", q.get("WorkComplete"));
                return ok(out("entities", r));
            }
            case "AMS/WorkOrder/AddComments": return ok(out("workOrders", append("workOrders", "WorkOrderId", q)));
            case "AMS/ServiceRequest/Update":
                return ok(out("requests", update("requests", "RequestId", q, "DateInvtDone>DateInvtDone", "Investigation>FieldInvtDone")));
            case "AMS/ServiceRequest/AddComments": return ok(out("requests", append("requests", "RequestId", q)));
            case "AMS/Tasks/Update": return ok(out("tasks", update("tasks", "WOTaskId", q, "ActualFinishDate>ActFinishDate", "Comments>Comments")));
            case "AMS/RecentActivity/WorkOrderViewed": return ok(viewed(u, "WORKORDER", q.get("WorkOrderId"), q, find("workOrders", "WorkOrderId", q.get("WorkOrderId")), "WorkOrderId", "Description"));
            case "AMS/RecentActivity/RequestViewed": return ok(viewed(u, "REQUEST", q.get("RequestId"), q, find("requests", "RequestId", q.get("RequestId")), "RequestId", "Description"));
            case "AMS/RecentActivity/InspectionViewed": return ok(viewed(u, "INSPECTION", q.get("InspectionId"), q, find("inspections", "InspectionId", q.get("InspectionId")), "InspectionId", "InspTemplateName"));
            case "AMS/RecentActivity/CaseViewed": return ok(viewed(u, "CASE", q.get("CaseId"), q, find("caseObjects", "CaObjectId", q.get("CaseId")), "CaseNumber", "CaseName"));
            case "AMS/Attachments/AddWorkOrderAttachment": return ok(attach(u, "woAttachments", "WorkOrderId", q, upload));
            case "AMS/Attachments/AddRequestAttachment": return ok(attach(u, "srAttachments", "RequestId", q, upload));
            case "AMS/Attachments/AddInspectionAttachment": return ok(attach(u, "inspAttachments", "InspectionId", q, upload));
            case "AMS/Attachments/DeleteWorkOrderAttachments": return ok(delete("woAttachments", "Id", q.get("AttachmentIds")));
            case "AMS/Attachments/DeleteRequestAttachments": return ok(delete("srAttachments", "Id", q.get("AttachmentIds")));
            case "AMS/Attachments/DeleteInspectionAttachments": return ok(delete("inspAttachments", "Id", q.get("AttachmentIds")));
            case "AMS/LaborCost/AddWorkOrderCosts":
            case "AMS/LaborCost/AddRequestCosts": {
                boolean wo = op.contains("WorkOrder");
                JsonArray made = new JsonArray();
                for (JsonElement sid : list(q.get("EmployeeSids")))
                    for (JsonElement task : wo ? tasks(q) : arr(JsonNull.INSTANCE)) {
                        JsonObject c = obj("LaborCostId", nextId++, "LaborSid", sid, "LaborName", name(sid), "Hours", q.get("Hours"),
                                "Description", q.get("Description"), "AcctNum", q.get("AcctNum"), "TransDate", now());
                        if (wo) add(c, "WorkOrderId", q.get("WorkOrderId"), "WOTaskId", task, "TaskName", taskName(task), "StartDate", q.get("StartDate"), "FinishDate", q.get("FinishDate"));
                        else add(c, "RequestId", q.get("RequestId"), "StartTime", q.get("StartDate"), "FinishTime", q.get("FinishDate"));
                        db.getAsJsonArray(wo ? "woLabor" : "srLabor").add(c);
                        made.add(c);
                    }
                return ok(made);
            }
            case "AMS/LaborCost/DeleteWorkOrderCosts": return ok(delete("woLabor", "LaborCostId", q.get("LaborCostIds")));
            case "AMS/LaborCost/DeleteRequestCosts": return ok(delete("srLabor", "LaborCostId", q.get("LaborCostIds")));
            case "AMS/MaterialCost/AddWorkOrderCosts":
            case "AMS/EquipmentCost/AddWorkOrderCosts": {
                boolean mat = op.startsWith("AMS/Material");
                JsonArray made = new JsonArray();
                for (JsonElement sid : list(q.get(mat ? "MaterialSids" : "EquipmentSids")))
                    for (JsonElement task : tasks(q)) {
                        JsonObject item = find(mat ? "materials" : "equipment", mat ? "MaterialSid" : "EquipmentSid", sid);
                        JsonObject c = obj("WorkOrderId", q.get("WorkOrderId"), "WOTaskId", task, "TaskName", taskName(task), "AcctNum", q.get("AcctNum"),
                                "UnitsRequired", q.get("Units"), "Description", item == null ? null : item.get("Description"));
                        if (mat) add(c, "MaterialCostId", nextId++, "MaterialSid", sid, "MaterialUid", item == null ? null : item.get("MaterialUid"),
                                "TransDate", q.has("TransDate") ? q.get("TransDate") : new JsonPrimitive(now()), "Source", q.get("Source"));
                        else add(c, "EquipmentCostId", nextId++, "EquipmentSid", sid, "EquipmentUid", item == null ? null : item.get("EquipmentUid"),
                                "HoursRequired", q.get("Hours"), "StartDate", q.get("StartDate"), "FinishDate", q.get("FinishDate"), "TransDate", now());
                        db.getAsJsonArray(mat ? "materialCosts" : "equipmentCosts").add(c);
                        made.add(c);
                    }
                return ok(made);
            }
            case "AMS/MaterialCost/DeleteWorkOrderCosts": return ok(delete("materialCosts", "MaterialCostId", q.get("MaterialCostIds")));
            case "AMS/EquipmentCost/DeleteWorkOrderCosts": return ok(delete("equipmentCosts", "EquipmentCostId", q.get("EquipmentCostIds")));
            case "PLL/CaseCorrections/Update": {
                JsonObject r = update("caseCorrections", "CaCorrectionsId", q, "CorrStatusId>CorrStatusId", "CommentText>CommentText");
                if (r != null)
                    for (JsonObject s : all("caseCorrStatuses"))
                        if (same(s.get("CaCorrectionsId"), r.get("CaCorrectionsId")) && same(s.get("CorrStatusId"), r.get("CorrStatusId")))
                            r.add("CorrStatusCode", s.get("CorrStatusCode"));
                return ok(out("caseCorrections", r));
            }
            case "PLL/CaseTask/SetResult": {
                JsonObject r = update("caseTasks", "CaTaskId", q, "ResultCode>ResultCode", "TaskCompleteDate>TaskCompleteDate", "TaskCompletedBy>TaskCompletedBy");
                if (r != null) {
                    boolean done = r.has("ResultCode") && !str(r.get("ResultCode")).isEmpty();
                    r.addProperty("TaskCompleteFlag", done ? "Y" : "N");
                    if (done && !r.has("TaskCompleteDate")) r.addProperty("TaskCompleteDate", now());
                    if (!done) r.remove("TaskCompleteDate");
                }
                return ok(out("caseTasks", r));
            }
            case "PLL/CaseTaskComments/Add": {
                JsonObject task = find("caseTasks", "CaTaskId", q.get("CaTaskId"));
                JsonObject c = obj("CaTaskCommentId", nextId++, "CaTaskId", q.get("CaTaskId"), "CaObjectId", task == null ? null : task.get("CaObjectId"),
                        "Commenttext", q.get("Commenttext"), "DateCreated", now(), "CreatedBy", u.get("UserId"), "CreatedByLoginId", u.get("LoginName"));
                db.getAsJsonArray("caseComments").add(c);
                return ok(c);
            }
            case "PLL/CaseTaskComments/Delete": return ok(delete("caseComments", "CaTaskCommentId", q.get("CaTaskIds"))); // the ids are comment ids
        }
        return reply(1, "Unknown service: " + op, null);
    }

    // ---- state helpers ----

    private List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String coll, String key, JsonElement id) {
        for (JsonObject o : all(coll)) if (id != null && same(o.get(key), id)) return o;
        return null;
    }

    /** A copy of the record with the collection's defaults filled in where the record has no value. */
    private JsonObject out(String coll, JsonObject o) {
        if (o == null) return new JsonObject();
        JsonObject c = o.deepCopy();
        JsonObject d = db.getAsJsonObject("defaults").getAsJsonObject(coll);
        if (d != null) for (Map.Entry<String, JsonElement> e : d.entrySet()) if (isNull(c.get(e.getKey()))) c.add(e.getKey(), e.getValue());
        return c;
    }

    private JsonArray byKey(String coll, String key, JsonElement ids) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all(coll)) if (contains(ids, o.get(key))) a.add(out(coll, o));
        return a;
    }

    private JsonObject texts(String coll, String key, JsonElement ids, String field) {
        JsonObject m = new JsonObject();
        for (JsonObject o : all(coll)) if (contains(ids, o.get(key))) m.addProperty(str(o.get(key)), o.has(field) ? str(o.get(field)) : "");
        return m;
    }

    private JsonObject members(JsonElement crewIds, String field) {
        JsonObject m = new JsonObject();
        for (JsonObject c : all("crews")) if (contains(crewIds, c.get("CrewId"))) m.add(str(c.get("CrewId")), c.get(field));
        return m;
    }

    /** Rules "RequestField=RecordField:kind"; a rule applies only when the request carries the field. */
    private JsonArray search(String coll, String idKey, JsonObject q, String... rules) {
        JsonArray a = new JsonArray();
        records:
        for (JsonObject r : all(coll)) {
            JsonObject o = out(coll, r);
            for (String rule : rules) {
                String[] p = rule.split("[=:]");
                JsonElement want = q.get(p[0]), have = o.get(p[1]);
                if (isNull(want)) continue;
                boolean match;
                switch (p[2]) {
                    case "in": match = contains(want, have); break;
                    case "name": match = false; for (JsonElement sid : list(want)) match |= same(have, name(sid)); break;
                    case "bool": match = want.getAsBoolean() == (have != null && !have.isJsonNull() && have.getAsBoolean()); break;
                    case "flag": match = want.getAsBoolean() == "Y".equals(str(have)); break;
                    case "null": match = want.getAsBoolean() == isNull(have); break;
                    default: match = same(want, have);
                }
                if (!match) continue records;
            }
            if (!q.has("MaxResults") || a.size() < q.get("MaxResults").getAsInt()) a.add(o.get(idKey));
        }
        return a;
    }

    /** Rules "RequestField>RecordField[:name]"; the null-date sentinel, or an unknown employee (0), clears the field. */
    private JsonObject update(String coll, String key, JsonObject q, String... rules) {
        JsonObject r = find(coll, key, q.get(key));
        if (r == null) return null;
        for (String rule : rules) {
            String[] p = rule.split("[>:]");
            if (!q.has(p[0])) continue;
            JsonElement v = p.length > 2 ? name(q.get(p[0])) : q.get(p[0]);
            if (isNull(v)) r.remove(p[1]);
            else r.add(p[1], v);
        }
        return r;
    }

    private JsonObject append(String coll, String key, JsonObject q) {
        JsonObject r = find(coll, key, q.get(key));
        if (r != null && !isNull(q.get("Comments"))) {
            String old = r.has("Comments") ? str(r.get("Comments")) : "";
            r.addProperty("Comments", old.isEmpty() ? str(q.get("Comments")) : old + "\r\n" + str(q.get("Comments")));
        }
        return r;
    }

    private JsonObject viewed(JsonObject u, String kind, JsonElement id, JsonObject q, JsonObject item, String displayField, String descField) {
        JsonObject r = null;
        for (JsonObject a : all("recentActivity"))
            if (same(a.get("EmployeeSid"), u.get("EmployeeSid")) && kind.equals(str(a.get("Kind"))) && same(a.get("ActivityId"), id)) r = a;
        if (r == null) {
            r = obj("Id", nextId++, "EmployeeSid", u.get("EmployeeSid"), "Kind", kind, "ActivityId", str(id));
            db.getAsJsonArray("recentActivity").add(r);
        }
        add(r, "DisplayId", item != null && item.has(displayField) ? item.get(displayField) : new JsonPrimitive(str(id)),
                "Description", item == null ? null : item.get(descField), "DateTimeStamp", q.has("DateTimeStamp") ? q.get("DateTimeStamp") : new JsonPrimitive(now()));
        return r;
    }

    private JsonObject attach(JsonObject u, String coll, String parentKey, JsonObject q, byte[][] upload) {
        int id = nextId++;
        String fileName = !isNull(q.get("Filename")) ? str(q.get("Filename")) : upload[1] != null ? new String(upload[1], StandardCharsets.UTF_8) : "file";
        JsonObject a = obj("Id", id, parentKey, q.get(parentKey), "Attachment", "Attachments/" + id + "/" + fileName,
                "Comments", q.get("Comments"), "DateTimeAttached", now(), "AttachedBy", u.get("FullName"));
        if (coll.equals("woAttachments") && !isNull(q.get("TaskId"))) add(a, "WOTaskId", q.get("TaskId"), "TaskName", taskName(q.get("TaskId")));
        files.put(id, upload[0] != null ? upload[0] : new byte[0]);
        db.getAsJsonArray(coll).add(a);
        return a;
    }

    private JsonArray delete(String coll, String key, JsonElement ids) {
        JsonArray gone = new JsonArray();
        for (JsonObject o : all(coll))
            if (contains(ids, o.get(key))) {
                db.getAsJsonArray(coll).remove(o);
                if (coll.endsWith("Attachments")) files.remove(o.get("Id").getAsInt());
                gone.add(o.get(key));
            }
        return gone;
    }

    private JsonArray tasks(JsonObject q) {
        JsonArray t = list(q.get("TaskIds"));
        return t.size() > 0 ? t : arr(JsonNull.INSTANCE);
    }

    private JsonElement taskName(JsonElement woTaskId) {
        JsonObject t = isNull(woTaskId) ? null : find("tasks", "WOTaskId", woTaskId);
        return t == null ? null : t.get("TaskName");
    }

    /** The full name of the employee with this sid, or null. */
    private JsonElement name(JsonElement sid) {
        JsonObject e = isNull(sid) ? null : find("employees", "EmployeeSid", sid);
        return e == null ? null : e.get("FullName");
    }

    private JsonObject user(JsonObject q) {
        String login = str(q.get("LoginName")), pw = str(q.get("Password"));
        for (JsonObject u : all("users"))
            if (u.get("LoginName").getAsString().equalsIgnoreCase(login) && (u.get("Password").getAsString().equals(pw) || onlineTokens.get(pw) == u))
                return u;
        return null;
    }

    private static boolean excluded(JsonObject q, String kind) {
        String f = kind.equals("WORKORDER") ? "IncludeWorkOrders" : kind.equals("REQUEST") ? "IncludeRequests"
                : kind.equals("INSPECTION") ? "IncludeInspections" : "IncludeCases";
        return q.has(f) && !q.get(f).isJsonNull() && !q.get(f).getAsBoolean();
    }

    // ---- JSON helpers ----

    private static JsonObject ok(Object value) {
        return reply(0, null, value);
    }

    private static JsonObject reply(int status, String message, Object value) {
        return obj("Status", status, "Message", message, "Value", value);
    }

    private static JsonObject obj(Object... kv) {
        return add(new JsonObject(), kv);
    }

    /** Sets key/value pairs; null values are skipped. */
    private static JsonObject add(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? null : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
            if (e != null && !e.isJsonNull()) o.add((String) kv[i], e);
        }
        return o;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray list(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The list field, or else the single field as a one-item list. */
    private static JsonArray ids(JsonObject q, String listField, String field) {
        return q.has(listField) ? list(q.get(listField)) : arr(q.get(field));
    }

    private static boolean contains(JsonElement list, JsonElement v) {
        for (JsonElement e : list(list)) if (same(e, v)) return true;
        return false;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && str(a).equals(str(b));
    }

    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? Long.toString((long) d) : e.getAsString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer num(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    /** Absent, JSON null, empty or the null-date sentinel. */
    private static boolean isNull(JsonElement e) {
        String s = str(e);
        return s == null || s.isEmpty() || s.equals(NULL_DATE);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
