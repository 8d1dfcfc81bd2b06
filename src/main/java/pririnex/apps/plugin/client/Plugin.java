/*
 * Base for a plugin: subclasses give their package name and register elements, and shared helpers
 * talk to a remote key store. Each store method builds a fresh Param with its own fields and
 * passes it to request. request posts to a path under PluginManager.loader and hands the parsed
 * reply to the callback. The element factories tag bare JavaScript objects with this plugin, and
 * ready() must be called for initElements to run.
 */
package pririnex.apps.plugin.client;

import com.google.gwt.core.client.JavaScriptObject;

import pririnex.client.h5.client.JQuery;
import pririnex.client.h5.client.Param;

public abstract class Plugin {

	String name;

	/**
	 * Callers must pass a non-null param and callback. The endpoint is loader + "/" + action, so
	 * with the default empty loader, "count" posts to "/count".
	 */
	void request(String action, String key, Param param, final Callback callback) {
		param.s("key", key);
		param.s("packageName", getPackageName());
		param.s("sign", getSign());
		JQuery.post(PluginManager.loader + "/" + action, param, new JQuery.Result() {
			public void back(String data) {
				Param v = Param.create(data);
				callback.back(v);
			}
		});
	}

	private String getSign() {
		return null;
	}

	public void setValue(String key, Param v, final Callback callback) {
		Param param = Param.create();
		param.s("value", v.toJsonString());
		request("set-value", key, param, callback);
	}

	public void getValue(String key, final Callback callback) {
		Param param = Param.create();
		request("get-value", key, param, callback);
	}

	public void push(String key, Param v, final Callback callback) {
		Param param = Param.create();
		param.s("value", v.toJsonString());
		request("push", key, param, callback);
	}

	/**
	 * Unlike the other store calls, this one takes its reply callback from the query itself.
	 */
	public void getList(String key, Query query) {
		Param param = Param.create();
		param.i("start", query.getStart());
		param.i("limit", query.getLimit());
		param.s("sortKey", query.getSortKey());
		param.i("sortValue", query.getSortValue());
		request("list", key, param, query.getCallback());
	}

	public void count(String key, final Callback callback) {
		Param param = Param.create();
		request("count", key, param, callback);
	}

	public void removeListItem(String key, String id, final Callback callback) {
		Param param = Param.create();
		param.s("id", id);
		request("remove-list-item", key, param, callback);
	}

	public void remove(String key, String id, final Callback callback) {
		Param param = Param.create();
		param.s("id", id);
		request("remove-item", key, param, callback);
	}

	public abstract String getPackageName();

	public abstract void initElements(PluginManager manager);

	/**
	 * Points start as empty JavaScript objects cast to the overlay type, so all of their state
	 * lives in JS properties.
	 */
	public Point createPoint(String icon, String name, Action action) {
		Point point = JavaScriptObject.createObject().cast();
		point.setIcon(icon);
		point.setName(name);
		point.setAction(action);
		point.setPlugin(this);
		return point;
	}

	public View createView(String name) {
		View point = JavaScriptObject.createObject().cast();
		point.setName(name);
		point.setPlugin(this);
		return point;
	}

	public Editor createEditor(String name) {
		Editor point = JavaScriptObject.createObject().cast();
		point.setName(name);
		point.setPlugin(this);
		return point;
	}

	public void ready() {
		initElements(PluginManager.get());
	}

}
