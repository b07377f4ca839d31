/*
 * Builds the width, grip force, speed and vacuum parameters that a driver declares, and adds each
 * one to the shared GripperContext set by init. Every register method follows the same order: it
 * checks that registration is open and that the capability id is not yet present, then builds the
 * parameter from the given numbers, unit and display text. It then attaches the program-tree
 * rendering provider, appends the parameter to the context and returns it as the capability
 * handle. init must run before any register call.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.polyscope.gripper.internal.gripper.params.GripForceParam;
import com.ur.polyscope.gripper.internal.gripper.params.GripVacuumParam;
import com.ur.polyscope.gripper.internal.gripper.params.SpeedParam;
import com.ur.polyscope.gripper.internal.gripper.params.WidthParam;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;
import com.ur.polyscope.valueobjects.validation.NotNull;
import com.ur.urcap.api.contribution.driver.gripper.CalledOutsideGripperConfigurationPhase;
import com.ur.urcap.api.contribution.driver.gripper.capability.CapabilityAlreadyRegistered;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripForceCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripVacuumCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperCapabilities;
import com.ur.urcap.api.contribution.driver.gripper.capability.SpeedCapability;
import com.ur.urcap.api.contribution.driver.gripper.capability.WidthCapability;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;

import javax.inject.Inject;
import javax.inject.Provider;

public class GripperCapabilitiesImpl implements GripperCapabilities {

    private final TextResource textResource;
    /**
     * The anonymous Provider built in the constructor returns the same injected triggerer on every
     * get(), and each registered parameter receives this one provider.
     */
    private final Provider<ProgramTreeRenderingTriggerer> programTreeRenderingProvider;

    /**
     * Assigned only by init and null until then, so a register call made before init fails with a
     * NullPointerException in the check.
     */
    private GripperContext context;

    @Inject
    public GripperCapabilitiesImpl(final ProgramTreeRenderingTriggerer programTreeRenderingTriggerer, final TextResource textResource) {
        this.textResource = textResource;
        this.programTreeRenderingProvider = new Provider<ProgramTreeRenderingTriggerer>() {
            @Override
            public ProgramTreeRenderingTriggerer get() {
                return programTreeRenderingTriggerer;
            }
        };
    }

    /**
     * Binds the context that later register calls check against and append to; calling it again
     * affects only calls made after it.
     */
    public void init(final GripperContext gripperContext) {
        this.context = gripperContext;
    }

    @Override
    public WidthCapability registerWidthCapability(final double minWidth, final double maxWidth, final double defaultGripWidth, final double defaultReleaseWidth, final @NotNull Length.Unit unit) {
        final com.ur.polyscope.valueobjects.Length.Unit internalUnit = com.ur.polyscope.valueobjects.Length.Unit.internal(unit);
        // The unit conversion above runs before this check, so it is done even when registration
        // is then rejected; the other register methods check first.
        checkIfCapabilityCanBeRegistered("WIDTH");
        // The id "WIDTH" is also the key the duplicate check looks up, so a second width
        // registration on the same context throws CapabilityAlreadyRegistered.
        final WidthParam widthParam = new WidthParam("WIDTH",
                textResource.width(),
                com.ur.polyscope.valueobjects.Length.from(minWidth, internalUnit),
                com.ur.polyscope.valueobjects.Length.from(maxWidth, unit),
                com.ur.polyscope.valueobjects.Length.from(defaultGripWidth, unit),
                com.ur.polyscope.valueobjects.Length.from(defaultReleaseWidth, unit));
        widthParam.setProgramTreeRenderingProvider(programTreeRenderingProvider);
        // Appending comes last, after the parameter is fully built and wired, so a rejected call
        // or a failing constructor leaves the context unchanged.
        context.appendParam(widthParam);
        return widthParam;
    }


    @Override
    public GripForceCapability registerGrippingForceCapability(final double minForce, final double maxForce, final double defaultGripForce, final @NotNull Force.Unit unit) {
        checkIfCapabilityCanBeRegistered("FORCE");
        final GripForceParam forceParam = new GripForceParam("FORCE",
                textResource.force(),
                com.ur.polyscope.valueobjects.Force.from(minForce, unit),
                com.ur.polyscope.valueobjects.Force.from(maxForce, unit),
                com.ur.polyscope.valueobjects.Force.from(defaultGripForce, unit));
        forceParam.setProgramTreeRenderingProvider(programTreeRenderingProvider);
        context.appendParam(forceParam);
        return forceParam;
    }

    @Override
    public SpeedCapability registerSpeedCapability(final double minSpeed, final double maxSpeed, final double defaultGripSpeed, final double defaultReleaseSpeed, final @NotNull Speed.Unit unit) {
        checkIfCapabilityCanBeRegistered("SPEED");
        final SpeedParam speedParam = new SpeedParam("SPEED",
                textResource.speed(),
                com.ur.polyscope.valueobjects.Speed.from(minSpeed, unit),
                com.ur.polyscope.valueobjects.Speed.from(maxSpeed, unit),
                com.ur.polyscope.valueobjects.Speed.from(defaultGripSpeed, unit),
                com.ur.polyscope.valueobjects.Speed.from(defaultReleaseSpeed, unit));
        speedParam.setProgramTreeRenderingProvider(programTreeRenderingProvider);
        context.appendParam(speedParam);
        return speedParam;
    }

    @Override
    public GripVacuumCapability registerGrippingVacuumCapability(final double minVacuum, final double maxVacuum, final double defaultGripVacuum, final @NotNull Pressure.Unit unit) {
        checkIfCapabilityCanBeRegistered("VACUUM");
        final GripVacuumParam vacuumParam = new GripVacuumParam("VACUUM",
                textResource.vacuum(),
                com.ur.polyscope.valueobjects.Pressure.from(minVacuum, unit),
                com.ur.polyscope.valueobjects.Pressure.from(maxVacuum, unit),
                com.ur.polyscope.valueobjects.Pressure.from(defaultGripVacuum, unit));
        vacuumParam.setProgramTreeRenderingProvider(programTreeRenderingProvider);
        context.appendParam(vacuumParam);
        return vacuumParam;
    }

    /**
     * Throws rather than returning a flag, so callers go on only when both rules hold. The phase
     * error takes precedence: outside the configuration phase it is thrown even if the id is
     * already present. Example: registering SPEED twice inside configureGripper passes the first
     * time, and the second call throws with the message "Capability `SPEED` already registered".
     */
    private void checkIfCapabilityCanBeRegistered(final String parameterId) {
        if (!context.isCapabilityRegistrationAllowed()) {
            throw new CalledOutsideGripperConfigurationPhase(
                    "Cannot register capability outside the scope of GripperContribution.configureGripper()");
        }
        if (context.containsParam(parameterId)) {
            throw new CapabilityAlreadyRegistered("Capability `" + parameterId + "` already registered");
        }
    }

}
