/*
 * Tracks touches on clickable spans in a TextView and opens a link only when the finger goes down
 * and comes up on the same span, passing its URL to the DeepLinkRouter singleton. Touches away
 * from any span, and cancelled gestures, fall back to the platform's LinkMovementMethod.
 */
package app.ui.helpers;

import android.text.Spannable;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import spans.SpanUtils;

/** Custom implementation of Android's [LinkMovementMethod] required to use [UrlHandler] */
public final class LinkClickMovementMethod extends LinkMovementMethod {
    public final UrlHandler linkHandler;
    public static final int NO_ACTION=0;
    /**
     * The span under the last ACTION_DOWN, cleared on up and on cancel.
     */
    public ClickableSpan /** nullable */pressedSpan;
    public LinkClickMovementMethod() {
        super();
        DeepLinkRouter handler = DeepLinkRouter.INSTANCE;
        this.linkHandler = handler;
       }

    @Override
    public boolean onTouchEvent( TextView textView, Spannable spannable,  MotionEvent motionEvent) {
        ClickableSpan span = SpanUtils.findClickableSpan( textView, spannable, motionEvent);
        if (span == null) {

            return super.onTouchEvent( textView, spannable, motionEvent);
        } else {
            boolean presedAny = this.pressedSpan != null;
            boolean handled = presedAny;
            // 0, 1, 2 and 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL; up and move
            // return whether a span was already pressed when the event arrived.
            switch(motionEvent.getAction()) {
                case 0:
                    this.pressedSpan = span;
                    handled = true;
                    break;
                case 1:
                    // Spans are compared by identity: pressing link A and lifting over link B
                    // opens nothing, though the event still counts as handled.
                    if (presedAny && span == this.pressedSpan) {
                        CharSequence content = textView.getText();
                        SpannedString text = SpannedString.valueOf(content);
                        Object clicked = span;
                        String url;
                        if (clicked instanceof URLSpan) {
                            url = ((URLSpan)clicked).getURL();
                        } else {
                            // A span that is not a URLSpan supplies its own covered text as the
                            // URL.
                            url = text.subSequence(text.getSpanStart(clicked), text.getSpanEnd(clicked)).toString();
                        }

                        this.linkHandler.handle(url);
                    }

                    this.pressedSpan = null;
                    break;
                case 2:
                  break;
                case 3:
                    this.pressedSpan = null;
                    // falls through to the default handling
                default:
                    return super.onTouchEvent( textView, spannable, motionEvent);
            }

            return handled;
        }
    }


    /** The link span under the touch, if any. */
    public static ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        return SpanUtils.findClickableSpan(textView, spannable, motionEvent);
    }
}
