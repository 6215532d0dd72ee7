/*
 * On initialization, captures the device's current UTC offset in minutes and a lowercase
 * language-country tag from the default locale. Both getters throw until initialize has run.
 */
package app.measurement;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleOffsetComponent extends InitializableComponent {
    public String localeTag;
    public long offsetMinutes;

    public LocaleOffsetComponent(MeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
    }

    @Override
    public final boolean performInit() {
        Calendar calendar = Calendar.getInstance();
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and Calendar.DST_OFFSET. For example, UTC+1
        // under daylight saving gives 3600000 + 3600000 ms, which is 120 minutes.
        this.offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // The builder is sized exactly; English with United States country gives "en-us". An empty
        // country still leaves the hyphen, as in "en-".
        StringBuilder sb = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length());
        sb.append(lowerCase);
        sb.append("-");
        sb.append(lowerCase2);
        this.localeTag = sb.toString();
        // Returning false makes the base class mark the component initialized.
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
