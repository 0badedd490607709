/*
 * Installs an AdInitListeners set on the shared GroMoreRuntime coordinator.
 */
package unnamed;

import com.fenrizo.ads.gromore.GroMoreRuntime;

/**
 * 在主线程把初始化回调交给协调器；kind 0 为登记新配置的回调。
 */
public final class ListenerDispatchTask implements Runnable {
    public final int kind;
    public final AdInitListeners listeners;

    public ListenerDispatchTask(int kind, AdInitListeners listeners) {
        this.kind = kind;
        this.listeners = listeners;
    }

    @Override
    public final void run() {
        GroMoreCoordinator coordinator = GroMoreRuntime.coordinator;
        // listeners is replaced even with null.
        coordinator.listeners = listeners;
        if (listeners != null && listeners.logger != null) {
            // A logger is only replaced by a non-null one, so an earlier logger survives a set
            // without one.
            coordinator.logger = listeners.logger;
        }
    }
}
