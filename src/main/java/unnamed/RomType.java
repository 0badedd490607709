/*
 * Lists vendor ROM families, each keyed by a lowercase manufacturer string. Enum constants are
 * singletons, so the mutable version fields hold one value per ROM type for the whole process.
 */
package unnamed;

/**
 * 厂商 ROM 种类。manufacturer 与 Build.MANUFACTURER 比对（不分大小写），版本字段在识别时写入。
 */
public enum RomType {
    MIUI("xiaomi"),
    Flyme("meizu"),
    RH("huawei"),
    ColorOS("oppo"),
    FuntouchOS("vivo"),
    SmartisanOS("smartisan"),
    AmigoOS("amigo"),
    EUI("letv"),
    Sense("htc"),
    LG("lge"),
    Google("google"),
    NubiaUI("nubia"),
    Other("");

    public final String manufacturer;
    public String versionName;
    public String versionDisplay;
    public int majorVersion;

    RomType(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
