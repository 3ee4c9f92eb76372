package providers

import testunit.UnitTestBeginEndFragment

/** Kind 7: the test unit page's description, the unit's own. */
class DescriptionProvider(private val kind: Int, private val fragment: UnitTestBeginEndFragment) : () -> String {
    override fun invoke(): String = fragment.getViewModel().unit?.descriptionText ?: ""
}
