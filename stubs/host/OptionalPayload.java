// Stand-in for the host (teach-pendant UI): the optional payload of a gripper action.
package host;

import com.ur.polyscope.application.PersistComponent;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.math.BigDecimal;

/**
 * An optional payload mass in kg. It is used (enabled) or not, and it is defined when it holds a
 * valid mass. A new one is switched off and holds 0 kg. Its script sets the payload when it is
 * switched on. Saved as text "enabled;mass", e.g. "true;1.5" (an empty mass: none).
 */
public class OptionalPayload implements PersistComponent {

    private boolean enabled;
    private Double mass;

    public OptionalPayload() {
        this(false, 0.0);
    }

    public OptionalPayload(boolean enabled, Double mass) {
        this.enabled = enabled;
        this.mass = mass;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isDefined() {
        return mass != null;
    }

    /** The mass in kg, null when none is set. */
    public Double getMass() {
        return mass;
    }

    @Override
    public String asValue() {
        return mass == null ? "" : format(mass) + " kg";
    }

    @Override
    public void writeScript(ScriptWriter writer) {
        if (enabled && mass != null) {
            writer.appendLine("set_payload(" + format(mass) + ")");
        }
    }

    @Override
    public String persist() {
        return enabled + ";" + (mass == null ? "" : format(mass));
    }

    @Override
    public void restore(String text) {
        if (text == null) {
            return;
        }
        String[] parts = text.split(";", -1);
        if (parts.length != 2) {
            return;
        }
        Double restoredMass = null;
        if (!parts[1].isEmpty()) {
            restoredMass = parseMass(parts[1]);
            if (restoredMass == null) {
                return;
            }
        }
        enabled = Boolean.parseBoolean(parts[0]);
        mass = restoredMass;
    }

    /** A mass of 0 kg or more from text, null when the text is no such number. */
    static Double parseMass(String text) {
        try {
            double value = Double.parseDouble(text.trim());
            return value >= 0 && !Double.isInfinite(value) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
