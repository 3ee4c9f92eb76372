/*
 * ILT data of a unit: sessions in layouts and footer data as an InstructorReplyJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ILTJson {
    @JvmField var footer: InstructorReplyJson? = null
    @JvmField var layouts: MutableList<ILTMultisessionJson>? = null
}
