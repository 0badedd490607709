package unnamed;

/**
 * 列表中的一个组成项；ItemProvider 本身也是一个组成项。
 */
public interface Component {
}
