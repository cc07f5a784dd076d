/*
 * Builds the theme-picker screen: it inflates the layout, sends back-button taps to a navigation
 * listener, and fills the list with the supported DisplayTheme values through a ThemeAdapter.
 * Theme taps go to a ThemeClickListener that is given the whole binding.
 */
package com.zalvonix.suryanamaskarcounter.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.DisplayTheme
import app.settings.NavClickListener
import com.zalvonix.suryanamaskarcounter.databinding.DisplayBinding
import display.ui.BaseFragment
import display.ui.ThemeAdapter
import display.ui.ThemeClickListener

class DisplayFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DisplayBinding.inflate(inflater, container, false)

        binding.back.setOnClickListener(NavClickListener(this, 1))
        val adapter = ThemeAdapter(ThemeClickListener(binding))
        // Only options whose isSupported is true are listed, kept in the declaration order that
        // values() returns.
        val shown = DisplayTheme.values().filter { it.isSupported }
        adapter.submitList(shown.toList())
        binding.recyclerView.setAdapter(adapter)

        // The binding is never stored in a field, so after this returns only the listeners and
        // adapter that captured it keep it reachable.
        return binding.root
    }
}
