/*
 * One test to start: its unit id, data, token and test evidence id.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class InitiateTestJson {
    @JvmField var unitId: Int? = null
    @JvmField var data: String? = null
    @JvmField var token: String? = null
    @JvmField var testEvidenceId: Int? = null
}
