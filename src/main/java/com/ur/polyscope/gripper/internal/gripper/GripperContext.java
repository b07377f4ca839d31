/*
 * Holds one contribution's gripper configuration: a shared parameter definition, per-gripper
 * copies of it, feedback definitions, grip and release payload components, and the gripper set
 * from a replaceable provider. Each instance takes the next id from a static counter. The dialog
 * creator and payload persist provider are static, injected once and shared by all instances, so
 * they must be set before their getters are used. Every gripper query asks the provider again, so
 * answers follow whatever set it returns at that moment.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ur.lang.EqualsUtil;
import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.PersistComponent;
import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinition;
import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinitions;
import com.ur.polyscope.gripper.internal.gripper.params.GripOnlyParam;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class GripperContext implements FeedbackDefinitions {
	public static final String IS_HOLDING = "is_holding";
	public static final String IS_NOT_HOLDING = "is_not_holding";
	public static final String ACTUAL_WIDTH = "actual_width";
	private DomainComponent gripPayload = null;
	private DomainComponent releasePayload = null;
	/**
	 * Shared by all instances; incrementAndGet makes the first id 1, and being atomic, two
	 * concurrent constructions never receive the same id.
	 */
	private static AtomicInteger contributionCounter = new AtomicInteger(0);
	private final int contributionId;
	private final ParamsDefinition paramsDefinition;
	private final Set<FeedbackDefinition> feedbackDefinition;
	private GripperSetProvider gripperSetProvider;

	private static ConfirmationDialogCreator confirmationDialogCreator;

	private static Provider<PersistComponent> payloadPersistComponentProvider;
	private boolean capabilityRegistrationAllowed;

	public GripperContext() {
		super();
		this.contributionId = nextContributionId();
		paramsDefinition = new ParamsDefinition();
		feedbackDefinition = new LinkedHashSet<FeedbackDefinition>();
		// Until setGripperSetProvider is called this yields a fresh empty set each time, so
		// isMultiGripper is false and getGripperById returns null.
		gripperSetProvider = new GripperSetProvider() {
			@Override
			public Set<Gripper> getGrippers() {
				return new LinkedHashSet<Gripper>();
			}
		};
	}

    @Inject
	public static void setConfirmationDialogCreator(ConfirmationDialogCreator confirmationDialogCreator) {
		GripperContext.confirmationDialogCreator = confirmationDialogCreator;
	}

	public ConfirmationDialogCreator getConfirmationDialogCreator() {
		return confirmationDialogCreator;
	}

	public int getContributionId() {
		return contributionId;
	}

	public ParamsDefinition getParamsDefinition() {
		return paramsDefinition;
	}

	/**
	 * Keyed by Gripper in a HashMap, so lookups depend on the gripper's equals and hashCode.
	 */
	private final Map<Gripper,ParamsDefinition> multiGripperParamsDefinition = new HashMap<Gripper, ParamsDefinition>();
	/**
	 * Builds the gripper's definition from the shared one on first request and returns that same
	 * stored instance on later calls.
	 */
	public ParamsDefinition getParamsDefinition(Gripper gripper) {
		ParamsDefinition pd = multiGripperParamsDefinition.get(gripper);
		if (pd == null) {
			pd = new ParamsDefinition(this.paramsDefinition);
			multiGripperParamsDefinition.put(gripper, pd);
		}
		return pd;
	}

	public Set<Gripper> getGrippers() {
		return gripperSetProvider.getGrippers();
	}

	public void setGripperSetProvider(GripperSetProvider gripperSetProvider) {
		this.gripperSetProvider = gripperSetProvider;
	}

	public DomainComponent getGripPayload() {
		return gripPayload;
	}

	public void setGripPayload(DomainComponent gripPayload) {
		this.gripPayload = gripPayload;
	}

	public DomainComponent getReleasePayload() {
		return releasePayload;
	}

	public void setReleasePayload(DomainComponent releasePayload) {
		this.releasePayload = releasePayload;
	}

	private static int nextContributionId() {
		return contributionCounter.incrementAndGet();
	}

	public boolean isCapabilityRegistrationAllowed() {
		return capabilityRegistrationAllowed;
	}

	public void setCapabilityRegistrationAllowed(boolean capabilityRegistrationAllowed) {
		this.capabilityRegistrationAllowed = capabilityRegistrationAllowed;
	}

	/**
	 * Resets only the shared definition, not the per-gripper entries in
	 * multiGripperParamsDefinition, then drops listeners from every gripper that implements
	 * PropertyChanger.
	 */
	public void resetParams() {
		getParamsDefinition().resetParams();
		for (Gripper gripper : getGrippers()) {
			if (gripper instanceof PropertyChanger) {
				((PropertyChanger)gripper).removeAllListeners();
			}
		}
	}

	public void appendParam(GripOnlyParam param) {
		paramsDefinition.append(param);
	}

	public boolean containsParam(String param) {
		return paramsDefinition.contains(param);
	}

	/**
	 * Filters the current gripper set by id and returns the first match in iteration order, or
	 * null when none matches.
	 */
	public Gripper getGripperById(final String id) {
		Collection<Gripper> grippers = Collections2.filter(getGrippers(), new Predicate<Gripper>() {
			@Override
			public boolean apply(Gripper gripper) {
				return EqualsUtil.equals(id, gripper.getId());
			}
		});
		if (grippers.isEmpty()) return null;
		return grippers.iterator().next();
	}

	public boolean isMultiGripper() {
		if (getGrippers().size() > 1) {
			return true;
		}
		return false;
	}

	public Collection<Gripper> getGrippersEnabled() {
		return Collections2.filter(getGrippers(), new Predicate<Gripper>() {
			@Override
			public boolean apply(Gripper gripper) {
				return gripper.isEnabled();
			}
		});
	}

	/**
	 * A single- or no-gripper setup is always valid. Example: with three grippers of which one is
	 * enabled, a null selection is valid because that one can be used; otherwise the selection
	 * must have an id and be enabled.
	 */
	public boolean isValidGripperSelected(GripperParam gripperParam) {
		if (!isMultiGripper()) return true;
		Gripper selectedGripper = gripperParam.getValue();
		if (selectedGripper == null && isOnlyOneGripperAvailable()) return true;
		if (selectedGripper != null && selectedGripper.getId() != null && selectedGripper.isEnabled()) return true;
		return false;
	}

	/**
	 * Example: two grippers, one enabled, selection pointing at the disabled one; the enabled
	 * count is 1 but the selection is invalid, so the chooser is shown to let the user correct it.
	 */
	public boolean isMultiGripperVisible(GripperParam gripperParam) {
		if (!isMultiGripper()) return false;
		if (getGrippersEnabled().size() > 1) return true;
		if (!getGrippersEnabled().isEmpty() && !isValidGripperSelected(gripperParam)) return true;
		return false;
	}

	public boolean isOnlyOneGripperAvailable() {
		if (getGrippersEnabled().size() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Read-only view over the live set, so later appends show through; LinkedHashSet keeps
	 * insertion order and ignores duplicates.
	 */
	public Set<FeedbackDefinition> getFeedbackDefinitions() {
		return Collections.unmodifiableSet(feedbackDefinition);
	}

	public void resetFeedbackDefinitions() {
		feedbackDefinition.clear();
	}

	public void appendFeedbackDefinition(FeedbackDefinition def) {
		feedbackDefinition.add(def);
	}

	/**
	 * Linear scan returning true on the first definition whose function name matches.
	 */
	public boolean hasFeedbackDefinitions(String functionName) {
		for (FeedbackDefinition fd : feedbackDefinition) {
			if (fd.getFunctionName().equals(functionName)) return true;
		}
		return false;
	}

	/**
	 * Needs setPayloadPersistComponentProvider to have run first; the provider comes from the
	 * binding named optional-payload.
	 */
	public PersistComponent createPayloadPersist() {
		return payloadPersistComponentProvider.get();
	}

	@Inject
	public static void setPayloadPersistComponentProvider(@Named("optional-payload") Provider<PersistComponent> payloadPersistComponentProvider) {
		GripperContext.payloadPersistComponentProvider = payloadPersistComponentProvider;
	}

	/**
	 * A null selection is reported as not disabled, unlike isValidGripperSelected, which may
	 * reject it.
	 */
	public boolean isSelectedGripperDisabled(GripperParam gripperParam) {
		Gripper selectedGripper = gripperParam.getValue();
		if (selectedGripper != null) {
			return !selectedGripper.isEnabled();
		}
		return false;
	}
}
