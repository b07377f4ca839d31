/*
 * Serves localized gripper UI texts: each accessor reads one fixed key from the bundle held in
 * resource and returns it unchanged. Accessors that take arguments first fetch a template, then
 * replace each "{name:type}" or "{name:type:pattern}" placeholder with the argument's text;
 * onTimeout formats its double before inserting it. Every method that returns a text catches any
 * exception from lookup or substitution. getDefaultLocale builds a second instance whose lookups
 * go to the root-locale bundle instead.
 */
package com.ur.polyscope.gripper.resource.internal.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.util.IterableEnumerationWrapper;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

/**
 * Supplies the gripper UI texts from the i18n/properties/text bundle. Accessors never throw: a
 * failed lookup returns the key wrapped in exclamation marks, e.g. "!grip!".
 */
public class TextResourceImpl implements TextResource {
	/**
	 * Base name of the bundle; the loading constructor uses it for both the requested locale and
	 * Locale.ROOT.
	 */
	private final String fileName = "i18n/properties/text";
	/**
	 * Bundle read by every accessor, by contains and by getKeys.
	 */
	private ResourceBundle resource;
    /**
     * Root-locale bundle, read only by getDefaultLocale, which wraps it in a new instance.
     */
    private ResourceBundle defaultResource;

	/**
	 * The provider's locale is read once here, and no method reassigns the bundles, so later
	 * locale changes in the provider do not reach this instance.
	 */
	@Inject
    public TextResourceImpl(LocaleProvider provider) {
    	this(provider.getLocale());
    }

    public TextResourceImpl(Locale locale) {
        // ResourceBundle.getBundle throws MissingResourceException when no bundle is found, and
        // nothing here catches it, so construction fails rather than yielding fallback texts.
        defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }

    /**
     * Points both fields at one bundle, so the resulting instance reads and exposes only that
     * bundle's texts.
     */
    private TextResourceImpl(ResourceBundle defaultBundle) {
        defaultResource = defaultBundle;
        resource = defaultBundle;
    }



