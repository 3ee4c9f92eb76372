package actionbar

import android.view.View
import io.reactivex.rxjava3.core.Observable
import testunit.UnitTestBeginEndFragment
import java.lang.ref.WeakReference

/**
 * The unit action bar's button, held weakly on its page. Kind 1: the test unit page's begin
 * button, which starts the test once the password typed is the test's.
 */
class WeakActionClickListener(private val reference: WeakReference<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = reference.get() as? UnitTestBeginEndFragment ?: return
        fragment.setLoadingState(true)
        val viewModel = fragment.getViewModel()
        fragment.compositeDisposable.add(
            viewModel.passwordValidator.validate(Observable.just(Unit)).subscribe { viewModel.beginTest(it) }
        )
    }
}
