// Stand-in for the host (teach-pendant UI): the undo/redo aspect around annotated node methods.
package com.ur.polyscope.program.undoredo;

import com.ur.polyscope.valueobjects.aspects.Proceed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Woven around methods marked {@link IgnoreProgramChanges} or
 * {@link ThrowIfNonCompoundProgramChanges}. Undo steps are recorded by the host's undo/redo
 * manager, so the advice runs the join point, hands back its result and lets every exception
 * pass unchanged.
 */
public class ProgramUndoRedoAspect {

    private static final ProgramUndoRedoAspect INSTANCE = new ProgramUndoRedoAspect();

    public static ProgramUndoRedoAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundAnnotatedMethod(ProceedingJoinPoint joinPoint) {
        return Proceed.proceed(joinPoint);
    }
}
