/*
 * Stores the toolbar's gripper selection as an id only and resolves it against the context on
 * every getValue call.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

public class ToolbarGripperParam implements GripperParam {
    final GripperContext gripperContext;
    private String id;

    public ToolbarGripperParam(GripperContext gripperContext) {
        this.gripperContext = gripperContext;
    }

    @Override
    public Gripper getValue() {
        // Falls back to the first enabled gripper, or to null, when the id is null, unknown, or
        // refers to a disabled gripper. The id is kept, so if gripper A is selected, disabled and
        // then re-enabled, getValue returns A again.
        Gripper gripper = gripperContext.getGripperById(id);
        if (gripper!= null && gripper.isEnabled()) {
            return gripper;
        }
        if (!gripperContext.getGrippersEnabled().isEmpty()) {
            return gripperContext.getGrippersEnabled().iterator().next();
        }
        return null;
    }

    @Override
    public void setValue(Gripper value) {
        if (value != null) {
            id = value.getId();
        } else {
            id = null;
        }
    }

    @Override
    public boolean isDefined() {
        // This returns true even when getValue would return null because no gripper is enabled.
        return true;
    }
}
