/*
 * Packs a deferred call to the four-argument configureInstallation into an AspectJ AroundClosure,
 * so that MultiGripperContributionAdapterImpl can hand it to UncaughtExceptionAspect.aroundMethod.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MultiGripperContributionAdapterImpl$ConfigureInstallationClosure extends AroundClosure {
    public MultiGripperContributionAdapterImpl$ConfigureInstallationClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The six slots are cast in the order configureInstallation fills them: adapter, custom
        // input, system, TCP, API provider, join point. Any change in that order must be made in
        // both places.
        MultiGripperContributionAdapterImpl.configureInstallationBody((MultiGripperContributionAdapterImpl)state[0], (CustomUserInputConfiguration)state[1], (SystemConfiguration)state[2], (TCPConfiguration)state[3], (GripperAPIProvider)state[4], (JoinPoint)state[5]);
        return null;
    }
}
