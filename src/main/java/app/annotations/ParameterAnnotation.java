/*
 * Marker annotation without members, for parameters, methods and fields, not kept at run time.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ParameterAnnotation {
}
