/*
 * Inflates the ride-code page and sets its channel label from the arg_initial_channel argument,
 * which GeoMath.parseChannel parses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.njxh.gjdt.R;

/**
 * 乘车码页：按参数 arg_initial_channel 显示渠道名，乘车码位置显示占位。
 */
public class RideCodeFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ride_code, container, false);
        Bundle args = getArguments();
        // This is null when the fragment has no arguments or the key is missing; the default then
        // stays in place.
        String channelName = args != null ? args.getString("arg_initial_channel") : null;
        // 参数缺失或无法识别时按默认的地铁渠道显示
        int channel = 2;
        if (channelName != null) {
            try {
                // Only a parsed value of 1 picks the bus label below. The default 2 and any other
                // parsed value show the subway label.
                channel = GeoMath.parseChannel(channelName);
            } catch (IllegalArgumentException e) {
                // 未知渠道时保持默认值
            }
        }
        ((TextView) root.findViewById(R.id.rideCodeChannel)).setText(
                channel == 1 ? R.string.ride_code_channel_bus : R.string.ride_code_channel_subway);
        return root;
    }
}
