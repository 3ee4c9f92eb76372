/*
 * A rating count and a score given as numerator and denominator.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ScoreJson {
    @JvmField var ratingCount: Int? = null
    @JvmField var numerator: Int? = null
    @JvmField var denominator: Int? = null
}
