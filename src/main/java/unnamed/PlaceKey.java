/*
 * Serializable key that identifies a place by name alone. equals compares names with null-aware
 * TextUtils.equals. hashCode stays consistent with it by hashing the name, or returning 0 when the
 * name is null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public final class PlaceKey implements Serializable {
    public String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaceKey.class != obj.getClass()) {
            return false;
        }
        PlaceKey other = (PlaceKey) obj;

        return TextUtils.equals(name, other.name);
    }

    @Override
    public final int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
