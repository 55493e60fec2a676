/*
 * Field annotation, retained at runtime for reflection, that records a Class object for a field.
 */
package netease.zh.com.neteasemaven.netease.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
public @interface JSONCollection {

    /**
     * This element has no default, so every use must name a class.
     */
    Class<?> type();

}
