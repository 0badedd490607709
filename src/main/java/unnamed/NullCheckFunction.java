/*
 * Kotlin function that returns boxed true exactly when its argument is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullCheckFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return value == null;
    }
}
