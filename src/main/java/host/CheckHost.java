package host;

/**
 * A screen that runs a check chain (check.CheckChain) for itself, such as MainActivity.
 */
public interface CheckHost {
}
