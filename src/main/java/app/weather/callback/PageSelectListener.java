/*
 * Callback contract that hands listeners the index of a newly selected page.
 */
package app.weather.callback;

public interface PageSelectListener {
    void onPageSelected(int position);
}
