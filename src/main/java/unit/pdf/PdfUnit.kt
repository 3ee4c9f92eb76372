/*
 * Shows a stored PDF in a horizontal pager, one page per item, drawn on demand by the platform's
 * PdfRenderer. onViewCreated resolves the file from the view model's state, opens a read-only
 * renderer and starts the unit view. It then adds the pager, which writes the page and swipe
 * offset back to that state. onDestroyView closes the renderer that the adapter draws from.
 */
package unit.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.FileUtil
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitPdfBinding
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import logging.AppLogger
import java.io.File

/**
 * A PDF unit: its pages, one a screen, swiped through; the view model keeps the page and how far
 * into the next one the learner has swiped.
 */
class PdfUnit : AbstractUnitFragment(R.layout.fragment_unit_pdf) {

    /**
     * The dependencies come from PdfDependencyProvider by index, each cast to its type (0 logger,
     * 1 file helper, 2 view model) and built on first use.
     */
    private val log: AppLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PdfDependencyProvider(this, 0).invoke() as AppLogger }

    private val fileUtil: FileUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PdfDependencyProvider(this, 1).invoke() as FileUtil }

    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: PdfUnitViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PdfDependencyProvider(this, 2).invoke() as PdfUnitViewModel }

    private var renderer: PdfRenderer? = null

    override fun getViewModel(): PdfUnitViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PdfBinder.bindFunction.invoke(view) as FragmentUnitPdfBinding
        val state = viewModel.state
        // Without a PDF path nothing is set up: the unit view does not begin and the progress bar
        // stays.
        val path = state.unitInfo?.pdfPath ?: return
        // An absolute path is used as it is; a relative one such as units/a.pdf goes through
        // resolveFile.
        val file = File(path).takeIf { it.isAbsolute } ?: fileUtil.resolveFile(path)
        var descriptor: ParcelFileDescriptor? = null
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(descriptor)
        } catch (t: Throwable) {
            // The descriptor is closed here only when it opened but no renderer took it; the error
            // goes into state for the page, and renderer stays null.
            descriptor?.close()
            state.error = t
            log.logError(t, "Could not open the PDF $path")
        }
        // The unit is on screen: its view begins (its completion by its method).
        beginUnitView()
        // With no renderer the pager is not built, though the unit view has already begun.
        val pdf = renderer ?: return
        val pager = ViewPager2(requireContext())
        pager.adapter = PageAdapter(pdf)
        (view as ViewGroup).addView(pager, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Returns to the saved page without animation, for example when the view is recreated.
        pager.setCurrentItem(state.page, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The callback gives the left page and the fraction into the next, so swiping 40%
                // from the third page toward the fourth stores page 2 and offset 0.4.
                state.page = position
                state.positionOffset = positionOffset
            }
        })
        state.isRendering = false
        binding.progressBar.isVisible = false
    }

    override fun onDestroyView() {
        renderer?.close()
        renderer = null
        super.onDestroyView()
    }

    override fun refresh() {}

    /** One page a screen, drawn from the PDF when it comes into view. */
    private class PageAdapter(private val pdf: PdfRenderer) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = pdf.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // use closes each page after drawing; PdfRenderer allows one open page at a time.
            pdf.openPage(position).use { page ->
                val bitmap = Bitmap.createBitmap(page.width.coerceAtLeast(1), page.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }
    }
}
