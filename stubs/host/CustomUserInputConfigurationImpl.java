// Stand-in for the host (teach-pendant UI): a driver's custom installation inputs.
package host;

import com.ur.polyscope.installation.urcap.proxy.DataModelResetable;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.polyscope.installation.urcap.proxy.Updatable;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The inputs a driver registers, in order, with the fillers between them (a null row). Their
 * values live in the installation node's data model. {@link #update()} tells every input's
 * listener its value; after the data model was reset, the listeners whose value changed are told.
 */
public class CustomUserInputConfigurationImpl implements CustomUserInputConfiguration, Defined, Updatable,
        DataModelResetable {

    private final DataModel model;
    private final List<BooleanUserInputImpl> rows = new ArrayList<BooleanUserInputImpl>();

    public CustomUserInputConfigurationImpl(DataModel model) {
        this.model = model;
    }

    @Override
    public BooleanUserInput registerBooleanInput(String id, String label, boolean defaultValue) {
        BooleanUserInputImpl input = new BooleanUserInputImpl(model, id, label, defaultValue);
        rows.add(input);
        return input;
    }

    @Override
    public void addFiller() {
        rows.add(null);
    }

    /** The inputs in registration order, a filler as null. */
    public List<BooleanUserInputImpl> getRows() {
        return Collections.unmodifiableList(rows);
    }

    /**
     * Defined when every input holds a valid value.
     */
    @Override
    public boolean isDefined() {
        for (BooleanUserInputImpl input : rows) {
            if (input != null && !input.isDefined()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void update() {
        for (BooleanUserInputImpl input : rows) {
            if (input != null) {
                input.tellListener();
            }
        }
    }

    @Override
    public void finalizeDataModelReset() {
        for (BooleanUserInputImpl input : rows) {
            if (input != null && input.isListenerBehind()) {
                input.tellListener();
            }
        }
    }

    @Override
    public boolean isFinalizeRequired() {
        for (BooleanUserInputImpl input : rows) {
            if (input != null && input.isListenerBehind()) {
                return true;
            }
        }
        return false;
    }
}
