package com.ur.polyscope.gripper.internal.gripper;

import java.beans.PropertyChangeListener;

/**
 * A gripper that reports changes of its properties (such as being enabled) to listeners.
 */
public interface PropertyChanger {

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    void removeAllListeners();
}
