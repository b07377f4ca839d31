// Stand-in for the host (teach-pendant UI): the Swing view of a driver's installation node.
package host;

import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The driver's logo above its custom inputs: a checkbox per boolean input, an empty row per
 * filler. Ticking a checkbox stores the value through its input.
 */
public class InstallationNodeView implements SwingInstallationNodeView<InstallationNodeContributionImpl> {

    private static final int FILLER_HEIGHT = 20;

    private final JPanel panel = new JPanel(new BorderLayout(0, 10));
    private final JPanel inputsPanel = new JPanel();

    public InstallationNodeView(ImageIcon logo) {
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(logo), BorderLayout.NORTH);
        inputsPanel.setLayout(new BoxLayout(inputsPanel, BoxLayout.Y_AXIS));
        panel.add(inputsPanel, BorderLayout.CENTER);
    }

    /** The view as a Swing component, e.g. to put into a window. */
    public JComponent getComponent() {
        return panel;
    }

    /** Shows the inputs of the given configuration with their stored values. */
    public void showInputs(CustomUserInputConfigurationImpl configuration) {
        inputsPanel.removeAll();
        for (final BooleanUserInputImpl input : configuration.getRows()) {
            if (input == null) {
                inputsPanel.add(Box.createVerticalStrut(FILLER_HEIGHT));
                continue;
            }
            final JCheckBox checkBox = new JCheckBox(input.getLabel(), input.getValue());
            checkBox.setName(input.getId());
            checkBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    input.setValue(checkBox.isSelected());
                }
            });
            inputsPanel.add(checkBox);
        }
        inputsPanel.revalidate();
        inputsPanel.repaint();
    }
}
