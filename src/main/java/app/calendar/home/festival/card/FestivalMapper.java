/*
 * Turns one festival bean into a section group for FestivalAdapter. The group title is the
 * festival name, and each card becomes a text section with the card title, its detail lines and
 * its tags as title-to-value entries.
 */
package app.calendar.home.festival.card;

import com.valletix.calendar.function.calendar.date.detail.bean.FestivalBean;

import java.util.ArrayList;
import java.util.List;

import app.calendar.home.festival.card.model.Section;
import app.calendar.home.festival.card.model.SectionGroup;
import app.calendar.home.festival.card.model.TextSection;

/**
 * Converts a festival bean into a section group with one text section per card.
 */
public class FestivalMapper {

    public static SectionGroup convert(FestivalBean bean) {
        SectionGroup group = new SectionGroup();
        group.title = bean.getName();
        group.items = new ArrayList<>();
        // Iterating getCards() or calling addAll on getDetail() throws if either returns null;
        // only tags are checked for null.
        for (FestivalBean.CardsBean card : bean.getCards()) {
            Section section = new TextSection();
            section.entries = new androidx.collection.ArrayMap<>();
            section.items = new ArrayList<>();
            section.title = card.getTitle();
            section.items.addAll(card.getDetail());
            if (card.getTags() != null) {
                for (FestivalBean.CardsBean.TagsBean tag : card.getTags()) {
                    // When two tags share a title, the later value replaces the earlier one in the
                    // map.
                    section.entries.put(tag.getTitle(), tag.getValue());
                }
            }
            ((List) group.items).add(section);
        }
        return group;
    }
}
