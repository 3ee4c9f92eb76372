package testunit;

import android.view.View;

import com.ixnolor.android.application.databinding.FragmentUnitTestBeginEndBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function form of FragmentUnitTestBeginEndBinding.bind for the test unit page's root view.
 */
public final class UnitTestBindingFactory implements Function1<View, FragmentUnitTestBeginEndBinding> {
    public static final UnitTestBindingFactory INSTANCE = new UnitTestBindingFactory();

    @Override
    public FragmentUnitTestBeginEndBinding invoke(View view) {
        return FragmentUnitTestBeginEndBinding.bind(view);
    }
}
