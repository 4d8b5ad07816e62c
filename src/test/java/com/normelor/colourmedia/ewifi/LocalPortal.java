/*
 * In-process HTTP server for tests, built on the JDK's com.sun.net.httpserver. One handler on "/"
 * looks up the request path in a concurrent route map, so serve may add routes from the test
 * thread while the server thread answers requests. address gives the host and port for
 * AppUnifiedManager.setIp. close stops the server at once.
 */
package com.normelor.colourmedia.ewifi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The portal in tests: an HTTP server on 127.0.0.1 at an ephemeral port, answering each path with
 * the status and body it was given, and 404 otherwise.
 */
public class LocalPortal implements AutoCloseable {

	private final HttpServer server;
	private final Map<String, Object[]> routes = new ConcurrentHashMap<String, Object[]>();

	public LocalPortal() throws IOException {
		// Port 0 lets the system pick a free port, and backlog 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Only the path is matched; query strings are ignored and unknown paths get 404 with
			// an empty body.
			Object[] route = routes.getOrDefault(exchange.getRequestURI().getPath(), new Object[] { 404, new byte[0] });
			byte[] body = (byte[]) route[1];
			// A response length of -1 means no body at all; 0 would mean a chunked body of unknown
			// length.
			exchange.sendResponseHeaders((Integer) route[0], body.length == 0 ? -1 : body.length);
			// Closing the response stream completes the exchange.
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public LocalPortal serve(String path, int status, byte[] body) {
		// A later serve call for the same path replaces the earlier route.
		routes.put(path, new Object[] { status, body });
		return this;
	}

	public LocalPortal serve(String path, int status, String body) {
		return serve(path, status, body.getBytes(StandardCharsets.UTF_8));
	}

	/** Host and port, as AppUnifiedManager.setIp takes an address. */
	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		// Delay 0 stops the server without waiting for exchanges still in progress.
		server.stop(0);
	}

}
