/*
 * Hosts RideCodeFragment in rideCodeContainer, passing it the initial channel from the
 * "extra_initial_channel" extra. The extra is parsed by GeoMath.parseChannel, defaults to 2 when
 * absent or rejected, and is turned back into a name with GeoMath.channelName, so the fragment
 * always receives a name the app produces itself.
 */
package com.fenrizo.project.ui.ridecode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.njxh.gjdt.R;

import unnamed.BaseActivity;
import unnamed.GeoMath;
import unnamed.RideCodeFragment;

public class RideCodeActivity extends BaseActivity {
    @Override
    public final boolean isTranslucent() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_code);
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing fragment, and adding another here would replace it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String initialChannel = getIntent().getStringExtra("extra_initial_channel");
            int channel = 2;
            if (initialChannel != null) {
                try {
                    channel = GeoMath.parseChannel(initialChannel);
                } catch (IllegalArgumentException e) {
                    // 未知渠道时保持默认值
                }
            }
            Fragment fragment = new RideCodeFragment();
            Bundle args = new Bundle();
            args.putString("arg_initial_channel", GeoMath.channelName(channel));
            fragment.setArguments(args);
            // commitNow applies the replace synchronously, so the fragment is attached before
            // onCreate returns.
            transaction.replace(R.id.rideCodeContainer, fragment).commitNow();
        }
    }
}
