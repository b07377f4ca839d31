package com.ur.polyscope.gripper.internal.gripper.feedback;

import java.util.Set;

/**
 * The feedback (grip and release detection) functions a contribution registered, and the
 * contribution id their script names carry.
 */
public interface FeedbackDefinitions {

    Set<FeedbackDefinition> getFeedbackDefinitions();

    boolean hasFeedbackDefinitions(String functionName);

    int getContributionId();
}
