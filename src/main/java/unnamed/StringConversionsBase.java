package unnamed;

/**
 * 字符串转数字工具的基类（Kotlin 标准库中包内可见的 StringsKt__StringNumberConversionsKt 分段在本包中的对应）。
 * 子类的解析方法都是静态的，基类不提供成员。
 */
public abstract class StringConversionsBase {
}
