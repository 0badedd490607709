/*
 * The flags are Integer rather than int, so a field left unset stays null and can be told apart
 * from an explicit 0.
 */
package unnamed;

/**
 * 一次广告开关请求的调用方参数；为 null 的项由本地配置或设备信号补齐。标志位 1 为是、0 为否。
 */
public final class SwitchParams {
    public String oaid;
    public String track;
    public String appMark;
    public String packageName;
    public String channel;
    public String appId;
    public Integer vpnOn;
    public Integer devMode;
    public Integer noSim;
    public Integer privacyRead;
    public Integer chargingFull;
    public Integer screenshot;
    public Integer screenRecord;
}
