/*
 * JavaScript overlay base for points, editors and views. The name, owning plugin and DOM element
 * are plain properties of the underlying object, read back by the final native accessors.
 */
package pririnex.apps.plugin.client;

import com.google.gwt.dom.client.Element;

import pririnex.client.h5.client.Param;

public class PluginElement extends Param {
	
	protected PluginElement(){
		
	}
	
	public final native void setName(String name) /*-{ this.name = name; }-*/;
	
	public final native String getName() /*-{ return this.name; }-*/;
	
	public final native void setPlugin(Plugin plugin) /*-{ this.plugin = plugin; }-*/;
	
	public final native Plugin getPlugin() /*-{ return this.plugin; }-*/;
	
	public final native void setElement(Element element) /*-{ this.element = element; }-*/;
	
	public final native Element getElement() /*-{ return this.element; }-*/;
}
