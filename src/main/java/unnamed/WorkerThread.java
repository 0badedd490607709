/*
 * A thread named ManifestConfig whose run passes an empty JSONObject to GdtAdAdapter.applyOptions.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 检索 SDK 初始化的后台线程：没有下发配置时按空配置写入各检索选项的默认值。
 */
public final class WorkerThread extends Thread {
    public final GdtAdAdapter adapter;

    public WorkerThread(GdtAdAdapter adapter) {
        super("ManifestConfig");
        this.adapter = adapter;
    }

    @Override
    public void run() {
        GdtAdAdapter.applyOptions(new JSONObject());
    }
}
