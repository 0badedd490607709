/*
 * Annotation kept at runtime that holds one name plus optional alternate names, which default to
 * none.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AliasNames {
    String value();

    String[] alternate() default {};
}
