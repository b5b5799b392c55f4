/*
 * Stand-in for the file upload server (files.upload.example), which can't be had here. The log
 * upload of the app (moon's ReportFile) asks GET /<token>/file-upload/signed-url, with the headers
 * contentType, fileNamePrefix and uuid, for a lease; the answer {code, message, data: {putFile,
 * getFile}} gives the address to PUT the file to and the address it can be read from afterwards.
 * Only the apps whose tokens the data file beside this one lists get a lease. Files are kept in
 * memory (and in a folder when one is given), by lease.
 * Start: java -cp target/classes:<gson jar> uploadserver.UploadServer [port] [dataFile] [folder]
 * then aim the app at it: the "moon" preferences key "upload_host" = "http://127.0.0.1:<port>".
 */
package uploadserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UploadServer {
    private static final String LEASE_PATH = "/file-upload/signed-url";

    /** A file that was uploaded, or a lease still waiting for its file. */
    public static class Upload {
        public String token;
        public String uuid;
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    public static class Data {
        public List<String> tokens = new ArrayList<>();
    }

    private final Data data;
    private final HttpServer http;
    private final Path folder;
    private final Map<String, Upload> uploads = new LinkedHashMap<>();

    public UploadServer(Path dataFile, int port, Path folder) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/files/", this::file);
        http.createContext("/", this::lease);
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

    /** The files uploaded so far, by lease, in the order of their leases. */
    public synchronized Map<String, Upload> getUploads() {
        Map<String, Upload> done = new LinkedHashMap<>();
        for (Map.Entry<String, Upload> e : uploads.entrySet()) {
            if (e.getValue().bytes != null) {
                done.put(e.getKey(), e.getValue());
            }
        }
        return done;
    }

    private void lease(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("contentType");
        if (!"GET".equals(ex.getRequestMethod()) || !path.endsWith(LEASE_PATH)) {
            send(ex, 404, new byte[0]);
            return;
        }
        String token = path.substring(1, path.length() - LEASE_PATH.length());
        if (!data.tokens.contains(token)) {
            body.addProperty("code", 2);
            body.addProperty("message", "unknown token " + token);
        } else if (!"application/zip".equals(type)) {
            body.addProperty("code", 1);
            body.addProperty("message", "unsupported contentType " + type);
        } else {
            Upload u = new Upload();
            u.token = token;
            u.uuid = ex.getRequestHeaders().getFirst("uuid");
            String prefix = ex.getRequestHeaders().getFirst("fileNamePrefix");
            u.contentType = type;
            String lease = UUID.randomUUID().toString();
            u.name = (prefix == null ? "file" : prefix) + "-" + lease + ".zip";
            synchronized (this) {
                uploads.put(lease, u);
            }
            String url = "http://" + ex.getLocalAddress().getAddress().getHostAddress() + ":" + getPort()
                    + "/files/" + lease + "/" + u.name;
            JsonObject data = new JsonObject();
            data.addProperty("putFile", url);
            data.addProperty("getFile", url);
            body.addProperty("code", 0);
            body.addProperty("message", "");
            body.add("data", data);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, 200, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** PUT stores the file of a lease (once); GET gives it back. */
    private void file(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        Upload u;
        synchronized (this) {
            u = parts.length == 4 ? uploads.get(parts[2]) : null;
        }
        if (u == null || !u.name.equals(parts[3])) {
            send(ex, 404, new byte[0]);
        } else if ("PUT".equals(ex.getRequestMethod())) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (u.bytes != null) {
                    send(ex, 409, new byte[0]);
                    return;
                }
                u.bytes = bytes;
            }
            if (folder != null) {
                Files.createDirectories(folder);
                Files.write(folder.resolve(u.name), bytes);
            }
            send(ex, 200, new byte[0]);
        } else if ("GET".equals(ex.getRequestMethod()) && u.bytes != null) {
            ex.getResponseHeaders().set("Content-Type", u.contentType);
            send(ex, 200, u.bytes);
        } else {
            send(ex, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/uploadserver/uploadserver.json");
        UploadServer s = new UploadServer(file, port, args.length > 2 ? Paths.get(args[2]) : null);
        s.start();
        System.out.println("upload server stand-in: " + s.getAddress());
    }
}
