/*
 * Zero-argument task whose kind picks what invoke does. Kinds 0 and 1 treat the target as a
 * RatingPrompter and set its isFrozen or isForeground flag to flag. They then re-run
 * maybeShowRatingDialog with the stored score once both flags are false. Any other kind treats the
 * target as a Uri and builds a web view fragment for it.
 */
package app.attachments;

import android.net.Uri;

import app.webview.SelfContainedWebViewFragment;
import app.webview.UriLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RatingPrompter prompter = (RatingPrompter) target;
                prompter.isFrozen =  flag;
                if (!prompter.isFrozen && !prompter.isForeground) {
                    prompter.maybeShowRatingDialog(prompter.score);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RatingPrompter prompter = (RatingPrompter) target;
                prompter.isForeground =  flag;
                if (!prompter.isFrozen && !prompter.isForeground) {
                    prompter.maybeShowRatingDialog(prompter.score);
                }
                return Unit.INSTANCE;
            }
            default: {
                Uri uri = (Uri) target;
                SelfContainedWebViewFragment fragment = new SelfContainedWebViewFragment();
                fragment.setUriLoader(new UriLoader(fragment, uri, flag));
                // Unlike the rating cases, this branch returns the new fragment instead of Unit,
                // and flag is passed on to its UriLoader.
                return fragment;
            }
        }
    }
}
