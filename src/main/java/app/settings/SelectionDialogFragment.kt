/*
 * Lists every SpeedLevel in a dialog for picking one, marking the level stored in PrefsStore as
 * selected. The adapter gives each row a click listener built from the fragment, adapter and
 * position, and the cancel button gets one with DEFAULT_INDEX. On start the window behind is
 * dimmed; on resume a dialog without typeSelectedListener, as after recreation, dismisses itself.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.ui.SpeedLevel
import com.zalvonix.suryanamaskarcounter.R
import com.zalvonix.suryanamaskarcounter.databinding.SelectionDialogFragmentBinding
import com.zalvonix.suryanamaskarcounter.databinding.TypeItemBinding

class SelectionDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Not kept across recreation; onResume dismisses the dialog while it is null.
     */
    var typeSelectedListener: ((SpeedLevel) -> Unit)? = null

    lateinit var binding: SelectionDialogFragmentBinding

    var viewCache = mutableMapOf<Any?, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectionDialogFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // If the dialog or its window is missing, params is null and nothing is changed.
        val params = dialog?.window?.attributes?.also { attributes ->
            attributes.dimAmount = 0.45f
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }

        // Reassigning the attributes is what makes the window apply the changed dim values.
        dialog?.window?.also { window ->
            window.attributes = params
        }
    }

    override fun onResume() {
        super.onResume()
        // restored after the screen is recreated, the dialog has lost its listener and closes itself
        if (typeSelectedListener == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTitle.setText(
            R.string.type
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows follow SpeedLevel declaration order, so position i maps to values()[i].
        binding.recyclerView.adapter = TypeAdapter(SpeedLevel.values().toList())
        binding.cancelButton.setOnClickListener(NavClickListener(this, DEFAULT_INDEX))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    inner class TypeAdapter(val types: List<SpeedLevel>) :
        RecyclerView.Adapter<TypeViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TypeViewHolder {
            return TypeViewHolder(
                TypeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount() = types.size

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            val type = types[position]
            // An exhaustive when with no else: adding a SpeedLevel constant requires a string
            // branch here or compilation fails.
            holder.binding.typeName.setText(
                when (type) {
                    SpeedLevel.A -> R.string.a
                    SpeedLevel.B -> R.string.b
                    SpeedLevel.NORMAL -> R.string.normal
                }
            )
            // Compared with the stored type on each bind, so a row's selected look changes only
            // when it is rebound.
            val isSelected = types[position] == PrefsStore.INSTANCE.type
            holder.binding.typeName.isSelected = isSelected
            holder.binding.selectImage.isVisible = isSelected
            // The position captured at bind time identifies the clicked level.
            holder.itemView.setOnClickListener(ItemClickListener(this@SelectionDialogFragment, this, position))
        }
    }

    class TypeViewHolder(val binding: TypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
