package app.consent

import account.AccountManager2

/** The account's country code (ISO3), as the account info last received says; the share dialog picks its terms by it. */
fun AccountManager2.getCountryCode(): String = buildAccountInfo().countryCode
