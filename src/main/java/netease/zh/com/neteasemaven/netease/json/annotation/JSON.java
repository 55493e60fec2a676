/*
 * Field annotation, retained at runtime for reflection, that attaches a name string to a field.
 */
package netease.zh.com.neteasemaven.netease.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
public @interface JSON {

    /**
     * This element has no default, so every use must supply it.
     */
    String name();

}
