/*
 * Mutable holder pairing a placement id with a listener and a renderer.
 */
package unnamed;

public final class SlotInfo {
    public String placementId;
    public EventCallback listener;
    public AdRenderer renderer;
}
