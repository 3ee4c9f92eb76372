package question;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import di.KoinContext;

import functions.Action;

import runtime.Lambda;
import runtime.Reflection;

import services.ImageLoader;
import services.Router;

/**
 * Resolves a dependency for an ExpandableHtmlView from its Koin container. Kind 0 gives a Router,
 * and any other kind gives an ImageLoader.
 */
public final class KoinResolver extends Lambda implements Action {
    public final int kind;
    public final ExpandableHtmlView view;

    public KoinResolver(ExpandableHtmlView view, int kind) {
        super(0);

        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:

                ExpandableHtmlView this$0 = this.view;

                // The lookup passes no qualifier and no parameters.
                return ((KoinContext) this$0.getKoin().a.b)
                        .get(Reflection.factory.getOrCreateKotlinClass(Router.class), null, null);

            default:

                ExpandableHtmlView this$1 = this.view;

                return ((KoinContext) this$1.getKoin().a.b)
                        .get(Reflection.factory.getOrCreateKotlinClass(ImageLoader.class), null, null);
        }
    }
}
