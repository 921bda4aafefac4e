/*
 * Stand-in for the ActivityRouter runtime's @Router annotation (no registry serves it), written
 * from this project's callers. It names the route path(s) of an Activity, or of a static method
 * run through a MethodInvoker, and the query keys read as typed extras. The route table itself is
 * the project's RouterMapping; nothing reads this annotation at run time.
 */
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] intParams() default {};

    String[] longParams() default {};

    String[] booleanParams() default {};

    String[] doubleParams() default {};
}
