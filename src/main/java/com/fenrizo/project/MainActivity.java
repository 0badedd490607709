/*
 * Hosts the main screen: a bottom navigation bar over a fragment container. It keeps the selected
 * tab across recreation and needs a second back press to leave. onCreate restores and checks the
 * saved tab id, picks up any fragment FragmentManager still holds under that tab's tag, installs
 * the item listener and then selects the tab. onSaveInstanceState writes the id back for the next
 * onCreate.
 */
package com.fenrizo.project;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.njxh.gjdt.R;

import unnamed.BaseActivity;
import unnamed.UiCallback;

/** 主页 App 壳：底部导航 + Fragment 容器。 */
public class MainActivity extends BaseActivity {

    private static final String STATE_SELECTED_TAB = "state_selected_tab";
    /** 退出前需双击返回键的间隔（毫秒） */
    private static final long DOUBLE_BACK_WINDOW_MS = 2000L;

    public static final int DEFAULT_TAB_FLAG = 0;

    public long lastBackPressTime = 0L;

    public int selectedTab = R.id.navTrip;
    public Fragment currentFragment;
    public boolean switchingTab;

    /**
     * Maps a menu item id to its fragment tag; any id other than subway, navigation or mine falls
     * back to tab_trip.
     */
    public static String tabTag(int itemId) {
        if (itemId == R.id.navSubway) {
            return "tab_subway";
        }
        if (itemId == R.id.navNavigation) {
            return "tab_navigation";
        }
        if (itemId == R.id.navMine) {
            return "tab_mine";
        }
        return "tab_trip";
    }

    @Override
    public final void handleBackPressed() {
        // elapsedRealtime is monotonic, so clock changes do not affect the 2000 ms window. A
        // second press inside the window closes this activity and those below it in the task with
        // the same affinity; otherwise the time is recorded and a hint toast is shown.
        long now = SystemClock.elapsedRealtime();
        if (now - lastBackPressTime <= DOUBLE_BACK_WINDOW_MS) {
            finishAffinity();
            return;
        }
        lastBackPressTime = now;
        Toast.makeText(this, R.string.main_exit_back_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        applyWindowInsets(findViewById(R.id.mainRoot), true, false, true, false);
        applyWindowInsets(findViewById(R.id.bottomNavigation), false, false, false, true);

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(STATE_SELECTED_TAB, R.id.navTrip);
        }
        // Any saved value that is not one of the four tab ids is reset to the trip tab.
        if (selectedTab != R.id.navTrip
                && selectedTab != R.id.navSubway
                && selectedTab != R.id.navNavigation
                && selectedTab != R.id.navMine) {
            selectedTab = R.id.navTrip;
        }

        FragmentManager fm = getSupportFragmentManager();
        // After recreation, FragmentManager may still hold the selected tab's fragment under its
        // tag; if so, it becomes currentFragment.
        Fragment restored = fm.findFragmentByTag(tabTag(selectedTab));
        if (restored != null) {
            currentFragment = restored;
        }

        BottomNavigationView nav = findViewById(R.id.bottomNavigation);
        // A null tint list shows the icons in their own colors instead of tinting them.
        nav.setItemIconTintList(null);
        nav.setOnItemSelectedListener(new UiCallback(8, this));
        // The listener is installed first so that selecting the initial tab here goes through it.
        nav.setSelectedItemId(selectedTab);
    }


    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // The id is stored before calling super so it is saved with the rest of the state and read
        // back in onCreate.
        outState.putInt(STATE_SELECTED_TAB, selectedTab);
        super.onSaveInstanceState(outState);
    }

}
