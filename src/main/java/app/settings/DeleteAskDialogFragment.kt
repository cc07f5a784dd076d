/*
 * Confirmation dialog for a delete: it inflates its binding on top of the base window setup and
 * hands the non and yes buttons to listeners built with this fragment.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvonix.suryanamaskarcounter.databinding.DeleteAskDialogFragmentBinding

class DeleteAskDialogFragment : BaseDialogFragment() {
    lateinit var binding: DeleteAskDialogFragmentBinding

    var confirmListener: ((yes: Unit) -> Unit)? = null

    var viewCache2 = mutableMapOf<Any?, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called for the base's title-bar removal; its returned view is dropped in favour of the
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DeleteAskDialogFragmentBinding.inflate(inflater, container, false)
        binding.non.setOnClickListener(DismissClickListener(this))
        binding.yes.setOnClickListener(ConfirmClickListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache2.clear()
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }
}
