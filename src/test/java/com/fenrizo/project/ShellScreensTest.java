/*
 * Checks the app's non-ad screens under Robolectric: the Mine tab and settings rows, the policy
 * page and the ride-code screen. Row tests click a view and read the intent the host activity
 * started, comparing the target class and extras; policy rows must all open AgreementActivity with
 * a title extra and a URL whose keyName names the page. Screen tests build the activity from an
 * intent and read view texts or the URL the WebView shadow last loaded.
 */
package com.fenrizo.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrizo.project.activity.AgreementActivity;
import com.fenrizo.project.feedback.FeedbackActivity;
import com.fenrizo.project.settings.SettingsActivity;
import com.fenrizo.project.ui.ridecode.RideCodeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.njxh.gjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The shell screens: the Mine tab, settings, the policy page and the ride-code screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    private static String text(View view, int id) {
        // Assumes the id names a TextView inside the given view; any other view type fails the
        // cast.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the row and returns the screen it started. */
    private static Intent open(ShadowActivity host, View row) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started, and null when it started nothing.
        row.performClick();
        return host.getNextStartedActivity();
    }

    private static void assertPolicyPage(Intent intent, String title, String keyName) {
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("extra_page_title"));
        // Only the keyName parameter is checked, not the rest of the URL.
        assertTrue(intent.getStringExtra("extra_page_url").contains("keyName=" + keyName));
    }

    @Test
    public void mineTabRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navMine);
        shadowOf(Looper.getMainLooper()).idle();
        View mine = main.currentFragment.requireView();
        ViewGroup primary = mine.findViewById(R.id.minePrimaryMenuList);
        ViewGroup secondary = mine.findViewById(R.id.mineSecondaryMenuList);
        ShadowActivity host = shadowOf(main);

        // The first two primary rows are the two policy pages, in this order.
        assertPolicyPage(open(host, primary.getChildAt(0)), "隐私政策", "privacy_policy");
        assertPolicyPage(open(host, primary.getChildAt(1)), "用户协议", "user_agreement");
        assertEquals(FeedbackActivity.class.getName(),
                open(host, secondary.getChildAt(0)).getComponent().getClassName());

        // The version and contact rows are found by position and confirmed by title, then shown to
        // start no screen when clicked.
        View version = secondary.getChildAt(1);
        View contact = secondary.getChildAt(2);
        assertEquals("当前版本", text(version, R.id.mineRowTitle));
        assertEquals("联系我们", text(contact, R.id.mineRowTitle));
        assertNull(open(host, version));
        assertNull(open(host, contact));
    }

    @Test
    public void settingsShowsVersionAndOpensRows() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View top = settings.findViewById(R.id.settingsTopBar);
        assertEquals("设置", text(top, R.id.topBarTitle));
        // The version text is read from the settings screen itself.
        assertEquals("1.2", text(settings.getWindow().getDecorView(), R.id.tv_version));
        ShadowActivity host = shadowOf(settings);

        assertPolicyPage(open(host, settings.findViewById(R.id.settingsPrivacyRow)), "隐私政策", "privacy_policy");
        assertPolicyPage(open(host, settings.findViewById(R.id.settingsUserAgreementRow)), "用户协议", "user_agreement");
        assertEquals(FeedbackActivity.class.getName(),
                open(host, settings.findViewById(R.id.settingsFeedbackRow)).getComponent().getClassName());
    }

    @Test
    public void policyPageLoadsGivenUrlOrPrivacyPageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("extra_page_title", "用户协议")
                .putExtra("extra_page_url", AgreementActivity.USER_AGREEMENT_URL);
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        View top = page.findViewById(R.id.ll_agreement_top);
        assertEquals("用户协议", text(top, R.id.topBarTitle));
        WebView web = page.findViewById(R.id.wv_agreement);
        // The URL extra is loaded as given.
        assertEquals(AgreementActivity.USER_AGREEMENT_URL, shadowOf(web).getLastLoadedUrl());
        // The top bar's back button finishes the page.
        top.findViewById(R.id.topBarBack).performClick();
        assertTrue(page.isFinishing());

        AgreementActivity fallback = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // With no URL extra the page loads the privacy-policy address.
        String loaded = shadowOf((WebView) fallback.findViewById(R.id.wv_agreement)).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("keyName=privacy_policy"));
    }

    @Test
    public void rideCodeShowsChannelFromExtraElseSubway() {
        Intent bus = new Intent(RuntimeEnvironment.getApplication(), RideCodeActivity.class)
                .putExtra("extra_initial_channel", "BUS");
        // A known channel extra picks its own label.
        RideCodeActivity busScreen = Robolectric.buildActivity(RideCodeActivity.class, bus).setup().get();
        assertEquals("公交乘车码", text(busScreen.getWindow().getDecorView(), R.id.rideCodeChannel));

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), RideCodeActivity.class)
                .putExtra("extra_initial_channel", "FERRY");
        // An unrecognised channel falls back to the default label, the same text shown when the
        // extra names the subway.
        RideCodeActivity unknownScreen = Robolectric.buildActivity(RideCodeActivity.class, unknown).setup().get();
        assertEquals("地铁乘车码", text(unknownScreen.getWindow().getDecorView(), R.id.rideCodeChannel));
    }
}
