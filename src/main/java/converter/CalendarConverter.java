package converter;

import java.util.Calendar;

/**
 * Stores a Calendar as its epoch millis and reads it back in the default time zone.
 */
public final class CalendarConverter {

    public long fromCalendar(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    /**
     * No zone is stored, so the instant is read back in the device's current zone.
     */
    public Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
