// Stands in for the plugin data server: keeps the data in memory, per packageName and key.
package pririnex.apps.plugin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Takes the action from the last segment of the request path and answers with JSON.
 */
public class DataServlet extends HttpServlet {

	private final Map<String, JsonElement> values = new HashMap<>();
	private final Map<String, List<JsonObject>> lists = new HashMap<>();
	private int lastId;

	@Override
	protected synchronized void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String uri = req.getRequestURI();
		String action = uri.substring(uri.lastIndexOf('/') + 1);
		String key = req.getParameter("packageName") + "/" + req.getParameter("key");
		List<JsonObject> list = lists.computeIfAbsent(key, k -> new ArrayList<>());
		JsonElement reply;
		switch (action) {
		case "set-value":
			reply = JsonParser.parseString(req.getParameter("value"));
			values.put(key, reply);
			break;
		case "get-value":
			reply = values.getOrDefault(key, JsonNull.INSTANCE);
			break;
		case "remove-item":
			reply = removed(values.remove(key) == null ? 0 : 1);
			break;
		case "push":
			JsonObject item = JsonParser.parseString(req.getParameter("value")).getAsJsonObject();
			item.addProperty("id", String.valueOf(++lastId));
			list.add(item);
			reply = item;
			break;
		case "list":
			reply = list(list, req);
			break;
		case "count":
			JsonObject count = new JsonObject();
			count.addProperty("count", list.size());
			reply = count;
			break;
		case "remove-list-item":
			String id = req.getParameter("id");
			int size = list.size();
			list.removeIf(o -> id.equals(o.get("id").getAsString()));
			reply = removed(size - list.size());
			break;
		default:
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		resp.setContentType("application/json;charset=UTF-8");
		resp.getWriter().write(reply.toString());
	}

	private static JsonElement removed(int n) {
		JsonObject o = new JsonObject();
		o.addProperty("removed", n);
		return o;
	}

	/**
	 * Sorts by field sortKey (sortValue 1 ascending, -1 descending, push order otherwise), then
	 * takes at most limit items from start.
	 */
	private static JsonElement list(List<JsonObject> list, HttpServletRequest req) {
		List<JsonObject> items = new ArrayList<>(list);
		String sortKey = req.getParameter("sortKey");
		int sortValue = Integer.parseInt(req.getParameter("sortValue"));
		if (sortKey != null && sortValue != 0) {
			Comparator<JsonObject> order = (a, b) -> compare(a.get(sortKey), b.get(sortKey));
			items.sort(sortValue < 0 ? order.reversed() : order);
		}
		int start = Math.min(Integer.parseInt(req.getParameter("start")), items.size());
		int end = Math.min(start + Integer.parseInt(req.getParameter("limit")), items.size());
		JsonArray page = new JsonArray();
		items.subList(start, end).forEach(page::add);
		return page;
	}

	/**
	 * Numbers compare by value, other fields by their JSON text.
	 */
	private static int compare(JsonElement a, JsonElement b) {
		if (number(a) && number(b)) {
			return Double.compare(a.getAsDouble(), b.getAsDouble());
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	private static boolean number(JsonElement e) {
		return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
	}
}
