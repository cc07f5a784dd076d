package com.zalvonix.suryanamaskarcounter.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zalvonix.suryanamaskarcounter.R
import l0.z
import b0.a_2
import app.calendar.ui.TodayCircleView
import app.history.HistoryEntry
import t5.HistoryType

class DotsContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var items: List<HistoryEntry> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    // Only update if the data has actually changed
    fun setHistoryList(list: List<HistoryEntry>) {
        // List equality compares entries, so an equal new list keeps the existing dots and avoids
        // rebuilding.
        if (this.items != list) {
            this.items = list
            removeAllViews()
            // At most five dots are shown; extra entries are stored in items but not drawn.
            list.take(5).forEach { item ->
                val dot = TodayCircleView(context).apply {
                    // Exhaustive when over HistoryType, so a new type fails to compile until given
                    // a color.
                    val colorRes = when (item.type) {
                        HistoryType.TYPE_A -> R.color.type_a_color
                        HistoryType.TYPE_B -> R.color.type_b_color
                        HistoryType.TYPE_NORMAL -> R.color.type_normal_color
                    }
                    z.w(this, ColorStateList.valueOf(a_2.b(context, colorRes)))
                }
                addView(dot)
            }
        }
    }
}
