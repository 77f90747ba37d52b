/*
 * Annotation carrying a required name, kept at runtime so reflection can read it.
 */
package app.reflect3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    String name();
}
