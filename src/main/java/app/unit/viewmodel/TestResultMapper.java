/*
 * Rx mapping function whose behaviour depends on type. Type 0 maps an ApiResponse to true when its
 * error is null, type 1 maps a SubmitResult to whether it is a SuccessResult, and any other type
 * maps each input to IdleResult.INSTANCE.
 */
package app.unit.viewmodel;

import app.feedback.SubmitResult;
import app.feedback.SuccessResult;
import app.network.ApiResponse;

import io.reactivex.rxjava3.functions.Function;

public final class TestResultMapper implements Function {
    public static final TestResultMapper NO_ERROR_CHECK = new TestResultMapper(0);
    public static final TestResultMapper PASS_THROUGH = new TestResultMapper(1);
    public static final TestResultMapper ALWAYS_IDLE = new TestResultMapper(2);

    public final int type;

    public TestResultMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                return ((ApiResponse) o).error == null;
            case 1:
                // A null input fails instanceof, so it maps to false rather than throwing.
                return (SubmitResult) o instanceof SuccessResult;
            default:
                return IdleResult.INSTANCE;
        }
    }
}
