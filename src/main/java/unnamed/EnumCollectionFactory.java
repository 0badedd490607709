package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class EnumCollectionFactory implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        int i = this.kind;
        Type type = this.type;
        Object obj = null;
        // kind 0 builds an EnumSet, and any other value builds an EnumMap.
        switch (i) {
            case 0:
                // The type must be parameterized, with a Class as its first argument, such as
                // EnumSet<Color>. A wildcard or type variable is rejected.
                if (!(type instanceof ParameterizedType)) {
                    FailureHelper.throwJsonIo(type, "Invalid EnumSet type: ");
                    break;
                } else {
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(type2 instanceof Class)) {
                        FailureHelper.throwJsonIo(type, "Invalid EnumSet type: ");
                        break;
                    } else {
                        obj = EnumSet.noneOf((Class) type2);
                        break;
                    }
                }
            default:
                if (!(type instanceof ParameterizedType)) {
                    FailureHelper.throwJsonIo(type, "Invalid EnumMap type: ");
                    break;
                } else {
                    Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(type3 instanceof Class)) {
                        FailureHelper.throwJsonIo(type, "Invalid EnumMap type: ");
                        break;
                    } else {
                        obj = new EnumMap((Class) type3);
                        break;
                    }
                }
        }
        // The collection is new and empty on each call. If throwJsonIo returns instead of
        // throwing, null is returned.
        return obj;
    }
}
