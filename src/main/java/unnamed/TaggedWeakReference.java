/*
 * Weak reference to an OkHttp RealCall that also holds an extra tag object strongly, next to the
 * call.
 */
package unnamed;

import java.lang.ref.WeakReference;

import okhttp3.internal.connection.RealCall;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(RealCall referent, Object tag) {
        super(referent);
        this.tag = tag;
    }
}
