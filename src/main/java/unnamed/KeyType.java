package unnamed;

/**
 * SDK 使用的 Key 种类。
 */
public enum KeyType {
    MAP_KEY
}
