/*
 * Marker annotation for fields, retained at runtime so code can detect it by reflection.
 */
package netease.zh.com.neteasemaven.netease.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
public @interface Ignore {
}
