// Stand-in for the host (teach-pendant UI): the saved key/value store of a node.
package host;

import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps text, boolean and number values by key. A get gives the default when the key holds no
 * value of the asked type; setting a null text removes the key. Changes are told to the undo/redo
 * manager, if the model has one. The model saves itself as a "DataModel" element with one "Value"
 * element per key.
 */
public class DataModelImpl implements DataModel {

    static final String ELEMENT = "DataModel";
    private static final String VALUE_ELEMENT = "Value";
    private static final String KEY_ATTRIBUTE = "key";
    private static final String TYPE_ATTRIBUTE = "type";
    private static final String VALUE_ATTRIBUTE = "value";

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final UndoRedoManagerImpl undoRedoManager;

    /** A model whose changes are not recorded for undo (e.g. an installation node's). */
    public DataModelImpl() {
        this(null);
    }

    public DataModelImpl(UndoRedoManagerImpl undoRedoManager) {
        this.undoRedoManager = undoRedoManager;
    }

    @Override
    public synchronized Set<String> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<String>(values.keySet()));
    }

    @Override
    public synchronized boolean isSet(String key) {
        return values.containsKey(key);
    }

    @Override
    public void set(String key, String value) {
        put(key, value);
    }

    @Override
    public String get(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    @Override
    public void set(String key, boolean value) {
        put(key, value);
    }

    @Override
    public boolean get(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    @Override
    public void set(String key, double value) {
        put(key, value);
    }

    @Override
    public double get(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    /** Writes the "DataModel" element. */
    public synchronized void write(PersistWriter writer) {
        writer.startNode(ELEMENT);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            writer.startNode(VALUE_ELEMENT);
            writer.addAttribute(KEY_ATTRIBUTE, entry.getKey());
            writer.addAttribute(TYPE_ATTRIBUTE, entry.getValue().getClass().getSimpleName());
            writer.addAttribute(VALUE_ATTRIBUTE, entry.getValue().toString());
            writer.endNode();
        }
        writer.endNode();
    }

    /** Takes the values of a "DataModel" element; not recorded for undo. */
    public synchronized void read(PersistReader reader) {
        for (PersistReader value : reader.getChildren()) {
            String type = value.getStringAttribute(TYPE_ATTRIBUTE);
            String text = value.getStringAttribute(VALUE_ATTRIBUTE);
            Object parsed;
            if (Boolean.class.getSimpleName().equals(type)) {
                parsed = Boolean.valueOf(text);
            } else if (Double.class.getSimpleName().equals(type)) {
                parsed = Double.valueOf(text);
            } else {
                parsed = text;
            }
            values.put(value.getStringAttribute(KEY_ATTRIBUTE), parsed);
        }
    }

    /** Puts back a value an undo step kept; a null value removes the key. */
    synchronized void restore(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    private void put(String key, Object value) {
        Object formerValue;
        synchronized (this) {
            formerValue = value == null ? values.remove(key) : values.put(key, value);
        }
        if (undoRedoManager != null) {
            undoRedoManager.valueChanged(this, key, formerValue);
        }
    }

    private synchronized <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
