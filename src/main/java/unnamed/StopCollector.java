/*
 * getRadius supplies how far from the origin searches should look.
 */
package unnamed;

/**
 * 附近公交站线路收集：每个站点的线路检索交回一个候选站，并各调用一次 onSearchFinished
 */
public interface StopCollector {
    int getRadius();

    void addCandidate(StopCandidate candidate);

    void onSearchFinished();
}
