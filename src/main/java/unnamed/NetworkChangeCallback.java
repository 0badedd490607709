/*
 * Forwards default-network events to one of two monitors chosen by kind. For kind 0, every event
 * (available, capability change or loss) becomes a "network" signal on the AdSwitchSignalMonitor.
 * For any other kind, only availability and qualifying capability changes reach
 * NetworkMonitor.onNetworkReady, and a loss goes to the base class.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    // 0: signalMonitor 为 AdSwitchSignalMonitor；其他值: NetworkMonitor
    public final int kind;
    /**
     * Cast on each event to the type that kind selects, so a mismatched pair fails with
     * ClassCastException at the first callback.
     */
    public final Object signalMonitor;

    public NetworkChangeCallback(int kind, Object signalMonitor) {
        this.kind = kind;
        this.signalMonitor = signalMonitor;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                AdSwitchSignalMonitor adSwitchSignalMonitor = (AdSwitchSignalMonitor) this.signalMonitor;
                adSwitchSignalMonitor.postSignal("network");
                return;
            default:
                NetworkMonitor.onNetworkReady((NetworkMonitor) this.signalMonitor);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                AdSwitchSignalMonitor adSwitchSignalMonitor = (AdSwitchSignalMonitor) this.signalMonitor;
                adSwitchSignalMonitor.postSignal("network");
                return;
            default:
                // A capability change counts only when the network has both capabilities checked
                // below; a network that has internet but is not yet validated is ignored until a
                // later change.
                if (networkCapabilities == null) {
                    return;
                }
                // 12: INTERNET，16: VALIDATED
                if (!networkCapabilities.hasCapability(12) || !networkCapabilities.hasCapability(16)) {
                    return;
                }
                NetworkMonitor.onNetworkReady((NetworkMonitor) this.signalMonitor);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        switch (this.kind) {
            case 0:
                AdSwitchSignalMonitor adSwitchSignalMonitor = (AdSwitchSignalMonitor) this.signalMonitor;
                adSwitchSignalMonitor.postSignal("network");
                return;
            default:
                super.onLost(network);
                return;
        }
    }
}
