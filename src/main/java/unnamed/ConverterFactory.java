/*
 * Abstract hook that builds a ResponseConverter for a given type and its annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract ResponseConverter createConverter(Type type, Annotation[] annotations);
}
