/*
 * A domain branch; all parameters have defaults, so Kotlin also generates a no-argument
 * constructor.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

class BranchJson(
    @JvmField var id: Long = 0,
    @JvmField var name: String? = null,
    @JvmField var description: String? = null,
    @JvmField var customDomain: String? = null,
    @JvmField var url: String? = null,
)
