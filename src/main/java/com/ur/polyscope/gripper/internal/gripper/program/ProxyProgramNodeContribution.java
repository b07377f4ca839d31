/*
 * Backs a gripper grip/release program node. Node state lives in a GripperDataModel, and script
 * output is delegated to a GripperContributionAdapter. The constructor wires the data model, the
 * parameter wrapper and the undo manager, then locks the node's child sequence. Setters record
 * each change through the undo manager, and title, definedness and script output are all derived
 * from the stored operation, payload and gripper. The three static collaborators are filled by
 * static injection and are shared by every instance.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.lang.StringUtils;
import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.gripper.internal.gripper.AbstractProxiedService;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.GripperImpl;
import com.ur.polyscope.gripper.internal.gripper.operations.SetOperationAction;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.params.MultiGripperActionParameters;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.polyscope.gripper.internal.gripper.params.ScriptGenerationParamsBuilder;
import com.ur.polyscope.gripper.internal.gripper.program.actions.GripperProgramNode;
import com.ur.polyscope.gripper.internal.gripper.program.actions.TreeModificationVeto;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeParent;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.rules.OutcomeNodesCannotBeRemoved;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.polyscope.installation.StepCounter;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.polyscope.program.PlaceholderOperationService;
import com.ur.polyscope.program.nodes.ProgramNodeType;
import com.ur.polyscope.urcaps.extensions.programnodecontribution.IconContribution;
import com.ur.polyscope.valueobjects.Force;
import com.ur.polyscope.valueobjects.Length;
import com.ur.polyscope.valueobjects.Pressure;
import com.ur.polyscope.valueobjects.Speed;
import com.ur.polyscope.valueobjects.aspects.AspectCatch;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperConfigurable;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.contribution.program.CreationContext;
import com.ur.urcap.api.contribution.program.ProgramAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.util.Locale;

import javax.inject.Inject;
import javax.swing.Icon;

/**
 * Acts as the contribution, icon source, gripper configurable and outcome parent at once, so the
 * outcome and configuration code all talk to this one object.
 */
