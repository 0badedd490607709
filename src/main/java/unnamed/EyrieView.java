/*
 * Lifecycle callbacks that a host fragment forwards, carrying only request codes.
 */
package unnamed;

/**
 * 宿主片段把生命周期回调转交给的委托。
 */
public interface EyrieView {
    void onActivityResult(int requestCode);

    void onDestroy();

    void onRequestPermissionsResult(int requestCode);

    void onResume();
}
