/*
 * Section whose items are text sections, giving two nesting levels.
 */
package app.calendar.home.festival.card.model;

public class SectionGroup extends Section<TextSection> {
}
