package unnamed;

import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;
import java.util.Map;

/**
 * 替身（stand-in）：代替 XXPermissions 权限库的权限对象缓存（在本包中名为 PermissionRegistry），只含本项目调用的成员。
 */
public final class PermissionRegistry {
    /** 权限名到权限对象的缓存；调用方未命中时自建并放入。 */
    public static final Map<String, IPermission> cache = new HashMap<>();

    private PermissionRegistry() {
    }

    /** 按权限名取缓存的权限对象；未缓存时为 null。 */
    public static IPermission find(String name) {
        return cache.get(name);
    }
}
