// Stands in for the maker's h5 library: only the members this project calls.
package pririnex.client.h5.client;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;

public class JQuery {

	public interface Result {
		public void back(String data);
	}

	/**
	 * Sends every field of param that is set as a form-encoded POST and hands the reply text to
	 * result.
	 */
	public static void post(String url, Param param, final Result result) {
		RequestBuilder builder = new RequestBuilder(RequestBuilder.POST, url);
		builder.setHeader("Content-Type", "application/x-www-form-urlencoded");
		try {
			builder.sendRequest(form(param), new RequestCallback() {
				public void onResponseReceived(Request request, Response response) {
					result.back(response.getText());
				}

				public void onError(Request request, Throwable exception) {
					Log.log(exception.getMessage());
				}
			});
		} catch (RequestException e) {
			Log.log(e.getMessage());
		}
	}

	private static native String form(Param param) /*-{
		var fields = [];
		for (var key in param) {
			if (param[key] != null) {
				fields.push(encodeURIComponent(key) + "=" + encodeURIComponent(param[key]));
			}
		}
		return fields.join("&");
	}-*/;
}
