/*
 * Exercises the plugin client under GWT through a minimal Plugin subclass, checking how a
 * PluginManager stores points, views and editors and how elements keep their name and plugin. The
 * value and list tests are asynchronous. gwtSetUp points PluginManager.loader at the module's
 * "store" path, and each of those tests chains its calls through callbacks, ending in finishTest.
 * The ready test first deletes the window-level pluginManager so that PluginManager.get starts
 * with no held manager.
 */
package pririnex.apps.plugin.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;

import pririnex.client.h5.client.Param;

public class PluginTest extends GWTTestCase {

	/**
	 * Keeps the manager passed to initElements, so the tests can check which manager ready handed
	 * over.
	 */
	static class Sample extends Plugin {
		final String packageName;
		PluginManager manager;

		Sample(String packageName) {
			this.packageName = packageName;
		}

		@Override
		public void initElements(PluginManager manager) {
			this.manager = manager;
		}

		@Override
		public String getPackageName() {
			return packageName;
		}
	}

	/**
	 * The package name "test" differs from the second Sample in testValues, which expects a key
	 * stored under one package name to be unseen under another.
	 */
	Sample plugin = new Sample("test");

	@Override
	public String getModuleName() {
		return "pririnex.apps.plugin.PluginTest";
	}

	@Override
	protected void gwtSetUp() {
		// Runs before each test; the value and list tests depend on requests going to this "store"
		// path under the module base URL.
		PluginManager.loader = GWT.getModuleBaseURL() + "store";
	}

	/**
	 * JSNI deletes the window's pluginManager property, so the next PluginManager.get has no held
	 * manager to return.
	 */
	private static native void dropHeldManager() /*-{ delete $wnd.pluginManager; }-*/;

	public void testStartRegistersPointA() {
		Application app = new Application();
		// After onModuleLoad the test expects exactly one point under "a", and app.manager to be
		// the one PluginManager.get returns.
		app.onModuleLoad();
		assertSame(app.manager, PluginManager.get());
		Point[] found = app.manager.findPoints("a");
		assertEquals(1, found.length);
		assertEquals("createae", found[0].getName());
		assertEquals("icon", found[0].getIcon());
		assertNull(found[0].execute());
	}

	public void testReadyHandsTheHeldManager() {
		dropHeldManager();
		PluginManager made = PluginManager.get();
		plugin.ready();
		assertSame(made, plugin.manager);
		// Constructing a manager is expected to make it the held one, so the next ready passes
		// held rather than made.
		PluginManager held = new PluginManager();
		plugin.ready();
		assertSame(held, plugin.manager);
	}

	public void testCreatedElementsCarryNameAndPlugin() {
		Point point = plugin.createPoint("i", "p", new Action());
		View view = plugin.createView("v");
		Editor editor = plugin.createEditor("e");
		assertEquals("p", point.getName());
		assertEquals("i", point.getIcon());
		assertSame(plugin, point.getPlugin());
		assertEquals("v", view.getName());
		assertSame(plugin, view.getPlugin());
		assertEquals("e", editor.getName());
		assertSame(plugin, editor.getPlugin());
	}

	public void testRegsiterPoint() {
		PluginManager manager = new PluginManager();
		Point a = plugin.createPoint("i", "a", new Action());
		Point b = plugin.createPoint("i", "b", new Action());
		Point c = plugin.createPoint("i", "c", new Action());
		manager.regsiterPoint("x", a);
		// The third argument is expected to be stored as the point's "class" option.
		manager.regsiterPoint("y", b, "wide");
		// With the point first and two names after it, c is expected to take one index per name, 2
		// and 3, so getPoints holds 4 entries.
		manager.regsiterPoint(c, "x", "z");
		assertEquals(0, a.index());
		assertEquals(1, b.index());
		assertEquals("wide", b.o("class"));
		assertEquals(3, c.index());
		assertSame(c, manager.getPoint(2));
		assertSame(c, manager.getPoint(3));
		assertEquals(4, manager.getPoints().size());
		// Expects registration order, a then c, and an empty array rather than null for an unknown
		// name.
		Point[] x = manager.findPoints("x");
		assertEquals(2, x.length);
		assertSame(a, x[0]);
		assertSame(c, x[1]);
		assertEquals(0, manager.findPoints("none").length);
		// Index 4 equals the size of 4, so it is one past the end.
		try {
			manager.getPoint(4);
			fail();
		} catch (IndexOutOfBoundsException expected) {
		}
	}

