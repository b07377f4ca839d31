// Stand-in for the host (teach-pendant UI): waits, by polling, until a condition holds.
package com.ur.util;

import java.util.concurrent.TimeUnit;

/**
 * Polls a condition every {@value #POLL_INTERVAL_MS} ms until it holds or the time runs out.
 */
public final class Waiting {

    static final long POLL_INTERVAL_MS = 10;

    private Waiting() {
    }

    /**
     * Returns true as soon as the condition holds, false when it still does not after the
     * timeout (or when the waiting thread is interrupted; its interrupt flag is kept).
     */
    public static boolean until(ItHappens condition, long timeout, TimeUnit unit) {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!condition.itHappened()) {
            if (System.nanoTime() - deadline >= 0) {
                return false;
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * The condition waited for.
     */
    public interface ItHappens {
        boolean itHappened();
    }
}
