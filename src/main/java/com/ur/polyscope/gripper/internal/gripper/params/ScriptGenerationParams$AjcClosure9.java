/*
 * Closure used by the around advice for isGripDetectionEnabled. When run, it takes the instance
 * and join point stored in state, calls the grip body method and boxes its boolean result.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ScriptGenerationParams$AjcClosure9 extends AroundClosure {

	public ScriptGenerationParams$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		boolean ajc$result = ScriptGenerationParams.isGripDetectionEnabled_aroundBody8((ScriptGenerationParams) state[0], (JoinPoint) state[1]);
		return Conversions.booleanObject(ajc$result);
	}

}
