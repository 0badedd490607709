package unnamed;

/**
 * ImplHolder 按系统版本选出的实现的共同类型。
 */
public interface PlatformImpl {
}
