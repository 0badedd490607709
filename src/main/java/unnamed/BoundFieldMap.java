package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 反射适配器的字段表（Gson ReflectiveTypeAdapterFactory.FieldsData 在本包中的对应）：
 * byName 按 JSON 名找 BoundField（读取用），fields 为写出顺序。
 */
public final class BoundFieldMap {
    public final Map byName;
    public final List fields;

    public BoundFieldMap(Map byName, List fields) {
        this.byName = byName;
        this.fields = fields;
    }
}
