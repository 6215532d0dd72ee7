/*
 * Runs OnBoardingActivity under Robolectric from the welcome step through account sign-in, terms
 * and conditions, location information and the guardian's agreement. Account state comes from JVM
 * system properties prefixed "find.sa.", which each test sets and clear() removes afterwards.
 * startWelcome registers the account app's content provider, starts the activity and navigates
 * straight to the welcome destination. The flow then moves on through clicks on real views,
 * results fed back to started activities with receiveResult, and waitFor polling until a
 * destination or view state appears, because the steps finish their work asynchronously.
 */
package com.samsung.android.app.find.ui.onboarding

import account.SAManagerTest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.setUpLibraryManifests
import com.samsung.android.app.find.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The onboarding's welcome step (a destination of OnBoardingActivity's graph): without an account
 * it sends the user to the account sign-in; a signed-in adult account goes on to the terms and
 * conditions, whose next button opens the main screen unless the account still has terms to agree to.
 * An account under 14 without its guardian's agreement to the use of its location information is
 * shown the location-information step instead, which leads on to the guardian's agreement once the
 * app may use the location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindApplication::class, instrumentedPackages = ["com.google.android.gms.common"])
class WelcomeStepTest {
    /**
     * These are the suffixes of every "find.sa." property the tests set. System properties live
     * for the whole JVM, so without clear() one test's account would leak into the next.
     */
    private val props = listOf("user_id", "access_token", "consent_list", "representative")

    @After
    fun clear() = props.forEach { System.clearProperty("find.sa.$it") }

