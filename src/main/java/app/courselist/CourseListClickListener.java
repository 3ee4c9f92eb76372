/*
 * Handles clicks on the course list fragment's controls, choosing the behavior by the type code
 * given at construction: code 0 switches the saved course layout between list and grid and redraws
 * the rows, and every other code toggles the sort menu.
 */
package app.courselist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.SettingsStore;
import app.wiring.SettingsManager;

import com.ixnolor.android.core.application.app.settings.LayoutType;

public final class CourseListClickListener implements View.OnClickListener {

   public final int type;
   public final CourseListFragment owner;

   public CourseListClickListener(CourseListFragment owner, int type) {
      super();
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CourseListFragment owner = this.owner;
      switch (this.type) {
         case 0: {
            LayoutType current = ((SettingsStore) owner.getSettings()).getLayoutType();
            LayoutType list = LayoutType.LIST;
            // A current layout of LIST becomes GRID and any other value becomes LIST; the chosen
            // constant is saved by its enum name through the settings store's key-value store.
            if (current == list) {
               SettingsManager settings = owner.getSettings();
               LayoutType grid = LayoutType.GRID;
               SettingsStore store = (SettingsStore) settings;
               store.getClass();
               Intrinsics.checkNotNullParameter(grid, "value");
               String name = grid.name();
               store.keyValueStore.putString(name, "settings.course_layout_type");
            } else {
               SettingsStore store = (SettingsStore) owner.getSettings();
               store.getClass();
               Intrinsics.checkNotNullParameter(list, "value");
               String name = list.name();
               store.keyValueStore.putString(name, "settings.course_layout_type");
            }

            // The fragment applies the layout after the write, then every row is rebound so
            // getItemViewType returns the new list or grid type.
            owner.applyLayoutType();
            CourseListAdapter adapter = owner.adapter;
            int size = adapter.items.size();
            // Rebind every item so it picks up the new layout
            adapter.notifyItemRangeChanged(0, size);
            return;
         }
         case 1:
            owner.toggleSortMenu();
            return;
         default:
            owner.toggleSortMenu();
      }
   }
}
