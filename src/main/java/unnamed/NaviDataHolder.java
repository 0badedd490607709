/*
 * Mutable container of three public references: two AdSlot values and one FailureHelper.
 */
package unnamed;

public final class NaviDataHolder {
    public AdSlot startInfo;
    public FailureHelper middleInfo;
    public AdSlot endInfo;
}
