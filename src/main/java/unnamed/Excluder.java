/*
 * Gson TypeAdapterFactory that decides per class, separately for writing and reading, whether a
 * type is excluded, using the version setting, inner-class rules and two ExclusionStrategy lists.
 * create asks isExcluded for both directions and returns an ExclusionTypeAdapter only when at
 * least one applies. Changes are copy-on-write: withExclusionStrategy clones and changes the copy,
 * leaving the shared DEFAULT as it was.
 */
package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gson 的排除策略处理器。
 * 判定类型在序列化或反序列化时是否应被排除。
 */
public final class Excluder implements TypeAdapterFactory, Cloneable
{
    public static final Excluder DEFAULT = new Excluder();
    public boolean strictMode;
    /**
     * -1.0 turns the Since/Until checks off; any other value is compared against those
     * annotations.
     */
    public double version = -1.0;
    public int modifiers = 136;
    public boolean serializeInnerClasses = true;
    public List serializationStrategies;
    /**
     * Both lists start as the same immutable empty list, which is why strategies are only ever
     * added to fresh ArrayList copies.
     */
    public List deserializationStrategies = serializationStrategies = Collections.EMPTY_LIST;

    @Override
    public final Excluder clone()
    {
        try
        {
            // Object.clone is shallow, so the copy shares the strategy lists until
            // withExclusionStrategy replaces them.
            return (Excluder) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            FailureHelper.throwAssertion(e);
            return null;
        }
    }

    public final boolean isExcluded(Class clazz, boolean serialization)
    {
        if (version != -1.0)
        {
            Since since = (Since) clazz.getAnnotation(Since.class);
            Until until = (Until) clazz.getAnnotation(Until.class);
            if (since != null)
            {
                double sinceValue = since.value();
                // With version 1.5, @Since(2.0) excludes the class and @Since(1.5) keeps it.
                if (!(version >= sinceValue))
                {
                    return true;
                }
            }
            if (until != null)
            {
                double untilValue = until.value();
                // Until is exclusive: with version 1.5, @Until(1.5) excludes the class and
                // @Until(2.0) keeps it.
                if (!(version < untilValue))
                {
                    return true;
                }
            }
        }
        // Non-static member classes are excluded only when serializeInnerClasses is off; static
        // nested classes always pass this check.
        if (!serializeInnerClasses && clazz.isMemberClass())
        {
            if (!Modifier.isStatic(clazz.getModifiers()))
            {
                return true;
            }
        }
        // For reading only, non-static anonymous or local classes are excluded, and enums are
        // exempt from this rule.
        if (!serialization && !Enum.class.isAssignableFrom(clazz))
        {
            if (!Modifier.isStatic(clazz.getModifiers()))
            {
                if (clazz.isAnonymousClass() || clazz.isLocalClass())
                {
                    return true;
                }
            }
        }
        // Each direction consults only its own list, and the first strategy that skips the class
        // decides.
        List strategies = serialization ? serializationStrategies : deserializationStrategies;
        for (Object strategy : strategies)
        {
            if (((ExclusionStrategy) strategy).shouldSkipClass(clazz))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken)
    {
        Class rawType = typeToken.getRawType();
        boolean serQualified = isExcluded(rawType, true);
        boolean desQualified = isExcluded(rawType, false);
        if (serQualified || desQualified)
        {
            return new ExclusionTypeAdapter(this, desQualified, serQualified, gson, typeToken);
        }
        // A null return tells Gson this factory does not handle the type, so it moves on to the
        // next factory.
        return null;
    }

    public final Excluder withExclusionStrategy(ExclusionStrategy exclusionStrategy, boolean serialization, boolean deserialization)
    {
        // The clone keeps every other setting of this instance, and the receiver itself is not
        // modified.
        Excluder newExcluder = clone();
        if (serialization)
        {
            // Copying before add leaves the original list, which the clone still shares,
            // unchanged.
            ArrayList newSerialization = new ArrayList(serializationStrategies);
            newExcluder.serializationStrategies = newSerialization;
            newExcluder.serializationStrategies.add(exclusionStrategy);
        }
        if (deserialization)
        {
            ArrayList newDeserialization = new ArrayList(deserializationStrategies);
            newExcluder.deserializationStrategies = newDeserialization;
            newExcluder.deserializationStrategies.add(exclusionStrategy);
        }
        return newExcluder;
    }

}
