package app.fileviewer

import android.os.Bundle
import android.view.View
import app.databinding.FragmentViewerErrorMessageBinding
import app.ui.fileviewer.FileDetails
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The file viewer's page for a file it cannot show inside the app: the file's name, with buttons
 * to download it and to open its link.
 */
class ErrorMessageFragment : AbstractUnitFragment(R.layout.fragment_viewer_error_message) {

    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: FileViewerViewModel by viewModel()

    override fun getViewModel(): FileViewerViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ErrorMessageViewBinder.BINDER.invoke(view) as FragmentViewerErrorMessageBinding
        binding.textView.text = viewModel.viewState.fileDetails?.name
        binding.button.setOnClickListener(ButtonClickListener(this, 0))
        binding.secondButton.setOnClickListener(ButtonClickListener(this, 1))
    }

    /** The page has nothing to load again. */
    override fun refresh() {}

    companion object {
        @JvmStatic
        fun newInstance(file: FileDetails) = ErrorMessageFragment().apply {
            argumentsSetup = { viewModel.viewState.fileDetails = file }
        }
    }
}
