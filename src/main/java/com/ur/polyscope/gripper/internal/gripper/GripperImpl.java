package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.RegisteredCapabilities;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * One gripper of a multi-gripper contribution, created through GripperListBuilderImpl. It starts
 * enabled; enabling or disabling it notifies the registered listeners (the gripper combo box
 * models), so the lists they show follow.
 */
public class GripperImpl implements Gripper, IdentifiableGripper, Resolvable, PropertyChanger {

    public static final String ENABLED_PROPERTY = "enabled";

    private final String id;
    private final String name;
    private final String uniqueId;
    private final TCPConfiguration tcpConfiguration;
    private final GripperContext gripperContext;
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private boolean enabled = true;

    /**
     * The unique id is the script-safe form of the id; it names this gripper's feedback functions
     * and timeout variables.
     */
    public GripperImpl(String id, String name, String uniqueId, TCPConfiguration tcpConfiguration,
                       GripperContext gripperContext) {
        this.id = id;
        this.name = name;
        this.uniqueId = uniqueId;
        this.tcpConfiguration = tcpConfiguration;
        this.gripperContext = gripperContext;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public TCPConfiguration getTCPConfiguration() {
        return tcpConfiguration;
    }

    @Override
    public void setEnabled(boolean enabled) {
        boolean oldValue = this.enabled;
        this.enabled = enabled;
        // PropertyChangeSupport fires only when the value really changes.
        propertyChangeSupport.firePropertyChange(ENABLED_PROPERTY, oldValue, enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Backed by this gripper's own copy of the contribution's params definition in the context.
     */
    @Override
    public RegisteredCapabilities getRegisteredCapabilities() {
        return new RegisteredCapabilitiesImpl(gripperContext.getParamsDefinition(this));
    }

    /**
     * A gripper from the contribution's list always resolves.
     */
    @Override
    public boolean isResolvable() {
        return true;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public void removeAllListeners() {
        for (PropertyChangeListener listener : propertyChangeSupport.getPropertyChangeListeners()) {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    /**
     * The name, which is the text the combo boxes show.
     */
    @Override
    public String toString() {
        return name;
    }
}
