package lib.common.list.entity;

import app.core.webtheme.list.AdEntity2;

/**
 * A row of a list with several row kinds (a card-list item); itemType (from AdEntity2) tells
 * which kind.
 */
public interface ItemEntity extends AdEntity2 {
}
