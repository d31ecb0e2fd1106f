package lib.common.adapter.entity;

/**
 * A list item that names its own row type (the adapter's view type).
 */
public interface ItemTypeProvider {
    int itemType();
}
