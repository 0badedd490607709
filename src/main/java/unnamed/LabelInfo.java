package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention, so text and order can be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LabelInfo {
    String text();

    int order();
}
