package pririnex.apps.plugin.client;

import com.google.gwt.core.client.JavaScriptObject;

public class Point extends PluginElement {
	
	protected Point(){
		
	}
	
	
	public final native int index();
	
	public final native void index(int index);
	
	public final native Point attr(String key,Object obj);

	/**
	 * Chainable; writes Param field "shortcuts".
	 */
	public final Point shortcuts(String key) {
		s("shortcuts", key);
		return this;
	}

	/**
	 * Writes the same "class" field as regsiterPoint with classes.
	 */
	public final Point classes(String classes){
		s("class", classes);
		return this;
	}
	
	public final native Point o(String key,Object obj);
	
	public final native <T> T o(String key);
	
	public final native void setBadge(String badge);
	
	public final native String getBadge();
	
	public final native void setClassName(String className);
	
	public final native String getClassName();
	
	public final native void setLabel(String label);
	
	public final native String getLabel();
	
	public final native void setIcon(String icon);
	
	public final native String getIcon();
	
	public final native void setAction(JavaScriptObject a);
	
	public final native JavaScriptObject getAction();
	
	public final native Object execute();
	
	public final native JavaScriptObject create(Action callback);
	
	/**
	 * The Java Action is wrapped into a JavaScript object by create before it is stored.
	 */
	public final void setAction(Action callback) {
		this.setAction(create(callback));
	}
}
