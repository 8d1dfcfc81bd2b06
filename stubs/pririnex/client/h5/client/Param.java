// Stands in for the maker's h5 library: only the members this project calls.
package pririnex.client.h5.client;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay on a plain JavaScript object whose fields are plain properties.
 */
public class Param extends JavaScriptObject {

	protected Param() {
	}

	public static native Param create() /*-{
		return {};
	}-*/;

	/**
	 * Parses JSON text; "null" gives null.
	 */
	public static native Param create(String text) /*-{
		return JSON.parse(text);
	}-*/;

	public final native void s(String key, String value) /*-{
		this[key] = value;
	}-*/;

	public final native void i(String key, int value) /*-{
		this[key] = value;
	}-*/;

	public final native String toJsonString() /*-{
		return JSON.stringify(this);
	}-*/;
}
