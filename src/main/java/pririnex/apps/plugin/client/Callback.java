/*
 * Receives a store request's reply after Plugin parses the reply text into a Param.
 */
package pririnex.apps.plugin.client;

import pririnex.client.h5.client.Param;

public interface Callback {
	public void back(Param result);
}
