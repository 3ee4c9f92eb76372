/*
 * An int id, an OrderedItemSet of blocks and a raw list of step items.
 */
package app.model;

import java.util.ArrayList;

public interface StepContainer {
    OrderedItemSet getBlocks();

    int getId();

    ArrayList getStepItems();
}
