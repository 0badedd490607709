/*
 * Records the request code of an activity or permission result and then dismisses the host
 * fragment; onResume does nothing.
 */
package unnamed;

/**
 * 宿主片段的委托：宿主只为一次跳转或权限请求而加入，结果到达后把宿主移除。
 */
public final class HostedEyrieView implements EyrieView {
    /** 宿主片段，销毁后置空 */
    public FragmentLifecycle host;
    /** 最近一次收到结果的请求码，尚无结果时为 -1 */
    public int lastRequestCode = -1;

    public HostedEyrieView(FragmentLifecycle host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(int requestCode) {
        finish(requestCode);
    }

    @Override
    public void onDestroy() {
        host = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode) {
        finish(requestCode);
    }

    @Override
    public void onResume() {
    }

    /**
     * Both result callbacks land here. The code is recorded even after onDestroy has cleared the
     * host, and dismiss is skipped in that case.
     */
    private void finish(int requestCode) {
        lastRequestCode = requestCode;
        if (host != null) {
            host.dismiss();
        }
    }
}
