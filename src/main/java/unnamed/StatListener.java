package unnamed;

/**
 * 语音合成统计上报任务的回调对象（上报任务只持有它，不调用其成员）。
 */
public final class StatListener {
}
