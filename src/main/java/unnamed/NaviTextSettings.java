/*
 * Two process-wide volatile flags choose which listeners receive navigation broadcast text.
 */
package unnamed;

/**
 * 导航播报文字的方式：只开扩展文字、未开标准文字时，播报文字只发给扩展监听器。
 */
public final class NaviTextSettings {
    public static volatile boolean extendedTextEnabled;
    public static volatile boolean standardTextEnabled = true;

    private NaviTextSettings() {
    }
}
