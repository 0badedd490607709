package unnamed;


/**
 * 替身（stand-in）：代替 GroMore 聚合 adapter（GDT 视频加载器）的内部类（在本包中名为 TaggedAdLoader），只含本项目调用的成员；不联网，不出广告。
 */
public class TaggedAdLoader {
    public String tag;
}
