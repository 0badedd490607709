package unnamed;

/**
 * 广告事件回调。各方法默认不做任何事，实现方只覆盖关心的事件；{@link #NO_OP} 忽略全部事件。
 */
public interface AdListener {
    AdListener NO_OP = new AdListener() {
    };

    /** 广告已展示 */
    default void onShown() {
    }

    default void onClicked() {
    }

    /** 广告已渲染，可以展示 */
    default void onRendered() {
    }

    default void onClosed() {
    }

    default void onError(int code, String message) {
    }

    default void onLoaded() {
    }

    /** 广告流程正常结束 */
    default void onSuccess() {
    }

    /** 广告流程被取消 */
    default void onCancel() {
    }
}
