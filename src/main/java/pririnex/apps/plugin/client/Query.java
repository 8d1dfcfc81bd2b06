/*
 * Paging and sort settings, plus the reply callback, that Plugin.getList sends.
 */
package pririnex.apps.plugin.client;

public interface Query {
	public int getStart();
	public int getLimit();
	public String getSortKey();
	public int getSortValue();
	public Callback getCallback();
}
