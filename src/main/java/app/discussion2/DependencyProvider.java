package app.discussion2;

import app.attachments.ImageLoader;
import app.formatting.DateFormatter;

import yf.m_2;
import yf.y_2;

public final class DependencyProvider extends m_2 implements xf.a_2 {

    public final int kind;
    public final TopicAdapter owner;

    public DependencyProvider(TopicAdapter owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object f() {
        // Kind 0 resolves an ImageLoader, and any other kind resolves a DateFormatter. Both come
        // from the container that owner.getKoin() returns.
        switch (this.kind) {
            case 0:
                return ((wh.a_2) Z2.a_2.y(this.owner).a.b).a(y_2.a.b(ImageLoader.class), null, null);
        }
        return ((wh.a_2) Z2.a_2.y(this.owner).a.b).a(y_2.a.b(DateFormatter.class), null, null);
    }
}
