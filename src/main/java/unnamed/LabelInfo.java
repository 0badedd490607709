package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention, so the column name and type code can be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LabelInfo {
    String name();

    int type();
}
