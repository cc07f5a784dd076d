/*
 * Home screen: it wires the type selector, three text fields and the start button to listeners
 * that receive this fragment. It mirrors four preference-backed view-model values and a
 * review-request flag into the views through observers tied to the view lifecycle. On each resume,
 * unless the "showedInAppReview" preference is true, it launches a coroutine in the view model's
 * scope to show an in-app review.
 */
package com.zalvonix.suryanamaskarcounter.home

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.calendar.ui.CalendarBindingObserver
import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding
import app.hilt.FragmentClickListener
import app.review.ReviewRequestObserver
import app.settings.PrefsStore
import kotlinx.coroutines.Job
import home.ui.CountTextWatcher
import home.ui.HiltFragmentBase
import home.ui.ShowInAppReviewCoroutine
import home.ui.InputLimitFilter
import home.ui.InputTextWatcher
import home.ui.SearchTextWatcher
import home.ui.SpeedBindingObserver
import home.ui.TextBindingObserver
import home.ui.TextBindingObserverSecond
import home.ui.TypeSelectionClickListener
import inappreview.ReviewClient
import inappreview.ReviewService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeFragment : HiltFragmentBase() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var scope: Job? = null

    val viewModel: HomeViewModel by viewModels()
    /**
     * Built on first access, because requireContext throws before the fragment is attached; it
     * uses the fragment's own context when applicationContext is null.
     */
    @JvmField val repositoryLazy = lazy {
        val context = requireContext()
        val appContext = context.applicationContext ?: context
        ReviewClient(ReviewService(appContext))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeBinding.inflate(inflater, container, false)

        binding.type.setOnClickListener(TypeSelectionClickListener(this))
        binding.breathEdit.addTextChangedListener(SearchTextWatcher(this))
        binding.sequenceIntervalEdit.addTextChangedListener(InputTextWatcher(this))
        // setFilters replaces every filter already on the field, including any set in the layout,
        // so the field ends with this single filter.
        binding.sequenceIntervalEdit.setFilters(arrayOf<InputFilter>(InputLimitFilter()))
        binding.countEdit.addTextChangedListener(CountTextWatcher(this))
        binding.start.setOnClickListener(FragmentClickListener(this, 1))

        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // rebuilt view does not leave stale observers bound to an old binding.
        viewModel.type.observe(viewLifecycleOwner, SpeedBindingObserver(binding))
        viewModel.sequenceInterval.observe(viewLifecycleOwner, CalendarBindingObserver(binding, 1))
        viewModel.breathCount.observe(viewLifecycleOwner, TextBindingObserver(binding))
        viewModel.count.observe(viewLifecycleOwner, TextBindingObserverSecond(binding))
        viewModel.reviewRequested.observe(viewLifecycleOwner, ReviewRequestObserver(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Read on every resume; a missing key counts as false, so the launch repeats until the
        // flag is stored as true.
        if (!PrefsStore.prefs.getBoolean("showedInAppReview", false)) {
            // The coroutine runs in viewModelScope, so it is cancelled only when the view model is
            // cleared, not when this view goes away.
            model.viewModelScope.launch(block = ShowInAppReviewCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
