/*
 * Stand-in for the app-protection runtime: the class annotation that leaves a class unprotected.
 */
package mt.protect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MTProtectSkip {
}
