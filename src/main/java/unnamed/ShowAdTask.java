/*
 * Task that refreshes a map's logo only if both weakly held references are still alive when it
 * runs.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 地图标志的刷新任务：地图委托与上下文都还在时刷新地图标志。只经弱引用持有二者。
 */
public final class ShowAdTask extends BaseTask {
    public final int kind;
    public WeakReference<BuildingHider> delegateRef;
    public WeakReference<Context> contextRef;

    public ShowAdTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void runTask() {
        // Either reference may be unset or already cleared; in either case the task does nothing.
        BuildingHider delegate = delegateRef == null ? null : delegateRef.get();
        Context context = contextRef == null ? null : contextRef.get();
        if (delegate != null && context != null) {
            delegate.refreshLogo();
        }
    }
}
