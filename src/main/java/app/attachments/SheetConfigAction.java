/*
 * Function that applies the captured settings to a DefaultSheetView and defers showing it until
 * just before the next draw. The root is first made INVISIBLE; unlike GONE, this keeps the view
 * laid out, so its height is known when SheetScrollRunnable later offsets the sheet by it. The
 * animator, overlay opacity, background, tint, margin, content, header and close button are then
 * set in turn. A one-shot pre-draw listener finally hands the scroll state, view model holder,
 * animation choice and a ShowCallback built from isDismissable to SheetScrollRunnable.
 */
package app.attachments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.OneShotPreDrawListener;
import app.R;

import app.sso.ShowCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheet.SheetHeader;
import sheet.SheetIcon;
import sheet.SheetState;
import sheet.SheetView;
import ui.sheet.SheetAnimator;

public final class SheetConfigAction implements Function0 {

    public final SheetHeader header;
    public final float margin;
    public final float overlayOpacity;
    public final DefaultSheetView sheet;
    public final SheetAnimator animator;
    public final SheetView content;
    public final boolean freezeLayout;
    public final boolean isDefaultBackground;
    public final boolean isDismissable;
    public final SheetIcon closeButton;
    public final Drawable background;
    public final Integer backgroundTint;
    public final SheetState scrollState;
    public final LazyViewModelHolder viewModelHolder;

    public SheetConfigAction(DefaultSheetView sheetView, SheetAnimator sheetAnimator, float overlayOpacity, boolean isDefaultBackground, SheetView sheetView2, Drawable drawable, Integer sheetBackgroundTint, float margin, SheetHeader header, SheetIcon closeButton, boolean isDismissable, SheetState scrollState, LazyViewModelHolder viewModelHolder, boolean freezeLayout) {
        this.sheet = sheetView;
        this.animator = sheetAnimator;
        this.overlayOpacity = overlayOpacity;
        this.isDefaultBackground = isDefaultBackground;
        this.content = sheetView2;
        this.background = drawable;
        this.backgroundTint = sheetBackgroundTint;
        this.margin = margin;
        this.header = header;
        this.closeButton = closeButton;
        this.isDismissable = isDismissable;
        this.scrollState = scrollState;
        this.viewModelHolder = viewModelHolder;
        this.freezeLayout = freezeLayout;
    }

    @Override
    public final Object invoke() {
        DefaultSheetView sheet = this.sheet;
        sheet.binding.getRoot().setVisibility(View.INVISIBLE);
        SheetAnimator sheetAnimator = this.animator;
        sheet.animator = sheetAnimator;
        sheet.setOverlayOpacity(this.overlayOpacity);
        SheetView content = this.content;
        // With isDefaultBackground true, the bg_sheet_default drawable loaded through the content
        // view's context replaces the passed background; the tint is still applied either way.
        sheet.setSheetBackground(this.isDefaultBackground ? AppCompatResources.getDrawable(content.getView().getContext(), R.drawable.bg_sheet_default) : this.background);
        sheet.setSheetBackgroundTint(this.backgroundTint);
        sheet.setMargin(this.margin);
        sheet.setContent(content);
        sheet.setHeader(this.header);
        // The same flag also swaps the passed close button for an ic_close icon.
        sheet.setCloseButton(this.isDefaultBackground ? new SheetIcon(R.drawable.ic_close) : this.closeButton);
        ShowCallback showCallback = new ShowCallback(sheet, this.isDismissable);
        // The sheet is passed both as the observed view and as the sheet. freezeLayout becomes the
        // runnable's animate flag: true plays the show animation, false shows the sheet at once.
        OneShotPreDrawListener.add(sheet, new SheetScrollRunnable(sheet, sheet, this.scrollState, this.viewModelHolder, this.freezeLayout, sheetAnimator, showCallback));
        return Unit.INSTANCE;
    }
}
