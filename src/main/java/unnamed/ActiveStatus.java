/*
 * Singleton marker for the not-completed state, printing as "Active".
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

public final class ActiveStatus implements NotCompleted {
    public static final ActiveStatus ACTIVE = new ActiveStatus();

    @Override
    public final String toString() {
        return "Active";
    }
}
