/*
 * Declares a field annotation kept at runtime so reflection can read it, with two boolean flags
 * that are each true unless set false.
 */
package app.json.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface JsonFieldOptions
{
	boolean serialize() default true;
	boolean deserialize() default true;
}
