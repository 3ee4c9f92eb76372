/*
 * Click listener for an AttachmentView with two click sources. Type 0 emits Unit on the view's
 * clickSubject, and any other type emits it on removeSubject. An exception thrown while emitting
 * is passed to that same subject's onError.
 */
package attachment;

import android.view.View;

import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;

import kotlin.Unit;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int type;
    public final AttachmentView view;

    public AttachmentClickListener(AttachmentView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Unit value = Unit.INSTANCE;
        AttachmentView this$0 = this.view;
        switch (type) {
            case 0:
                PublishSubject subject = this$0.clickSubject;
                // Only clickSubject is null-checked: while it is null, a type 0 click does
                // nothing, whereas removeSubject is used without a check.
                if (subject != null) {
                    try {
                        subject.onNext(value);
                    } catch (Exception ex) {
                        this$0.clickSubject.onError(ex);
                    }
                }

                return;

            default:
                try {
                    this$0.removeSubject.onNext(value);
                } catch (Exception ex) {
                    this$0.removeSubject.onError(ex);
                }

                return;
        }
    }
}
