/*
 * Plain data holder for the price details of one ad display, with public mutable fields and one
 * getter for each. ecpm is kept as a String and reqBiddingType as a boxed Integer, so either may
 * be null and callers must parse or unbox with care.
 */
package unnamed;

import java.util.Map;

/**
 * 一次广告展示的价格信息：请求 id、代码位、eCPM（分，字符串）、渠道与分组等。
 */
public final class EcpmInfo {
    public String requestId;
    public String slotId;
    /**
     * Stored as text: compare it only after parsing, since as strings "100" sorts before "99".
     */
    public String ecpm;
    public String subChannel;
    public String sdkName;
    public String customSdkName;
    public String ritType;
    public String segmentId;
    public String abTestId;
    public String scenarioId;
    public String levelTag;
    public Integer reqBiddingType;
    /**
     * The getter returns this same map, so a caller's changes show up in this object.
     */
    public Map<String, String> customData;

    public String getRequestId() {
        return requestId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getCustomSdkName() {
        return customSdkName;
    }

    public String getRitType() {
        return ritType;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getAbTestId() {
        return abTestId;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public String getLevelTag() {
        return levelTag;
    }

    public Integer getReqBiddingType() {
        return reqBiddingType;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}
