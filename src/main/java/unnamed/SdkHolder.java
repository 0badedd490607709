/*
 * Creates one shared SDK object at class load; AdSession.start uses it.
 */
package unnamed;

public abstract class SdkHolder {
    public static final com.byazt.zh.or sdkInstance = new com.byazt.zh.or();
}
