package unnamed;

import java.util.Calendar;

/**
 * Calendars kept for formatting day ranges; cleared when the time zone changes.
 */
public final class CalendarCache {
    public static volatile Calendar startCalendar;
    public static volatile Calendar endCalendar;
}
