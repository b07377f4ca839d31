// Stand-in for the host (teach-pendant UI): marks methods whose exceptions an aspect is to handle.
package com.ur.polyscope.valueobjects.aspects;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a contribution method whose exceptions the host's advice is meant to catch; this host weaves
 * no advice around it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AspectCatch {
}
