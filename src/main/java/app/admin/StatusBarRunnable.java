/*
 * Runnable that shows or hides an AdminViewFragment's users button container, with two behaviours
 * picked by which constructor built it. Built with owner first it is kind 1, which makes the
 * container visible or gone according to visible. Built with visible first it is kind 0, which
 * only acts when visible is true and then makes the container visible at zero alpha. Both do
 * nothing once the fragment is no longer added, so a runnable that runs late leaves the views
 * alone.
 */
package app.admin;

import kotlin.reflect.KProperty;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarRunnable implements Runnable {

    public final int kind;
    public final boolean visible;
    public final AdminViewFragment owner;

    /**
     * Owner-first argument order selects kind 1, the plain show/hide toggle.
     */
    public StatusBarRunnable(AdminViewFragment owner, boolean visible) {
        this.kind = 1;
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean visible = this.visible;
        AdminViewFragment adminViewFragment = owner;
        switch (kind) {
            case 0:

                KProperty[] showProperties = AdminViewFragment.bindingProperties;
                // A false visible value does nothing here, so this kind never hides the container.
                if (visible && adminViewFragment.isAdded()) {
                    // Alpha is set to 0 before the container becomes visible, so it appears fully
                    // transparent.
                    adminViewFragment.getBinding().viewUsersButtonContainer.setAlpha(0.0f);
                    View viewUsersButtonContainer = adminViewFragment.getBinding().viewUsersButtonContainer;
                    Intrinsics.checkNotNullExpressionValue(viewUsersButtonContainer, "viewUsersButtonContainer");
                    viewUsersButtonContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                KProperty[] toggleProperties = AdminViewFragment.bindingProperties;
                if (adminViewFragment.isAdded()) {
                    View buttonContainer = adminViewFragment.getBinding().viewUsersButtonContainer;
                    Intrinsics.checkNotNullExpressionValue(buttonContainer, "viewUsersButtonContainer");
                    // GONE also removes the container from layout.
                    buttonContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * Visible-first argument order selects kind 0, the show-at-zero-alpha behaviour.
     */
    public StatusBarRunnable(boolean visible, AdminViewFragment owner) {
        this.kind = 0;
        this.visible = visible;
        this.owner = owner;
    }
}
