/*
 * Base action behind a Point: Point.execute reaches this method, and this default returns null.
 */
package pririnex.apps.plugin.client;

public class Action{
	public Object execute(Point p) {
		return null;
	}
}
