/*
 * Annotation holding one boolean flag; runtime retention lets code read it back through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)  // 设定注解在运行时生效
public @interface Encoded {

    // 定义了一个布尔类型的属性：encoded
    boolean encoded() default false;  // 默认值为 false
}
