/*
 * Wraps one Kotlin lazy value per object and exposes the shared Koin container to it. The
 * constructor picks a MigrationFactory code from variant and wraps that factory in a synchronized
 * lazy, passing the provider itself to the factory. Nothing is built until lazyValue.getValue() is
 * called; AppConfigHolder does this in its static initializer with variant 9. getKoin reads the
 * static AppDependencies.koinInstance, so that field must be assigned before any lazy value is
 * first read.
 */
package app.di;

import org.koin.core.KoinApplication;
import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import db.migration.MigrationFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Variants 1 to 9 map to MigrationFactory codes 16 to 24, and any other variant, including 0, uses
 * 14. Example: variant 9 gives code 24.
 */
public final class KoinLazyProvider implements KoinComponent {
    /**
     * Selects both the constructor branch and the getKoin branch, though the getKoin branches all
     * behave the same.
     */
    public final int variant;
    /**
     * SYNCHRONIZED mode runs the factory at most once, even when threads race on the first
     * getValue call, and then caches its result.
     */
    public final Lazy lazyValue;

    /**
     * The branch is chosen once here, and variant stays fixed for the object's lifetime.
     */
    public KoinLazyProvider(int variant) {
        // This is assigned before the switch, so variant is already set when the factory receives
        // this.
        this.variant = variant;
        // Each variant lazily resolves a different dependency
        switch (variant) {
            case 1:
                // The factory receives this before lazyValue is assigned, so it must not read
                // lazyValue while the constructor runs.
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(16, this));
                // Each branch assigns the final field exactly once and then returns, which
                // satisfies Java's definite-assignment rule without a break.
                return;
            case 2:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(17, this));
                return;
            case 3:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(18, this));
                return;
            case 4:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(19, this));
                return;
            case 5:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(20, this));
                return;
            case 6:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(21, this));
                return;
            case 7:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(22, this));
                return;
            case 8:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(23, this));
                return;
            case 9:
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(24, this));
                return;
            default:
                // Negative numbers, 0 and anything above 9 all fall here. For example, variant 12
                // gets code 14.
                this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MigrationFactory(14, this));
                return;
        }
    }

    /**
     * Implements KoinComponent, so code holding this provider as a KoinComponent reaches the
     * container here.
     */
    @Override
    public final Koin getKoin() {
        // Every branch reads the same AppDependencies.koinInstance, so the result does not depend
        // on variant.
        switch (this.variant) {
            case 0: {
                // Copying the static field into a local means the null check and the getKoin call
                // use the same reference, even if the field is reassigned in between.
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    // Requires koinInstance to be set before any dependency is resolved. If Intrinsics.throwUninitializedPropertyAccessException
                    // returns, throw null raises NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                // Returns the container owned by the shared KoinApplication, so every provider
                // sees the same container.
                return koinHolder.getKoin();
            }
            case 1: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 2: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 3: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 4: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 5: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 6: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 7: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            case 8: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                return koinHolder.getKoin();
            }
            // Variant 9 lands here, as do negative numbers and values above 9, even though the
            // constructor has a dedicated case 9. The outcome is unchanged because every branch
            // does the same thing.
            default: {
                KoinApplication koinHolder = AppDependencies.koinInstance;
                if (koinHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinInstance");
                    throw null;
                }
                // Like the other branches, this reaches the container only after the null check
                // above has passed.
                return koinHolder.getKoin();
            }
        }
    }
}
