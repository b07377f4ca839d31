/*
 * Gives typed access to localized UI strings: each annotated method returns the text stored under
 * its @Key. Parameterised methods take the values to place into that text. ToolbarView obtains an
 * instance through ViewContext.getTextResource and uses it for the gripper label, the button names
 * and the payload texts. The final three methods have no key and query entries by key name
 * instead.
 */
package com.ur.polyscope.gripper.resource.internal;

import com.ur.lang.resources.Key;

public interface TextResource {
    @Key("parameters")
    String parameters();

    @Key("selectAction")
    String selectAction();

    @Key("test")
    String test();

    @Key("grip")
    String grip();

    @Key("release")
    String release();

    @Key("undefined")
    String undefined();

    @Key("width")
    String width();

    @Key("force")
    String force();

    @Key("speed")
    String speed();

    @Key("vacuum")
    String vacuum();

    /**
     * The message argument is supplied by the caller and placed into the undo text.
     */
    @Key("undoTestAction")
    String undoTestAction(String message);

    @Key("gripper")
    String gripper();

    @Key("selectGripper")
    String selectGripper();

    @Key("noGrippers")
    String noGrippers();

    /**
     * Takes the name of the variable the warning refers to.
     */
    @Key("undefinedWarning")
    String undefinedWarning(String variableName);

    @Key("multiGripperWarning")
    String multiGripperWarning(String actionName);

    @Key("addAction")
    String addAction();

    @Key("removeAction")
    String removeAction();

    @Key("removeGripReleaseDetection")
    String removeGripReleaseDetection();

    @Key("removeGripDetection")
    String removeGripDetection();

    @Key("removeReleaseDetection")
    String removeReleaseDetection();

    @Key("addGripDetection")
    String addGripDetection();

    @Key("addReleaseDetection")
    String addReleaseDetection();

    @Key("handleGripReleaseDetection")
    String handleGripReleaseDetection();

    @Key("handleGripDetection")
    String handleGripDetection();

    @Key("handleReleaseDetection")
    String handleReleaseDetection();

    @Key("gripTimeoutCardTitle")
    String gripTimeoutCardTitle();

    @Key("releaseTimeoutCardTitle")
    String releaseTimeoutCardTitle();

    @Key("timeoutCardDescription")
    String timeoutCardDescription();

    @Key("timeoutCardDescriptionForRelease")
    String timeoutCardDescriptionForRelease();

    @Key("timeoutInSeconds")
    String timeoutInSeconds();

    @Key("timeoutWithinRange")
    String timeoutWithinRange();

    @Key("onDetected")
    String onDetected(String name);

    /**
     * Takes the name to show and the timeout as a double, matching the timeoutInSeconds label.
     */
    @Key("onTimeout")
    String onTimeout(String name, double timeout);

    @Key("gripDetected")
    String gripDetected();

    @Key("gripDetectedDescription")
    String gripDetectedDescription();

    @Key("gripDetectedAddActionDescription")
    String gripDetectedAddActionDescription();

    @Key("releaseDetected")
    String releaseDetected();

    @Key("releaseDetectedDescription")
    String releaseDetectedDescription();

    @Key("releaseDetectedAddActionDescription")
    String releaseDetectedAddActionDescription();

    @Key("removeTitle")
    String removeTitle(String detectedActionName);

    /**
     * Takes two names: the action being removed and the detected action it belongs to.
     */
    @Key("removeMessage")
    String removeMessage(String removeActionName, String detectedActionName);

    @Key("changeAction")
    String changeAction();

    @Key("cancel")
    String cancel();

    @Key("outcomeNodeInsertionRuleMessage")
    String outcomeNodeInsertionRuleMessage();

    @Key("payload")
    String payload();

    /**
     * Looks up an entry by key string at runtime instead of through a dedicated method.
     */
    String get(String key);

    boolean contains(String key);

    /**
     * Lists the key strings available to get and contains.
     */
    Iterable<String> getKeys();
}
