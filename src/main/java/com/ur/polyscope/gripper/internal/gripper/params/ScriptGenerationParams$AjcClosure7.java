package com.ur.polyscope.gripper.internal.gripper.params;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs getSpeed_aroundBody6 for the aspect. Its state holds the instance at index 0 and the join point
 * at index 1, in the order the getter packs them.
 */
public class ScriptGenerationParams$AjcClosure7 extends AroundClosure {

	public ScriptGenerationParams$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// The Speed value is an object already, so it is returned as is. The run argument itself
		// is ignored.
		return ScriptGenerationParams.getSpeed_aroundBody6((ScriptGenerationParams) state[0], (JoinPoint) state[1]);
	}

}
