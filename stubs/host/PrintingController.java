// Stand-in for the host (teach-pendant UI): a robot controller that prints what it receives.
package host;

import com.ur.polyscope.controller.ControllerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Prints each script and each stop request to stdout and keeps them, in order, for inspection.
 */
public class PrintingController implements ControllerService {

    static final String STOP_PROGRAM = "stop program";

    private final List<String> received = new ArrayList<String>();

    @Override
    public synchronized void sendScript(String script) {
        System.out.println("[controller] script:\n" + script);
        received.add(script);
    }

    @Override
    public synchronized void stopProgram() {
        System.out.println("[controller] " + STOP_PROGRAM);
        received.add(STOP_PROGRAM);
    }

    /** Everything received so far: scripts as sent, stops as "stop program". */
    public synchronized List<String> getReceived() {
        return Collections.unmodifiableList(new ArrayList<String>(received));
    }
}
