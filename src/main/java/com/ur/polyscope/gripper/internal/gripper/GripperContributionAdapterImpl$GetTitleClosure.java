/*
 * The only closure that passes a value back: run returns the wrapped contribution's title for the
 * captured locale, and getTitle returns it.
 */
package com.ur.polyscope.gripper.internal.gripper;

import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GripperContributionAdapterImpl$GetTitleClosure extends AroundClosure {
	public GripperContributionAdapterImpl$GetTitleClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return GripperContributionAdapterImpl.getTitleBody(((GripperContributionAdapterImpl)state[0]), ((Locale)state[1]), ((JoinPoint)state[2]));
	}
}
