package locale

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Locale helpers of the items onboarding screen (its log tag is LocaleUtil): the language and country
 * the SmartThings catalog is asked for.
 */
object ContextUtils {

    /** The locale the app shows its texts in. */
    @JvmStatic
    fun currentLocale(): Locale = Locale.getDefault()

    /**
     * The country of the SIM, else of the network, else [countryCode] (the catalog setting), in
     * upper case as the catalog lists its countries.
     */
    @JvmStatic
    fun resolveCountry(context: Context, countryCode: String): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val country = telephony?.simCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: telephony?.networkCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: countryCode
        return country.uppercase(Locale.ROOT)
    }
}
