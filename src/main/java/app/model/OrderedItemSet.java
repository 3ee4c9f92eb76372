/*
 * Items and choices with an order list and an ordered flag; they are read as ArrayList but set
 * from any List.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public interface OrderedItemSet {
    List getOrder();

    void setChoices(List choices);

    ArrayList getItems();

    void setItems(List items);

    ArrayList getChoices();

    boolean isOrdered();
}
