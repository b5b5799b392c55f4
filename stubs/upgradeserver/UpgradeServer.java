/*
 * Stand-in for the app update server (api.mobile.upgrade.example), which can't be had here. The
 * app's update check (UpgradeManager.check) posts its form (type, name, version, channel, apilevel,
 * userid, ci) to /appupdate/legacy/appstatus; the answer is the latest release of that app in the
 * data file beside this one, marked isUpdated when it is newer than the version asked about. The
 * apk of a release is served from the data file's folder when it is there.
 * Start: java -cp target/classes:<gson jar> upgradeserver.UpgradeServer [port] [dataFile]
 * then aim the app at it: SpCache key "upgrade_host" = "http://127.0.0.1:<port>".
 */
package upgradeserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeServer {
    public static final String CHECK_PATH = "/appupdate/legacy/appstatus";

    /** One published version of an app. */
    public static class Release {
        public String type = "android";
        public String name;
        public int versionCode;
        public String versionName;
        public String changeLog = "";
        public boolean forceUpdate;
        public String apk;
    }

    public static class Data {
        public List<Release> releases = new ArrayList<>();
    }

    private final Data data;
    private final Path folder;
    private final HttpServer http;
    /** The forms of the checks asked so far, newest last. */
    private final List<Map<String, String>> checks = new ArrayList<>();

    public UpgradeServer(Path dataFile, int port) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        folder = dataFile.toAbsolutePath().getParent();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(CHECK_PATH, this::check);
        http.createContext("/apk/", this::apk);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value of the app's setting. */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized List<Map<String, String>> getChecks() {
        return new ArrayList<>(checks);
    }

    private void check(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        synchronized (this) {
            checks.add(form);
        }
        Release latest = null;
        for (Release r : data.releases) {
            if (r.type.equals(form.get("type")) && r.name.equals(form.get("name"))
                    && (latest == null || r.versionCode > latest.versionCode)) {
                latest = r;
            }
        }
        JsonObject body = new JsonObject();
        if (latest != null) {
            int asked = parseInt(form.get("version"));
            JsonObject info = new JsonObject();
            info.addProperty("currentVersion", latest.versionCode);
            info.addProperty("isUpdated", latest.versionCode > asked);
            info.addProperty("forceupdate", latest.forceUpdate ? 1 : 0);
            info.addProperty("versionname", latest.versionName);
            info.addProperty("changeLog", latest.changeLog);
            if (latest.apk != null) {
                String url = "http://" + ex.getLocalAddress().getAddress().getHostAddress() + ":" + getPort()
                        + "/apk/" + latest.apk;
                info.addProperty("appurl", url);
                info.addProperty("appHttpsUrl", url);
                Path apk = folder.resolve(latest.apk);
                info.addProperty("md5", Files.isRegularFile(apk) ? md5(Files.readAllBytes(apk)) : "");
            }
            body.add("versioninfo", info);
        }
        send(ex, 200, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void apk(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/apk/".length());
        Path apk = folder.resolve(name).normalize();
        for (Release r : data.releases) {
            if (name.equals(r.apk) && apk.startsWith(folder) && Files.isRegularFile(apk)) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk));
                return;
            }
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/upgradeserver/upgradeserver.json");
        UpgradeServer s = new UpgradeServer(file, port);
        s.start();
        System.out.println("update server stand-in: " + s.getAddress() + CHECK_PATH);
    }
}
