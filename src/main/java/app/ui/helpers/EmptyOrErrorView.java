/*
 * Shows an empty or error state as an optional image, an optional title and an optional retry
 * button, inflated from one layout into this ConstraintLayout. Each piece follows its data: a null
 * image resource, label or button title hides that view, a non-null value shows and fills it, and
 * the button runs whatever action is current when tapped. The static create methods build the
 * view, apply a style, add it over a parent and leave it fully transparent, and while transparent
 * it takes no touches.
 */
package app.ui.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.R;

import app.databinding.SearchResultBinding;

import kotlin.jvm.functions.Function0;

/**
 * Customized View handling empty and exception states for UI
 */
public final class EmptyOrErrorView extends ConstraintLayout {
    public static final int DEFAULT_INDEX = 0;

    /** How the view is drawn: the search screen's views, on a dark background, or the default. */
    public enum Style {
        SearchEmptyView,
        SearchErrorView,
        /**
         * Light is the one style that changes anything here: create gives it white text.
         */
        Light,
        Default
    }

    /**
     * Adds a view filling {@code view} with the image and text, and a button when a title is
     * given. It starts transparent; RefreshViewModel shows it when its state comes.
     */
    public static EmptyOrErrorView create(ViewGroup view, Integer drawableResId, String titleText, String buttonTitle, Function0 buttonAction, Style style) {
        EmptyOrErrorView emptyOrErrorView = new EmptyOrErrorView(view.getContext());
        emptyOrErrorView.setImageResId(drawableResId);
        emptyOrErrorView.setLabelText(titleText);
        emptyOrErrorView.setButtonTitle(buttonTitle);
        emptyOrErrorView.setButtonAction(buttonAction);
        // A null style keeps the layout's text colour; key 3 is Light, and 0xFFFFFFFF is opaque
        // white.
        if (style != null && EmptyOrErrorStyleMap.$SwitchMap$com$ixnolor$android$core$application$util$view$EmptyOrErrorView$Style[style.ordinal()] == 3) {
            emptyOrErrorView.getTextView().setTextColor(0xFFFFFFFF);
        }
        emptyOrErrorView.setAlpha(0.0f);
        // MATCH_PARENT in both directions so the view covers the whole parent.
        view.addView(emptyOrErrorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyOrErrorView;
    }

    /** A search page's empty or error view: its image and text, no button. */
    public static EmptyOrErrorView createSearchEmptyOrErrorView(ViewGroup view, Integer drawableResId, String titleText, Style style) {
        // With no button title the button stays hidden, so the null action is never reached.
        return create(view, drawableResId, titleText, null, null, style);
    }

    public static EmptyOrErrorView create(ViewGroup view, Integer drawableResId, String titleText) {
        return create(view, drawableResId, titleText, null, null, Style.Default);
    }
    /**
     * The last requested visibility of each child; the setters below keep these in step with the
     * views.
     */
    public boolean showImage;
    public boolean showText;
    public boolean showButton;
    /**
     * Assigned only when all three child views are found in the constructor; otherwise
     * construction throws.
     */
    public final SearchResultBinding binding;
    // Set through their setters, which show them (a Kotlin caller's assignment takes a public field instead).
    private Integer imageResId;
    private String labelText;
    private String buttonTitle;
    private Function0 buttonAction;

   private ImageView getImageView() {
        ImageView image = (ImageView) this.binding.image;
        return image;
    }

   private Button getRetryButton() {
        Button buttonRetry = (Button) this.binding.buttonRetry;
        return buttonRetry;
    }

    private TextView getTextView() {
        TextView errorTitle = (TextView) this.binding.errorTitle;
        return errorTitle;
    }

    public final boolean getShowImage() {
        return this.showImage;
    }

    public final void setShowImage(boolean value) {
        this.showImage = value;
       // GONE rather than INVISIBLE, so a hidden image takes no room in the layout.
       getImageView().setVisibility(this.showImage ? VISIBLE : GONE);
    }

    public final boolean getShowText() {
        return this.showText;
    }

    public final void setShowText(boolean value) {
        this.showText = value;
     getTextView().setVisibility(this.showText ? VISIBLE : GONE);
    }

    public final boolean getShowButton() {
        return this.showButton;
    }

   public final void setShowButton(boolean value) {
        this.showButton = value;
       getRetryButton().setVisibility(this.showButton ? VISIBLE : GONE);
    }

    /**
     * Hidden, the view is transparent (RefreshViewModel shows it by its alpha); it then takes no
     * touch, so the list under it gets its taps rather than the hidden retry button.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only an alpha of exactly 0 blocks touches; during a fade-in any non-zero alpha, even
        // 0.01, already passes them on.
        return getAlpha() != 0f && super.dispatchTouchEvent(event);
    }

    public EmptyOrErrorView(Context context) {
        this(context, null);
    }

    public EmptyOrErrorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Inflated unattached and then added, so the layout's root becomes the single child of
        // this view.
        View root = LayoutInflater.from(context).inflate(R.layout.view_empty_or_error, this, false);
        addView(root);
        // missingId always names the next view to look up, so when a lookup fails the exception
        // names that view; for example, with the button present but no emptyTitle, the message
        // ends with the emptyTitle resource name.
        int missingId = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            missingId = R.id.emptyTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.emptyTitle);
            if (title != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
                if (image != null) {
                    this.binding = new SearchResultBinding((ConstraintLayout) root, button, title, image, 0);
                    this.showImage = true;
                    this.showText = true;
                    // Starting state: no image resource, so updateImage clears the drawable and
                    // the image ends hidden after the two setShowImage calls; the label is
                    // non-null, so the title is shown with empty text; there is no button title,
                    // so updateButton hides the button.
                    this.labelText = "";
                    this.updateImage();
                    this.setShowImage(true);
                    this.setShowImage(false);
                    String label = this.labelText;
                    if (label != null) {
                        this.setShowText(true);
                        this.getTextView().setText(label);
                    } else {
                        this.setShowText(false);
                        this.getTextView().setText("");
                    }

                    this.updateButton();

                    // The retry button runs the current buttonAction, if any.
                    this.getRetryButton().setOnClickListener(v -> {
                        if (this.buttonAction != null) {
                            this.buttonAction.invoke();
                        }
                    });
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Integer getImageResId() {
        return this.imageResId;
    }

    public final void setImageResId(Integer value) {
        this.imageResId = value;
        // A null id hides the image and clears its drawable; any id shows it.
        this.updateImage();
    }

    public final String getLabelText() {
        return this.labelText;
    }

    public final void setLabelText(String value) {
        this.labelText = value;
        // Only null hides the title; any non-null label, empty included, keeps it visible.
        this.setShowText(value != null);

        if (value != null) {
            this.getTextView().setText(value);
        } else {
            this.getTextView().setText("");
        }

    }

    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    public final void setButtonTitle(String value) {
        this.buttonTitle = value;
        this.updateButton();
    }

    public final Function0 getButtonAction() {
        return this.buttonAction;
    }

    public final void setButtonAction(Function0 value) {
        // Only stores the action; the button's visibility depends on the title alone, so an action
        // without a title cannot be tapped.
        this.buttonAction = value;
    }

    public final void updateImage() {
        Number resId = (Number)this.imageResId;
        if (resId != null) {
            int id = resId.intValue();
            this.setShowImage(true);
            this.getImageView().setImageResource(id);
        } else {
            ImageView imageView = this.getImageView();
            imageView.setImageDrawable(null);
            this.setShowImage(false);
        }

    }

    public final void updateButton() {
        // A null title hides the button and clears its text; any other title shows it as the
        // button's text.
        if (this.buttonTitle != null) {
            this.setShowButton(true);
            this.getRetryButton().setText(this.buttonTitle);
        } else {
            this.setShowButton(false);
            this.getRetryButton().setText("");
        }

    }

}
