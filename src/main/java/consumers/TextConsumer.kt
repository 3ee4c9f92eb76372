package consumers

import io.reactivex.rxjava3.functions.Consumer
import testunit.UnitTestBeginEndFragment

/** Kind 13: the test unit page's typed password, kept in its view model's state. */
class TextConsumer(private val kind: Int, private val fragment: UnitTestBeginEndFragment) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        fragment.getViewModel().state.password = text.toString()
    }
}
