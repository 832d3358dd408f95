/*
 * Stand-in for the house-ad server that CheckRecomJson reads (not rebuilt): serves the files under a
 * folder, such as stubs/housead/LSD_A/POP01.json, on this machine. Not part of the app; the start and
 * the tests run it.
 */
package housead;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class HouseAdServer {
	public static HttpServer start(int port, final File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
