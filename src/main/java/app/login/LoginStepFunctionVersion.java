/*
 * Branches of app.login.LoginStepFunction (an R8-merged one-argument lambda) that belong to another version of the app,
 * moved here unchanged: nothing in this version creates the function with kinds 15 (a download request against
 * YoutubeUnitFragment.errorHandler), 18 (a providers.DataProvider), 19 and 20 (messages.MessageListItem and
 * BaseMessageFolderFragment.bindingDelegates), 22 (ScrollableSheetLayout.defaultMode) or 23 to 25 (drafts.DraftDatabase
 * and MessageSendFragment.FACTORY, app.messages.MessageToSend); those classes and members stand nowhere in this
 * version. Out of the build.
 */
package app.login;

import app.messages.MessageToSend;
import app.messagesend.MessageSendFragment;
import providers.DataProvider;
import content.DownloadRequest;
import kotlin.reflect.KProperty;
import messages.BaseMessageFolderFragment;
import messages.MessageListItem;
import drafts.DraftDatabase;
import errors.ErrorHandler;
import valtebex.YoutubeUnitFragment;
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout;
import android.view.MotionEvent;
import java.util.List;
import common.SearchState;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function object whose behaviour is picked by kind; each branch first checks its argument is
 * non-null under Kotlin's parameter name, then maps it.
 */
final class LoginStepFunctionVersion {
    /**
     * Selects the branch of invoke; a value with no case makes invoke return null.
     */
    public int kind;

    /**
     * Depending on kind, returns Unit, the argument itself, a count, a Boolean or the value
     * unwrapped from an optional.
     */
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            // Kind 15 only checks that the request is non-null and yields Unit; nothing of the
            // request is read.
            case 15:
                DownloadRequest downloadRequest = (DownloadRequest) obj;
                ErrorHandler errorHandler = YoutubeUnitFragment.errorHandler;
                Intrinsics.checkNotNullParameter(downloadRequest, "it");
                return unit;
            // Kind 18 unwraps the optional, and checkNotNull throws when it holds no value, so
            // only a filled optional may reach it.
            case 18:
                SearchState searchState5 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState5, "it");
                Object obj3 = searchState5.value;
                Intrinsics.checkNotNull(obj3);
                return (DataProvider) obj3;
            // Kind 19 passes the item through unchanged after the null check.
            case 19:
                MessageListItem messageListItem = (MessageListItem) obj;
                KProperty[] kPropertyArr = BaseMessageFolderFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(messageListItem, "it");
                return messageListItem;
            case 20:
                List list = (List) obj;
                KProperty[] kPropertyArr2 = BaseMessageFolderFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(list, "it");
                // An empty list gives 0.
                return Integer.valueOf(list.size());
            // Kind 22 ignores the touch event, as its check name marks, and yields Unit.
            case 22:
                MotionEvent motionEvent = (MotionEvent) obj;
                int i = ScrollableSheetLayout.defaultMode;
                Intrinsics.checkNotNullParameter(motionEvent, "<unused var>");
                return unit;
            // Kind 23 turns every Unit signal into true.
            case 23:
                Unit unit2 = (Unit) obj;
                DraftDatabase draftDatabase = MessageSendFragment.FACTORY;
                Intrinsics.checkNotNullParameter(unit2, "it");
                return Boolean.TRUE;
            // Kind 24 is a presence test: z starts false and becomes true only when the optional
            // holds a value.
            case 24:
                SearchState searchState6 = (SearchState) obj;
                DraftDatabase draftDatabase2 = MessageSendFragment.FACTORY;
                Intrinsics.checkNotNullParameter(searchState6, "it");
                if (searchState6.value != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            // Kind 25 unwraps the message to send, throwing on an empty optional, so a presence
            // test such as kind 24 should come before it.
            case 25:
                SearchState searchState7 = (SearchState) obj;
                DraftDatabase draftDatabase3 = MessageSendFragment.FACTORY;
                Intrinsics.checkNotNullParameter(searchState7, "it");
                Object obj4 = searchState7.value;
                Intrinsics.checkNotNull(obj4);
                return (MessageToSend) obj4;
            default:
                return null;
        }
    }
}
