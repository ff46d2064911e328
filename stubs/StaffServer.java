// Stand-in for the staff server, which is outside this project. It answers the two calls the app
// makes, computing each answer from the request and stubs/txlog.jsonl (one withdrawal record a
// line). Start it from the project folder: java stubs/StaffServer.java [port]  (port 8080 by default)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StaffServer {
    static final int PAGE_SIZE = 10;
    static final Pattern PAGE = Pattern.compile("\"page\"\\s*:\\s*(\\d+)");
    static final Pattern INTRO = Pattern.compile("\"intro\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** The staff member's intro, as last sent. */
    static String intro = "";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/staff/money/txlog", exchange -> {
            Matcher m = PAGE.matcher(body(exchange));
            int page = m.find() ? Integer.parseInt(m.group(1)) : 1;
            List<String> records = Files.readAllLines(Paths.get("stubs", "txlog.jsonl")).stream()
                    .filter(line -> !line.trim().isEmpty()).collect(Collectors.toList());
            int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, records.size());
            int to = Math.min(from + PAGE_SIZE, records.size());
            answer(exchange, "0", "", "{\"items\":[" + String.join(",", records.subList(from, to)) + "]}");
        });
        server.createContext("/staff/account/update_intro", exchange -> {
            Matcher m = INTRO.matcher(body(exchange));
            if (!m.find()) {
                answer(exchange, "1", "intro is missing", "{}");
                return;
            }
            intro = unescape(m.group(1));
            System.out.println("intro: " + intro);
            answer(exchange, "0", "", "{}");
        });
        server.start();
        System.out.println("staff server stand-in on http://localhost:" + port + "/");
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, String error, String message, String data) throws IOException {
        byte[] bytes = ("{\"error\":\"" + error + "\",\"message\":\"" + message + "\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Decodes the escapes of a JSON string, such as the \u003c that Gson writes for '<'. */
    static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            c = s.charAt(++i);
            switch (c) {
                case 'u':
                    out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                    break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
