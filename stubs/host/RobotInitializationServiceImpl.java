// Stand-in for the host (teach-pendant UI): robot initialization (the robot starts powered off).
package host;

import com.ur.polyscope.initializerobot.RobotInitializationService;

/**
 * The robot is not running until {@link #initializeRobot()} has been called.
 */
public class RobotInitializationServiceImpl implements RobotInitializationService {

    private volatile boolean running;

    @Override
    public boolean isRobotRunning() {
        return running;
    }

    @Override
    public void initializeRobot() {
        System.out.println("[robot] initialized and running");
        running = true;
    }
}
