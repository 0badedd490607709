/*
 * Lists the system property names, file paths and package names that startup detection checks for
 * emulator traits, and provides a trim-to-null helper.
 */
package unnamed;

/**
 * 启动检测读取的模拟器特征来源：系统属性名、特征文件路径与模拟器自带应用的包名。
 * 启动页按固定次数遍历（属性 10 个、文件 15 个、包名 7 个）。
 */
public final class EmulatorSignals {
    /**
     * Startup walks this array by a fixed count, so adding or removing a name must be matched by
     * the same change to that count.
     */
    public static final String[] SYSTEM_PROPERTIES = {
            "ro.kernel.qemu",
            "ro.hardware",
            "ro.product.model",
            "ro.product.manufacturer",
            "ro.product.brand",
            "ro.product.device",
            "ro.product.board",
            "ro.board.platform",
            "ro.build.characteristics",
            "ro.bootimage.build.fingerprint",
    };

    /**
     * Same rule as above: the startup loop count must equal this array's length.
     */
    public static final String[] FILE_PATHS = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/system/lib/libdroid4x.so",
            "/system/bin/nox-prop",
            "/system/bin/ttVM-prop",
            "/system/bin/microvirt-prop",
            "/system/bin/androVM-prop",
            "/system/lib/vboxguest.ko",
            "/system/lib/vboxsf.ko",
    };

    /**
     * Same rule again for the package list and its loop count.
     */
    public static final String[] PACKAGES = {
            "com.bignox.app.store.hd",
            "com.bluestacks.home",
            "com.microvirt.market",
            "com.mumu.launcher",
            "com.kaopu001.tiantianserver",
            "com.vphone.launcher",
            "com.google.android.launcher.layouts.genymotion",
    };

    /**
     * 去掉首尾空白，空串与 null 都返回 null
     */
    public static String trimToNull(String value) {
        if (value == null) {
            return null;
        }
        // Example: "  x86 " gives "x86", and "   " trims to empty and gives null.
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
