package unnamed;

/**
 * 广告记录（AdRecord.report）附带的上报数据；没有成员被调用。
 */
public final class ReportData {
}
