/*
 * Immutable holder that keeps one report's reporter, context and key together, so the success and
 * failure paths both read the same three values, each set once in the constructor.
 */
package com.fenrizo.ads.gromore;

import unnamed.ReportContext;

/**
 * 一次已发出的激活上报：上报器（持有存储）、日志上下文与上报 key，成功和失败处理共用。
 */
public final class ActivationReportTask {
    public final ActivationReporter reporter;
    public final ReportContext session;
    public final String reportKey;

    public ActivationReportTask(ActivationReporter reporter, ReportContext session, String reportKey) {
        this.reporter = reporter;
        this.session = session;
        this.reportKey = reportKey;
    }
}
