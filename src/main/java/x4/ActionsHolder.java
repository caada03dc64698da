package x4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import searchui.SearchHistory;

/**
 * The clear-history dialog's confirm action: empties the stored search history. It holds no
 * state, so every dialog shares INSTANCE.
 */
public final class ActionsHolder implements Function0<Unit> {
    public static final ActionsHolder INSTANCE = new ActionsHolder();

    private ActionsHolder() {
    }

    @Override
    public final Unit invoke() {
        SearchHistory.clear();
        return Unit.INSTANCE;
    }
}