    private fun startWelcome(args: Bundle? = null): Pair<OnBoardingActivity, NavController> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        setUpLibraryManifests(context)
        // Registers SAManagerTest's AccountAppProvider under this authority, so that queries the
        // onboarding makes to it are answered inside the test.
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        val intent = Intent("com.samsung.android.app.find.ONBOARDING").setPackage(context.packageName)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        // setup() runs the activity through create, start and resume. Idling the main looper then
        // runs the posted fragment work, so the nav host fragment can be found on the next line.
        ShadowLooper.idleMainLooper()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Navigates directly to the welcome destination, whichever start destination the activity
        // picked. Any args are passed on, as in the parent_agreement case.
        navController.navigate(R.id.welcomeFragment, args)
        ShadowLooper.idleMainLooper()
        return activity to navController
    }

    private fun signIn() {
        // Setting both the user id and the access token is what these tests treat as a signed-in
        // account. Tests call this before startWelcome, except the first, which calls it only
        // after the sign-in window opens.
        System.setProperty("find.sa.user_id", "user-1")
        System.setProperty("find.sa.access_token", "token-1")
    }

    @Test
    fun withoutAnAccountNextOpensTheSignInThenTheSignedInAccountReachesTheTerms() {
        val (activity, navController) = startWelcome()
        waitFor("the welcome step's button shows") { activity.findViewById<View>(R.id.main_button)?.isShown == true }
        val main = activity.findViewById<TextView>(R.id.main_button)!!
        assertEquals(activity.getString(R.string.next_txt), main.text.toString())

        main.performClick()
        // peek leaves the started intent in the queue. The next line consumes it, so a later call
        // sees the next activity started.
        waitFor("the account sign-in opens") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.msc.action.samsungaccount.SIGNIN_POPUP", signIn.intent.action)

        // the user signed in; the welcome step goes on
        signIn()
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        waitFor("the terms and conditions show") { navController.currentDestination?.id == R.id.terms_and_conditions_dialog }
        // The wait requires both shown and enabled, so the click below happens only once the terms
        // step is ready to act on it.
        waitFor("the terms' next button can be pressed") {
            activity.findViewById<View>(R.id.next_button)?.let { it.isShown && it.isEnabled } == true
        }
        val next = activity.findViewById<View>(R.id.next_button)!!

        next.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity is null when nothing was started, so the safe calls turn a missing
        // start into a null-versus-name assertion failure rather than a crash.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun termsStillToAgreeToKeepTheUserOnTheTermsStepUntilAgreed() {
        signIn()
        // the account app answers that this account has terms to agree to
        System.setProperty("find.sa.consent_list", "[\"tnc\"]")
        // Installs an account app package whose application meta-data holds TNC_SYS_VER, alongside
        // the non-empty consent list, before the activity starts.
        val accountApp = PackageInfo().apply {
            packageName = "com.osp.app.signin"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.osp.app.signin"
                metaData = Bundle().apply { putFloat("TNC_SYS_VER", 2.0f) }
            }
        }
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().packageManager).installPackage(accountApp)
        val (activity, navController) = startWelcome()
        waitFor("the welcome step's button shows") { activity.findViewById<View>(R.id.main_button)?.isShown == true }
        activity.findViewById<View>(R.id.main_button)!!.performClick()
        waitFor("the terms and conditions show") { navController.currentDestination?.id == R.id.terms_and_conditions_dialog }
        waitFor("the terms' next button can be pressed") {
            activity.findViewById<View>(R.id.next_button)?.let { it.isShown && it.isEnabled } == true
        }

        activity.findViewById<View>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Next did not leave the terms step; it opened the account window, which the following
        // assertions check.
        assertEquals(R.id.terms_and_conditions_dialog, navController.currentDestination?.id)
        val accountWindow = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.msc.action.samsungaccount.SIGNIN_POPUP", accountWindow?.intent?.action)
        // generateSequence drains every remaining started activity until it gets null, so this
        // passes only if none of them targets MainActivity.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })

        // agreed in the account app: the step checks again and next opens the main screen
        System.setProperty("find.sa.consent_list", "[]")
        shadowOf(activity).receiveResult(accountWindow.intent, Activity.RESULT_OK, Intent())
        ShadowLooper.idleMainLooper()
        waitFor("the terms' next button can be pressed") {
            activity.findViewById<View>(R.id.next_button)?.let { it.isShown && it.isEnabled } == true
        }
        activity.findViewById<View>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** An account under 14 (the account service's "representative" flag) is signed in and the welcome step's main button pressed. */
    private fun underFourteenPressesNext(args: Bundle? = null): Pair<OnBoardingActivity, NavController> {
        signIn()
        System.setProperty("find.sa.representative", "true")
        val (activity, navController) = startWelcome(args)
        waitFor("the welcome step's button shows") { activity.findViewById<View>(R.id.main_button)?.isShown == true }
        activity.findViewById<View>(R.id.main_button)!!.performClick()
        return activity to navController
    }

    @Test
    fun underFourteenWithoutTheAgreementIsShownTheLocationInformationThenTheGuardianStep() {
        // Fine location is granted before start, so the location-information button finds the
        // permission already allowed and moves on without opening the settings.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val (activity, navController) = underFourteenPressesNext()
        waitFor("the location-information step shows") { navController.currentDestination?.id == R.id.showLocationInfoFragment }
        ShadowLooper.idleMainLooper()
        assertTrue(activity.findViewById<View>(R.id.location_info_title)!!.isShown)

        // the app may use the location: the step goes on to the guardian's agreement
        activity.findViewById<View>(R.id.location_info_button)!!.performClick()
        waitFor("the guardian's agreement step shows") { navController.currentDestination?.id == R.id.parentAgreementFragment }
    }

    @Test
    fun withoutLocationPermissionTheStepOpensTheAppSettingsAndStaysUntilItIsAllowed() {
        // No location permission is granted in this test, which is what sends the button to the
        // app settings.
        val (activity, navController) = underFourteenPressesNext()
        waitFor("the location-information step shows") { navController.currentDestination?.id == R.id.showLocationInfoFragment }
        ShadowLooper.idleMainLooper()
        val button = activity.findViewById<View>(R.id.location_info_button)!!

        button.performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings screen opened is the details page of this app itself, addressed by its
        // package: URI.
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
        // The progress view stays shown while the step waits for the settings screen to return.
        assertTrue(activity.findViewById<View>(R.id.location_info_progress)!!.isShown)

        // back without allowing it: the step stays and says why
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, Intent())
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.showLocationInfoFragment, navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.location_info_permission_needed), ShadowToast.getTextOfLatestToast())
        // After the cancelled return the button is enabled again, so the user can retry.
        assertTrue(button.isEnabled)

        // allowed in the settings: the return goes on to the guardian's agreement
        button.performClick()
        ShadowLooper.idleMainLooper()
        val again = shadowOf(activity).nextStartedActivityForResult
        // Coarse location is granted between the click and the return, and the result code is
        // still RESULT_CANCELED. The step therefore decides from the permission state, not from
        // the result code.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, Intent())
        waitFor("the guardian's agreement step shows") { navController.currentDestination?.id == R.id.parentAgreementFragment }
    }

    @Test
    fun underFourteenWhoseGuardianAgreedGoesOnToTheTerms() {
        // the welcome step is reached with the guardian's agreement (the parent-agreement step's "parent_agreement")
        val (_, navController) = underFourteenPressesNext(bundleOf("parent_agreement" to true))
        waitFor("the terms and conditions show") { navController.currentDestination?.id == R.id.terms_and_conditions_dialog }
    }
}
