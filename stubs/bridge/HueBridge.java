package bridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for a Philips Hue bridge (a device): it keeps lights, groups and known users in memory
 * and speaks the bridge's JSON API (v1) on a loopback port. PUT /linkbutton presses its link
 * button. Every state it applies to a light is printed and kept in applied.
 *
 * Start: bridge.HueBridge port lightType... (color or white; ids 1.. in that order)
 */
public class HueBridge implements HttpHandler {

	private static final long LINK_BUTTON_MILLIS = 30000;
	private static final JSONObject CONFIG = new JSONObject().put("name", "Hue bridge stand-in").put("mac", "00:00:00:00:00:01");

	public final JSONObject lights = new JSONObject();
	public final JSONObject groups = new JSONObject();
	public final Set<String> users = ConcurrentHashMap.newKeySet();
	/** One "light id: fields" entry for every state applied. */
	public final List<String> applied = new CopyOnWriteArrayList<String>();
	private final HttpServer server;
	private long linkButtonPressed = -LINK_BUTTON_MILLIS;
	private int nextGroupId = 1;

	public HueBridge(int port, String... lightTypes) throws IOException {
		for (int i = 0; i < lightTypes.length; i++) {
			lights.put("" + (i + 1), new JSONObject().put("name", "Light " + (i + 1))
					.put("type", "color".equals(lightTypes[i]) ? "Extended color light" : "Dimmable light")
					.put("state", new JSONObject().put("on", true).put("bri", 254).put("alert", "none")));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		HueBridge bridge = new HueBridge(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("Hue bridge stand-in on " + bridge.getAddress() + " with lights " + bridge.lights);
	}

	/** host:port */
	public String getAddress() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized void pressLinkButton() {
		linkButtonPressed = System.currentTimeMillis();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body;
		try (InputStream in = exchange.getRequestBody(); Scanner scanner = new Scanner(in, "UTF-8")) {
			body = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "{}";
		}
		String answer;
		synchronized (this) {
			answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath().split("/"), new JSONObject(body)).toString();
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** path: "", "api", user, resource, id, sub-resource */
	private Object answer(String method, String[] path, JSONObject body) {
		String address = String.join("/", Arrays.copyOfRange(path, Math.min(path.length, 3), path.length));
		if (path.length == 2 && path[1].equals("linkbutton") && method.equals("PUT")) {
			pressLinkButton();
			return success(new JSONObject().put("linkbutton", true));
		} else if (path.length < 2 || !path[1].equals("api")) {
			return error(3, "/" + address, "resource not available");
		} else if (path.length == 2 && method.equals("POST")) {
			if (System.currentTimeMillis() - linkButtonPressed > LINK_BUTTON_MILLIS) {
				return error(101, "", "link button not pressed");
			}
			users.add(body.getString("username"));
			return success(new JSONObject().put("username", body.getString("username")));
		} else if (path.length == 3 && path[2].equals("config")) {
			return CONFIG;
		} else if (path.length < 3 || !users.contains(path[2])) {
			return error(1, "/" + address, "unauthorized user");
		} else if (path.length == 3 && method.equals("GET")) {
			return new JSONObject().put("lights", lights).put("groups", groups).put("config", CONFIG);
		} else if (path.length == 4 && path[3].equals("groups") && method.equals("POST")) {
			String id = "" + nextGroupId++;
			groups.put(id, new JSONObject().put("name", body.getString("name")).put("lights", body.getJSONArray("lights")));
			return success(new JSONObject().put("id", id));
		} else if (path.length == 5 && path[3].equals("groups") && groups.has(path[4]) && method.equals("PUT")) {
			for (String key : body.keySet()) {
				groups.getJSONObject(path[4]).put(key, body.get(key));
			}
			// A real bridge answers one success entry per changed field, each under that field's
			// own address; here one entry holds the whole body.
			return success(new JSONObject().put("/" + address, body));
		} else if (path.length == 6 && path[3].equals("groups") && groups.has(path[4]) && path[5].equals("action")) {
			for (Object lightId : groups.getJSONObject(path[4]).getJSONArray("lights")) {
				apply(lightId.toString(), body);
			}
			return success(new JSONObject().put("/" + address, body));
		} else if (path.length == 6 && path[3].equals("lights") && lights.has(path[4]) && path[5].equals("state")) {
			apply(path[4], body);
			return success(new JSONObject().put("/" + address, body));
		}
		return error(3, "/" + address, "resource, /" + address + ", not available");
	}

	/**
	 * Every field is stored as sent, unlike a real bridge, which answers unknown parameters and
	 * out-of-range values with errors.
	 */
	private void apply(String lightId, JSONObject fields) {
		if (lights.has(lightId)) {
			JSONObject state = lights.getJSONObject(lightId).getJSONObject("state");
			for (String key : fields.keySet()) {
				state.put(key, fields.get(key));
			}
			applied.add("light " + lightId + ": " + fields);
			System.out.println("bridge: light " + lightId + " <- " + fields);
		}
	}

	private static JSONArray success(JSONObject value) {
		return new JSONArray().put(new JSONObject().put("success", value));
	}

	private static JSONArray error(int type, String address, String description) {
		return new JSONArray().put(new JSONObject().put("error",
				new JSONObject().put("type", type).put("address", address).put("description", description)));
	}
}
