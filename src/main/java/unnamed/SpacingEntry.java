/*
 * Immutable navigation entry holding only the two padding values applied to the spacer row.
 */
package unnamed;

/** 导航菜单中分组之间的间隔行，带上下内边距。 */
public final class SpacingEntry implements NavigationEntry {
    public final int paddingTop;
    public final int paddingBottom;

    public SpacingEntry(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
