// Stand-in for the host (teach-pendant UI): the editor of an optional payload.
package host;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.ViewComponent;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A checkbox that switches the payload on and a field for its mass in kg. Every edit hands a new
 * {@link OptionalPayload} with the shown values to the modify listener; an empty or invalid mass
 * gives an undefined payload.
 */
public class OptionalPayloadView implements ViewComponent {

    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    private final JCheckBox enabledBox = new JCheckBox("Set payload");
    private final JTextField massField = new JTextField(6);
    private ModifyListener listener;
    /** True while setDomain fills the widgets, so that filling them is not taken as an edit. */
    private boolean updating;

    public OptionalPayloadView() {
        panel.add(enabledBox);
        panel.add(massField);
        panel.add(new JLabel("kg"));
        enabledBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                edited();
            }
        });
        massField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                edited();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                edited();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                edited();
            }
        });
    }

    @Override
    public JComponent asComponent() {
        return panel;
    }

    @Override
    public void setModifyListener(ModifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDomain(DomainComponent domain) {
        updating = true;
        try {
            enabledBox.setSelected(domain.isEnabled());
            Double mass = domain instanceof OptionalPayload ? ((OptionalPayload) domain).getMass() : null;
            massField.setText(mass == null ? "" : OptionalPayload.format(mass));
        } finally {
            updating = false;
        }
        if (listener != null) {
            listener.onModified(domain);
        }
    }

    private void edited() {
        if (updating || listener == null) {
            return;
        }
        listener.onModified(new OptionalPayload(enabledBox.isSelected(), OptionalPayload.parseMass(massField.getText())));
    }
}
