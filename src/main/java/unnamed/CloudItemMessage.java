/*
 * Mutable pair of a cloud item detail result and its listener; both stay null until assigned.
 */
package unnamed;

import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudSearch;

/**
 * 云图详情检索结果的主线程消息：结果与要回调的监听器。
 */
public final class CloudItemMessage {
    public CloudItemDetail result;
    public CloudSearch.OnCloudSearchListener listener;
}
