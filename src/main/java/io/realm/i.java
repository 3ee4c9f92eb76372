/*
 * An M_2 built from an L_2 whose c() reports k_2.class.
 */
package io.realm;

public final class i extends M_2 {
    @Override
    public final Class c() {
        return k_2.class;
    }

    public i(L_2 source) {
        super(source);
    }
}
