/*
 * Inflates the recipient text row layout and checks that its required children exist before it
 * returns a binding that keeps the ConstraintLayout root and the TextView. The labeled block lets
 * each failed lookup record the missing ID and jump to one shared throw at its end.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.R;

public final class ItemRecipientTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public ItemRecipientTextBinding(ConstraintLayout root,
                                  TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemRecipientTextBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the returned view is
        // not yet added to it.
        View rootView = inflater.inflate(R.layout.item_recipient_text, parent, false);
        int id;
        missingId:
        {
            // Both guidelines must exist, but neither is kept in the binding.
            if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_top) == null) {
                id = R.id.guideline_top;
                break missingId;
            }

            if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_bottom) == null) {
                id = R.id.guideline_bottom;
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.text;
            TextView mText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mText != null) {
                return new ItemRecipientTextBinding(root, mText);
            }
            break missingId;
        }
        // Reached only after a failed lookup; the full resource name of the recorded ID goes into
        // the exception message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
