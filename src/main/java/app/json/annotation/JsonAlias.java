package app.json.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Indicate a different name for the field in JSON.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface JsonAlias
{
	/**
	 * Primary name for the field.
	 */
	String value();
	
	/**
	 * Alternate names for the field which can be used as fallback.
	 */
	String[] alternate() default {};
}
