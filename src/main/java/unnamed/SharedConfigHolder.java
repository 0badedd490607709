/*
 * Builds one ConfigBuilder with a fresh ParseState when the class initializes, logs once, and
 * publishes the builder as SHARED_CONFIG.
 */
package unnamed;

import android.text.TextUtils;

public abstract class SharedConfigHolder {
    public static final ConfigBuilder SHARED_CONFIG;

    static {
        ConfigBuilder builder = new ConfigBuilder(1);
        builder.parseState = new ParseState();
        LogHelper.info(TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil");
        SHARED_CONFIG = builder;
    }
}
