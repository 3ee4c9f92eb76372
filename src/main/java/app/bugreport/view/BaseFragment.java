/*
 * Base for fragments whose view comes from a subclass: onCreateView inflates the layout named by
 * getLayoutResId without attaching it to the container, keeps it in rootView, then calls bindViews
 * so the subclass can wire widgets before the view is returned. findRootView therefore returns
 * null before inflation and after onDestroyView clears rootView. Localized strings are looked up
 * through StringLocalizer with the locale taken from the fragment's context.
 */
package app.bugreport.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.CoreUtils;
import localization.StringLocalizer;

import fragment.FragmentHost;

/**
 * Base fragment that inflates its layout and hands the root view to subclasses.
 *
 * @param <P> {@link BasePresenter} that this fragment should handle
 */
public abstract class BaseFragment<P extends BasePresenter> extends FragmentHost implements BaseView {

    public final View findRootView(int viewId) {
        if (rootView == null)
            return null;
        return rootView.findViewById(viewId);
    }

    public final void finishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }

    public BasePresenter presenter;
    public View rootView;

    public String localizedString(final int resId) {
        return StringLocalizer.getLocalizedString(CoreUtils.getLocale(getContext()), resId, getContext(), null);
    }


    /**
     * Same lookup as localizedString, except arg is passed as the format arguments where
     * localizedString passes null.
     */
    public String localizedFormat(final int resId, Object... arg) {
        return StringLocalizer.getLocalizedString(CoreUtils.getLocale(getContext()), resId, getContext(), arg);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);

        bindViews(rootView, savedInstanceState);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onDestroyView() {
        // Cleared before calling super so no view reference outlives the destroyed view.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @LayoutRes
    public abstract int getLayoutResId();
    public abstract void bindViews(View view, Bundle savedInstanceState);
}
