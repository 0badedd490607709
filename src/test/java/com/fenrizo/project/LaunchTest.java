/*
 * Launches StartActivity from a launcher intent under Robolectric and follows the consent dialog,
 * the delayed hand-off to MainActivity and its bottom-navigation tabs. Consent state is the
 * user_agreement_accepted flag in launch_prefs; tests that need it set write it before launch.
 * Each test idles or advances the main looper so posted navigation happens before asserting, and
 * print walks the visible view tree to log the texts shown.
 */
package com.fenrizo.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrizo.project.activity.StartActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.njxh.gjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as Android does (launcher intent to StartActivity) and follows it to the main screen.
 * Run alone with {@code mvn test -Dtest=LaunchTest} to see the screens it reaches printed.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * An explicit component plus MAIN and LAUNCHER, so the activity sees the same intent a
     * launcher tap gives.
     */
    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app, StartActivity.class.getName());
        return intent;
    }

    private static void print(String screen, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[screen] " + screen + ":" + texts);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped with its whole subtree, and each
     * non-empty TextView adds " | " and its text.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void firstStartShowsConsentThenAgreeReachesMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        print("StartActivity consent dialog", dialog.getWindow().getDecorView());

        // Agreeing must close the dialog and store the consent flag before the launch path goes
        // on.
        dialog.findViewById(R.id.tv_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.getSharedPreferences("launch_prefs", 0).getBoolean("user_agreement_accepted", false));
        // Nine seconds of looper time cover the wait before StartActivity starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the exact intent StartActivity sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("MainActivity", main.getWindow().getDecorView());
        assertEquals("tab_trip", main.currentFragment.getTag());
    }

    @Test
    public void disagreeLeavesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
        // Disagreeing finishes the activity and leaves the flag unset, so the next launch asks
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_disagree).performClick();
        assertTrue(start.isFinishing());
        assertFalse(start.getSharedPreferences("launch_prefs", 0).getBoolean("user_agreement_accepted", false));
    }

    @Test
    public void laterStartSkipsConsent() {
        // Storing consent first makes the launch skip the dialog, so no dialog exists at all.
        RuntimeEnvironment.getApplication().getSharedPreferences("launch_prefs", 0).edit()
                .putBoolean("user_agreement_accepted", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        Fragment trip = main.currentFragment;
        assertEquals("tab_trip", trip.getTag());

        // Switching tabs hides the old fragment instead of removing it.
        nav.setSelectedItemId(R.id.navMine);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tab_mine", main.currentFragment.getTag());
        assertTrue(trip.isHidden());
        print("MainActivity mine tab", main.currentFragment.requireView());

        nav.setSelectedItemId(R.id.navTrip);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back reuses the same trip fragment instance, shown again, while the mine fragment
        // stays in the manager hidden.
        assertTrue(main.currentFragment == trip);
        assertFalse(trip.isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_mine").isHidden());
    }
}
