/*
 * Feeds a RecyclerView of courses, mixing category header rows with course rows that are drawn
 * either as list cards or as grid cards. Every position callback reads the items list:
 * getItemViewType derives a view type from the item's kind and the current layoutType,
 * onCreateViewHolder inflates and validates the layout for that type, and onBindViewHolder fills
 * the holder from the item at the same position. Both the view type and the binding read
 * layoutType, so a layout change must be followed by a rebind of the rows, as reload does. A
 * background update of items runs as loadJob on scope, and starting a new update cancels the old
 * one.
 */
package app.courselist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ListAdapterBase;
import app.attachments.DeviceConfig;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.course.CourseViewBinder;
import app.databinding.CardListBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.GridCardBinding;
import app.databinding.GuidelineTextBinding;
import app.wire.WireDecoder;
import kotlin.NoWhenBranchMatchedException;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import kotlin.Lazy;
import config.AppConfig;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.LongRange;
import app.startup.StorageLock;
import app.ui.helpers.HeaderProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.app.settings.LayoutType;
import com.ixnolor.android.core.application.legacy.util.view.FadingEdgeTextView;
import com.ixnolor.android.core.application.ui.courses.course_list.ViewType;

import course.Category;
import course.CategoryItem;
import course.CourseItem;
import course.CourseListItem;
import course.ListItem;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import adapters.RowInflater;

public final class CourseListAdapter extends ListAdapterBase implements HeaderProvider, KoinComponent {

   /** Rebinds every row, as after a change of layout. */
   public final void reload() {
      notifyDataSetChanged();
   }

   public final PublishSubject deferredChanges;
   public final PublishSubject deferredUpdates;
   /**
    * Coroutine scope on the default dispatcher, so work launched in it, such as the loadJob
    * update, runs off the main thread.
    */
   public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

   /**
    * Backing list for all position lookups; every read here goes through getOrNull, so a position
    * past the end yields null instead of an exception.
    */
   public final ArrayList<ListItem> items = new ArrayList<>();
   /**
    * Starts as LIST and is read on every getItemViewType and onBindViewHolder call, so changing it
    * does not redraw existing rows until they are rebound.
    */
   public LayoutType layoutType;
   /**
    * Handle of the running items update; CourseListFunction cancels it before launching a
    * replacement and stores the new job here, so only the newest update is kept.
    */
   public Job loadJob;
   public CourseListInitAction loadingCallback;

   public CourseListAdapter(CourseListFragment owner) {
      super(owner);
      this.layoutType = LayoutType.LIST;
      this.deferredChanges = PublishSubject.create();
      this.deferredUpdates = PublishSubject.create();
      // With PREVENT_WHEN_EMPTY the RecyclerView holds any saved scroll state until the adapter
      // has items, so a list restored before its courses arrive keeps its position.
      this.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
   }

