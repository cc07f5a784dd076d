package app.util

import java.util.Calendar

/**
 * Moves the calendar to the start of its day (00:00:00.000).
 */
fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
