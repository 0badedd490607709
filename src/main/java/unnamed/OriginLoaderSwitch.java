/*
 * Contract with one method that switches to the original loader.
 */
package unnamed;

public interface OriginLoaderSwitch {
    //开关启用原始加载器
    void useOriginLoader();
}
