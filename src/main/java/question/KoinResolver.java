/*
 * Resolves a dependency from the root scope of the view's Koin instance on each invoke. Kind 0
 * asks for a Router and any other kind for an ImageLoader, with no qualifier and no parameters.
 */
package question;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import services.ImageLoader;
import services.Router;

public final class KoinResolver extends Lambda implements Function0 {
    public final int kind;
    public final ExpandableHtmlView view;

    public KoinResolver(ExpandableHtmlView view, int kind) {
        // super(0) sets the lambda's arity: invoke takes no arguments.
        super(0);

        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:

                ExpandableHtmlView this$0 = this.view;

                return this$0.getKoin().getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(Router.class), null, null);

            default:

                ExpandableHtmlView this$1 = this.view;

                return this$1.getKoin().getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
        }
    }
}
