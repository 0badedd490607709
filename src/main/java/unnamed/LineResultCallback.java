/*
 * Receives one page of bus lines with failure and paging flags.
 */
package unnamed;

import java.util.List;

/**
 * 一页公交线路未能加载时的回调：提示文字、线路、是否失败（可重试）、是否还有下一页
 */
public interface LineResultCallback {
    void onLineResult(String message, List lines, boolean failed, boolean hasMore);
}
