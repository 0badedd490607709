/*
 * Gson type adapter factory for Map types. For a Map raw type it works out the key and value
 * types: String and String for Properties, otherwise the map's resolved generic arguments, with
 * Object and Object as a fallback. It then looks up an adapter for each, wraps each one together
 * with its type, and gets a constructor for the requested map class. From these and this factory
 * it builds a MapAdapter. Non-map types yield null, which lets Gson try other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.GsonPreconditions;
import com.google.gson.internal.GsonTypes;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;
import java.util.Properties;

public final class dr implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;
    public final boolean complexMapKeySerialization;

    public dr(ConstructorConstructor constructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.getType();

        Class rawType = typeToken.getRawType();
        if (!Map.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type[] keyAndValueTypes;
        // Properties maps are treated as String to String whatever generics are declared.
        if (Properties.class.isAssignableFrom(rawType)) {
            keyAndValueTypes = new Type[]{String.class, String.class};
        } else {
            // A wildcard such as ? extends Map<K, V> is replaced by its first upper bound before
            // key and value types are resolved.
            if (type instanceof WildcardType) {
                type = ((WildcardType) type).getUpperBounds()[0];
            }
            GsonPreconditions.checkArgument(Map.class.isAssignableFrom(rawType));
            // Resolves K and V of Map<K, V> for the concrete type, so HashMap<String, Integer>
            // gives String and Integer. The result is rebuilt as a Map type and its arguments are
            // read back, with Object and Object used if it is not parameterized.
            Type supertypeForTypeArguments = GsonTypes.newParameterizedTypeWithOwner(null, Map.class, GsonTypes.getMapKeyAndValueTypes(type, rawType));
            keyAndValueTypes = supertypeForTypeArguments instanceof ParameterizedType ? ((ParameterizedType) supertypeForTypeArguments).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        }
        Type keyType = keyAndValueTypes[0];
        Type valueType = keyAndValueTypes[1];

        TypeAdapter keyTypeAdapter = null;
        // Boolean keys use Gson's string-form boolean adapter, since JSON object keys are strings,
        // so true is written as the name "true".
        if (keyType == Boolean.TYPE || keyType == Boolean.class) {
            keyTypeAdapter = TypeAdapters.BOOLEAN_AS_STRING;
        } else {
            keyTypeAdapter = gson.getAdapter(TypeToken.get(keyType));
        }
        TypeAdapterWrapper keyWrapper = new TypeAdapterWrapper(gson, keyTypeAdapter, keyType);
        TypeAdapter valueTypeAdapter = gson.getAdapter(TypeToken.get(valueType));
        TypeAdapterWrapper valueWrapper = new TypeAdapterWrapper(gson, valueTypeAdapter, valueType);
        // The constructor comes from the requested type token, so deserializing into a
        // TreeMap-typed target builds a TreeMap and not some other Map.
        ObjectConstructor constructor = this.constructorConstructor.get(typeToken, false);
        return new MapAdapter(this, keyWrapper, valueWrapper, constructor);
    }
}
