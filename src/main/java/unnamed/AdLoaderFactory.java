package unnamed;

/**
 * 广告监听适配器的类型标记；没有成员被调用。
 */
public interface AdLoaderFactory {
}
