/*
 * Single-method callback that receives one string result.
 */
package unnamed;

public interface StringCallback {
    void onResult(String str);
}
