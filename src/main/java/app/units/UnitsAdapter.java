/*
 * Feeds a RecyclerView from the items list, showing one placeholder row when that list is empty.
 * Row gestures become events on three PublishSubjects that the hosting fragment subscribes to.
 * getItemCount and getItemViewType agree on the empty case, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder wires listeners only for unit rows. The list is replaced from
 * outside, and the adapter must be notified afterwards.
 */
package app.units;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.ListAdapterBase;

import app.R;
import app.attachments.DeviceConfig;
import app.databinding.FrameTextBinding;
import app.databinding.MessageItemBinding;
import app.unit.snapshot.UnitSnapshot;

import com.ixnolor.android.core.application.ui.courses.course_details.unit_list.ViewType;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.java.KoinJavaComponent;
import adapters.RowInflater;

/**
 * The units of a course, one row each (type icon, title, lock, download state), or a single
 * placeholder row while the course has none. A tap opens a unit, a long press offers clearing its
 * downloaded content, the row's download action downloads the course.
 */
public final class UnitsAdapter extends ListAdapterBase {
    /**
     * Resolved from Koin on first access, not when the adapter is built.
     */
    public final Lazy config = LazyKt.lazy(() -> KoinJavaComponent.get(DeviceConfig.class));
    /**
     * A PublishSubject keeps no past events, so taps made before a subscriber attaches are lost.
     * Each event carries the unit and its position as of the last bind.
     */
    public final PublishSubject unitClicks = PublishSubject.create();
    public final PublishSubject unitLongClicks = PublishSubject.create();
    public final PublishSubject downloadClicks = PublishSubject.create();
    /**
     * The owner replaces the whole list. With no entries the adapter still reports one row.
     */
    public List<UnitSnapshot> items = new ArrayList<>();

    public UnitsAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // For example, 0 units give 1 row (the placeholder) and 3 units give 3 rows.
        return this.items.isEmpty() ? 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not consulted: every row is the placeholder when the list is empty, and
        // every row is a unit otherwise.
        return (this.items.isEmpty() ? ViewType.DIVIDER : ViewType.UNIT).ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has no unit to bind. Returning here also keeps items.get(0) from
        // running on an empty list.
        if (!(holder instanceof UnitViewHolder)) {
            return;
        }
        UnitSnapshot unit = this.items.get(position);
        UnitViewHolder unitHolder = (UnitViewHolder) holder;
        // A row offers its download while the unit's content is not on the phone (its downloaded mark then shows instead).
        unitHolder.bindUnit(unit, unit.isPlayable && !Boolean.TRUE.equals(unit.cachedFlagB));
        // The listener keeps the unit and position from this bind, so after a list change a row
        // reports its new index only once it is bound again.
        unitHolder.itemView.setOnClickListener(view -> this.unitClicks.onNext(new UnitItemAndIndex(unit, position)));
        unitHolder.itemView.setOnLongClickListener(new UnitLongClickListener(unit, true, this, position));
        // Reports the same unit and position as a row tap, but on its own subject so the fragment
        // can tell a download from an open.
        unitHolder.binding.actions.setOnClickListener(view -> this.downloadClicks.onNext(new UnitItemAndIndex(unit, position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Compared by ordinal, the same value getItemViewType returns.
        if (viewType == ViewType.DIVIDER.ordinal()) {
            View view = RowInflater.inflate(parent, R.layout.item_placeholder, parent, false);
            FrameTextBinding binding = FrameTextBinding.bind(view);
            // The text is set once at creation, because onBindViewHolder skips this holder.
            binding.text.setText(R.string.course_units_empty);
            return new PlaceholderViewHolder(this, view, binding);
        }
        View view = RowInflater.inflate(parent, R.layout.item_unit, parent, false);
        // Each child view is found by id inside the inflated row and cast to its widget type.
        // findChildViewById returns null for an id the row lacks.
        MessageItemBinding binding = new MessageItemBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.sidePanel),
                (ImageView) ViewBindings.findChildViewById(view, R.id.downloadIcon), (ProgressBar) ViewBindings.findChildViewById(view, R.id.downloadProgress),
                (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container), (ImageView) ViewBindings.findChildViewById(view, R.id.lockIcon),
                (ImageView) ViewBindings.findChildViewById(view, R.id.typeIcon), (TextView) ViewBindings.findChildViewById(view, R.id.titleText),
                (TextView) ViewBindings.findChildViewById(view, R.id.subtitle), ViewBindings.findChildViewById(view, R.id.actions));
        return new UnitViewHolder(this, view, binding);
    }
}
