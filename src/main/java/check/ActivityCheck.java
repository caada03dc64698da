package check;

import host.CheckHost;

/**
 * A check the screen runs for itself. This build has nothing to check here, so the step is
 * never required and only passes on when started.
 */
public final class ActivityCheck implements CheckStep {
    public final CheckHost host;

    public ActivityCheck(CheckHost host) {
        this.host = host;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public void start(CheckChain chain) {
        chain.next();
    }
}
