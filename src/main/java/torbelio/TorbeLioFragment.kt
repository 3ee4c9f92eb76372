/*
 * Helps a user who cannot recall their portal domain. It shows how a domain address is formed and
 * offers two buttons that open the app config's help or sign-up page in another app. The
 * orientation is locked on phones.
 */
package torbelio

import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.common.ConfigSource
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentTorbeLioBinding
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import config.AppConfig
import org.koin.android.ext.android.inject

class TorbeLioFragment : BaseFragment(R.layout.fragment_forgot_domain) {
    val binding by viewBinding(FragmentTorbeLioBinding::bind)
    private val settings: ConfigSource by inject()
    private val config: AppConfig by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOrientationLocked(!settings.isTablet())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDSubdomain.setOnClickListener { goToSubdomain(true) }
        binding.btnDRegister.setOnClickListener { goToSubdomain(false) }
        setHtmlText(binding.lblMoreInfo, "<font color=\"#9b9b9b\">https://</font><font color=\"#FFB000\"><b>yourdomain</b></font><font color=\"#9b9b9b\">.portal.example</font>")
        val lblCustomDomain = binding.lblCustomDomain
        // The bold example domain is passed as the format argument of the more_info string, so its
        // markup is parsed along with the rest of the text.
        setHtmlText(lblCustomDomain, lblCustomDomain.context.getString(R.string.more_info, "<b>lms.myorganization.com</b>"))
    }

    private fun setHtmlText(view: TextView, html: String) {
        // Legacy mode separates block-level elements with blank lines.
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** Opens, in the browser, the help on finding one's domain, or the page that creates a new one. */
    private fun goToSubdomain(findDomain: Boolean) {
        val url = if (findDomain) config.helpUrl else config.signUpUrl
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


}
