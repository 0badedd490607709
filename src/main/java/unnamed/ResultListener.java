/*
 * Callback that shows an ad using whatever context the implementer holds.
 */
package unnamed;

/**
 * 按当前上下文展示广告的回调
 */
public interface ResultListener {
    void showAdWithContext();
}
