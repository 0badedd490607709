package unnamed;

import com.google.gson.JsonIOException;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * 合并后的抛错辅助方法：调用处在出错时调用其一，方法总是抛出异常、不会正常返回
 * （调用处其后的 return 只为满足编译）。
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    // region 库内部复本（Gson / Retrofit / Kotlin 集合 / Material）

    /** 反射调用失败（Gson 访问检查）：抛出带原因的 JsonIOException。 */
    public static void throwJsonIO(String message, Throwable cause) {
        throw new JsonIOException(message, cause);
    }

    /** 导航 SDK 内部复本：服务返回的数据无法解析，抛出带消息的 AmapException。 */
    public static void throwAmap(String message) throws AmapException {
        throw new AmapException(message);
    }

    /** 必需的值为 null（Retrofit 结果包装）：抛出 NullPointerException。 */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** 抛出带消息的 RuntimeException。 */
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /** 抛出带消息和原因的 RuntimeException。 */
    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** 磁盘缓存日志行不合法：抛出带前缀 prefix 与内容 detail 的 IO 异常（未检查包装）。 */
    public static void throwIO(String detail, String prefix) {
        throw new java.io.UncheckedIOException(new java.io.IOException(prefix + detail));
    }

    /** 迭代越界：抛出 NoSuchElementException。 */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** 迭代期间列表被修改：抛出 ConcurrentModificationException。 */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    // endregion
}
