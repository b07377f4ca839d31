/*
 * Calls every @Key method of TextResource reflectively and checks each text against the English
 * bundle. Texts must be found and fully filled, and texts without arguments must match the bundle
 * exactly. The served keys must equal the bundle's keys, so a key missing on either side fails.
 */
package com.ur.polyscope.gripper.resource.internal.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.lang.resources.Key;
import com.ur.polyscope.gripper.resource.internal.TextResource;

import host.Host;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Test;

public class TextResourceImplTest {

	@Test
	public void everyKeyIsServedWithItsPlaceholdersFilled() throws Exception {
		Host host = Host.start();
		TextResource texts;
		try {
			texts = host.getInjector().getInstance(TextResource.class);
		} finally {
			host.stop();
		}
		ResourceBundle bundle = ResourceBundle.getBundle("i18n/properties/text", Locale.ENGLISH);
		Set<String> served = new HashSet<String>();
		for (Method method : TextResource.class.getMethods()) {
			Key key = method.getAnnotation(Key.class);
			if (key == null) {
				continue;
			}
			Object[] args = new Object[method.getParameterCount()];
			for (int i = 0; i < args.length; i++) {
				// Double parameters get 2.54, which shows as 2.5, so only the string arguments
				// ("arg" plus index) are looked for in the text.
				args[i] = method.getParameterTypes()[i] == double.class ? (Object) 2.54 : "arg" + i;
			}
			String text = (String) method.invoke(texts, args);
			// A leading '!' marks a missing key, as "!noSuchKey!" below shows, and '{' marks a
			// placeholder left unfilled.
			assertFalse(key.value(), text.startsWith("!") || text.contains("{"));
			if (args.length == 0) {
				assertEquals(bundle.getString(key.value()), text);
			}
			for (Object arg : args) {
				assertTrue(text, arg instanceof Double || text.contains((String) arg));
			}
			served.add(key.value());
		}
		assertEquals(served, bundle.keySet());
		assertEquals("Grip timeout (2.5 s)", texts.onTimeout("Grip", 2.54));
		assertEquals("!noSuchKey!", texts.get("noSuchKey"));
	}
}
