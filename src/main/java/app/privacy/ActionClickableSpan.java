/*
 * A clickable text span that runs one of two click actions, chosen by the constructor used: a
 * fixed callback, or whatever callback a span builder holds when the click happens.
 */
package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import span.SpanBuilder;

public final class ActionClickableSpan extends ClickableSpan {

    /**
     * kind 0 means target is a Function0. Any other kind means target is a SpanBuilder.
     */
    public final int kind;
    public final Object target;

    public ActionClickableSpan(Function0 action) {
        super();
        this.kind = 0;
        this.target = action;
    }

    public ActionClickableSpan(SpanBuilder spanBuilder) {
        super();
        this.kind = 1;
        this.target = spanBuilder;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(view, "p0");
                ((Function0) target).invoke();

            }
            default -> {
                Intrinsics.checkNotNullParameter(view, "widget");
                Function0 clickAction;
                // The builder's clickSpan is read on each click, so a callback assigned after the
                // span was created still runs, and a null one makes the click do nothing.
                clickAction = ((SpanBuilder) target).clickSpan;
                if (clickAction != null) {
                    clickAction.invoke();
                }
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base method is not called, so the default link color and underline are not applied;
        // kind 0 also forces the underline off, and other kinds leave the paint unchanged.
        switch (kind){
            case 0 -> {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(false);
            }
            default -> {
            }
        }
    }
}
