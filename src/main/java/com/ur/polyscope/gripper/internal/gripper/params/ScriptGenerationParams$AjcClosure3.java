package com.ur.polyscope.gripper.internal.gripper.params;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs getWidth_aroundBody2 for the aspect. Its state holds the instance at index 0 and the join point
 * at index 1, in the order the getter packs them.
 */
public class ScriptGenerationParams$AjcClosure3 extends AroundClosure {

	public ScriptGenerationParams$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// The Length value is an object already, so it is returned as is. The run argument itself
		// is ignored.
		return ScriptGenerationParams.getWidth_aroundBody2((ScriptGenerationParams) state[0], (JoinPoint) state[1]);
	}

}
