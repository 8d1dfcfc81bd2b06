package pririnex.apps.plugin.client;

import com.google.gwt.core.client.JavaScriptObject;

public class Point extends PluginElement {
	
	protected Point(){
		
	}
	
	
	public final native int index() /*-{ return this.index; }-*/;
	
	public final native void index(int index) /*-{ this.index = index; }-*/;
	
	public final native Point attr(String key,Object obj) /*-{ this[key] = obj; return this; }-*/;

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
	
	public final native Point o(String key,Object obj) /*-{ this[key] = obj; return this; }-*/;
	
	public final native <T> T o(String key) /*-{ return this[key]; }-*/;
	
	public final native void setBadge(String badge) /*-{ this.badge = badge; }-*/;
	
	public final native String getBadge() /*-{ return this.badge; }-*/;
	
	public final native void setClassName(String className) /*-{ this.className = className; }-*/;
	
	public final native String getClassName() /*-{ return this.className; }-*/;
	
	public final native void setLabel(String label) /*-{ this.label = label; }-*/;
	
	public final native String getLabel() /*-{ return this.label; }-*/;
	
	public final native void setIcon(String icon) /*-{ this.icon = icon; }-*/;
	
	public final native String getIcon() /*-{ return this.icon; }-*/;
	
	public final native void setAction(JavaScriptObject a) /*-{ this.action = a; }-*/;
	
	public final native JavaScriptObject getAction() /*-{ return this.action; }-*/;
	
	public final native Object execute() /*-{ return this.action.execute(this); }-*/;
	
	public final native JavaScriptObject create(Action callback) /*-{
		return {execute: function(p) {
			return callback.@pririnex.apps.plugin.client.Action::execute(Lpririnex/apps/plugin/client/Point;)(p);
		}};
	}-*/;
	
	/**
	 * The Java Action is wrapped into a JavaScript object by create before it is stored.
	 */
	public final void setAction(Action callback) {
		this.setAction(create(callback));
	}
}
