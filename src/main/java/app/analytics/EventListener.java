/*
 * Callback contract for reporting screen views and categorized, labeled events.
 */
package app.analytics;

public interface EventListener {

	void onScreen(String screen);
	void onEvent(String category, String label);
}
