package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.valueobjects.Force;
import com.ur.polyscope.valueobjects.Length;
import com.ur.polyscope.valueobjects.Pressure;
import com.ur.polyscope.valueobjects.Speed;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

/**
 * What a gripper program node stores: the operation, the selected gripper, a value per capability,
 * whether feedback detection is enabled, and the payload.
 */
public interface GripperDataModel {

    Operation getOperation();

    void setOperation(Operation operation);

    /**
     * Null while no gripper has been selected.
     */
    String getGripperId();

    /**
     * The name saved with the gripper id, so an unresolvable gripper can still be named.
     */
    String getGripperName();

    /**
     * A null gripper clears the selection.
     */
    void setGripper(Gripper gripper);

    /**
     * The value for the node's operation: the one set, else the default. Null when the selected
     * gripper has not registered the capability. The same holds for force, speed and vacuum.
     */
    Length getWidth();

    void setWidth(Length width);

    Force getForce();

    void setForce(Force force);

    Speed getSpeed();

    void setSpeed(Speed speed);

    Pressure getVacuum();

    void setVacuum(Pressure vacuum);

    boolean isFeedbackDetectionEnabled();

    void setFeedbackDetectionEnabled(boolean enabled);

    DomainComponent getPayload();

    void setPayload(DomainComponent payload);

    /**
     * False when a value set lies outside its capability's range, or when the payload is switched
     * on but not valid.
     */
    boolean isValid();
}
