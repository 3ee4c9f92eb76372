/*
 * Wraps a window's callback. Each method here forwards to delegate inside a try block, and any
 * Exception from the call becomes a neutral result: false for boolean handlers, null for view or
 * action-mode lookups, and nothing for void notifications. dispatchTouchEvent also reports each
 * touch to BuildHolder.onTouchEvent after the delegate has handled it. Two overloads that need API
 * 23 return their neutral result below that level without calling the delegate.
 */
package app.feedback;

import app.build.BuildHolder;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * Must be assigned before the window dispatches to this object; while it is null, each
     * forwarding call that reaches it, other than dispatchTouchEvent, throws NullPointerException
     * inside its try and falls back to the neutral result.
     */
    public Window.Callback delegate;

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        try {
            // Returning false on failure reports the event as not handled, and the exception does
            // not propagate to the window.
            return this.delegate.dispatchGenericMotionEvent(motionEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            return this.delegate.dispatchKeyEvent(keyEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        try {
            return this.delegate.dispatchKeyShortcutEvent(keyEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        try {
            return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            // The touch is reported after the wrapped callback has handled it
            if (this.delegate != null) {
                boolean dispatchTouchEvent = this.delegate.dispatchTouchEvent(motionEvent);
                // If the delegate throws, this report is skipped, because the exception jumps
                // straight to the catch block.
                BuildHolder.onTouchEvent(motionEvent);
                return dispatchTouchEvent;
            }
            BuildHolder.onTouchEvent(motionEvent);
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        try {
            return this.delegate.dispatchTrackballEvent(motionEvent);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        try {
            // Void notifications drop any exception, so the caller never learns that the delegate
            // failed.
            this.delegate.onActionModeFinished(actionMode);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        try {
            this.delegate.onActionModeStarted(actionMode);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onAttachedToWindow() {
        try {
            this.delegate.onAttachedToWindow();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onContentChanged() {
        try {
            this.delegate.onContentChanged();
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        try {
            return this.delegate.onCreatePanelMenu(i, menu);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final View onCreatePanelView(int i) {
        try {
            // Null on failure means no custom panel view is supplied for this feature id.
            return this.delegate.onCreatePanelView(i);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            this.delegate.onDetachedFromWindow();
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        try {
            return this.delegate.onMenuItemSelected(i, menuItem);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        try {
            return this.delegate.onMenuOpened(i, menu);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        try {
            this.delegate.onPanelClosed(i, menu);
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        try {
            return this.delegate.onPreparePanel(i, view, menu);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean onSearchRequested() {
        try {
            return this.delegate.onSearchRequested();
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        try {
            this.delegate.onWindowAttributesChanged(layoutParams);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        try {
            this.delegate.onWindowFocusChanged(hasFocus);
        } catch (Exception unused) {
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try {
            // A null result means the delegate started no action mode for this request.
            return this.delegate.onWindowStartingActionMode(callback);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        // This two-argument overload exists only from API 23; below that the method answers null
        // without calling the delegate, and the level check sits outside the try.
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        try {
            return this.delegate.onWindowStartingActionMode(callback, i);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                return this.delegate.onSearchRequested(searchEvent);
            }
        } catch (Exception unused) {
        }
        // Below API 23, or when the delegate throws, the result is false.
        return false;
    }
}
