/*
 * Builds the account-list sheet: it inflates the accounts layout and wires its RecyclerView to a
 * lazily created AccountsAdapter. The add-account button is shown only when an add callback is
 * given. The constructor restores the list's saved scroll state and marks the account being
 * switched to. setCurrentAccount later moves that mark and refreshes only the affected adapter
 * rows. The stored callbacks are read from outside, for example by ProfileAction, which forwards a
 * switched account or a selected row index to them; onStateChanged and bindView do nothing.
 */
package profile;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.databinding.CardListBinding;

import app.ui.action.ActionFunction;


import listeners.QuestionClickListener;

import app.unit.ScoreSummary;

import accountlist.AccountsAdapter;

import gestures.ListTouchHelper;


import app.util.common.AppHelpers;

import sheet.SheetView;


import com.ixnolor.android.R;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountsSheetView implements SheetView {
    public final CardListBinding binding;
    public final ConstraintLayout root;
    public final Function1 onAccountSwitched;
    public final Function1 onAccountSelected;
    public final List userAccounts;
    public final Context context;
    public final boolean isSwitchEnabled;
    public final boolean isFooterVisible;
    public final Function0 onAddAccount;
    public final Lazy adapter;

    /**
     * Set bits in defaultMask override the passed values: bit 8 drops onAddAccount, 128 turns off
     * isSwitchEnabled, 256 turns off isFooterVisible. For example, mask 136 (8 + 128) removes the
     * add callback and disables switching but keeps the footer flag as passed.
     */
    public AccountsSheetView(Context context, List userAccounts, Function1 onAccountSelected, ProfileSignalSupplier onAddAccount, Function1 onAccountSwitched, ScoreSummary currentlySwitchingToAccount, Parcelable userAccountsState, boolean isSwitchEnabled, boolean isFooterVisible, int defaultMask) {
        if ((defaultMask & 8) != 0) {
            onAddAccount = null;
        }
        Intrinsics.checkNotNullParameter(userAccounts, "userAccounts");

        if ((defaultMask & 128) != 0) {
            isSwitchEnabled = false;
        }
        if ((defaultMask & 256) != 0) {
            isFooterVisible = false;
        }
        this.context = context;
        this.userAccounts = userAccounts;
        this.onAccountSelected = onAccountSelected;
        this.onAddAccount = onAddAccount;
        this.onAccountSwitched = onAccountSwitched;
        this.isSwitchEnabled = isSwitchEnabled;
        this.isFooterVisible = isFooterVisible;
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflated = inflater.inflate(R.layout.sheet_accounts, null, false);
        // i holds the id of the view currently being looked up, add_account first and then
        // recycler_view, so the exception below names whichever required view was not found.
        int i = R.id.add_account;
        Button addAccountButton = (Button) AppHelpers.findDescendantView(inflated, R.id.add_account);
        if (addAccountButton != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) AppHelpers.findDescendantView(inflated, R.id.recycler_view);
            if (recyclerView != null) {
                // Assumes the root of sheet_accounts is a ConstraintLayout; any other root type
                // would fail this cast.
                ConstraintLayout layout = (ConstraintLayout) inflated;
                this.binding = new CardListBinding(layout, addAccountButton, recyclerView);

                // The adapter is built by ActionFunction from this sheet on first access, which
                // happens a few lines below in setAdapter(getAdapter()).
                this.adapter = LazyKt.lazy(
                        new ActionFunction(21, this)
                );
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                this.root = layout;
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The layout manager must be set before the adapter and before the state restore
                // below, which reads it back.
                recyclerView.setAdapter(getAdapter());
                // The button is hidden when there is no
                // add callback.
                addAccountButton.setVisibility((onAddAccount == null) ? View.GONE : View.VISIBLE);
                addAccountButton.setOnClickListener(new QuestionClickListener(28, this));
                // Attaches touch handling to the list for this sheet; the helper object is not
                // kept.
                new ListTouchHelper(this, context, recyclerView, 1);

                // Restores the saved scroll position from userAccountsState. The restore is
                // skipped if the layout manager is not a LinearLayoutManager.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    linearLayoutManager.onRestoreInstanceState(userAccountsState);
                }
                // Marks the initial switching account, which may be null; the adapter already
                // exists at this point.
                setCurrentAccount(currentlySwitchingToAccount);
                return;
            }
        }
        // Reached only when one of the two required views is missing; the message carries the full
        // resource name of id i.
        String resourceName = inflated.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getView() {
        return this.root;
    }

    @Override
    public final void onStateChanged(DefaultSheetView listener) {
    }

    @Override
    public final void bindView(DefaultSheetView sheetView) {
    }

    public final AccountsAdapter getAdapter() {
        return (AccountsAdapter) this.adapter.getValue();
    }

    /**
     * First clears any existing mark and refreshes the previously marked row and the first null
     * row, if present. It then stores the new account and refreshes its row. For example, with
     * items [A, B, C], an old mark A and new account C, row 0 is refreshed, then switchingAccount
     * becomes C and row 2 is refreshed.
     */
    public final void setCurrentAccount(ScoreSummary currentAccount) {
        // Refresh the rows of the account that was marked before
        if (getAdapter().switchingAccount != null) {
            AccountsAdapter accountsAdapter = getAdapter();
            ScoreSummary previousAccount = accountsAdapter.switchingAccount;
            accountsAdapter.switchingAccount = null;
            ArrayList items = accountsAdapter.items;
            Intrinsics.checkNotNullParameter(items, "<this>");
            // indexOf matches by equals and returns -1 when absent, so notifications go only to
            // rows that are actually in the list.
            int previousIndex = items.indexOf(previousAccount);
            if (previousIndex > -1) {
                accountsAdapter.notifyItemChanged(previousIndex);
            }
            Intrinsics.checkNotNullParameter(items, "<this>");
            int nullIndex = items.indexOf(null);
            if (nullIndex > -1) {
                accountsAdapter.notifyItemChanged(nullIndex);
            }
        }
        AccountsAdapter accountsAdapter = getAdapter();
        // After the block above, switchingAccount is always null here, so previousAccount is null.
        // When currentAccount is null, the lookup below therefore searches for a null item.
        ScoreSummary previousAccount = accountsAdapter.switchingAccount;
        accountsAdapter.switchingAccount = currentAccount;
        ArrayList items = accountsAdapter.items;
        if (currentAccount == null) {
            Intrinsics.checkNotNullParameter(items, "<this>");
            int previousIndex = items.indexOf(previousAccount);
            if (previousIndex > -1) {
                accountsAdapter.notifyItemChanged(previousIndex);
            }
        }
        Intrinsics.checkNotNullParameter(items, "<this>");
        // A null currentAccount also reaches this lookup and refreshes the first null item, if
        // there is one.
        int currentIndex = items.indexOf(currentAccount);
        if (currentIndex > -1) {
            accountsAdapter.notifyItemChanged(currentIndex);
        }
    }
}
