/*
 * The class part of app.util.ViewUtilsBase, moved here unchanged: androidx.transition's ViewUtilsBase (setFrame,
 * transition alpha, view flags, matrix transforms), which R8 merged with the app's helpers in the companion. Out
 * of the build: androidx.transition 1.2.0 is built.
 */
package app.util

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.ixnolor.android.core.domain.entities.app.DownloadProgress.Phase
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import converters.Converters
import dierrors.DependencyException
import org.koin.core.scope.Scope
import questionmapping.QuestionMapper
import recipientinfo.MessageRecipientInfo
import recipients.RecipientItem
import unitdb.QuestionUpdateDb
import unitdb.UnitExtraDb
import unitdb.UnitExtraDetailsDb
import unitdb.UnitProgressStateDb
import app.data.realm.UnitUpdateDb
import unitmodels.ContentItem
import unitmodels.QuestionUpdate
import unitmodels.UnitContent
import app.model.UnitUpdate

class ViewUtilsBaseTransition {

    open fun setFrame(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The lookup runs once per process. The flag is set even when the lookup fails, so later
        // calls skip it and do nothing.
        if (!setFrameMethodFetched) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                )
                setFrameMethod?.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameMethodFetched = true
        }

        setFrameMethod?.let { setFrameMethod ->
            try {
                // An IllegalAccessException is dropped. An exception thrown inside setFrame itself
                // is rethrown with its own cause unwrapped.
                setFrameMethod.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                return
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }

    }

    /**
     * Calls View.setTransitionAlpha(float), falling back to View.setAlpha(float)
     * once the former turns out to be unavailable.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        // A NoSuchMethodError clears the flag for the whole process, so every later call goes
        // straight to alpha.
        if (transitionAlphaAvailable) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        view.alpha = alpha
    }

    open fun getTransitionAlpha(view: View): Float {
        if (transitionAlphaAvailable) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Set the view's visibility flags through the hidden mViewFlags field
     *
     * @param view The view to change
     * @param mask The new visibility (one of GONE, INVISIBLE or VISIBLE)
     */
    open fun setViewFlags(view: View, mask: Int) {
        if (!viewFlagsFetched) {
            try {
                // If the field is missing, viewFlagsField stays null and setViewFlags does
                // nothing.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                // Only the bits in 0xc are replaced, so mask must stay within them. Example: old
                // flags 0xd with GONE (8) gives (0xd and 0x...f3) or 8 = 0x9, and bit 0x1 is kept.
                val oldViewFlags = field.getInt(view)
                // 0xc covers the visibility bits of the flags
                val newViewFlags = oldViewFlags and 0xc.inv() or mask
                field.setInt(view, newViewFlags)
            } catch (e: IllegalAccessException) {
                return
            }
        }
    }

    open fun transformMatrixToGlobal(view: View, matrix: Matrix) {
        // When the method is unavailable, the matrix is left unchanged.
        if (transformToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix)
            } catch (e: NoSuchMethodError) {
                transformToGlobalAvailable = false
            }
        }
    }

    /**
     * Transforms a Matrix from the coordinate system of the window to the one of the view.
     *
     * @param view   The view to transform to
     * @param matrix The matrix to be transformed
     */
    open fun transformMatrixToLocal(view: View, matrix: Matrix) {
        if (transformToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix)
            } catch (e: NoSuchMethodError) {
                transformToLocalAvailable = false
            }
        }
    }
}
