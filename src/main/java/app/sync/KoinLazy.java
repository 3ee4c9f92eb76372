/*
 * Holds one lazily created dependency per instance, chosen by an integer kind, and acts as a Koin
 * component so that code holding it can reach a container. The constructor maps the kind to one
 * factory object from four families (DeferredProvider, LazyValueFactory, ServiceFactoryLambda,
 * MigrationFactory). Each factory is built with a fixed number and this instance, then wrapped in
 * a synchronized Kotlin Lazy. getKoin maps the same kind to one of two container sources, so both
 * switches must be kept in step. Constructing an instance touches neither container; the source is
 * read each time getKoin runs.
 */
package app.sync;

import kotlin.LazyKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import org.koin.core.Koin;
import app.wiring.ServiceFactoryLambda;
import app.annotations.lazy.LazyValueFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import db.migration.MigrationFactory;
import app.search.DeferredProvider;
import app.di.AppDependencies;

/**
 * Each instance resolves at most one value: the Lazy runs its factory on the first value request
 * and hands back the cached result after that.
 */
public final class KoinLazy implements KoinComponent {
    /**
     * Fixed at construction and read again by getKoin on every call, so the factory choice and the
     * container source always follow the same number.
     */
    public final int kind;
    /**
     * In SYNCHRONIZED mode the first thread to ask runs the factory under a lock while others
     * block until it finishes. A factory that throws leaves the value uninitialised, so the next
     * request runs it again.
     */
    public final Lazy koinLazy;

    // The kind selects which dependency this instance resolves lazily.
    public KoinLazy(int i) {
        this.kind = i;
        // Kinds 0 to 6 use DeferredProvider, 7 to 10 use LazyValueFactory, 11 to 28 use
        // ServiceFactoryLambda and 29 uses MigrationFactory. The number given to each factory is
        // not the kind itself; for example, kind 3 builds DeferredProvider(21, this).
        switch (i) {
            case 0:
                // The factory is handed this instance but is not invoked here; the Lazy calls it
                // only on first access.
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(1, this));
                return;
            case 1:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(4, this));
                return;
            case 2:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(12, this));
                return;
            case 3:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(21, this));
                return;
            case 4:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(22, this));
                return;
            case 5:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(28, this));
                return;
            case 6:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(29, this));
                return;
            case 7:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(16, this));
                return;
            case 8:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(17, this));
                return;
            case 9:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(18, this));
                return;
            case 10:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyValueFactory(19, this));
                return;
            case 11:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(0, this));
                return;
            case 12:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(1, this));
                return;
            case 13:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(2, this));
                return;
            case 14:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(3, this));
                return;
            case 15:
                // The ServiceFactoryLambda numbers skip values: kind 14 uses 3 but kind 15 uses 6,
                // and kind 26 uses 22 but kind 27 uses 24. A new kind therefore cannot be derived
                // from its neighbour by adding one.
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(6, this));
                return;
            case 16:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(12, this));
                return;
            case 17:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(13, this));
                return;
            case 18:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(14, this));
                return;
            case 19:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(15, this));
                return;
            case 20:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(16, this));
                return;
            case 21:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(17, this));
                return;
            case 22:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(18, this));
                return;
            case 23:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(19, this));
                return;
            case 24:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(20, this));
                return;
            case 25:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(21, this));
                return;
            case 26:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(22, this));
                return;
            case 27:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(24, this));
                return;
            case 28:
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(25, this));
                return;
            case 29:
                // Kind 29 has a factory but no case of its own in getKoin, so there it falls to
                // the default branch and reads AppDependencies.koinInstance.
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(15, this));
                return;
            default:
                // Any kind outside 0 to 29, negative ones included, gets the same factory as kind
                // 0. getKoin's default branch also matches kind 0's source, so such an instance
                // behaves as kind 0 apart from the stored kind value.
                this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredProvider(1, this));
                return;
        }
    }

    /**
     * There are two container sources. Kinds 1, 2, 5, 7, 8 and 11 read the global Koin context;
     * every other kind, unknown ones included, reads AppDependencies.koinInstance. A new kind must
     * pick its source here as well as its factory above.
     */
    @Override
    public final Koin getKoin() {
        // Each call reads the source afresh and caches nothing, so replacing
        // AppDependencies.koinInstance changes what later calls return.
        KoinApplication holder;
        switch (this.kind) {
            case 0:
                holder = AppDependencies.koinInstance;
                // A null holder breaks out of the switch to the shared failure path at the end
                // instead of returning null.
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 1:
                // These kinds read the global Koin context, which the start sets up first.
                return GlobalContext.INSTANCE.get();
            case 2:
                // GlobalContext.get() is the standard Koin lookup and throws if no Koin
                // application has been started. These kinds therefore fail with a different
                // exception from the holder-based ones.
                return GlobalContext.INSTANCE.get();
            case 3:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 4:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 5:
                return GlobalContext.INSTANCE.get();
            case 6:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 7:
                return GlobalContext.INSTANCE.get();
            case 8:
                return GlobalContext.INSTANCE.get();
            case 9:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 10:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 11:
                return GlobalContext.INSTANCE.get();
            case 12:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 13:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 14:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 15:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 16:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 17:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 18:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 19:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 20:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 21:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 22:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 23:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 24:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 25:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 26:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 27:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            case 28:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
            default:
                holder = AppDependencies.koinInstance;
                if (holder != null) {
                    return holder.getKoin();
                }
                break;
        }
        // Reached only when the selected kind's holder is null; throws Kotlin's
        // UninitializedPropertyAccessException naming koinInstance.
        Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
        // This line never runs, because the call above always throws. Java still needs a statement
        // that ends the method, since it cannot see that the call never returns.
        throw null;
    }
}
