// Stand-in for the host (teach-pendant UI): resource bundle loading for UTF-8 properties files.
package com.ur.lang.resources;

import java.util.ResourceBundle;

/**
 * Loads properties bundles as UTF-8 text, as the JDK's own control does since Java 9.
 */
public class UTF8Control extends ResourceBundle.Control {
}
