package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.PersistComponent;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.polyscope.valueobjects.Force;
import com.ur.polyscope.valueobjects.Length;
import com.ur.polyscope.valueobjects.Pressure;
import com.ur.polyscope.valueobjects.Speed;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

/**
 * Keeps a gripper program node's settings in the node's DataModel, so they are saved, loaded,
 * copied and undone with the node. The capability values are kept per operation under the
 * operation's prefix (e.g. "grip.width", "release.width"), each in one fixed unit; a value not
 * set reads as the capability's default for the operation. Which capabilities exist follows the
 * selected gripper's params definition, or the contribution's while no gripper is selected.
 */
public class GripperDataModelImpl implements GripperDataModel {

    private static final String OPERATION = "operation";
    private static final String GRIPPER_ID = "gripperId";
    private static final String GRIPPER_NAME = "gripperName";
    private static final String FEEDBACK_DETECTION = "feedbackDetection";
    private static final String PAYLOAD = "payload";
    private static final String WIDTH = "width";
    private static final String FORCE = "force";
    private static final String SPEED = "speed";
    private static final String VACUUM = "vacuum";

    private static final com.ur.urcap.api.domain.value.simple.Length.Unit LENGTH_UNIT = com.ur.urcap.api.domain.value.simple.Length.Unit.MM;
    private static final com.ur.urcap.api.domain.value.simple.Force.Unit FORCE_UNIT = com.ur.urcap.api.domain.value.simple.Force.Unit.N;
    private static final com.ur.urcap.api.domain.value.simple.Speed.Unit SPEED_UNIT = com.ur.urcap.api.domain.value.simple.Speed.Unit.MM_S;
    private static final com.ur.urcap.api.domain.value.simple.Pressure.Unit PRESSURE_UNIT = com.ur.urcap.api.domain.value.simple.Pressure.Unit.KPA;

    private final DataModel model;
    private final GripperContext gripperContext;
    private final boolean feedbackDetectionByDefault;

    /**
     * A new node has feedback detection switched on until the user switches it off; a loaded or
     * copied node without the setting keeps it off, as it was saved before it existed.
     */
    public GripperDataModelImpl(DataModel model, GripperContext gripperContext, CreationContext.NodeCreationType nodeCreationType) {
        this.model = model;
        this.gripperContext = gripperContext;
        this.feedbackDetectionByDefault = nodeCreationType == CreationContext.NodeCreationType.NEW;
    }

    @Override
    public Operation getOperation() {
        return Operation.valueOf(model.get(OPERATION, Operation.UNDEFINED.name()));
    }

    @Override
    public void setOperation(Operation operation) {
        model.set(OPERATION, operation.name());
    }

    @Override
    public String getGripperId() {
        return model.get(GRIPPER_ID, (String) null);
    }

    @Override
    public String getGripperName() {
        return model.get(GRIPPER_NAME, (String) null);
    }

    /**
     * A null gripper sets null texts, which clear the id and the name.
     */
    @Override
    public void setGripper(Gripper gripper) {
        model.set(GRIPPER_ID, gripper == null ? null : gripper.getId());
        model.set(GRIPPER_NAME, gripper == null ? null : gripper.getName());
    }

    @Override
    public Length getWidth() {
        ParamsDefinition paramsDefinition = getParamsDefinition();
        if (!paramsDefinition.isWidthDefined()) {
            return null;
        }
        DataModel values = getOperationValues();
        if (values.isSet(WIDTH)) {
            return Length.from(values.get(WIDTH, 0.0), LENGTH_UNIT);
        }
        return paramsDefinition.getWidthParamDefinition().getDefaultValue(getOperation());
    }

    @Override
    public void setWidth(Length width) {
        getOperationValues().set(WIDTH, width.getAs(LENGTH_UNIT));
    }

    @Override
    public Force getForce() {
        ParamsDefinition paramsDefinition = getParamsDefinition();
        if (!paramsDefinition.isForceDefined()) {
            return null;
        }
        DataModel values = getOperationValues();
        if (values.isSet(FORCE)) {
            return Force.from(values.get(FORCE, 0.0), FORCE_UNIT);
        }
        return paramsDefinition.getForceParamDefinition().getDefaultValue(getOperation());
    }

    @Override
    public void setForce(Force force) {
        getOperationValues().set(FORCE, force.getAs(FORCE_UNIT));
    }

    @Override
    public Speed getSpeed() {
        ParamsDefinition paramsDefinition = getParamsDefinition();
        if (!paramsDefinition.isSpeedDefined()) {
            return null;
        }
        DataModel values = getOperationValues();
        if (values.isSet(SPEED)) {
            return Speed.from(values.get(SPEED, 0.0), SPEED_UNIT);
        }
        return paramsDefinition.getSpeedParamDefinition().getDefaultValue(getOperation());
    }

    @Override
    public void setSpeed(Speed speed) {
        getOperationValues().set(SPEED, speed.getAs(SPEED_UNIT));
    }

    @Override
    public Pressure getVacuum() {
        ParamsDefinition paramsDefinition = getParamsDefinition();
        if (!paramsDefinition.isVacuumDefined()) {
            return null;
        }
        DataModel values = getOperationValues();
        if (values.isSet(VACUUM)) {
            return Pressure.from(values.get(VACUUM, 0.0), PRESSURE_UNIT);
        }
        return paramsDefinition.getVacuumParamDefinition().getDefaultValue(getOperation());
    }

    @Override
    public void setVacuum(Pressure vacuum) {
        getOperationValues().set(VACUUM, vacuum.getAs(PRESSURE_UNIT));
    }

    @Override
    public boolean isFeedbackDetectionEnabled() {
        return model.get(FEEDBACK_DETECTION, feedbackDetectionByDefault);
    }

    @Override
    public void setFeedbackDetectionEnabled(boolean enabled) {
        model.set(FEEDBACK_DETECTION, enabled);
    }

    /**
     * A fresh payload component on every call, restored from the saved text; with nothing saved it
     * keeps its initial state.
     */
    @Override
    public DomainComponent getPayload() {
        PersistComponent payload = gripperContext.createPayloadPersist();
        payload.restore(model.get(PAYLOAD, (String) null));
        return payload;
    }

    /**
     * The payload must be one this data model handed out (a PersistComponent), possibly edited
     * since, because only such a payload can be saved as text.
     */
    @Override
    public void setPayload(DomainComponent payload) {
        model.set(PAYLOAD, ((PersistComponent) payload).persist());
    }

    @Override
    public boolean isValid() {
        ParamsDefinition paramsDefinition = getParamsDefinition();
        if (paramsDefinition.isWidthDefined() && !paramsDefinition.getWidthParamDefinition().isInRange(getWidth())) {
            return false;
        }
        if (paramsDefinition.isForceDefined() && !paramsDefinition.getForceParamDefinition().isInRange(getForce())) {
            return false;
        }
        if (paramsDefinition.isSpeedDefined() && !paramsDefinition.getSpeedParamDefinition().isInRange(getSpeed())) {
            return false;
        }
        if (paramsDefinition.isVacuumDefined() && !paramsDefinition.getVacuumParamDefinition().isInRange(getVacuum())) {
            return false;
        }
        DomainComponent payload = getPayload();
        return !payload.isEnabled() || payload.isDefined();
    }

    private ParamsDefinition getParamsDefinition() {
        Gripper gripper = gripperContext.getGripperById(getGripperId());
        return gripper == null ? gripperContext.getParamsDefinition() : gripperContext.getParamsDefinition(gripper);
    }

    private DataModel getOperationValues() {
        return PrefixDataModel.createProxy(getOperation().name().toLowerCase(), model);
    }
}
