// Stand-in for the host (teach-pendant UI): the around advice that rejects null arguments.
package com.ur.polyscope.valueobjects.aspects;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice over methods with {@code @NotNull} parameters, called by the woven code through
 * {@link #aspectOf()}. A null argument of the join point fails with IllegalArgumentException
 * before the method runs; otherwise the join point runs and its result is handed back.
 */
public class NotNullArgumentAspect {

    private static final NotNullArgumentAspect INSTANCE = new NotNullArgumentAspect();

    public static NotNullArgumentAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                throw new IllegalArgumentException("Argument " + i + " of "
                        + joinPoint.getSignature().toShortString() + " must not be null");
            }
        }
        return Proceed.proceed(joinPoint);
    }
}
