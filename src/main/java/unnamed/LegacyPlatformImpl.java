package unnamed;

/**
 * 系统版本低于 34 时使用的实现。
 */
public final class LegacyPlatformImpl implements PlatformImpl {
}
