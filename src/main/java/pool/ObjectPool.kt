/*
 * Keeps reusable objects on a fixed-size stack, 256 slots by default, and hands back the most
 * recently released one first.
 */
package pool

internal class ObjectPool<T : Any> {
	private val instances: Array<Any?>
	private var size: Int

	constructor() {
		this.size = 0
		this.instances = arrayOfNulls(256)
	}

	constructor(maxPoolSize: Int) {
		require(maxPoolSize > 0) { "The max pool size must be > 0" }
		size = 0
		instances = arrayOfNulls(maxPoolSize)
	}

	fun acquire(): T? = if (size > 0) {
		(instances[size - 1] as T).also {
			// Clears the slot so the pool holds no reference to an object it has handed out.
			instances[--size] = null
		}
	} else null

	fun release(instance: T) {
		// When the pool is full, the instance is dropped without notice.
		if (size < instances.size) {
			instances[size++] = instance
		}
	}

	fun tryRelease(instance: Any): Boolean {
		// A second release of the same instance, checked by identity, throws
		// IllegalStateException. A full pool returns false.
		for (i in 0..<size) {
			check(instances[i] !== instance) { "Already in the pool!" }
		}
		return if (size < instances.size) {
			instances[size++] = instance
			true
		} else false
	}
}
