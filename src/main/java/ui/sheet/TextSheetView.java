/*
 * Builds a sheet body that first shows either a placeholder text or an animated icon, and later
 * renders the given content as HTML into the same text view. The constructor resolves default
 * arguments, inflates the layout, checks both required views and chooses between the placeholder
 * and the icon. bindView, once the view is in a hierarchy, fetches the lazily resolved renderer.
 * It then starts rendering in the lifecycle scope of the nearest lifecycle owner.
 */
package ui.sheet;

import app.util.StringExtensions;

import richtext.HtmlRenderer;
import sheet.SheetView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.ixnolor.android.R;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.wiring.ServiceFactoryLambda;
import app.util.common.AppHelpers;
import app.databinding.MultiLayoutBinding;
import app.login.LayoutChangeListener;
import app.ui.helpers.LinkClickMovementMethod;
import app.startup.CourseResumeState;
import app.ui.action.ActionFunction;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class TextSheetView implements SheetView, KoinComponent {

    public final CharSequence content;

    /**
     * The constructor sets this to true, so bindView takes the rendering path.
     */
    public final boolean formatText;

    public final boolean enableLinks;

    public final Lazy contentLoader;

    public final MultiLayoutBinding binding;

    public final FrameLayout root;

    public TextSheetView(CharSequence content, Context context, CharSequence placeholder, boolean enableLinks, int defaults) {
        // Set bits in defaults mark arguments that take their default value
        if ((defaults & 8) != 0) {
            placeholder = "";
        }
        // For example, defaults 24 gives an empty placeholder and links enabled, whatever values
        // were passed.
        enableLinks = (defaults & 16) != 0 ? true : enableLinks;
        this.content = content;
        this.formatText = true;
        this.enableLinks = enableLinks;
        // The renderer is resolved on the first bindView, once, through the factory with selector
        // 5.
        this.contentLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(5, this));
        View rootView = LayoutInflater.from(context).inflate(R.layout.multi_layout, null, false);
        int id = R.id.ivNavigationIcon;
        AppCompatImageView icon = (AppCompatImageView) AppHelpers.findDescendantView(rootView, R.id.ivNavigationIcon);
        if (icon != null) {
            id = R.id.content;
            AppCompatTextView contentView = (AppCompatTextView) AppHelpers.findDescendantView(rootView, R.id.content);
            if (contentView != null) {
                this.binding = new MultiLayoutBinding((FrameLayout) rootView, icon, contentView, 8, false);
                boolean isPlaceholderBlank = StringExtensions.isBlank(placeholder);
                FrameLayout root = (FrameLayout) this.binding.getRoot();
                this.root = root;
                contentView.setText(placeholder);
                // A blank placeholder hides the text and
                // shows the styled icon, otherwise the reverse.
                contentView.setVisibility(isPlaceholderBlank ? View.GONE : View.VISIBLE);
                // The movement method is installed even while the text is hidden, so links in the
                // rendered content can be clicked later.
                contentView.setMovementMethod(new LinkClickMovementMethod());
                icon.setVisibility(isPlaceholderBlank ? View.VISIBLE : View.GONE);
                // The icon's animation is started only when the icon is the visible one.
                if (isPlaceholderBlank) {
                    Drawable drawable = icon.getDrawable();
                    CourseResumeState.startAnimation(drawable);
                }
                // The layout listener with selector 2 is attached to the content view.
                contentView.addOnLayoutChangeListener(new LayoutChangeListener(2, this));
                return;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getView() {
        return this.root;
    }

    @Override
    public void bindView(DefaultSheetView sheet) {
        CharSequence text = this.content;
        MultiLayoutBinding multiLayoutBinding = this.binding;
        if (this.formatText) {
            HtmlRenderer loader = (HtmlRenderer) this.contentLoader.getValue();
            String source = text.toString();
            AppCompatTextView contentView = (AppCompatTextView) multiLayoutBinding.content;
            // The owner is null until root sits under a lifecycle owner in the view tree. In that
            // case nothing is rendered and the placeholder or icon stays.
            androidx.lifecycle.LifecycleOwner owner = ViewTreeLifecycleOwner.get(this.root);
            if (owner != null) {
                androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                // Rendering runs in the owner's lifecycle coroutine scope, which ends when that
                // lifecycle is destroyed. The ActionFunction callback with selector 22 receives
                // this view.
                loader.renderHtml(source, contentView, this.enableLinks, scope, new ActionFunction(22, this), null);
            }
            return;
        }
        ((AppCompatTextView) multiLayoutBinding.content).setText(text);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onStateChanged(DefaultSheetView sheet) {
    }
}
