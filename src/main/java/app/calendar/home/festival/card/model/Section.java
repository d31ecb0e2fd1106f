/*
 * Titled section holding key-value entries and a list of Content items.
 */
package app.calendar.home.festival.card.model;

import java.util.List;
import java.util.Map;

public class Section<Content> {

    public Map<String, String> entries;
    public List<Content> items;
    public String title;
}
