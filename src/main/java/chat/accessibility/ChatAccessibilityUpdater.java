/*
 * Hides all but the topmost visible fragment from accessibility services when the back stack
 * changes. It reads the activity's fragment list and keeps only fragments that currently have a
 * view. It then marks the last of those as important for accessibility and sends it a focus event,
 * while every earlier one has itself and its descendants hidden.
 */
package chat.accessibility;

import view.ViewAttributes;

import android.view.View;

import com.instabug.chat.ui.ChatActivity;

import fragment.BackStackListener;
import fragment.FragmentHost;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ChatAccessibilityUpdater implements BackStackListener {

    public final ChatActivity activity;

    public ChatAccessibilityUpdater(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    // Only the topmost fragment with a view stays reachable for accessibility services.
    @Override // fragment.BackStackListener
    public final void refreshAccessibility() {
        List fragments = activity.x().fragmentStore.getFragments();
        // Viewless fragments are dropped first, so the last index is the topmost fragment that can
        // show something, not a viewless one above it.
        ArrayList arrayList = new ArrayList();
        for (FragmentHost fragment : (List<FragmentHost>) fragments) {
            if (fragment.view != null) {
                arrayList.add(fragment);
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            View view = ((FragmentHost) arrayList.get(i)).view;
            if (view != null) {
                // With three viewed fragments, only index 2 gets mode 1
                // (IMPORTANT_FOR_ACCESSIBILITY_YES) and event 32768
                // (TYPE_VIEW_ACCESSIBILITY_FOCUSED). Indices 0 and 1 get mode 4
                // (NO_HIDE_DESCENDANTS).
                if (i == arrayList.size() - 1) {
                    WeakHashMap weakHashMap = ViewAttributes.attributes;
                    view.setImportantForAccessibility(1);
                    view.sendAccessibilityEvent(32768);
                } else {
                    WeakHashMap weakHashMap2 = ViewAttributes.attributes;
                    view.setImportantForAccessibility(4);
                }
            }
        }
    }
}
