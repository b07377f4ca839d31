// Stand-in for the host (teach-pendant UI): the around advice over calls into contributions.
package com.ur.polyscope.valueobjects.aspects;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice that the woven code calls through {@link #aspectOf()}. It runs the join point and
 * hands back its result; any exception passes through unchanged.
 */
public class UncaughtExceptionAspect {

    private static final UncaughtExceptionAspect INSTANCE = new UncaughtExceptionAspect();

    public static UncaughtExceptionAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundMethod(ProceedingJoinPoint joinPoint) {
        return Proceed.proceed(joinPoint);
    }
}
