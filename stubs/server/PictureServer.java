package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the picture server at images.example: serves the files of a folder laid out like
 * it, and computes api.php's JSON from that folder's categories/ and images/thumbs/. Requests reach
 * it through the JVM's HTTP proxy setting, so they carry absolute URIs.
 */
public class PictureServer {

	public static HttpServer start(final File root, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			File file = new File(root, uri.getPath());
			byte[] body = null;
			if (file.getName().equals("api.php"))
				body = api(file.getParentFile(), uri.getRawQuery()).getBytes("UTF-8");
			else if (file.isFile())
				body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String api(File site, String query) {
		List<String> items = new ArrayList<String>();
		File[] categories = list(new File(site, "categories"));
		if (query == null) {
			File[] thumbs = list(new File(site, "images/thumbs"));
			for (int i = 0; i < categories.length; i++) {
				String thumb = "";
				for (File file : thumbs)
					if (file.getName().startsWith(categories[i].getName() + "."))
						thumb = file.getName();
				items.add(item("cid", "" + (i + 1), "category_name", categories[i].getName(), "category_image", thumb));
			}
		} else if (query.startsWith("latest=")) {
			List<File> pictures = new ArrayList<File>();
			for (File category : categories)
				pictures.addAll(Arrays.asList(list(category)));
			pictures.sort(Comparator.comparingLong(File::lastModified).reversed());
			for (File picture : pictures.subList(0, Math.min(pictures.size(), Integer.parseInt(query.substring(7)))))
				items.add(item("image", picture.getName(), "category_name", picture.getParentFile().getName()));
		} else if (query.startsWith("cat_id=")) {
			int k = Integer.parseInt(query.substring(7));
			if (k >= 1 && k <= categories.length)
				for (File picture : list(categories[k - 1]))
					items.add(item("images", picture.getName(), "cat_name", categories[k - 1].getName()));
		}
		return "{\"HDwallpaper\":[" + String.join(",", items) + "]}";
	}

	static File[] list(File folder) {
		File[] files = folder.listFiles();
		Arrays.sort(files);
		return files;
	}

	static String item(String... pairs) {
		String json = "";
		for (int i = 0; i < pairs.length; i += 2)
			json += ",\"" + pairs[i] + "\":\"" + pairs[i + 1] + "\"";
		return "{" + json.substring(1) + "}";
	}

}
