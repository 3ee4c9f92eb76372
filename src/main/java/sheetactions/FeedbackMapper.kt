package sheetactions

import app.model.UnitEntity
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.functions.Function
import testunit.UnitTestBeginEndFragment

/**
 * Kind 16: the info text of a failed test that may be retried, once its answers are loaded: the
 * server's [feedback] under the failed wording.
 */
class FeedbackMapper(
    private val fragment: UnitTestBeginEndFragment,
    private val feedback: String,
    private val unit: UnitEntity,
    private val kind: Int,
) : Function<Any, String> {
    override fun apply(answers: Any): String = fragment.getString(R.string.test_failed_feedback).format(feedback)
}