	public void testViewsAndEditors() {
		PluginManager manager = new PluginManager();
		View view = plugin.createView("v");
		Editor editor = plugin.createEditor("e");
		// A second registration under the same name is expected to replace the first.
		manager.regsiterView("v", plugin.createView("v"));
		manager.regsiterView("v", view);
		manager.regsiterEditor("e", plugin.createEditor("e"));
		manager.regsiterEditor("e", editor);
		assertSame(view, manager.getView("v"));
		assertSame(editor, manager.getEditor("e"));
		view.index(4);
		editor.index(5);
		assertEquals(4, view.index());
		assertEquals(5, editor.index());
		// After renderTo, both the span and the p are expected to be children of this div.
		Element el = Document.get().createDivElement();
		view.setElement(Document.get().createSpanElement());
		editor.setElement(Document.get().createPElement());
		view.renderTo(el);
		editor.renderTo(el);
		assertSame(el, view.getElement().getParentElement());
		assertSame(el, editor.getElement().getParentElement());
	}

	public void testPointFields() {
		Point point = plugin.createPoint("i", "p", new Action());
		// Each of these calls is expected to return the point itself, so they chain; shortcuts and
		// classes land under the "shortcuts" and "class" options.
		assertSame(point, point.attr("a", "1").o("b", "2").shortcuts("ctrl+s").classes("c"));
		point.setBadge("3");
		point.setClassName("cn");
		point.setLabel("l");
		point.setIcon("i2");
		assertEquals("1", point.o("a"));
		assertEquals("2", point.o("b"));
		assertEquals("ctrl+s", point.o("shortcuts"));
		assertEquals("c", point.o("class"));
		assertEquals("3", point.getBadge());
		assertEquals("cn", point.getClassName());
		assertEquals("l", point.getLabel());
		assertEquals("i2", point.getIcon());
	}

	public void testExecuteRunsTheAction() {
		// execute passes the point to the action, so its name "p" plus "!" gives "p!".
		Point point = plugin.createPoint("i", "p", new Action() {
			@Override
			public Object execute(Point p) {
				return p.getName() + "!";
			}
		});
		assertEquals("p!", point.execute());
		// A plain Action's execute is expected to give null.
		point.setAction(new Action());
		assertNotNull(point.getAction());
		assertNull(point.execute());
	}

	public void testValues() {
		Plugin other = new Sample("other");
		// The test fails unless the innermost callback reaches finishTest within 20000 ms.
		delayTestFinish(20000);
		plugin.setValue("k", Param.create("{\"v\":1}"), set -> other.getValue("k", unknown -> {
			assertNull(unknown);
			plugin.getValue("unset", unset -> {
				assertNull(unset);
				plugin.getValue("k", got -> {
					assertEquals("{\"v\":1}", got.toJsonString());
					plugin.remove("k", null, removed -> plugin.getValue("k", gone -> {
						assertNull(gone);
						finishTest();
					}));
				});
			});
		}));
	}

	public void testLists() {
		delayTestFinish(20000);
		// Each pushed object comes back with an id added; the expected "1", "2" and "3" assume
		// these are the first pushes the store numbers.
		plugin.push("l", Param.create("{\"n\":2}"), one -> plugin.push("l", Param.create("{\"n\":3}"), two -> {
			assertEquals("{\"n\":3,\"id\":\"2\"}", two.toJsonString());
			// Sorting descending by n gives 3, 2, 1; start 1 with limit 2 skips n=3 and keeps n=2
			// (id "1") and n=1 (id "3").
			plugin.push("l", Param.create("{\"n\":1}"), three -> plugin.getList("l", new Query() {
				public int getStart() {
					return 1;
				}

				public int getLimit() {
					return 2;
				}

				public String getSortKey() {
					return "n";
				}

				public int getSortValue() {
					return -1;
				}

				public Callback getCallback() {
					return page -> {
						assertEquals("[{\"n\":2,\"id\":\"1\"},{\"n\":1,\"id\":\"3\"}]", page.toJsonString());
						plugin.count("l", count -> {
							assertEquals("{\"count\":3}", count.toJsonString());
							// Removing id "2", the n=3 item, leaves a count of 2.
							plugin.removeListItem("l", "2", removed -> plugin.count("l", left -> {
								assertEquals("{\"count\":2}", left.toJsonString());
								finishTest();
							}));
						});
					};
				}
			}));
		}));
	}
}