	@Override
    public String parameters() {
    	 // Catching Exception covers MissingResourceException for an absent key and
    	 // ClassCastException for a non-string value; every no-argument accessor below repeats
    	 // this shape with its own key.
    	 try {
 			return resource.getString("parameters");
 		} catch (Exception e) {
 			return "!parameters!";
 		} 
    }
	@Override
    public String selectAction() {
    	 try {
 			return resource.getString("selectAction");
 		} catch (Exception e) {
 			return "!selectAction!";
 		} 
    }
	@Override
    public String test() {
    	 try {
 			return resource.getString("test");
 		} catch (Exception e) {
 			return "!test!";
 		} 
    }
	@Override
    public String grip() {
    	 try {
 			return resource.getString("grip");
 		} catch (Exception e) {
 			return "!grip!";
 		} 
    }
	@Override
    public String release() {
    	 try {
 			return resource.getString("release");
 		} catch (Exception e) {
 			return "!release!";
 		} 
    }
	@Override
    public String undefined() {
    	 try {
 			return resource.getString("undefined");
 		} catch (Exception e) {
 			return "!undefined!";
 		} 
    }
	@Override
    public String width() {
    	 try {
 			return resource.getString("width");
 		} catch (Exception e) {
 			return "!width!";
 		} 
    }
	@Override
    public String force() {
    	 try {
 			return resource.getString("force");
 		} catch (Exception e) {
 			return "!force!";
 		} 
    }
	@Override
    public String speed() {
    	 try {
 			return resource.getString("speed");
 		} catch (Exception e) {
 			return "!speed!";
 		} 
    }
	@Override
    public String vacuum() {
    	 try {
 			return resource.getString("vacuum");
 		} catch (Exception e) {
 			return "!vacuum!";
 		} 
    }
	@Override
	public String undoTestAction(String action) {
    	try{
			String result = resource.getString("undoTestAction");
			// replaceAll treats its first argument as a regex, hence the escaped braces and colon,
			// and replaces every occurrence. A template like "Undo {action:String}" with action
			// "Grip" gives "Undo Grip", and a null action becomes the text "null". The argument is
			// also read as a replacement string, so a '$' or '\' in it is interpreted, and an
			// invalid sequence throws IllegalArgumentException, which lands in the catch.
			result = result.replaceAll("\\{action\\:String\\}", ""+action);
			return result;
		}catch(Exception e){
			return "!undoTestAction!";
		}
	}
	@Override
    public String gripper() {
    	 try {
 			return resource.getString("gripper");
 		} catch (Exception e) {
 			return "!gripper!";
 		} 
    }
	@Override
    public String selectGripper() {
    	 try {
 			return resource.getString("selectGripper");
 		} catch (Exception e) {
 			return "!selectGripper!";
 		} 
    }
	@Override
    public String noGrippers() {
    	 try {
 			return resource.getString("noGrippers");
 		} catch (Exception e) {
 			return "!noGrippers!";
 		} 
    }
	@Override
	public String undefinedWarning(String gripperName) {
    	try{
			String result = resource.getString("undefinedWarning");
			// Same substitution rules as undoTestAction, with the gripper name as the inserted
			// text.
			result = result.replaceAll("\\{gripperName\\:String\\}", ""+gripperName);
			return result;
		}catch(Exception e){
			return "!undefinedWarning!";
		}
	}
	@Override
	public String multiGripperWarning(String gripperName) {
    	try{
			String result = resource.getString("multiGripperWarning");
			// Identical to undefinedWarning except for the key read.
			result = result.replaceAll("\\{gripperName\\:String\\}", ""+gripperName);
			return result;
		}catch(Exception e){
			return "!multiGripperWarning!";
		}
	}
	@Override
    public String addAction() {
    	 try {
 			return resource.getString("addAction");
 		} catch (Exception e) {
 			return "!addAction!";
 		} 
    }
	@Override
    public String removeAction() {
    	 try {
 			return resource.getString("removeAction");
 		} catch (Exception e) {
 			return "!removeAction!";
 		} 
    }
	@Override
    public String removeGripReleaseDetection() {
    	 try {
 			return resource.getString("removeGripReleaseDetection");
 		} catch (Exception e) {
 			return "!removeGripReleaseDetection!";
 		} 
    }
	@Override
    public String removeGripDetection() {
    	 try {
 			return resource.getString("removeGripDetection");
 		} catch (Exception e) {
 			return "!removeGripDetection!";
 		} 
    }
	@Override
    public String removeReleaseDetection() {
    	 try {
 			return resource.getString("removeReleaseDetection");
 		} catch (Exception e) {
 			return "!removeReleaseDetection!";
 		} 
    }
	@Override
    public String addGripDetection() {
    	 try {
 			return resource.getString("addGripDetection");
 		} catch (Exception e) {
 			return "!addGripDetection!";
 		} 
    }
	@Override
    public String addReleaseDetection() {
    	 try {
 			return resource.getString("addReleaseDetection");
 		} catch (Exception e) {
 			return "!addReleaseDetection!";
 		} 
    }
	@Override
    public String handleGripReleaseDetection() {
    	 try {
 			return resource.getString("handleGripReleaseDetection");
 		} catch (Exception e) {
 			return "!handleGripReleaseDetection!";
 		} 
    }
	@Override
    public String handleGripDetection() {
    	 try {
 			return resource.getString("handleGripDetection");
 		} catch (Exception e) {
 			return "!handleGripDetection!";
 		} 
    }
	@Override
    public String handleReleaseDetection() {
    	 try {
 			return resource.getString("handleReleaseDetection");
 		} catch (Exception e) {
 			return "!handleReleaseDetection!";
 		} 
    }
	@Override
    public String gripTimeoutCardTitle() {
    	 try {
 			return resource.getString("gripTimeoutCardTitle");
 		} catch (Exception e) {
 			return "!gripTimeoutCardTitle!";
 		} 
    }
	@Override
    public String releaseTimeoutCardTitle() {
    	 try {
 			return resource.getString("releaseTimeoutCardTitle");
 		} catch (Exception e) {
 			return "!releaseTimeoutCardTitle!";
 		} 
    }
	@Override
    public String timeoutCardDescription() {
    	 try {
 			return resource.getString("timeoutCardDescription");
 		} catch (Exception e) {
 			return "!timeoutCardDescription!";
 		} 
    }
	@Override
    public String timeoutCardDescriptionForRelease() {
    	 try {
 			return resource.getString("timeoutCardDescriptionForRelease");
 		} catch (Exception e) {
 			return "!timeoutCardDescriptionForRelease!";
 		} 
    }
	@Override
    public String timeoutInSeconds() {
    	 try {
 			return resource.getString("timeoutInSeconds");
 		} catch (Exception e) {
 			return "!timeoutInSeconds!";
 		} 
    }
	@Override
    public String timeoutWithinRange() {
    	 try {
 			return resource.getString("timeoutWithinRange");
 		} catch (Exception e) {
 			return "!timeoutWithinRange!";
 		} 
    }
	@Override
	public String onDetected(String action) {
    	try{
			String result = resource.getString("onDetected");
			// Same substitution rules as undoTestAction.
			result = result.replaceAll("\\{action\\:String\\}", ""+action);
			return result;
		}catch(Exception e){
			return "!onDetected!";
		}
	}
	@Override
	public String onTimeout(String action, double inSeconds) {
    	try{
			String result = resource.getString("onTimeout");
			result = result.replaceAll("\\{action\\:String\\}", ""+action);
			// Pattern "0.0" keeps exactly one fraction digit with half-even rounding: 2.0 gives
			// "2.0", 12.34 gives "12.3", 2.25 gives "2.2". The formatter takes its decimal
			// separator from the JVM's default format locale, not from the bundle's locale.
			String inSecondsformatted = new DecimalFormat("0.0").format(inSeconds);
			// A template lacking this placeholder is returned without the seconds value, and no
			// error is raised.
			result = result.replaceAll("\\{inSeconds\\:double\\:0.0\\}", ""+inSecondsformatted);
			return result;
		}catch(Exception e){
			return "!onTimeout!";
		}
	}
	@Override
    public String gripDetected() {
    	 try {
 			return resource.getString("gripDetected");
 		} catch (Exception e) {
 			return "!gripDetected!";
 		} 
    }
	@Override
    public String gripDetectedDescription() {
    	 try {
 			return resource.getString("gripDetectedDescription");
 		} catch (Exception e) {
 			return "!gripDetectedDescription!";
 		} 
    }
	@Override
    public String gripDetectedAddActionDescription() {
    	 try {
 			return resource.getString("gripDetectedAddActionDescription");
 		} catch (Exception e) {
 			return "!gripDetectedAddActionDescription!";
 		} 
    }
	@Override
    public String releaseDetected() {
    	 try {
 			return resource.getString("releaseDetected");
 		} catch (Exception e) {
 			return "!releaseDetected!";
 		} 
    }
	@Override
    public String releaseDetectedDescription() {
    	 try {
 			return resource.getString("releaseDetectedDescription");
 		} catch (Exception e) {
 			return "!releaseDetectedDescription!";
 		} 
    }
	@Override
    public String releaseDetectedAddActionDescription() {
    	 try {
 			return resource.getString("releaseDetectedAddActionDescription");
 		} catch (Exception e) {
 			return "!releaseDetectedAddActionDescription!";
 		} 
    }
	@Override
	public String removeTitle(String action) {
    	try{
			String result = resource.getString("removeTitle");
			result = result.replaceAll("\\{action\\:String\\}", ""+action);
			return result;
		}catch(Exception e){
			return "!removeTitle!";
		}
	}
	@Override
	public String removeMessage(String revertAction, String action) {
    	try{
			String result = resource.getString("removeMessage");
			// revertAction is substituted first, so if its text itself contains {action:String},
			// that part is then replaced by action as well.
			result = result.replaceAll("\\{revertAction\\:String\\}", ""+revertAction);
			result = result.replaceAll("\\{action\\:String\\}", ""+action);
			return result;
		}catch(Exception e){
			return "!removeMessage!";
		}
	}
	@Override
    public String changeAction() {
    	 try {
 			return resource.getString("changeAction");
 		} catch (Exception e) {
 			return "!changeAction!";
 		} 
    }
	@Override
    public String cancel() {
    	 try {
 			return resource.getString("cancel");
 		} catch (Exception e) {
 			return "!cancel!";
 		} 
    }
	@Override
    public String outcomeNodeInsertionRuleMessage() {
    	 try {
 			return resource.getString("outcomeNodeInsertionRuleMessage");
 		} catch (Exception e) {
 			return "!outcomeNodeInsertionRuleMessage!";
 		} 
    }
	@Override
    public String payload() {
    	 try {
 			return resource.getString("payload");
 		} catch (Exception e) {
 			return "!payload!";
 		} 
    }

 
	/**
	 * The fallback mirrors the named accessors for any key; a null key makes getString throw
	 * NullPointerException, which is caught here and gives "!null!".
	 */
	@Override
	@Deprecated
	public String get(String key) {
		try {
			return resource.getString(key);
		} catch (Exception e) {
			return "!"+key+"!";
		}
	}

	@Override
	public boolean contains(String key) {
		// containsKey also searches parent bundles, and unlike get, the NullPointerException for a
		// null key is not caught here.
		return resource.containsKey(key);
	}

	@Override
	public Iterable<String> getKeys() {
		// ResourceBundle.getKeys enumerates this bundle's keys together with those of its parents;
		// the wrapper adapts that Enumeration to the Iterable return type.
		return new IterableEnumerationWrapper<String>(resource.getKeys());
	}
    
    /**
     * Builds a new instance on each call; its defaultResource is also the root bundle, so calling
     * getDefaultLocale on the result yields root texts again.
     */
    public TextResource getDefaultLocale() {
        return new TextResourceImpl(defaultResource);
    }


}
