/*
 * Branches of app.dispatch.MultiDispatcher (an R8-merged callback) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the dispatcher with these kinds (accept 6, a post vote's revert through
 * a PostResultWrapper, and accept's default, a DomainErrorHandler's course error; apply 14, a FileItem fallback, and
 * 16, a RecorderController update). Out of the build.
 */
package app.dispatch;

import app.http.HttpCall;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.tags.ListStringsHolder;
import app.content.CourseLoadRequest;
import app.auth.DomainErrorHandler;
import app.request.RequestBuilder;
import app.store.CourseItem;
import app.refs.KoinTypes;
import app.files.FileItem;
import app.posts.PostItemHolder;
import app.posts.PostResultWrapper;
import com.ixnolor.android.core.application.util.view.RecorderController;
import common.SearchState;
import kotlin.jvm.internal.Ref;

final class MultiDispatcherVersion {
    public int kind;
    public Object target;
    public Object state;

    public void accept(Object obj) {
        switch (kind) {
            case 6: {
                Boolean success = (Boolean) obj;
                // Revert the toggle when the request did not succeed
                if (!success) {
                    PostResultWrapper postResultWrapper = (PostResultWrapper) target;
                    int count = postResultWrapper.voteCount;
                    boolean voted = postResultWrapper.voted;
                    int updated = count + (voted ? -1 : 1);
                    postResultWrapper.voteCount = updated;
                    postResultWrapper.voted = !voted;
                    postResultWrapper.voteCount = updated < 0 ? 0 : updated;

                    // Notify listener if available
                    PostItemHolder itemHolder = (PostItemHolder) state;
                    ActionDispatcher actionDispatcher = itemHolder.listener;
                    if (actionDispatcher != null) {
                        actionDispatcher.handle(itemHolder);
                    }
                }
                return;
            }
            default: {
                CourseLoadRequest request = (CourseLoadRequest) state;
                CourseItem course = request.course;
                ((DomainErrorHandler) target).onError(course, request.details);
                return;
            }
        }
    }

    public Object apply(Object request) throws Throwable {
            switch (kind) {
                case 14: {
                    Throwable error = (Throwable) request;
                    if (!((Ref.BooleanRef) target).element) {
                        throw error;
                    }
                    return new SearchState(((FileItem) state).data);
                }
                case 16: {
                    Boolean enabled = (Boolean) state;
                    boolean booleanValue = enabled;
                    return ((RecorderController) target).update(booleanValue);
                }
            }
        return null;
    }
}
