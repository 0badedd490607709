/*
 * Pairs a target object with a released flag. getInstance lazily builds one shared ref whose
 * target is a registry with a main-looper handler, and release either destroys an ad target or
 * marks an empty ref released.
 */
package unnamed;

import android.os.Looper;

public final class DestroyableRef {
    public static DestroyableRef instance;

    public Object target;
    public boolean released;

    public DestroyableRef(boolean released, SwitchConfig target) {
        this.released = released;
        this.target = target;
    }

    public static DestroyableRef wrap(SwitchConfig destroyable) {
        return new DestroyableRef(true, destroyable);
    }

    /**
     * The method modifier and the inner block both lock on the class, so concurrent first calls
     * create only one instance, which starts unreleased.
     */
    public static synchronized DestroyableRef getInstance() {
        DestroyableRef destroyableRef;
        synchronized (DestroyableRef.class) {
            if (instance == null) {
                DestroyableRef ref = new DestroyableRef();
                ref.released = false;
                MapViewRegistry registry = new MapViewRegistry();
                registry.handler = new GuideMessageHandler(registry, Looper.getMainLooper(), 3);
                ref.target = registry;
                instance = ref;
            }
            destroyableRef = instance;
        }
        return destroyableRef;
    }

    /**
     * A null target only sets released; a live target is destroyed unless it already reports
     * destroyed, and released is left as it was.
     */
    public static void release(DestroyableRef ref) {
        AdInstance destroyable = (AdInstance) ref.target;
        if (destroyable == null) {
            ref.released = true;
            return;
        }
        if (!destroyable.isDestroyed()) {
            destroyable.destroy();
        }
    }

    public DestroyableRef(Object target, boolean released) {
        this.target = target;
        this.released = released;
    }

    public DestroyableRef() {
    }
}
