package com.zalvonix.suryanamaskarcounter.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of fragment_main that MainFragment binds.
 */
class MainBinding(
    val root: ConstraintLayout,
    val calendarButton: TextView,
    val childFragmentContainer: FrameLayout,
    val homeButton: TextView,
    val settingsButton: ImageView
)
