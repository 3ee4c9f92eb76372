package app.questions;

import io.reactivex.rxjava3.functions.Function;

/**
 * Value mappers merged into one class; the kind picks one. Kind 24 passes a capture's camera
 * permission answer on as it came (MediaCapture.permissionFlow).
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
