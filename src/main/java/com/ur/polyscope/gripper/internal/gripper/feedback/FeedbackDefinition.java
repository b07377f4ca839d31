package com.ur.polyscope.gripper.internal.gripper.feedback;

/**
 * One detection function a contribution registered: its base name (such as "is_grip_detected")
 * and the script expression that is true once the detection happened. The preamble defines it
 * once per contribution and gripper, under the name getFunctionName(contributionId, uniqueId).
 */
public class FeedbackDefinition {

    private final String functionName;
    private final String detectedExpression;

    public FeedbackDefinition(String functionName, String detectedExpression) {
        this.functionName = functionName;
        this.detectedExpression = detectedExpression;
    }

    public String getFunctionName() {
        return functionName;
    }

    /**
     * For example "is_grip_detected_2_gripperIdA" for contribution id 2 and unique id
     * "gripperIdA"; a null or empty unique id adds nothing ("is_grip_detected_2").
     */
    public String getFunctionName(String contributionId, String individualMultiGripperUniqueId) {
        String name = functionName + "_" + contributionId;
        if (individualMultiGripperUniqueId == null || individualMultiGripperUniqueId.isEmpty()) {
            return name;
        }
        return name + "_" + individualMultiGripperUniqueId;
    }

    public String getDetectedExpression() {
        return detectedExpression;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedbackDefinition)) return false;
        FeedbackDefinition that = (FeedbackDefinition) o;
        return functionName.equals(that.functionName) && detectedExpression.equals(that.detectedExpression);
    }

    @Override
    public int hashCode() {
        return 31 * functionName.hashCode() + detectedExpression.hashCode();
    }
}
