package unnamed;

/**
 * 磁盘缓存中正在编辑的条目；条目的 currentEditor 非空时该条目在日志里记为 DIRTY。
 */
public final class Editor {
    public final Entry entry;

    public Editor(Entry entry) {
        this.entry = entry;
    }
}
