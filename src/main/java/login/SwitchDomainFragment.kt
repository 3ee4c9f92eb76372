package login

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.login.LoginFragment
import app.login.LoginFragmentCompanion
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import databinding.FragmentLoginPopupBinding
import kotlin.Unit

/**
 * The login pop-up: the login screen in a frame with a close button, to sign in again to a domain
 * (or another branch of it) over the screen the user was on.
 */
class SwitchDomainFragment : BaseFragment(R.layout.fragment_login_popup) {

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = lazy(ServiceLocatorProvider(this, 1) as () -> LoginPopupViewModel)

    val viewModel: LoginPopupViewModel get() = viewModelLazy.value

    val binding: FragmentLoginPopupBinding by viewBinding({ view: View -> LoginPopupBindingFactory.bindFunction.invoke(view) as FragmentLoginPopupBinding })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener { viewModel.disposables3.onNext(Unit) }
        if (childFragmentManager.findFragmentById(binding.layout.id) == null) {
            val state = viewModel.state
            val login = LoginFragmentCompanion.newInstance(LoginFragment.Companion, state.loginType, state.domain, null, 4)
            childFragmentManager.beginTransaction().replace(binding.layout.id, login).commitNow()
        }
    }
}
