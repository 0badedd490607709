package unnamed;

/**
 * 轮播布局中的一个关键线位置（Material 包内可见的 KeylineState.Keyline 在本包中的对应），
 * 只含本包读取的部分：cutoff 为该位置被裁掉的尺寸，0 表示完整显示。
 */
public final class SlotItem {
    public final float cutoff;

    public SlotItem(float cutoff) {
        this.cutoff = cutoff;
    }
}
