package unnamed;

/**
 * 替身（stand-in）：代替穿山甲（Pangle/CSJ）广告 SDK 的广告位参数 AdSlot（在本包中名为 RewardSlot），只含本项目写入的字段；
 * 替身 SDK 不读它，不联网，不出广告。
 */
public final class RewardSlot {
    public String placementId;
    public int adCount;
    public boolean supportDeepLink;
    public boolean renderControl;
    public int width;
    public int height;
    public float expressWidth;
    public float expressHeight;
    public String mediaExtra;
    public String userId;
    public int orientation;
    public boolean autoPlay;
    public String bidPayload;
    public int rewardCount;
    public String rewardLabel;
    public String creativeTag;
    public String externalId;
    public String extraParams;
    public int renderType;
    public String abTag;
    public String primaryId;
    public AdLoadType loadType;
    public String linkTag;
    public int loadSequence;
    public MapItem mediationSlot;
}
