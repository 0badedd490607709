/*
 * Annotation kept at runtime, with a required string value and an optional flag that is false by
 * default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldOption {
    String value();
    boolean flag() default false;
}
