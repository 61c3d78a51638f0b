// Stand-in for the public video feed, which can't be had here: an HTTP server on a loopback port
// that answers the feed's "time" periods from videos.tsv beside it, most viewed first, in the
// feed's "jsonc" shape. Each line there: id, title, description, view count, age in hours.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FeedServer {
	private static final Map<String, Long> HOURS = Map.of("today", 24L, "this_week", 7 * 24L,
			"this_month", 30 * 24L, "all_time", Long.MAX_VALUE);

	/**
	 * Starts the server and returns the feed URL, to which the period is appended.
	 */
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				int status = 200;
				String body;
				try {
					body = feed(exchange.getRequestURI().getQuery());
				} catch (IllegalArgumentException e) {
					status = 400;
					body = e.getMessage();
				} catch (Exception e) {
					throw new IOException(e);
				}
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(status, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort()
				+ "/feeds/api/standardfeeds/most_popular_Sports?v=2&alt=jsonc&time=";
	}

	static String feed(String query) throws Exception {
		Long hours = null;
		for (String param : String.valueOf(query).split("&")) {
			if (param.startsWith("time=")) {
				hours = HOURS.get(param.substring(5));
			}
		}
		if (hours == null) {
			throw new IllegalArgumentException("time must be today, this_week, this_month or all_time");
		}
		List<String[]> videos = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get("stubs/feed/videos.tsv"), StandardCharsets.UTF_8)) {
			String[] video = line.split("\t");
			if (Long.parseLong(video[4]) <= hours) {
				videos.add(video);
			}
		}
		videos.sort(Comparator.comparingLong((String[] video) -> Long.parseLong(video[3])).reversed());
		JSONArray items = new JSONArray();
		for (String[] video : videos) {
			// Uploaded is recomputed from now on every request, so a row's age stays fixed while
			// its time moves, unlike a real upload time.
			items.put(new JSONObject().put("id", video[0]).put("title", video[1]).put("description", video[2])
					.put("viewCount", Long.parseLong(video[3]))
					.put("uploaded", Instant.now().minus(Duration.ofHours(Long.parseLong(video[4]))).toString()));
		}
		return new JSONObject().put("data", new JSONObject().put("items", items)).toString();
	}
}
