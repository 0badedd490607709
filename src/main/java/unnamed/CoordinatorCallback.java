/*
 * Turns the result of an InitCallback into a call to coordinator.finishInit. Success passes true
 * with a null message, and an error passes false with a text that includes the code and message.
 * kind is not read.
 */
package unnamed;

/**
 * 把 SDK 初始化结果交给协调器；kind 6 为启动时的初始化。
 */
public final class CoordinatorCallback implements InitCallback {
    public final int kind;
    public final GroMoreCoordinator coordinator;

    public CoordinatorCallback(int kind, GroMoreCoordinator coordinator) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final void onSuccess() {
        coordinator.finishInit(true, null);
    }

    @Override
    public final void onError(int code, String message) {
        // Code 5 with message "x" gives "code=5, message=x".
        coordinator.finishInit(false, "code=" + code + ", message=" + message);
    }
}
