// Stand-in for the game server that takes SaveUserInfoRequest: a small HTTP server on this
// machine. It answers 0 (accepted), 356 (a phone that is not 11 digits starting with 1) or
// 357 (a phone already submitted). On its own: java -cp target/test-classes host.GameServer [port]
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GameServer {
	private final HttpServer server;
	private final Set<String> phones = new HashSet<>();

	public GameServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/saveUserInfo", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			byte[] answer = String.valueOf(saveUserInfo(form)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	private synchronized int saveUserInfo(Map<String, String> form) {
		String phone = form.getOrDefault("phone", "");
		if (!phone.matches("1\\d{10}")) {
			return 356;
		}
		if (!phones.add(phone)) {
			return 357;
		}
		System.out.println("GameServer saved " + form);
		return 0;
	}

	/** "127.0.0.1:port", for the setting sg.server. */
	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 15687);
		System.out.println("GameServer on " + server.address());
	}
}
