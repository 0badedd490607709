package unnamed;

/**
 * 配置来源：GdtAdAdapter 的配置角色（adType 0）把它装进 ConfigHolder；没有成员被调用。
 */
public interface ConfigSource extends Payload {
}
