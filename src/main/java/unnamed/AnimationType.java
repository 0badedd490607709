package unnamed;

/**
 * PropertyAnimatorListener 的属性选择：5 为 translationX，6 为 translationY，7 为等比缩放，其余为透明度。
 */
public final class AnimationType {
    public final int type;

    public AnimationType(int type) {
        this.type = type;
    }
}
