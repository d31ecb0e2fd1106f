/*
 * Section whose items are plain strings; it adds no members.
 */
package app.calendar.home.festival.card.model;

public class TextSection extends Section<String> {

}
