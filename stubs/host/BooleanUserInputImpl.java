// Stand-in for the host (teach-pendant UI): a driver's checkbox input, stored in a data model.
package host;

import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.domain.data.DataModel;

/**
 * A checkbox value kept in the data model under its id (the default until set). Its listener is
 * told each new value, and on request the current one.
 */
public class BooleanUserInputImpl implements BooleanUserInput {

    private final DataModel model;
    private final String id;
    private final String label;
    private final boolean defaultValue;
    private ValueChangedListener<Boolean> listener;
    /** The value the listener was last told, null when it was told none yet. */
    private Boolean toldValue;

    public BooleanUserInputImpl(DataModel model, String id, String label, boolean defaultValue) {
        this.model = model;
        this.id = id;
        this.label = label;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValueChangedListener(ValueChangedListener<Boolean> listener) {
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean getValue() {
        return model.get(id, defaultValue);
    }

    /**
     * Whether the input holds a valid value: none stored (the default applies) or a boolean. A
     * value of another type (e.g. text from a damaged installation) reads back as either default.
     */
    public boolean isDefined() {
        return !model.isSet(id) || model.get(id, true) == model.get(id, false);
    }

    /** Stores the value (e.g. the user ticked the checkbox) and tells the listener when it changed. */
    public void setValue(boolean value) {
        boolean changed = value != getValue();
        model.set(id, value);
        if (changed) {
            tellListener();
        }
    }

    /** Whether the stored value differs from the one the listener was last told. */
    boolean isListenerBehind() {
        return toldValue == null || toldValue.booleanValue() != getValue();
    }

    /** Tells the listener the stored value. */
    void tellListener() {
        boolean value = getValue();
        toldValue = value;
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }
}
