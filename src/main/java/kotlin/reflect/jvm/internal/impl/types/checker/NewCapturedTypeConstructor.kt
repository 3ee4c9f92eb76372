/*
 * Type constructor for a captured type whose identity follows its original. Two instances are
 * equal when, compared by reference, they share the same original or one is the other's original.
 * hashCode uses the original's hash, so equal instances hash alike. Supertypes come lazily from a
 * supplier, and the constructor is never denotable and has no parameters or declaration
 * descriptor.
 */
package kotlin.reflect.jvm.internal.impl.types.checker

import Ka.builtIns
import Kf.KotlinBuiltIns
import Mf.ClassifierDescriptor
import Mf.TypeParameterDescriptor
import ig.TypeConstructorMarker
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class NewCapturedTypeConstructor(
    override val projection: TypeProjection,
    var constructorProjection: (() -> List<KotlinType>)? = null,
    private val original: NewCapturedTypeConstructor? = null,
    private val typeParameter: TypeParameterDescriptor? = null
) : TypeConstructorMarker {

    /**
     * PUBLICATION may run the supplier more than once under contention but keeps the first result.
     * The supplier is read at first evaluation, so replacing constructorProjection later has no
     * effect; a null supplier yields an empty list.
     */
    private val supertypesLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        constructorProjection?.invoke()
    }

    override val isDenotable: Boolean
        get() = false

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getSupertypes(): Collection<KotlinType> {
        return supertypesLazy.value ?: emptyList()
    }

    override fun toString(): String = "CapturedType($projection)"

    override fun getBuiltIns(): KotlinBuiltIns = projection.type.builtIns

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val otherConstructor = other as NewCapturedTypeConstructor
        val originalConstructor = original ?: this
        val otherOriginalConstructor = otherConstructor.original ?: otherConstructor
        return originalConstructor === otherOriginalConstructor
    }

    override fun hashCode(): Int {
        return original?.hashCode() ?: super.hashCode()
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null
}