public class ProxyProgramNodeContribution extends AbstractProxiedService implements ProgramNodeContribution, IconContribution, ProgramNodeType,
		GripperConfigurable, GripperProgramNode, OutcomeParent {

	private static PlaceholderOperationService placeholderOperationService;
	private static OutcomeNodesCannotBeRemoved outcomeNodesCannotBeRemovedRule;
	private static TextResource textResource;

	private final GripperContributionAdapter service;
	private final Defined backendDefined;
	private final ProgramNodeView view;
	/**
	 * Package-private and holds the node's stored operation, payload, gripper id and motion
	 * values; most getters and setters here simply forward to it.
	 */
	final GripperDataModel gripperDataModel;
	private final GripperParam gripperParam;
	private final UndoRedoManager undoRedoManager;
	private final ParamsDefinition paramDef;
	private final ProgramModel programModel;
	private final GripperContext gripperContext;

	public ProxyProgramNodeContribution(GripperContributionAdapter service, Defined backendDefined,
                                        ProgramAPIProvider apiProvider, ProgramNodeView view, DataModel model,
                                        GripperContext gripperContext, CreationContext context) {
		super(service.getContributionClass());
		this.service = service;
		this.backendDefined = backendDefined;
		this.view = view;
		this.undoRedoManager = apiProvider.getProgramAPI().getUndoRedoManager();
		// The node creation type is passed on so the data model can tell a fresh node from one
		// created any other way.
		this.gripperDataModel = new GripperDataModelImpl(model, gripperContext, context.getNodeCreationType());
		this.gripperContext = gripperContext;
		this.paramDef = gripperContext.getParamsDefinition();
		this.programModel = apiProvider.getProgramAPI().getProgramModel();
		// The parameter wrapper is built over the same data model instance, so it sees every
		// change made through this contribution.
		this.gripperParam = new ProgramGripperParam(gripperDataModel,gripperContext);

		TreeNode rootTreeNode = programModel.getRootTreeNode(this);
		// Locks the order of this node's children in the program tree.
		rootTreeNode.setChildSequenceLocked(true);

        // Only a newly created node gets a gripper chosen automatically, and only when the context
        // reports a single gripper; the first enabled gripper is taken. This goes through
        // setGripper, so the choice is recorded as an undoable change.
        if (context.getNodeCreationType().equals(CreationContext.NodeCreationType.NEW) && gripperContext.isOnlyOneGripperAvailable()) {
			Gripper gripper = gripperContext.getGrippersEnabled().iterator().next();
			this.setGripper(gripper);
		}
	}

	/**
	 * Static setter injection; the value is shared by all instances.
	 */
	@Inject
	public static void setPlaceholderOperationService(PlaceholderOperationService placeholderService) {
		ProxyProgramNodeContribution.placeholderOperationService = placeholderService;
	}

	@Inject
	public static void setOutcomeNodesCannotBeRemovedRule(OutcomeNodesCannotBeRemoved rule) {
		ProxyProgramNodeContribution.outcomeNodesCannotBeRemovedRule = rule;
	}

	@Inject
	public static void setTextResource(TextResource textResource) {
		ProxyProgramNodeContribution.textResource = textResource;
	}

	@AspectCatch
	@Override
	public void openView() {
		initializeView();
	}

	@Override
	public void initializeView() {
		Gripper selectedGripper = getSelectedGripper();
		ParamsDefinition paramsDefinition;

		// A null gripper means the stored id resolved to nothing, so the general params definition
		// is used instead of the gripper-specific one.
		if (selectedGripper == null) {
			paramsDefinition = gripperContext.getParamsDefinition();
		} else {
			paramsDefinition = gripperContext.getParamsDefinition(selectedGripper);
		}

		view.initialize(gripperDataModel, paramsDefinition, gripperParam);
	}

	@Override
	public Gripper getSelectedGripper() {
		// May return null when no gripper is stored or the id is unknown; callers here check for
		// null.
		return gripperContext.getGripperById(gripperDataModel.getGripperId());
	}

	@AspectCatch
	@Override
	public void closeView() {
		// nothing to do
	}

	@AspectCatch
	@Override
	public String getTitle() {
		// The result is three concatenated parts. For example, with two enabled grippers, a
		// selected gripper named Left and operation GRIP, the title starts with "Left: " followed
		// by the grip text and, when defined, the payload.
		return getGripperTitle() + getOperationName() + getPayloadString();
	}

	private String getGripperTitle() {
		Gripper selectedGripper = getSelectedGripper();
		// The service's own title is used when no gripper is selected or fewer than two grippers
		// are enabled, since a name adds nothing then.
		return (selectedGripper == null || gripperCount() < 2) ? service.getTitle(Locale.getDefault()) : selectedGripper.getName();
	}

	private int gripperCount() {
		return gripperContext.getGrippersEnabled().size();
	}

	private String getOperationName() {
		switch (getOperation()) {
			case GRIP:
				return ": " + textResource.grip();
			case RELEASE:
				return ": " + textResource.release();
			default:
				return "";
		}
	}

	private String getPayloadString() {
		// The payload is shown only for a defined operation whose payload is both enabled and
		// defined; otherwise no suffix is added.
		if (getOperation() == Operation.UNDEFINED) {
			return "";
		}
		DomainComponent payload = getPayloadDomainComponent();
		if (payload.isEnabled() && payload.isDefined()) {
			return ", " + payload.asValue();
		}
		return "";
	}

	@AspectCatch
	@Override
	public boolean isDefined() {
		// All four checks must pass, and the backend check runs last; any failure returns false at
		// once.
		if (!getOperation().isDefined()) {
			return false;
		}
		if (!gripperDataModel.isValid()) {
			return false;
		}
		if (!gripperParam.isDefined()) {
			return false;
		}
		return backendDefined.isDefined();
	}

	@AspectCatch
	@Override
	public void generateScript(ScriptWriter writer) {
		Operation operation = getOperation();
		// An undefined operation produces no script at all.
		if (operation == Operation.UNDEFINED) {
			return;
		}

		MultiGripperActionParameters params = createScriptGenerationParams(operation);
		switch (operation) {
			case GRIP:
				service.generateGripActionScript(writer, params);
				break;
			case RELEASE:
				service.generateReleaseActionScript(writer, params);
				break;
			default:
				// Only GRIP and RELEASE have script generators; any other defined operation fails
				// here.
				throw new IllegalArgumentException("Unsupported operation " + operation);
		}

		// With feedback detection on, the current step count is saved in the timeout variable. The
		// children are then written inside an endless loop with a sync on each pass. Without
		// detection, the payload script is rendered into a separate writer and appended as one
		// block.
		if (isFeedbackDetectionEnabled()) {
			writer.assign(getTimeoutVariable(), StepCounter.STEP_COUNT_VARIABLE);
			writer.whileCondition("True");
			writer.writeChildren();
			writer.sync();
			writer.end();
		} else {
			com.ur.polyscope.scriptwriter.ScriptWriter internalWriter = new com.ur.polyscope.scriptwriter.ScriptWriter();
			generateOnSuccessScriptCode(internalWriter);
			writer.appendLine(internalWriter.generateScript());
		}
	}

	@Override
	public void generateOnSuccessScriptCode(com.ur.polyscope.scriptwriter.ScriptWriter writer) {
		DomainComponent payload = getPayloadDomainComponent();
		payload.writeScript(writer);
	}

	@Override
	public String getTimeoutVariable() {
		// Builds a per-node variable name from the lowercased operation string, the contribution
		// id and an optional gripper suffix. For example, string form GRIP, contribution id 3 and
		// unique id a give grip_timeout_step_count3_a.
		return getOperation().toString().toLowerCase() + "_timeout_step_count" + gripperContext.getContributionId() + suffix(getSelectedGripperUniqueId());
	}

	private String suffix(String individualMultiGripperUniqueId) {
		// A null or empty id adds nothing, so there is no trailing underscore.
		return StringUtils.isNullOrEmpty(individualMultiGripperUniqueId) ? "" :
				"_" + individualMultiGripperUniqueId;
	}

	@Override
	public String getSuccessCondition() {
		return getOperation().getFeedbackFunction(gripperContext, getSelectedGripperUniqueId());
	}

	public String getSelectedGripperUniqueId() {
		Gripper gripperById = getSelectedGripper();
		// Only GripperImpl instances carry a unique id; null or any other Gripper yields an empty
		// string.
		return gripperById instanceof GripperImpl ? ((GripperImpl) gripperById).getUniqueId() : "";
	}

	@Override
	public Operation getOperation() {
		return gripperDataModel.getOperation();
	}

	@Override
	public DomainComponent getPayloadDomainComponent() {
		return gripperDataModel.getPayload();
	}

	@Override
	public void setPayloadDomainComponent(DomainComponent newValue) {
		gripperDataModel.setPayload(newValue);
	}

	@Override
	public void setOperation(Operation newValue) {
		gripperDataModel.setOperation(newValue);
	}

	public void setGripper(Gripper gripper) {
		// Wrapping the change in recordChanges makes it one undoable step; the width, vacuum,
		// force and speed setters follow the same pattern.
		undoRedoManager.recordChanges(new UndoableChanges() {
			@AspectCatch
			@Override
			public void executeChanges() {
				gripperDataModel.setGripper(gripper);
			}
		});
	}

	public Length getWidth() {
		return gripperDataModel.getWidth();
	}

	public void setWidth(Length newWidth) {
		// The value is written only inside executeChanges, so an undo restores the previous width.
		undoRedoManager.recordChanges(new UndoableChanges() {
			@AspectCatch
			@Override
			public void executeChanges() {
				gripperDataModel.setWidth(newWidth);
			}
		});
	}

	public Pressure getVacuum() {
		return gripperDataModel.getVacuum();
	}

	public void setVacuum(Pressure newVacuum) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			@AspectCatch
			@Override
			public void executeChanges() {
				gripperDataModel.setVacuum(newVacuum);
			}
		});
	}

	public Force getForce() {
		return  gripperDataModel.getForce();
	}

	public void setForce(Force newForce) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			@AspectCatch
			@Override
			public void executeChanges() {
				gripperDataModel.setForce(newForce);
			}
		});
	}

	public Speed getSpeed() {
		return gripperDataModel.getSpeed();
	}

	public void setSpeed(Speed newSpeed) {
		undoRedoManager.recordChanges(new UndoableChanges() {
			@AspectCatch
			@Override
			public void executeChanges() {
				gripperDataModel.setSpeed(newSpeed);
			}
		});
	}

	public MultiGripperActionParameters createScriptGenerationParams(Operation operation) {
		// The detection-enabled flags are set only for the matching operation, while both
		// supported flags are always reported. For example, RELEASE with detection on gives grip
		// enabled false and release enabled true.
		return new ScriptGenerationParamsBuilder()
				.with(gripperDataModel, operation)
				.with(gripperParam.getValue())
				.withGripDetectionEnabled(isFeedbackDetectionEnabled() && (operation == Operation.GRIP))
				.withGripDetectionSupported(isFeedbackDetectionSupported(Operation.GRIP))
				.withReleaseDetectionEnabled((isFeedbackDetectionEnabled() && (operation == Operation.RELEASE)))
				.withReleaseDetectionSupported(isFeedbackDetectionSupported(Operation.RELEASE))
				.build();
	}

	public MultiGripperActionParameters createTestScriptGenerationParams(Operation operation) {
		// Same as the regular parameters except that detection is never enabled.
		return new ScriptGenerationParamsBuilder()
				.with(gripperDataModel, operation)
				.with(gripperParam.getValue())
				.withGripDetectionEnabled(false)
				.withGripDetectionSupported(isFeedbackDetectionSupported(Operation.GRIP))
				.withReleaseDetectionEnabled(false)
				.withReleaseDetectionSupported(isFeedbackDetectionSupported(Operation.RELEASE))
				.build();
	}

	public MultiGripperActionParameters createDefaultScriptGenerationParams(Operation operation) {
		// Values come from the params definition captured at construction rather than from this
		// node's stored data.
		return new ScriptGenerationParamsBuilder()
				.with(paramDef, operation)
				.with(gripperParam.getValue())
				.withGripDetectionEnabled(false)
				.withGripDetectionSupported(isFeedbackDetectionSupported(Operation.GRIP))
				.withReleaseDetectionEnabled(false)
				.withReleaseDetectionSupported(isFeedbackDetectionSupported(Operation.RELEASE))
				.build();
	}

	@Override
	public Icon getIcon(boolean isUndefined) {
		return isUndefined ? view.getUndefinedIcon() : view.getIcon();
	}

	@Override
	public boolean isChildrenAllowed() {
		// Children are allowed exactly when generateScript would write them inside the detection
		// loop.
		return isFeedbackDetectionEnabled();
	}

	@Override
	public boolean isPlaceHolderRequired() {
		return false;
	}

	@Override
	public void setFeedbackDetectionEnabled(boolean newValue) {
		gripperDataModel.setFeedbackDetectionEnabled(newValue);
	}

	@Override
	public boolean isFeedbackDetectionEnabled() {
		Operation operation = getOperation();
		// A stored enabled flag is ignored when the current operation cannot support detection, so
		// changing the operation can turn detection off without clearing the flag.
		if (!isFeedbackDetectionSupported(operation)) {
			return false;
		}
		return gripperDataModel.isFeedbackDetectionEnabled();
	}

	@Override
	public boolean isFeedbackDetectionSupported(Operation operation) {
		return operation.isFeedbackDetectionSupported(gripperContext);
	}

	@Override
	public boolean isMultiGripper() {
		return gripperContext.isMultiGripper();
	}

	@Override
	public boolean isMultiGripperSelectionPossible() {
		// True when at least one gripper is enabled.
		return gripperContext.getGrippersEnabled().size() > 0;
	}

	@AspectCatch
	@Override
	public void setConfig(final GripperNodeConfig gripperNodeConfig) {
		// The config type is converted to an Operation and applied through SetOperationAction on
		// this node, all inside a single undo record.
		undoRedoManager.recordChanges(new UndoableChanges() {
			@AspectCatch
			public void executeChanges() {
				Operation operation = Operation.convertFrom(gripperNodeConfig.getConfigType());
				SetOperationAction setOperationAction = new SetOperationAction(ProxyProgramNodeContribution.this, operation);
				setOperationAction.execute();
			}
		});
	}

	@AspectCatch
	@Override
	public GripperNodeConfig getConfig(final GripperNodeConfigBuilders gripperNodeConfigBuilders) {
		// Builds the config in the reverse direction from the stored operation.
		return getOperation().createConfig(gripperNodeConfigBuilders);
	}

	@Override
	public UndoRedoManager getUndoRedoManager() {
		return undoRedoManager;
	}

	@Override
	public TreeNode getRootTreeNode() {
		// This is the same root node whose child sequence the constructor locked.
		return programModel.getRootTreeNode(this);
	}

	@Override
	public TreeModificationVeto getTreeModificationVeto() {
		// Returns the shared statically injected rule; it is null until injection runs.
		return outcomeNodesCannotBeRemovedRule;
	}

	@Override
	public PlaceholderOperationService getPlaceholderOperationService() {
		// Shared statically injected service; it is null until injection runs.
		return placeholderOperationService;
	}

	@Override
	public GripperContext getGripperContext() {
		return gripperContext;
	}
}
