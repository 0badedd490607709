/*
 * The frame is kept within 0 to frameCount - 1.
 */
package unnamed;

/**
 * 逐帧动画的帧状态：frameCount 为总帧数，frame 为当前帧；advance 前进或后退一帧，帧号变了返回 true。
 */
public class ChipState {
    public int frameCount;
    public int frame;

    public ChipState(int frameCount) {
        this.frameCount = frameCount;
    }

    public boolean advance(boolean forward) {
        // With frameCount 3 and frame 2, moving forward gives min(3, 2) = 2, equal to frame, so it
        // returns false. With frameCount 0, forward gives -1 and is refused.
        int next = forward ? Math.min(this.frame + 1, this.frameCount - 1) : Math.max(this.frame - 1, 0);
        if (next < 0 || next == this.frame) {
            return false;
        }
        this.frame = next;
        return true;
    }
}
