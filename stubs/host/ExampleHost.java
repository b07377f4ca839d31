// Stand-in for the host (teach-pendant UI): the example main, which starts the bundle with the sample grippers.
package host;

import com.ur.polyscope.gripper.internal.dummy_grippers.AdvancedGripperContribution;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.urcaps.programnodes.ProgramNodeProxy;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.device.gripper.GripperManager;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;

import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Starts the host with the bundle, prints the services and gripper devices it built, the
 * Advanced sample's preamble and the script of a Grip node made through the device API; where a
 * display exists it shows that gripper's installation, program node and toolbar panels.
 */
public final class ExampleHost {

    private ExampleHost() {
    }

    public static void main(String[] args) {
        final Host host = Host.start();
        System.out.println("Installation node services: " + host.getInstallationNodeServices().keySet());
        System.out.println("Program node services: " + host.getProgramNodeServices().keySet());
        System.out.println("Toolbar services: " + host.getToolbarServices().keySet());

        InstallationNodeContributionImpl advancedInstallation = null;
        for (Class<?> serviceClass : host.getInstallationNodeServices().keySet()) {
            InstallationNodeContributionImpl installation = host.createInstallationNode(serviceClass);
            if (serviceClass == AdvancedGripperContribution.class) {
                advancedInstallation = installation;
            }
        }
        System.out.println("Preamble of the Advanced gripper:");
        System.out.println(InstallationHost.generatePreamble(advancedInstallation));

        GripperManager gripperManager = host.getDeviceManager(GripperManager.class);
        GripperDevice advanced = null;
        for (GripperDevice device : gripperManager.getGrippers()) {
            System.out.println("Gripper device: " + device);
            if (host.getProgramNodeServices().get(AdvancedGripperContribution.class).getTitle(Locale.ENGLISH).equals(device.toString())) {
                advanced = device;
            }
        }
        GripperNode gripperNode = gripperManager.getGripperProgramNodeFactory().createGripperNode(advanced);
        gripperNode.setConfig(gripperNode.createGripActionConfigBuilder().build());
        ProgramNode node = (ProgramNode) ((ProgramNodeProxy<?>) gripperNode).createRealNode();
        System.out.println("Program node: " + host.getTitle(node));
        System.out.println(host.generateScript(node));

        if (GraphicsEnvironment.isHeadless()) {
            host.stop();
            return;
        }
        final InstallationNodeContributionImpl installation = advancedInstallation;
        final ProgramNode programNode = node;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JPanel panels = new JPanel(new GridLayout(1, 3, 10, 0));
                panels.add(((InstallationNodeView) installation.getView()).getComponent());
                panels.add(host.createView(programNode));
                ToolbarConfigurationImpl toolbarConfiguration = new ToolbarConfigurationImpl();
                panels.add(InstallationHost.showToolbar(InstallationHost.createToolbar(
                        host.getToolbarServices().get(AdvancedGripperContribution.class), toolbarConfiguration)));
                JFrame frame = new JFrame("Gripper driver framework: example host");
                frame.add(new JScrollPane(panels));
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosed(WindowEvent event) {
                        host.stop();
                        System.exit(0);
                    }
                });
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
