package app.sync.tasks;

/**
 * Cancel action whose effect depends on kind.
 */
public final class FlagCancellable implements we.c_2 {
    public final int kind;
    public final Object target;

    public FlagCancellable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // we.c_2
    public final void cancel() {
        switch (this.kind) {
            case 0:
                ((yf.u_2) this.target).a = true;
                return;
            default:
                ((Pg.n_2) this.target).cancel();
                return;
        }
    }
}
