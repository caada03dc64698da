package lists;

import java.util.ArrayList;

import check.CheckStep;

/**
 * The steps of a check chain, in the order they run.
 */
public final class CheckList extends ArrayList<CheckStep> {
}
