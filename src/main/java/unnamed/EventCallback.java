/*
 * Receives one AdRecord per event through its single onEvent method.
 */
package unnamed;

public interface EventCallback {
    void onEvent(AdRecord record);
}
