/*
 * A batch of tests to start, with metadata and a force flag.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class InitiateTestRequestJson {
    @JvmField var tests: List<InitiateTestJson>? = null
    @JvmField var metadata: String? = null
    @JvmField var force: Boolean? = null
}
