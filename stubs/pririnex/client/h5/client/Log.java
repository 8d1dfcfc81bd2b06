// Stands in for the maker's h5 library: only the members this project calls.
package pririnex.client.h5.client;

public class Log {

	public static native void log(Object o) /*-{
		$wnd.console.log(o);
	}-*/;
}
