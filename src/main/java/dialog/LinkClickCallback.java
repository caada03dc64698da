package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click given to PrivacyDialog.applyLinkSpans for its optional extra link: DEFAULT does
 * nothing (the callers pass no extra link text).
 */
public final class LinkClickCallback implements Function0<Unit> {
    public static final LinkClickCallback DEFAULT = new LinkClickCallback();

    private LinkClickCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
