package check;

/**
 * One step of a CheckChain. A step that is not required is skipped; a started step calls
 * chain.next() when it is done.
 */
public interface CheckStep {
    boolean isRequired();

    void start(CheckChain chain);
}
