/*
 * Builds a FragmentDiscussionCommentBinding from the inflated comment-screen layout by finding
 * each required child view by id in a fixed order. The shared INSTANCE is a function reference to
 * the binding's bind method, so callers can pass it wherever a View-to-binding function is
 * expected. Each lookup is nested inside the previous one's null check, and the variable id always
 * holds the id being looked up. When any lookup fails, control falls through to the end with that
 * id and throws.
 */
package discussion.reply;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

import databinding.FragmentDiscussionCommentBinding;
import databinding.PostHeaderBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import views.ViewFinder;

public final class DiscussionCommentBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the name and the signature describe the referenced bind(View) method to Kotlin
     * reflection; the flags are 0.
     */
    public static final DiscussionCommentBinder INSTANCE = new DiscussionCommentBinder(1, FragmentDiscussionCommentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentDiscussionCommentBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        FragmentDiscussionCommentBinding result;
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is updated before each lookup so that on failure it names exactly the missing view;
        // for example, if the first three lookups succeed and the fourth returns null, id still
        // holds the fourth id when the error is built.
        int id = 2131361926;
        // The barrier, both guidelines and the scroll view are checked only for presence; they are
        // required but not passed to the binding constructor.
        View barrierBtnSendComment = ViewFinder.findChildViewById(view, 2131361926);
        if (barrierBtnSendComment != null) {
            id = 2131362068;
            View guideLineEnd = ViewFinder.findChildViewById(view, 2131362068);
            if (guideLineEnd != null) {
                id = 2131362069;
                View guideLineLeft = ViewFinder.findChildViewById(view, 2131362069);
                if (guideLineLeft != null) {
                    id = 2131362091;
                    // If the view with this id has a different type, the cast throws
                    // ClassCastException instead of the missing-view error.
                    ConstraintLayout layoutContent = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131362091);
                    if (layoutContent != null) {
                        id = 2131362187;
                        View layoutLoader = ViewFinder.findChildViewById(view, 2131362187);
                        if (layoutLoader != null) {
                            id = 2131362219;
                            EditText inputComment = (EditText) ViewFinder.findChildViewById(view, 2131362219);
                            if (inputComment != null) {
                                id = 2131362956;
                                SpinnerWithMessage progressSpinner = (SpinnerWithMessage) ViewFinder.findChildViewById(view, 2131362956);
                                if (progressSpinner != null) {
                                    // The root is cast without a lookup, so the view passed in
                                    // must itself be a FrameLayout.
                                    FrameLayout root = (FrameLayout) view;
                                    id = 2131362998;
                                    View layoutPost = ViewFinder.findChildViewById(view, 2131362998);
                                    if (layoutPost != null) {
                                        // The post header gets its own nested binding, which does
                                        // its own lookups inside that subtree and may throw its
                                        // own error.
                                        PostHeaderBinding postHeader = PostHeaderBinding.bind(layoutPost);
                                        id = 2131363027;
                                        View scrollView = ViewFinder.findChildViewById(view, 2131363027);
                                        if (scrollView != null) {
                                            id = 2131363227;
                                            TextView textTopic = (TextView) ViewFinder.findChildViewById(view, 2131363227);
                                            if (textTopic != null) {
                                                id = 2131363322;
                                                ToolbarTop toolbarTop = (ToolbarTop) ViewFinder.findChildViewById(view, 2131363322);
                                                if (toolbarTop != null) {
                                                    id = 2131363323;
                                                    ToolbarAttachment toolbarAttachment = (ToolbarAttachment) ViewFinder.findChildViewById(view, 2131363323);
                                                    if (toolbarAttachment != null) {
                                                        // Argument order must match the binding constructor,
                                                        // which takes nine views, the nested header binding
                                                        // among them.
                                                        result = new FragmentDiscussionCommentBinding(root, layoutContent, layoutLoader, inputComment, progressSpinner, postHeader, textTopic, toolbarTop, toolbarAttachment);
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // resource name for the message, and it throws if the resources do not know the id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DiscussionCommentBinder(int arity, Class<?> type, String name, String signature, int flags) {
        super(arity, type, name, signature, flags);
    }
}
