/*
 * Contract for objects that release what they hold through a single dispose call.
 */
package unnamed;

/**
 * 可销毁资源接口。
 */
public interface Disposable2
{
    void dispose();
}
