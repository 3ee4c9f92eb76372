/*
 * Keeps the user on a screen that asks them to update the app. Back is refused, the update button
 * opens the app's store listing, and the subtitle names the app when its label can be read.
 */
package ui.clientupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentClientTooOldBinding

class ClientTooOldFragment  : BaseFragment(R.layout.fragment_client_too_old) {

    private val binding: FragmentClientTooOldBinding by viewBinding(FragmentClientTooOldBinding::bind)

    /**
     * Returning false keeps back from leaving this screen.
     */
    override fun onBackPressed(): Boolean {
        // disable back
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.updateButton.setOnClickListener { v: View? ->
            val context = context

            if (context != null) {
                val packageName = context.packageName

                if (packageName != null) {
                    // runCatching also catches a failure of the fallback startActivity, so a tap
                    // with no matching handler does nothing.
                    runCatching {
                        var intent = Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=$packageName".toUri()
                        )

                        // Tries the store app's scheme first; if no activity handles it, the same
                        // package id is opened as a store web page.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            intent = Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=$packageName".toUri()
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        val context = context
        val packageName = context?.packageName
        val pm = context?.packageManager
        val appName = packageName?.let {
            // A lookup failure gives null, and takeIf keeps only labels that are String, so any
            // other CharSequence falls back to the generic subtitle.
            pm?.runCatching {
                getApplicationLabel(getApplicationInfo(it, 0))
            }
        }
            ?.getOrNull()
            ?.takeIf { it is String }

        // update the description with client name
        if (appName != null) {
            // The app label is inserted into the subtitle that has a place for the name.
            binding.subtitle.text = getString(R.string.client_too_old_subTitle_with_name).format(appName)
        } else {
            binding.subtitle.text = getString(R.string.client_too_old_subTitle)
        }
    }

}
