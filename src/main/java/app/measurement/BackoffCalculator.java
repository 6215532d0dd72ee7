/*
 * Holds the retry state for an exponential backoff. The constructor starts at attempt 1 and stores
 * the first retry time in nextTime. computeNextTime reads the initial and maximum delays from
 * configuration and returns that delay added to the current wall-clock time.
 */
package app.measurement;

import common.Preconditions;

public final class BackoffCalculator {
    public int attempt;
    public long nextTime;
    public final ServiceContext owner;

    public BackoffCalculator(ServiceContext serviceContext) {
        this.owner = serviceContext;
        this.attempt = 1;
        this.nextTime = this.computeNextTime();
    }

    // Doubles the initial delay for each earlier attempt, capped at the maximum delay.
    public final long computeNextTime() {
        ServiceContext owner = this.owner;
        Preconditions.checkNotNull(owner);
        long delay = ((Long) ConfigFlags.initialBackoffMillis.get(null)).longValue();
        long maxDelay = ((Long) ConfigFlags.maxBackoffMillis.get(null)).longValue();
        // With an initial delay of 1000 and a maximum of 5000, attempt 3 doubles twice to 4000,
        // while attempt 4 reaches 8000 and stops there. Stopping early keeps repeated doubling
        // from overflowing.
        for (int i = 1; i < this.attempt; i++) {
            delay += delay;
            if (delay >= maxDelay) {
                break;
            }
        }
        owner.getClock().getClass();
        // Math.min trims an overshoot such as 8000 back to the 5000 maximum before the current
        // time is added.
        return Math.min(delay, maxDelay) + System.currentTimeMillis();
    }
}
