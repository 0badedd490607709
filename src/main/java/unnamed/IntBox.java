/*
 * Holds either an autoboxed Integer or another IntBox.
 */
package unnamed;

/**
 * 加载协调器里的一个小值盒：装一个整数种类或另一个值盒。
 */
public final class IntBox {
    /**
     * Typed Object, so readers must check which of the two it holds.
     */
    public final Object value;

    public IntBox(int kind) {
        this.value = kind;
    }

    public IntBox(IntBox inner) {
        this.value = inner;
    }
}
