package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 字符串列表的 Gson 类型，用于读写缓存里的广告位 key 列表。
 */
public final class StringListType extends TypeToken<List<String>> {
    public final Type type = getType();
}
