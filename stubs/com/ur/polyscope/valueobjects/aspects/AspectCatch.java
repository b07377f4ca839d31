// Stand-in for the host (teach-pendant UI): marks methods whose exceptions an aspect handles.
package com.ur.polyscope.valueobjects.aspects;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a contribution method that runs under the host's exception-catching advice.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AspectCatch {
}
