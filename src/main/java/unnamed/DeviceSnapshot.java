/*
 * Immutable set of device signals: an OAID string and seven Integer flags. DeviceSignals fills the
 * flags with 1 for yes and 0 for no. The fields are boxed Integers, so code that reads them must
 * allow for null if other callers pass it.
 */
package unnamed;

/**
 * 设备信号快照：缓存的 OAID 与七个标志（1 是、0 否）。
 */
public final class DeviceSnapshot {
    public final String oaid;
    public final Integer vpnOn;
    public final Integer devMode;
    public final Integer noSim;
    public final Integer privacyRead;
    public final Integer chargingFull;
    public final Integer screenshot;
    public final Integer screenRecord;

    /**
     * Seven Integer parameters of the same type sit side by side, so callers must keep this exact
     * order.
     */
    public DeviceSnapshot(String oaid, Integer vpnOn, Integer devMode, Integer noSim, Integer privacyRead,
                          Integer chargingFull, Integer screenshot, Integer screenRecord) {
        this.oaid = oaid;
        this.vpnOn = vpnOn;
        this.devMode = devMode;
        this.noSim = noSim;
        this.privacyRead = privacyRead;
        this.chargingFull = chargingFull;
        this.screenshot = screenshot;
        this.screenRecord = screenRecord;
    }
}
