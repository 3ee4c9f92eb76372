/*
 * Two SubmitContext markers: NONE makes TestStepFunction's submit step skip the required-answer
 * check, while ALL, like other contexts, lets it run.
 */
package app.unit.viewmodel;

public final class MarkerResult extends SubmitContext {
    public static final MarkerResult NONE = new MarkerResult();
    public static final MarkerResult ALL = new MarkerResult();
}
