/*
 * Keeps, under each string key, a list of pairs of weak references to a TabLayout and the
 * TabSelectionListener made for it, so the registry does not keep either alive. findTabLayouts
 * gathers the tab layouts in a view tree. addListeners creates one listener for each layout not
 * yet registered under any key and records the pair. removeListeners later detaches the listeners
 * for a key and drops its pairs.
 */
package app.feedback;

import app.tabs.TabSelectionListener;
import app.util.common.WeakListenerPair;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TabListenerRegistry {
    /**
     * Maps each key to a mutable list of WeakListenerPair; after removeListeners a key's list can
     * stay in the map empty, and addListeners appends to it again.
     */
    public final HashMap listeners = new HashMap();

    // Returns null when the view is neither a TabLayout nor a ViewGroup
    public static ArrayList findTabLayouts(View view) {
        ArrayList arrayList = new ArrayList();
        // A TabLayout root is returned alone and its children are not searched, even though it is
        // itself a ViewGroup; TabLayout children further down are treated the same way.
        if (view instanceof TabLayout) {
            arrayList.add((TabLayout) view);
            return arrayList;
        }

        if (!(view instanceof ViewGroup)) return null;

        ViewGroup vg = (ViewGroup) view;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child instanceof TabLayout) {
                arrayList.add((TabLayout) child);
            } else if (child instanceof ViewGroup) {
                ArrayList nested = findTabLayouts(child);
                // A child ViewGroup with no tab layouts adds an empty list, so for any ViewGroup
                // the result is empty rather than null.
                if (nested != null) arrayList.addAll(nested);
            }
        }

        return arrayList;
    }

    public final void removeListeners(String key) {
        List list = (List) listeners.get(key);
        if (list != null && list.size() > 0) {
            // The listeners are detached and their pairs are dropped from the map, so
            // addListeners can register the same layouts again.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                WeakListenerPair pair = (WeakListenerPair) iterator.next();
                // Every pair is removed even when one of its references has been cleared; only the
                // detach step needs both objects still reachable.
                iterator.remove();
                Object obj1 = pair.first;
                if (obj1 != null && pair.second != null) {
                    TabLayout tabLayout = (TabLayout) ((WeakReference) obj1).get();
                    TabSelectionListener listener = (TabSelectionListener) ((WeakReference) pair.second).get();
                    if (tabLayout != null && listener != null) {
                        tabLayout.Q.remove(listener);
                    }
                }
            }
        }
    }

    public final void addListeners(String key, ArrayList list) {
        for (TabLayout layout : (ArrayList<TabLayout>) list) {
            // Layouts already registered under any key are skipped
            boolean found = false;

            for (List pairList : (Iterable<List>) listeners.values()) {
                Iterator iterator = pairList.iterator();
                while (iterator.hasNext()) {
                    WeakListenerPair pair = (WeakListenerPair) iterator.next();
                    TabLayout ref = (TabLayout) ((WeakReference) pair.first).get();
                    if (ref != null && ref.equals(layout)) {
                        found = true;
                        break;
                    }
                }
                if (found) break;
            }

            if (!found) {
                // The listener is named after the text following the key's last dot, so key
                // app.screens.Feed gives Feed; a key without a dot is used whole, because
                // lastIndexOf returns -1.
                String simpleName = key.substring(key.lastIndexOf(".") + 1);
                TabSelectionListener catcher = new TabSelectionListener(simpleName);
                layout.a(catcher);
                List existingList = (List) listeners.get(key);
                if (existingList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(new WeakListenerPair(layout, catcher));
                    listeners.put(key, newList);
                } else {
                    existingList.add(new WeakListenerPair(layout, catcher));
                }
            }
        }
    }
}
