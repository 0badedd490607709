/*
 * Holds one value behind a lock, with a version counter whose parity marks a running update pass:
 * even means idle, odd means a pass is running. setValue stores the value, and a setter that finds
 * an odd version only bumps it by 2 and returns, so concurrent setters fold into the pass already
 * running.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
public final class StateFlowImpl implements StateHolder {
    public int version;
    private volatile Object _state;

    public StateFlowImpl(Object initialValue) {
        this._state = initialValue;
    }

    /**
     * Null is stored as the NULL symbol. Setting an equal value returns without touching version.
     */
    public final void setValue(Object value) {
        if (value == null) {
            value = NullSurrogateKt.NULL;
        }
        int currentVersion;
        synchronized (this) {
            if (Intrinsics.areEqual(this._state, value)) {
                return;
            }
            this._state = value;
            currentVersion = this.version;
            // an odd version means another update is in progress
            if ((currentVersion & 1) != 0) {
                currentVersion += 2;
                this.version = currentVersion;
                return;
            }
            currentVersion++;
            this.version = currentVersion;
        }
        // Example: version 0, setter A makes it 1. Setter B arrives now, sees an odd version,
        // stores its value, makes it 3 and returns. A's loop sees 3, not 1, adopts 3, and on the
        // next pass makes it 4.
        while (true) {
            synchronized (this) {
                int latestVersion = this.version;
                if (latestVersion == currentVersion) {
                    currentVersion++;
                    this.version = currentVersion;
                    return;
                }
                currentVersion = latestVersion;
            }
        }
    }
}
