/*
 * Shared SubmitContext instance; TestStepFunction's submit step skips the required-answer check
 * for it.
 */
package app.unit.viewmodel;

public final class IdleResult extends SubmitContext {
   public static final IdleResult INSTANCE = new IdleResult();
}
