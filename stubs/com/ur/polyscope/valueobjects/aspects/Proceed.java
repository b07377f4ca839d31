// Stand-in for the host (teach-pendant UI): runs a join point for the host's aspects.
package com.ur.polyscope.valueobjects.aspects;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Runs the join point's closure and rethrows whatever it throws as is, checked or not.
 */
public final class Proceed {

    private Proceed() {
    }

    public static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable t) {
            throw Proceed.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
