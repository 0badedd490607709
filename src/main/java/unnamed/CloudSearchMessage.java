/*
 * Mutable pair of a cloud search result and its listener; both stay null until assigned.
 */
package unnamed;

import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;

/**
 * 云图检索结果的主线程消息：结果与要回调的监听器。
 */
public final class CloudSearchMessage {
    public CloudResult result;
    public CloudSearch.OnCloudSearchListener listener;
}
