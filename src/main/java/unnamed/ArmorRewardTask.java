package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建携带错误码的 armor_reward 请求。
 */
public final class ArmorRewardTask implements com.byazt.zmh.bm {
    public final int errorCode;

    public ArmorRewardTask(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Each call builds a fresh request. The string passed to qu is JSON holding only errorCode,
     * for example {"errorCode":3}.
     */
    @Override
    public com.byazt.yq.bm bm() throws JSONException {
        com.byazt.yq.qu<com.byazt.yq.qu> request =
                com.byazt.yq.qu.qu();
        request.bm("armor_reward");

        JSONObject data = new JSONObject();
        data.put("errorCode", errorCode);
        request.qu(data.toString());
        return request;
    }
}
