package lib.common.list.entity;

/**
 * A row of a list with several row kinds; itemType tells which kind.
 */
public interface ItemEntity {
    int itemType();
}
