/*
 * Draws a centered horizontal row of dots, one per history entry up to five, each tinted by its
 * entry's SpeedLevel; setHistoryList rebuilds every dot only when the list changes.
 */
package com.zalvonix.suryanamaskarcounter.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zalvonix.suryanamaskarcounter.R
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import app.calendar.ui.TodayCircleView
import app.history.HistoryEntry
import home.ui.SpeedLevel

class DotsContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Holds the last list given to setHistoryList; assigning it directly leaves the shown dots
     * unchanged.
     */
    var items: List<HistoryEntry> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    // Only update if the data has actually changed
    fun setHistoryList(list: List<HistoryEntry>) {
        // Lists are compared element by element, so passing an equal list again keeps the existing
        // dots.
        if (this.items != list) {
            this.items = list
            removeAllViews()
            // Only the first five entries get dots: an eight-entry list shows five, and an empty
            // list leaves the row blank.
            list.take(5).forEach { item ->
                val dot = TodayCircleView(context).apply {
                    // Exhaustive when over SpeedLevel, so a new type fails to compile until given
                    // a color.
                    val colorRes = when (item.type) {
                        SpeedLevel.A -> R.color.type_a_color
                        SpeedLevel.B -> R.color.type_b_color
                        SpeedLevel.NORMAL -> R.color.type_normal_color
                    }
                    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
                }
                addView(dot)
            }
        }
    }
}
