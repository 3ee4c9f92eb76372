package app.question

import app.data.realm.QuestionEntity
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testunit.SignedIn

/** The fill-the-gaps page's rules: the question's text is split at its gaps, each gap gets one answer, in order. */
@RunWith(RobolectricTestRunner::class)
class FillGapsBridgeTest {
    @After
    fun stopKoin() = SignedIn.stopKoin()

    @Test
    fun splitsTheQuestionAtItsGapsAndNeedsAnAnswerForEach() {
        val bridge = GlobalContext.get().get<FillGapsBridge>()
        (bridge as QuestionState).question = QuestionEntity().apply { title = "A seller [gap] more than they [gap]." }
        val html = SignedIn.await(bridge.compileFillTheGaps(Unit) as Observable<String>)

        // Both gaps stand in the page where the text had them; the text around them stays.
        assertEquals(2, Regex("<div class=\"gapcomtalentlmsandroid emptycomtalentlmsandroid\"").findAll(html).count())
        assertTrue(html.contains("A seller <div") && html.contains("</div> more than they <div") && html.contains("</div>."))
        assertEquals(listOf("1" to "", "2" to ""), bridge.answers.choices.map { (it as AnswerJson).id to it.value })
        assertTrue(bridge.isIncomplete)

        bridge.answers = AnswersJson().apply { setChoices(listOf(AnswerJson().apply { id = "1"; value = "listens" }, AnswerJson().apply { id = "2"; value = "" })) }
        assertTrue(bridge.isIncomplete)
        bridge.answers = AnswersJson().apply { setChoices(listOf(AnswerJson().apply { id = "1"; value = "listens" }, AnswerJson().apply { id = "2"; value = "talk" })) }
        assertFalse(bridge.isIncomplete)
        // Built once: the page asks again and gets the same page.
        assertEquals(html, SignedIn.await(bridge.compileFillTheGaps(Unit)))
    }
}
