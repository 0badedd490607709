package unnamed;

/**
 * 系统版本 34 及以上（或版本未知）时使用的实现。
 */
public final class DefaultPlatformImpl implements PlatformImpl {
}
