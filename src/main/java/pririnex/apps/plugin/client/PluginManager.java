/*
 * Registry of points, editors and views. Each constructor stores itself as $wnd.pluginManager,
 * which get() reads back, and a duplicate editor or view name replaces the earlier entry.
 */
package pririnex.apps.plugin.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {

	/**
	 * Base path for store requests. Left empty, requests go to "/" plus the action name.
	 */
	public static String loader = "";
	
	public static class Holder<T extends PluginElement>{
		public String name;
		public T element;
	}
	
	public PluginManager(){
		initNative();
	}
	
	private native void initNative() /*-{ $wnd.pluginManager = this; }-*/;
	
	List<Holder<Point>> points = new ArrayList<Holder<Point>>();
	Map<String,Editor> editors = new HashMap<String,Editor>();
	Map<String,View> views = new HashMap<String,View>();
	
	public List<Holder<Point>> getPoints(){
		return points;
	}
	
	/**
	 * The index is the list size before adding, so the first point gets 0 and getPoint(0) returns
	 * it.
	 */
	public Point regsiterPoint(String point, Point plugin) {
		Holder<Point> holder = new Holder<>();
		holder.name = point;
		holder.element = plugin;
		plugin.index(points.size());
		plugin.i("index",points.size());
		points.add(holder);
		return plugin;
	}
	
	public Point regsiterPoint(String point, Point plugin, String classes) {
		plugin.s("class", classes);
		return regsiterPoint(point, plugin);
	}
	
	
	/**
	 * The same Point is added once per name, and each add overwrites its index. For example, names
	 * "a" and "b" on an empty list leave index 1, though getPoint(0) still returns the point.
	 */
	public Point regsiterPoint(Point plugin,String ...points) {
		for(String point:points){
			regsiterPoint(point,plugin);
		}
		return plugin;
	}
	
	public void regsiterEditor(String name, Editor plugin) {
		editors.put(name, plugin);
	}
	
	
	public void regsiterView(String name, View plugin) {
		views.put(name, plugin);
	}
	
	/**
	 * Matches keep registration order. No match gives an empty array, and a null name throws
	 * NullPointerException.
	 */
	public Point[] findPoints(String point) {
		List<Point> list = new ArrayList<>();
		for(Holder<Point> item:points){
			if(point.equals(item.name)){
				list.add(item.element);
			}
		}
		return list.toArray(new Point[list.size()]);
	}
	
	public Point getPoint(int index) {
		return points.get(index).element;
	}
	
	public View getView(String name){
		return views.get(name);
	}

	public Editor getEditor(String name){
		return editors.get(name);
	}
	
	public static native PluginManager getNative() /*-{ return $wnd.pluginManager || null; }-*/;
	
	/**
	 * Falls back to a new manager, whose constructor then makes it the window global.
	 */
	public static PluginManager get(){
		PluginManager m = getNative();
		if(m == null){
			m = new PluginManager();
		}
		return m;
	}
	
}
