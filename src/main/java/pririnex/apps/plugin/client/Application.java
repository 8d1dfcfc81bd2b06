/*
 * On load, readies an inline plugin that registers one point under "a". The manager field stored
 * itself as the window-wide manager when it was built, so the manager logged here holds that
 * point.
 */
package pririnex.apps.plugin.client;

import com.google.gwt.core.client.EntryPoint;

import pririnex.client.h5.client.Log;

public class Application implements EntryPoint {
	
	PluginManager  manager = new PluginManager();
	
	@Override
	public void onModuleLoad() {
		new Plugin() {
			@Override
			public void initElements(PluginManager manager) {
				Point point = createPoint("icon","createae",new Action());
				manager.regsiterPoint("a", point);
			}
			
			@Override
			public String getPackageName() {
				return "AABB";
			}
		}.ready();
		Log.log(manager);
		Log.log("plugin manager start");
	}
}
