package searchui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The clear-history dialog's confirm action: empties the stored search history. It holds no
 * state, so every dialog shares INSTANCE.
 */
public final class ClearHistoryAction implements Function0<Unit> {
    public static final ClearHistoryAction INSTANCE = new ClearHistoryAction();

    private ClearHistoryAction() {
    }

    @Override
    public final Unit invoke() {
        SearchHistory.clear();
        return Unit.INSTANCE;
    }
}
