package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.PersistComponent;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.GripOnlyParam;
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
 * operation's prefix (e.g. "grip.width", "release.width"), each in its capability's unit; a value
 * not set reads as the capability's default for the operation. Which capabilities exist follows the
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
        return getValue(getParamsDefinition().getWidthParamDefinition(), WIDTH);
    }

    @Override
    public void setWidth(Length width) {
        setValue(getParamsDefinition().getWidthParamDefinition(), WIDTH, width);
    }

    @Override
    public Force getForce() {
        return getValue(getParamsDefinition().getForceParamDefinition(), FORCE);
    }

    @Override
    public void setForce(Force force) {
        setValue(getParamsDefinition().getForceParamDefinition(), FORCE, force);
    }

    @Override
    public Speed getSpeed() {
        return getValue(getParamsDefinition().getSpeedParamDefinition(), SPEED);
    }

    @Override
    public void setSpeed(Speed speed) {
        setValue(getParamsDefinition().getSpeedParamDefinition(), SPEED, speed);
    }

    @Override
    public Pressure getVacuum() {
        return getValue(getParamsDefinition().getVacuumParamDefinition(), VACUUM);
    }

    @Override
    public void setVacuum(Pressure vacuum) {
        setValue(getParamsDefinition().getVacuumParamDefinition(), VACUUM, vacuum);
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
        if (!isInRange(paramsDefinition.getWidthParamDefinition(), getWidth())
                || !isInRange(paramsDefinition.getForceParamDefinition(), getForce())
                || !isInRange(paramsDefinition.getSpeedParamDefinition(), getSpeed())
                || !isInRange(paramsDefinition.getVacuumParamDefinition(), getVacuum())) {
            return false;
        }
        DomainComponent payload = getPayload();
        return !payload.isEnabled() || payload.isDefined();
    }

    /**
     * Null when the gripper has not registered the capability; else the value set for the node's
     * operation, else the capability's default for it.
     */
    private <T> T getValue(GripOnlyParam<T> param, String key) {
        if (param == null) {
            return null;
        }
        DataModel values = getOperationValues();
        return values.isSet(key) ? param.valueOf(values.get(key, 0.0)) : param.getDefaultValue(getOperation());
    }

    /**
     * Stored as a number in the capability's unit.
     */
    private <T> void setValue(GripOnlyParam<T> param, String key, T value) {
        getOperationValues().set(key, param.amountOf(value));
    }

    private static <T> boolean isInRange(GripOnlyParam<T> param, T value) {
        return param == null || param.isInRange(value);
    }

    private ParamsDefinition getParamsDefinition() {
        Gripper gripper = gripperContext.getGripperById(getGripperId());
        return gripper == null ? gripperContext.getParamsDefinition() : gripperContext.getParamsDefinition(gripper);
    }

    private DataModel getOperationValues() {
        return PrefixDataModel.createProxy(getOperation().name().toLowerCase(), model);
    }
}
