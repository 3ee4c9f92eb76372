/*
 * Acts as a supplier whose get() picks its result by the kind fixed at construction, so the source
 * must match that kind: a Class for kinds 0 to 2, and a B0.p_2 for any other kind.
 */
package app.core;

public final class DelegatingSupplier implements com.google.common.base.s_2 {
    public final int kind;
    public final Object source;
    public final g5.d_2 config;

    public DelegatingSupplier(Object source, g5.d_2 config, int kind) {
        this.kind = kind;
        this.source = source;
        this.config = config;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return B0.r_2.d((Class) this.source, this.config);
            case 1:
                return B0.r_2.d((Class) this.source, this.config);
            case 2:
                return B0.r_2.d((Class) this.source, this.config);
            default: {
                // Every kind other than 0, 1 or 2 lands here, and a source of any other type fails
                // this cast.
                I0.l_2 extractorsFactory = (I0.l_2) ((B0.p_2) this.source).b;
                g5.d_2 factory = this.config;
                return new B0.Y_2(factory, extractorsFactory);
            }
        }
    }
}
