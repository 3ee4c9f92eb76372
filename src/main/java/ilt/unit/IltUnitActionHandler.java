/*
 * Turns a card click or a flag into an event for the IltUnitViewHolder. Kinds 0, 1 and 2 take a
 * View and publish the item on the grade-sheet, register or join-webinar subject; the register
 * event pairs the holder's current position with the item. Any other kind takes a Boolean and,
 * when it is false, schedules ButtonMorphAction kind 0.
 */
package ilt.unit;

import android.view.View;

import app.util.AppUtils;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class IltUnitActionHandler implements Function1 {
    public final int kind;
    public final IltUnitViewHolder viewModel;
    public final ViewConfig item;

    public IltUnitActionHandler(IltUnitViewHolder viewModel, ViewConfig item, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        ViewConfig item = this.item;
        IltUnitViewHolder viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                View view = (View) o;
                viewModel.showGradeSheetSubject.onNext(item);
                return unit;
            case 1:
                View it = (View) o;
                PublishSubject subject = viewModel.registerSubject;
                // The position is sent exactly as the holder reports it, paired with the item, as
                // the first element of the Pair.
                Integer integer = viewModel.currentPosition();
                subject.onNext(new Pair(integer, item));
                return unit;
            case 2:
                View it2 = (View) o;
                viewModel.joinWebinarSubject.onNext(item);
                return unit;
            default:
                // Unboxing expects a non-null Boolean. A true value leaves the button as it is.
                boolean booleanValue = (Boolean) o;
                SizeConfigurer configurer = ActionModeCompat.SIZE_CONFIGURER;
                if (!booleanValue) {
                    // runOnMainThread posts the text morph, so the button view is changed on the
                    // main thread whatever thread delivered the flag.
                    AppUtils.runOnMainThread(new ButtonMorphAction(viewModel, item, 0));
                }
                return unit;
        }
    }
}
