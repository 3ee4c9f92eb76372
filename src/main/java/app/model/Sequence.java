/*
 * An int id paired with an OrderedItemSet of items.
 */
package app.model;

public interface Sequence {
    int getId();

    OrderedItemSet getOrderedItems();
}
