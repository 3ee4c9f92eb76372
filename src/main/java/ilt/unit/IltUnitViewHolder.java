/*
 * Recycler item holder for a card whose buttons morph between text and icon forms, wired to four
 * PublishSubjects supplied by its creator. IltUnitActionHandler publishes into these subjects, and
 * ButtonMorphAction reads the buttons map, the two transitions and pendingText kept here. Two
 * ImageLoader values are resolved lazily through Koin when first read.
 */
package ilt.unit;

import kotlin.LazyKt;
import android.support.v4.media.session.TransitionFactory;
import android.widget.LinearLayout;

import app.databinding.CardListBinding;
import app.welneria.MorphMode;
import app.search.ConfigMap;

import org.koin.core.Koin;



import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;

import recycler.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.subjects.PublishSubject;

import transition.MorphTransition;
import org.koin.core.component.KoinComponent;

public final class IltUnitViewHolder extends ItemViewHolder implements KoinComponent {
    public static final int LAYOUT_FLAG = 0;
    public final CardListBinding binding;
    public final PublishSubject registerSubject;
    public final PublishSubject joinWebinarSubject;
    public final PublishSubject showGradeSheetSubject;
    public final PublishSubject addToCalendarSubject;
    /**
     * These are Kotlin Lazy objects backed by KoinLazyResolver indexes 0 and 1; nothing is
     * resolved until value is read.
     */
    public final Object firstLazy;
    public final Object secondLazy;
    /**
     * Maps a button position to its WelneriaButtonBinding and keeps insertion order. A position
     * with no entry yields null, which ButtonMorphAction skips.
     */
    public final LinkedHashMap buttons;
    public final MorphTransition morphIn;
    public final MorphTransition morphOut;
    /**
     * ButtonMorphAction's icon branch sets this to the label just before morphing; it stays null
     * until that branch runs.
     */
    public CharSequence pendingText;

    public IltUnitViewHolder(CardListBinding binding, PublishSubject registerSubject, PublishSubject joinWebinarSubject, PublishSubject showGradeSheetSubject, PublishSubject addToCalendarSubject) {
        // The item view is the binding's container cast to LinearLayout; any other container type
        // fails here.
        super((LinearLayout) binding.container);
        Intrinsics.checkNotNullParameter(registerSubject, "registerSubject");
        Intrinsics.checkNotNullParameter(joinWebinarSubject, "joinWebinarSubject");
        Intrinsics.checkNotNullParameter(showGradeSheetSubject, "showGradeSheetSubject");
        Intrinsics.checkNotNullParameter(addToCalendarSubject, "addToCalendarSubject");
        this.binding = binding;
        this.registerSubject = registerSubject;
        this.joinWebinarSubject = joinWebinarSubject;
        this.showGradeSheetSubject = showGradeSheetSubject;
        this.addToCalendarSubject = addToCalendarSubject;
        // SYNCHRONIZED means concurrent first reads of either lazy field resolve it only once.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        firstLazy = LazyKt.lazy(mode, new KoinLazyResolver(this, 0));
        secondLazy = LazyKt.lazy(mode, new KoinLazyResolver(this, 1));
        buttons = new LinkedHashMap();
        // morphIn builds the text form with a ConfigMap that holds this holder. morphOut builds
        // the icon form with SizeConfigurer, so the icon is square.
        morphIn = TransitionFactory.create(MorphMode.TEXT, new ConfigMap(9, this));
        morphOut = TransitionFactory.create(MorphMode.ICON, SizeConfigurer.INSTANCE);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
