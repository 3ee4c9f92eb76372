/*
 * Replaces the chat activity's current screen with a chat fragment for a given chat number. The
 * view comes from the host's weak reference, and nothing happens if it is gone or the activity is
 * finishing. Pending fragment work is flushed and the top back-stack entry is popped before the
 * new fragment is added to the container. An IllegalStateException from that sequence is logged
 * instead of reaching the caller.
 */
package chat.accessibility;

import app.chat.cache.ChatsCacheUtils;

import app.bugreport.view.BaseView;

import presenter.AnnouncementHost;

import conversation.ChatFragment;

import android.os.Bundle;

import com.instabug.bug.R_2;
import com.instabug.chat.ui.ChatActivity;

import fragment.FragmentHost;
import fragment.FragmentNavigator;
import fragment.FragmentTransaction;

import java.lang.ref.WeakReference;

import logging.InstabugLog;

public final class ShowChatTask extends AnnouncementHost {
    public ShowChatTask(BaseView baseView) {
        super(baseView);
    }

    public final void showChatFragment(String str) {
        WeakReference weakReference = (WeakReference) this.viewReference;
        final ChatView chatView = weakReference != null ? (ChatView) weakReference.get() : null;
        // This call runs only when at least one cached chat has messages and the view is still
        // alive.
        if (ChatsCacheUtils.getChatsWithMessages().size() > 0 && chatView != null) {
            ((ChatActivity) chatView).K();
        }
        if (chatView != null) {
            ChatActivity chatActivity = (ChatActivity) chatView;
            if (chatActivity.isFinishing()) {
                return;
            }
            try {
                FragmentNavigator currentFragmentManager = chatActivity.x();
                // Running pending actions first makes the pop below act on the real back stack,
                // including transactions that were committed but not yet executed.
                currentFragmentManager.executePendingActions(true);
                currentFragmentManager.popBackStack();
                FragmentNavigator childFragmentManager = chatActivity.x();
                FragmentTransaction fragmentTransaction = new FragmentTransaction(childFragmentManager);
                int instabug_fragment_container = R_2.id_2.instabug_fragment_container;
                FragmentHost chatFragment = new ChatFragment();
                Bundle bundle = new Bundle();
                // The fragment reads the chat to show from its "chat_number" argument.
                bundle.putString("chat_number", str);
                chatFragment.setArguments(bundle);
                fragmentTransaction.addOperation(instabug_fragment_container, chatFragment, "chat_fragment", 1);
                // The new fragment is put on the back stack only when the container already holds
                // a fragment. Back navigation then returns to that earlier fragment, but there is
                // no entry to pop back to an empty container.
                if (chatActivity.x().findFragmentById(instabug_fragment_container) != null) {
                    fragmentTransaction.addToBackStack("chat_fragment");
                }
                fragmentTransaction.commit(true, true);
            } catch (IllegalStateException e) {
                InstabugLog.error("IBG-BR", "Couldn't show Chat fragment due to " + e.getMessage());
            }
        }
    }
}
