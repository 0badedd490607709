package unnamed;

/**
 * ResultCallback3 成功与失败回调共用的搜索结果。
 */
public class SearchResult {
}
