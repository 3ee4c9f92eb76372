/*
 * Handles both report-screen buttons, chosen by type: 0 dismisses the keyboard when the presenter
 * still has an activity, then calls handleSubmit; any other value calls handleCancel on the owning
 * presenter.
 */
package app.bugreport.view;

import android.view.View;

import app.util.ViewUtilsBase;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final ReportPresenter owner;

    public ClickListener(ReportPresenter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                var presenter = owner;
                var activity = presenter.getActivity();
                if (activity != null) {
                    ViewUtilsBase.dismissKeyboard(activity);
                }

                presenter.handleSubmit();
                break;

            default:
                owner.handleCancel();
        }
    }
}
