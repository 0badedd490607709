package unnamed;

/**
 * 持有者类（ConfigHolder、ResultHolder）里装的载荷；没有成员被调用。
 */
public interface Payload {
}
