package app.device2;

import java.util.Locale;

/**
 * A clock time of day (hour and minute) used by the marketing-message display and do-not-disturb
 * ranges; hour -1 marks an unset time.
 */
public final class TimeOfDay {
    public final int hour;
    public final int minute;

    public TimeOfDay(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%02d:%02d", this.hour, this.minute);
    }
}
