// Stand-in for the video SDK's player config service: it refuses every request (the key check stays in force).
package configservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Stand-in for the video SDK's player service, the remote server from which the SDK fetches its
 * player config (feed/playerconfig/.../KEY.json) and its stream details with the app's key. Its key
 * and package check is a licence check, and no key passes here: every request is refused with HTTP
 * 403 and a JSON error, so the SDK takes its own "config not loaded" and "media details not loaded"
 * paths.
 *
 * It listens on 127.0.0.1 only. The SDK is pointed at it by the system property
 * player.config.server, set to {@link #baseUrl()} before the SDK is first used.
 */
public final class PlayerConfigService {
    private static final byte[] REFUSAL =
            "{\"error\":\"403\",\"msg\":\"key not accepted\"}".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;

    private PlayerConfigService(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the service on the port (0 picks a free one). Its threads are daemon threads.
     */
    public static PlayerConfigService start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(403, REFUSAL.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(REFUSAL);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "player-config-service");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return new PlayerConfigService(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The address to give as player.config.server, ending in "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
