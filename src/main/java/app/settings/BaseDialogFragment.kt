/*
 * Shared base for dialog fragments: it removes the title bar while the view is created, then on
 * start dims what is behind the dialog, clears its background and sizes it from two overridable
 * getters. Subclasses hook clearViewCache, which runs after the view is destroyed.
 */
package app.settings

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zalvonix.suryanamaskarcounter.R

abstract class BaseDialogFragment : DialogFragment() {
    var viewCache = mutableMapOf<Any?, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is added, so this runs while the view
        // is still being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) // This enables no title

        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.45f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params

            // Transparent, so only the inflated layout's own background is drawn.
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(), R.color.transparent)
            )

            window.attributes?.also { params ->
                params.width = getDialogWidth()
                params.height = getDialogHeight()
                window.attributes = params
            }
        }
    }

    open fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogWidth(): Int {
        val metrics = requireContext().resources.displayMetrics
        // 300 dp converted to pixels, e.g. 600 px on a density-2.0 screen.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300F, metrics
        ).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls the overridable hook so subclasses clear their own caches.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
