/*
 * Editor overlay that appends its stored DOM element to a container, so setElement must run before
 * renderTo.
 */
package pririnex.apps.plugin.client;

import com.google.gwt.dom.client.Element;

public class Editor extends PluginElement {
	
	protected Editor() {
		
	}
	
	public final void renderTo(Element el){
		el.appendChild(getElement());
	}
	
	
	public final native int index() /*-{ return this.index; }-*/;
	
	public final native void index(int index) /*-{ this.index = index; }-*/;
}
