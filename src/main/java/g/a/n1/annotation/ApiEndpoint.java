/*
 * Annotation giving a task class its endpoint url, readable by reflection at run time.
 */
package g.a.n1.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE) // on classes only
public @interface ApiEndpoint {
    /**
     * When the url is omitted, it is an empty string.
     */
    String url() default "";
}
