/*
 * Describes a Java annotation whose argument map is computed on first request. The constructor
 * stores a LazyValueFactory of kind 1 in a storage value built from the context's storage manager.
 * getAllValueArguments reads it back through WireDecoder.getComputedValue, keyed by the one
 * delegated property.
 */
package app.annotations.lazy;

import Kf.n_2;

import java.util.Map;

import javareflect.JavaAnnotationBase;

import lazyresolve.FontDataEncoder;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import resolvercomponents.ComponentRegistry;

import kotlin.jvm.internal.Intrinsics;
import runtime.PropertyHandle;
import kotlin.jvm.internal.Reflection;

import app.wire.WireDecoder;

public final class TargetAnnotationDescriptor extends AnnotationDescriptorBase {
    public static final KProperty[] delegatedProperties;
    public final kotlin.reflect.jvm.internal.impl.storage.i allValueArguments;

    static {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(TargetAnnotationDescriptor.class);
        // Builds the one-element property array whose entry names allValueArguments by its getter
        // signature; getAllValueArguments passes element 0 on every read.
        delegatedProperties = new KProperty[]{factory.property(new PropertyHandle(kotlinClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public TargetAnnotationDescriptor(JavaAnnotationBase annotation, FontDataEncoder context) {
        // Null arguments are rejected before super runs, with the context parameter reported under
        // the name "c".
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        Intrinsics.checkNotNullParameter(context, "c");
        super(context, annotation, n_2.t);
        kotlin.reflect.jvm.internal.impl.storage.k_2 storageManager = ((ComponentRegistry) context.components).storageManager;
        LazyValueFactory valueFactory = new LazyValueFactory(1, this);
        // Fails fast with NullPointerException if the components hold no storage manager, before
        // it is captured.
        storageManager.getClass();
        // The storage value receives the factory itself, so no argument map is computed while the
        // descriptor is being constructed.
        allValueArguments = new kotlin.reflect.jvm.internal.impl.storage.i(storageManager, valueFactory, 0);
    }

    @Override
    public final Map getAllValueArguments() {
        // Evaluation is deferred to this call; the returned object is cast to Map without a check.
        return (Map) WireDecoder.getComputedValue(allValueArguments, delegatedProperties[0]);
    }
}
