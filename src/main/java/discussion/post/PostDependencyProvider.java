package discussion.post;

import app.attachments.ImageLoader;
import app.attachments.RelativeTimeFormatter;
import app.navigation.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

/**
 * PostAdapter's services by index, from the Koin root scope: 0 the image loader, 1 the time
 * formatter, anything else the settings.
 */
public final class PostDependencyProvider implements Function0 {
    public final PostAdapter adapter;
    public final int index;

    public PostDependencyProvider(PostAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Class type = this.index == 0 ? ImageLoader.class : this.index == 1 ? RelativeTimeFormatter.class : SettingsStore.class;
        return KoinComponent.DefaultImpls.getKoin(this.adapter).getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
