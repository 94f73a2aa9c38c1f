package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the content servers the app fetches from: the content API
 * (https://api.logo-content.example/, POST templates | backgrounds | shapes | logos | template, each a
 * multipart form with the API key pair; template also with "id"), the image CDNs (thumbnails, category
 * icons, logos, shapes, backgrounds, stickers, template backgrounds and stickers) and the font store.
 * <p>
 * Answers come from the files in stubs/server/data: the four list bodies, template/&lt;id&gt;.json for
 * single templates, api.properties (the key pair) and fonts.properties (font name -> font of this machine).
 * Every *.png path on an image host is a placeholder drawn here: one solid shape whose form and colour
 * follow the path.
 * <p>
 * The host names stay as the app writes them; a run points them at this machine with
 * -Djdk.net.hosts.file=stubs/server/hosts and trusts the certificate (stubs/server/keystore.p12, every
 * host name as SAN) with -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 (password changeit).
 * HTTPS listens on 127.0.0.1:443, plain HTTP (http://assets.example/) on 127.0.0.1:80;
 * -Dcontent.server.httpsPort / httpPort change them, -Dcontent.server.dir the folder (default
 * stubs/server). Tests call start(); by hand: java -cp target/classes server.ContentServer.
 */
public class ContentServer {
    public static final List<String> IMAGE_HOSTS = Arrays.asList("assets.example", "templates-cdn.example",
            "templates.cdn.example", "cdn.templates.example", "cdn.example", "logos.cdn.example",
            "logo-assets.example", "d3pns8qjhsuoex.cloudfront.net", "stickers.example");
    public static final String API_HOST = "api.logo-content.example";
    public static final String FONT_HOST = "cdn.fontstore.example";
    public static final String MACHINE_FONTS = "/usr/share/fonts/truetype/dejavu/";

    public static boolean started;
    public static Path dir;

    /**
     * Makes sure the server answers: unless something already listens on its HTTPS port (another
     * test JVM, or the start command), it runs {@link #main} in a JVM of its own, ended with this
     * one. Its own JVM because a test host such as Robolectric may put its own security provider
     * first, and the JDK's TLS server does not run with that one.
     */
    public static synchronized void start() throws Exception {
        if (started) return;
        dir = Paths.get(System.getProperty("content.server.dir", "stubs/server")).toAbsolutePath();
        int httpsPort = Integer.getInteger("content.server.httpsPort", 443);
        int httpPort = Integer.getInteger("content.server.httpPort", 80);
        if (!listening(httpsPort)) {
            String classFile = ContentServer.class.getName().replace('.', '/') + ".class";
            String url = ContentServer.class.getClassLoader().getResource(classFile).toString();
            Path classPath = Paths.get(new URI(url.substring(0, url.length() - classFile.length())));
            Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", classPath.toString(), "-Dcontent.server.dir=" + dir,
                    "-Dcontent.server.httpsPort=" + httpsPort, "-Dcontent.server.httpPort=" + httpPort,
                    ContentServer.class.getName()).redirectErrorStream(true)
                    .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "content-server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            long end = System.currentTimeMillis() + 20000;
            while (!(listening(httpsPort) && listening(httpPort))) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("ContentServer did not start");
                }
                Thread.sleep(100);
            }
        }
        started = true;
    }

    /**
     * Serves in this JVM until it is stopped.
     */
    public static void main(String[] args) throws Exception {
        dir = Paths.get(System.getProperty("content.server.dir", "stubs/server")).toAbsolutePath();
        InetAddress loopback = InetAddress.getByAddress("localhost", new byte[]{127, 0, 0, 1});
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback,
                Integer.getInteger("content.server.httpsPort", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", ContentServer::handle);
        https.setExecutor(Executors.newFixedThreadPool(4));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback,
                Integer.getInteger("content.server.httpPort", 80)), 0);
        http.createContext("/", ContentServer::handle);
        http.setExecutor(Executors.newFixedThreadPool(2));
        https.start();
        http.start();
        System.out.println("ContentServer: serving " + dir + " on 127.0.0.1 (https "
                + https.getAddress().getPort() + ", http " + http.getAddress().getPort() + ")");
    }

    static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("keystore.p12").toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            if (host.equals(API_HOST)) {
                api(exchange, path);
            } else if (host.equals(FONT_HOST)) {
                font(exchange, path);
            } else if (IMAGE_HOSTS.contains(host) && path.endsWith(".png")
                    && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "image/png", placeholder(path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void api(HttpExchange exchange, String path) throws IOException {
        Map<String, String> form = formParts(exchange);
        Properties key = properties("api.properties");
        for (String name : key.stringPropertyNames()) {
            if (!key.getProperty(name).equals(form.get(name))) {
                send(exchange, 403, "text/plain", "missing api key".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Path file = null;
        if (path.matches("/(templates|backgrounds|shapes|logos)")) {
            file = dir.resolve("data" + path + ".json");
        } else if (path.equals("/template") && form.getOrDefault("id", "").matches("\\d+")) {
            file = dir.resolve("data/template/" + form.get("id") + ".json");
        }
        if (file != null && Files.exists(file)) {
            send(exchange, 200, "application/json", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void font(HttpExchange exchange, String path) throws IOException {
        String machineFont = path.startsWith("/fonts/")
                ? properties("fonts.properties").getProperty(path.substring("/fonts/".length())) : null;
        if (machineFont == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "font/ttf", Files.readAllBytes(Paths.get(MACHINE_FONTS, machineFont)));
        }
    }

    static Properties properties(String name) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(dir.resolve("data").resolve(name))) {
            properties.load(in);
        }
        return properties;
    }

    /**
     * The text parts of a multipart/form-data body, by name.
     */
    static Map<String, String> formParts(HttpExchange exchange) throws IOException {
        Map<String, String> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) continue;
            Matcher m = name.matcher(part.substring(0, start));
            if (!m.find()) continue;
            String value = part.substring(start + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(m.group(1), value);
        }
        return parts;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A 128x128 RGBA PNG: one solid shape (square for backgrounds, else circle, square, rounded
     * square or ring) in a colour taken from the path, on a transparent ground.
     */
    static byte[] placeholder(String path) throws IOException {
        int hash = path.hashCode();
        int shape = path.contains("background") ? 1 : Math.floorMod(hash, 4);
        int r = 40 + Math.floorMod(hash >> 4, 200), g = 40 + Math.floorMod(hash >> 12, 200), b = 40 + Math.floorMod(hash >> 20, 200);
        int size = 128;
        double c = (size - 1) / 2.0, rad = size / 2.0 - 1, corner = size * 0.2;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double d = Math.hypot(x - c, y - c);
                double dx = Math.max(0, Math.abs(x - c) - (size / 2.0 - corner));
                double dy = Math.max(0, Math.abs(y - c) - (size / 2.0 - corner));
                boolean inside = shape == 0 ? d <= rad : shape == 1 || (shape == 2 ? dx * dx + dy * dy <= corner * corner
                        : d >= rad * 0.7 && d <= rad);
                raw.write(new byte[]{(byte) (inside ? r : 0), (byte) (inside ? g : 0), (byte) (inside ? b : 0), (byte) (inside ? 255 : 0)});
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 6, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        png.write(int32(data.length));
        png.write(name);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(int32((int) crc.getValue()));
    }

    static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
