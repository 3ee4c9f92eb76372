package order;

import java.util.ArrayList;

/** The server's answer to an order question's check: the answer ids in their right order. */
public final class OrderHelper {
    public final ArrayList ids;

    public OrderHelper(ArrayList ids) {
        this.ids = ids;
    }
}
