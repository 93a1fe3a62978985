// Stand-in for the app-list server that the start and exit screens ask for their "more apps"
// grids; the real one can't be had. Run it with the JDK alone:
//     java stubs/appstore/AppListServer.java <port> stubs/apps.tsv
// GET /splash_21/<appID> and /exit_21/<appID> answer with the JSON the screens parse: ac_link,
// privacy_link and data, the apps of the data file other than appID itself. Anything else is 404.
package appstore;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class AppListServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("App-list server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Serves the data file on 127.0.0.1 at port (0 picks a free one). The file is read at each
     * request: lines "ac_link" and "privacy_link" with their link, then one line per app, id, name,
     * link and icon file, all tab-separated; lines starting with # are comments.
     */
    public static HttpServer start(int port, final Path apps) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            byte[] body = new byte[0];
            int code = 404;
            if (exchange.getRequestMethod().equals("GET") && path.length == 3
                    && (path[1].equals("splash_21") || path[1].equals("exit_21"))) {
                body = list(Files.readAllLines(apps, StandardCharsets.UTF_8), path[2]).getBytes(StandardCharsets.UTF_8);
                code = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String list(List<String> lines, String appID) {
        StringBuilder links = new StringBuilder("{");
        StringBuilder data = new StringBuilder();
        for (String line : lines) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 2) {
                continue;
            }
            if (f.length == 2) {
                links.append(quote(f[0])).append(':').append(quote(f[1])).append(',');
            } else if (!f[0].equals(appID)) {
                data.append(data.length() == 0 ? "" : ",").append("{\"application_name\":").append(quote(f[1]))
                        .append(",\"application_link\":").append(quote(f[2])).append(",\"icon\":").append(quote(f[3])).append('}');
            }
        }
        return links.append("\"data\":[").append(data).append("]}").toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
