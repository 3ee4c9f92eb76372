/*
 * Completion and scoring rules: a passing score, completion rule and score method, plus rule and
 * attempt items as PrerequisiteJson and section and module items as TerseUnitJson references.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.CourseCompletionRule
import com.ixnolor.android.core.domain.entities.unit.ScoreCalculationMethod

class UnitRulesJson {
    @JvmField var passingScore: Int? = null
    @JvmField var completionRule: CourseCompletionRule? = null
    @JvmField var scoreMethod: ScoreCalculationMethod? = null
    @JvmField var isCompletionRequired: Boolean? = null
    @JvmField var ruleItems: MutableList<PrerequisiteJson>? = null
    @JvmField var attemptItems: MutableList<PrerequisiteJson>? = null
    @JvmField var sectionItems: MutableList<TerseUnitJson>? = null
    @JvmField var moduleItems: MutableList<TerseUnitJson>? = null
}
