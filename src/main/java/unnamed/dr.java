package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Gson factory for Map types. It resolves key and value types and builds a MapAdapter.
 */
public final class dr implements TypeAdapterFactory {

    public final ConstructorProvider constructorConstructor;
    public final boolean complexMapKeySerialization;

    public dr(ConstructorProvider constructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeKey typeToken) {
        Type type = typeToken.type;

        Class rawType = typeToken.rawType;
        // Returning null lets Gson try other factories for non-Map types.
        if (!Map.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type[] keyAndValueTypes;
        // Properties always maps String to String, whatever its declared type.
        if (Properties.class.isAssignableFrom(rawType)) {
            keyAndValueTypes = new Type[]{String.class, String.class};
        } else {
            if (type instanceof WildcardType) {
                // A wildcard such as ? extends Map<K, V> is replaced by its first upper bound
                // before the type arguments are resolved.
                type = ((WildcardType) type).getUpperBounds()[0];
            }
            PrefsUtils.require(Map.class.isAssignableFrom(rawType));
            Type supertypeForTypeArguments = gt.s(type, rawType, gt.o(type, rawType, Map.class), new HashMap());
            // A raw Map without type arguments falls back to Object keys and values.
            keyAndValueTypes = supertypeForTypeArguments instanceof ParameterizedType ? ((ParameterizedType) supertypeForTypeArguments).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        }
        Type keyType = keyAndValueTypes[0];
        Type valueType = keyAndValueTypes[1];

        TypeAdapter keyTypeAdapter = null;
        // Both boolean and Boolean keys use the dedicated key adapter instead of Gson's lookup.
        if (keyType == Boolean.TYPE || keyType == Boolean.class) {
            keyTypeAdapter = BuiltinAdapters.booleanKeyAdapter;
        } else {
            keyTypeAdapter = gson.getAdapter(new TypeKey(keyType));
        }
        TypeAdapterWrapper keyWrapper = new TypeAdapterWrapper(gson, keyTypeAdapter, keyType);
        TypeAdapter valueTypeAdapter = gson.getAdapter(new TypeKey(valueType));
        TypeAdapterWrapper valueWrapper = new TypeAdapterWrapper(gson, valueTypeAdapter, valueType);
        Factory constructor = this.constructorConstructor.get(typeToken, false);
        return new MapAdapter(this, keyWrapper, valueWrapper, constructor);
    }
}