   /**
    * Returns the CategoryItem at the position for header drawing, and null both for course rows
    * and for positions outside the list.
    */
   @Override
   public final Object getHeaderAt(int position) {
      ListItem item = CollectionsKt.getOrNull(items, position);
      return item instanceof CategoryItem ? (CategoryItem)item : null;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      ListItem item = null;
      // Any exception from the lookup is swallowed and leaves item null, which sends the call to
      // the random fallback below.
      try {
         item = CollectionsKt.getOrNull(this.items, position);
      } catch (Throwable localThrowable) {
      }

      long id;
      if (item != null) {
         boolean isHeader = item instanceof CategoryItem;
         int itemId = item.getId();
         // Headers get the negated item id and course rows the id itself, so a header and a course
         // with the same nonzero id still differ: id 7 gives -7 for the header and 7 for the
         // course.
         id = isHeader ? -itemId : itemId;
      } else {
         // No item at this position: fall back to a random negative id
         LongRange range = new LongRange(-9223372036854775807L, -1000);
         Random random = Random.Default;
         Intrinsics.checkNotNullParameter(random, "random");
         try {
            id = RandomKt.nextLong(random, range);
         } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
         }
      }
      return id;
   }

   /**
    * A header always maps to CATEGORY_HEADER whatever the layout; any other position, including
    * one past the end, maps by layoutType to the COURSE_LIST or COURSE_GRID ordinal, which
    * onCreateViewHolder compares against.
    */
   @Override
   public final int getItemViewType(int position) {
      int ordinal;
      if (CollectionsKt.getOrNull(items, position) instanceof CategoryItem) {
         ordinal = ViewType.CATEGORY_HEADER.ordinal();
      } else {
         LayoutType layoutType = this.layoutType;
         switch (layoutType) {
            case LIST:
               ordinal = ViewType.COURSE_LIST.ordinal();
               break;
            case GRID:
               ordinal = ViewType.COURSE_GRID.ordinal();
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

      return ordinal;
   }

   /**
    * Uses the KoinComponent default implementation, which returns the global Koin context.
    */
   @Override
   public final Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   /**
    * Holders are checked by class rather than assumed from the view type, so a holder that does
    * not match the item's kind or the current layout is left unbound instead of failing a cast.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ListItem item = CollectionsKt.getOrNull(items, position);
      // A position past the end has nothing to bind.
      if (item == null) {
         return;
      }
      boolean isHeader = item instanceof CategoryItem;
      BoundCourseViewHolder headerHolder = null;
      GridCourseViewHolder gridHolder = null;
      CourseListViewHolder listHolder = null;
      if (isHeader) {
         if (holder instanceof BoundCourseViewHolder) {
            headerHolder = (BoundCourseViewHolder) holder;
         }
         if (headerHolder != null) {
            Category category = ((CategoryItem) item).category;
            WireDecoder.bindHeaderText(headerHolder.binding, category);
         }
      } else {
         // An item that is neither a CategoryItem nor a CourseListItem is rejected with
         // NoWhenBranchMatchedException.
         if (!(item instanceof CourseListItem)) {
            throw new NoWhenBranchMatchedException();
         }
         LayoutType layoutType = this.layoutType;
         switch (layoutType) {
            case LIST:
               if (holder instanceof CourseListViewHolder) {
                  listHolder = (CourseListViewHolder) holder;
               }
               if (listHolder != null) {
                  CourseItem course = ((CourseListItem) item).course;
                  Intrinsics.checkNotNullParameter(course, "course");
                  CardListBinding binding = listHolder.binding;
                  ConstraintCardBinding content = (ConstraintCardBinding) binding.content;
                  content.footer.setText(course.name);
                  ((FadingEdgeTextView) content.subtitle).setText(course.description);
                  // One call sets the progress bar, its text and the status icon together from the
                  // course.
                  CourseViewBinder.bindProgress((ProgressBar) content.status, content.title, content.icon, course);
                  CourseViewBinder.loadImage((ShapeableImageView) content.avatar, course.imagePath);
                  Button actionButton = (Button) content.center;
                  if (actionButton != null) {
                     // When hideActions is set, the button is hidden. Otherwise
                     // the resolved action is bound and the button shown.
                     if (((AppConfig) ((Lazy) CourseViewBinder.tracker).getValue()).hideActions) {
                        actionButton.setVisibility(View.GONE);
                     } else {
                        CourseViewBinder.bindButtonState(actionButton, StorageLock.resolveAction(course, EmptyList.INSTANCE));
                        actionButton.setVisibility(View.VISIBLE);
                     }
                  }
                  // The due label shows extra detail only when the device config's showDetails is
                  // true; grid cells below always pass false.
                  CourseViewBinder.bindDueLabel((AppCompatTextView) content.content, course,
                          ((DeviceConfig) ((Lazy) CourseViewBinder.progressFormatter).getValue()).showDetails());
                  // Listeners are set on every bind because holders are recycled, so a tap targets
                  // the course shown now rather than one bound earlier; list rows pass type code 1
                  // and grid cells pass 0.
                  CourseListAdapter adapter = listHolder.adapter;
                  CourseClickListener clickListener = new CourseClickListener(adapter, course, 1);
                  listHolder.itemRoot.setOnClickListener(clickListener);
                  View actionView = (Button) ((ConstraintCardBinding) binding.content).center;
                  if (actionView != null) {
                     // The action button gets its own listener, so a tap on it is handled
                     // separately from a tap on the row.
                     actionView.setOnClickListener(new CourseClickListener(course, adapter));
                  }
               }
               break;
            case GRID:
               if (holder instanceof GridCourseViewHolder) {
                  gridHolder = (GridCourseViewHolder) holder;
               }
               if (gridHolder != null) {
                  CourseItem course = ((CourseListItem) item).course;
                  Intrinsics.checkNotNullParameter(course, "course");
                  GridCardBinding binding = gridHolder.binding;
                  Intrinsics.checkNotNullParameter(binding, "binding");
                  binding.title.setText(course.name);
                  CourseViewBinder.bindProgress(binding.progressBar, binding.progressText, binding.statusIcon, course);
                  CourseViewBinder.loadImage(binding.image, course.imagePath);
                  CourseViewBinder.bindDueLabel(binding.statusText, course, false);
                  CourseClickListener clickListener = new CourseClickListener(gridHolder.adapter, course, 0);
                  gridHolder.itemRoot.setOnClickListener(clickListener);
               }
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Header rows use their own layout and binding, whatever the list or grid choice.
      if (viewType == ViewType.CATEGORY_HEADER.ordinal()) {
         View view = RowInflater.inflate(parent, R.layout.item_course_list_header, parent, false);
         GuidelineTextBinding binding = GuidelineTextBinding.bind(view);
         return new BoundCourseViewHolder(view, binding);
      }
      ViewType listType = ViewType.COURSE_LIST;
      // Any non-header type other than COURSE_LIST gets the grid layout, so only the list ordinal
      // has to match exactly.
      View view = RowInflater.inflate(parent, viewType == listType.ordinal() ? R.layout.item_course_list : R.layout.item_course_grid, parent, false);
      int listOrdinal = listType.ordinal();
      // Starts at title because title is the last check in both chains; if only title is missing,
      // no branch reassigns this value and the throw names title.
      int missingId = R.id.title;
      if (viewType == listOrdinal) {
         // The list card nests its views inside cardContent, so every later lookup in this branch
         // searches content, not the card root.
         View content = ViewBindings.findChildViewById(view, R.id.cardContent);
         if (content == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardContent));
            throw new NullPointerException(message);
         }
         // actionButton and cardDivider are not null-checked, so the binding accepts them as
         // absent; the bind code tests the button for null before using it.
         Button actionButton = (Button) ViewBindings.findChildViewById(content, R.id.actionButton);
         View divider = ViewBindings.findChildViewById(content, R.id.cardDivider);
         // Required views are checked in a fixed order, and the first one missing records its id
         // and skips the rest; for example, a missing image leaves missingId at image, and the
         // message ends with that view's resource name.
         if ((Guideline) ViewBindings.findChildViewById(content, R.id.guidelineStart) != null) {
            if ((Guideline) ViewBindings.findChildViewById(content, R.id.guidelineEnd) != null) {
               ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(content, R.id.image);
               if (image != null) {
                  ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(content, R.id.statusIcon);
                  if (statusIcon != null) {
                     TextView progressText = (TextView) ViewBindings.findChildViewById(content, R.id.progressText);
                     if (progressText != null) {
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(content, R.id.pointsProgress);
                        if (progressBar != null) {
                           AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(content, R.id.statusText);
                           if (statusText != null) {
                              FadingEdgeTextView description = (FadingEdgeTextView) ViewBindings.findChildViewById(content, R.id.description);
                              if (description != null) {
                                 // The two guidelines and textFlow only have to exist; they are
                                 // not kept in the binding.
                                 if ((Flow) ViewBindings.findChildViewById(content, R.id.textFlow) != null) {
                                    TextView title = (TextView) ViewBindings.findChildViewById(content, R.id.title);
                                    if (title != null) {
                                       ConstraintLayout layout = (ConstraintLayout) content;
                                       ConstraintCardBinding contentBinding = new ConstraintCardBinding(layout, actionButton, divider, image,
                                               statusIcon, progressText, progressBar, statusText, description, title);
                                       CardView card = (CardView) view;
                                       CardListBinding binding = new CardListBinding(card, contentBinding, 0);
                                       return new CourseListViewHolder(this, view, binding);
                                    }
                                 } else {
                                    missingId = R.id.textFlow;
                                 }
                              } else {
                                 missingId = R.id.description;
                              }
                           } else {
                              missingId = R.id.statusText;
                           }
                        } else {
                           missingId = R.id.pointsProgress;
                        }
                     } else {
                        missingId = R.id.progressText;
                     }
                  } else {
                     missingId = R.id.statusIcon;
                  }
               } else {
                  missingId = R.id.image;
               }
            } else {
               missingId = R.id.guidelineEnd;
            }
         } else {
            missingId = R.id.guidelineStart;
         }
         // The message uses the resource name of the first missing id, resolved from content's
         // resources.
         String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }
      // Grid cards keep their views directly under the card, so once cardContainer is confirmed
      // the lookups search view itself.
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cardContainer) != null) {
         ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.image);
         if (image != null) {
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.statusIcon);
            if (statusIcon != null) {
               TextView progressText = (TextView) ViewBindings.findChildViewById(view, R.id.progressText);
               if (progressText != null) {
                  ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pointsProgress);
                  if (progressBar != null) {
                     AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.statusText);
                     if (statusText != null) {
                        // description must exist in the grid layout but, unlike in the list card,
                        // it is not stored in GridCardBinding and binding never sets it.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                           TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                           if (title != null) {
                              CardView card = (CardView) view;
                              GridCardBinding binding = new GridCardBinding(card, image, statusIcon, progressText, progressBar, statusText, title, 1);
                              return new GridCourseViewHolder(this, view, binding);
                           }
                        } else {
                           missingId = R.id.description;
                        }
                     } else {
                        missingId = R.id.statusText;
                     }
                  } else {
                     missingId = R.id.pointsProgress;
                  }
               } else {
                  missingId = R.id.progressText;
               }
            } else {
               missingId = R.id.statusIcon;
            }
         } else {
            missingId = R.id.image;
         }
      } else {
         missingId = R.id.cardContainer;
      }
      // Reached from the grid chain with missingId naming the first absent view, or title when
      // only title is missing.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
