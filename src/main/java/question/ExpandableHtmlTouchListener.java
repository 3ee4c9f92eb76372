/*
 * Touch listener for the expandable HTML view. Returning true for ACTION_MOVE keeps drags from the
 * view itself, while taps and every other action fall through to the view's own handling.
 */
package question;

import android.view.MotionEvent;
import android.view.View;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import kotlin.reflect.KProperty;

public final class ExpandableHtmlTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        KProperty[] kPropertyArray = ExpandableHtmlView.delegatedProperties;

        // only move events are consumed
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        return true;
    }
}
