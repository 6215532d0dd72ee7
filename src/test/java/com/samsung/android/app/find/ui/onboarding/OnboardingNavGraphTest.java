/*
 * Checks, without showing any screen, that the onboarding navigation graph resource links each
 * action the onboarding code uses to the destination that code expects. The single test builds a
 * bare NavController on a Robolectric activity and registers a fragment navigator so the graph's
 * fragment destinations can be inflated. It then checks each action's target through assertTarget,
 * and confirms that the two start destinations and the final main destination exist as nodes.
 */
package com.samsung.android.app.find.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;

import com.samsung.android.app.find.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding graph that OnBoardingActivity loads holds the steps the onboarding code moves to by number. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingNavGraphTest {
    @Test
    public void actionsOfTheOnboardingCodeLeadToTheirSteps() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A NavController made by hand has no fragment navigator, so one is added before
        // inflating; the inflater needs a navigator for each destination type in the XML.
        NavController controller = new NavController(activity);
        controller.getNavigatorProvider().addNavigator(
                new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        // Inflating only parses the graph; no destination is created or shown, so the checks below
        // read the graph's structure alone.
        NavGraph graph = controller.getNavInflater().inflate(R.xml.onboarding_nav);

        // OfflineFindingAgreementCoroutine: not yet agreed.
        assertTarget(graph, R.id.offlineFindingAgreementFragment, R.id.action_offlineFindingAgreementFragment_to_permissionNotifyFragment, R.id.permission_notify_fragment_graph);
        // MultiStateContinuation (PermissionNotifyFragment): location, then notifications.
        assertTarget(graph, R.id.permission_notify_fragment_graph, R.id.action_permissionNotifyFragment_to_locationPermission, R.id.permissionNotiFragment);
        // Both permission actions lead to the same destination, permissionNotiFragment, so the two
        // steps differ only by the action id used.
        assertTarget(graph, R.id.permission_notify_fragment_graph, R.id.action_permissionNotifyFragment_to_notificationPermission, R.id.permissionNotiFragment);
        // WelcomeFragmentCoroutine: PermissionRequired, then LocationError.
        assertTarget(graph, R.id.welcomeFragment, R.id.action_welcomeFragment_to_permissionNotifyFragment, R.id.permission_notify_fragment_graph);
        assertTarget(graph, R.id.welcomeFragment, R.id.action_welcomeFragment_to_showLocationInfoFragment, R.id.showLocationInfoFragment);
        // OnBoardingActivity picks one of these two starts; TnCFragment ends on mainFragment.
        assertNotNull(graph.findNode(R.id.notifyTimeFragment));
        assertNotNull(graph.findNode(R.id.mainFragment));
    }

    /**
     * Looks the action up on the source node and compares destination ids. If the source id is
     * missing from the graph, findNode returns null and the test fails with a NullPointerException
     * rather than an assertion message.
     */
    private static void assertTarget(NavGraph graph, int from, int actionId, int to) {
        NavAction action = graph.findNode(from).getAction(actionId);
        // The message carries the numeric resource id, so a missing action can be traced back to
        // its R.id value.
        assertNotNull("action " + actionId, action);
        assertEquals(to, action.getDestinationId());
    }
}
