package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the content servers the app fetches from: the content API
 * (https://api.logo-content.example/, POST templates | backgrounds | shapes | logos | template, each a
 * multipart form with the API key pair; template also with "id"), the image CDNs (thumbnails, category
 * icons, logos, shapes, backgrounds, stickers, template backgrounds and stickers) and the font store,
 * told apart by the Host header.
 * <p>
 * Answers come from the files in stubs/server/data: the four list bodies, template/&lt;id&gt;.json for
 * single templates, api.properties (the key pair) and fonts.properties (font name -> font of this machine).
 * Every other *.png path is a placeholder drawn here: one solid shape whose form and colour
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
    public static final String API_HOST = "api.logo-content.example";
    public static final String FONT_HOST = "cdn.fontstore.example";
    public static final String MACHINE_FONTS = "/usr/share/fonts/truetype/dejavu/";

    public static Path dir;

    /**
     * Makes sure the server answers: unless something already listens on its HTTPS port (another
     * test JVM, or the start command), it serves from this JVM.
     */
    public static synchronized void start() throws Exception {
        if (!listening(Integer.getInteger("content.server.httpsPort", 443))) main(new String[0]);
    }

    /**
     * Serves in this JVM until it ends.
     */
    public static void main(String[] args) throws Exception {
        dir = Paths.get(System.getProperty("content.server.dir", "stubs/server")).toAbsolutePath();
        InetAddress loopback = InetAddress.getLoopbackAddress();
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
            socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500);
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
            } else if (path.endsWith(".png") && "GET".equals(exchange.getRequestMethod())) {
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
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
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
     * A 128x128 PNG: one solid shape (square for backgrounds, else circle, square, rounded square
     * or ring) in a colour taken from the path, on a transparent ground.
     */
    static byte[] placeholder(String path) throws IOException {
        int hash = path.hashCode();
        int shape = path.contains("background") ? 1 : Math.floorMod(hash, 4);
        BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40 + Math.floorMod(hash >> 4, 200), 40 + Math.floorMod(hash >> 12, 200), 40 + Math.floorMod(hash >> 20, 200)));
        if (shape == 0) {
            g.fillOval(0, 0, 128, 128);
        } else if (shape == 1) {
            g.fillRect(0, 0, 128, 128);
        } else if (shape == 2) {
            g.fillRoundRect(0, 0, 128, 128, 52, 52);
        } else {
            g.setStroke(new BasicStroke(19));
            g.drawOval(10, 10, 108, 108);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
