package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bumptech.glide.d;

import core.Unit;
import function.Action;
import span.SpanBuilder;

public final class ActionClickableSpan extends ClickableSpan {

    /**
     * kind 0 means target is an Action. Any other kind means target is a SpanBuilder.
     */
    public final int kind;
    public final Object target;

    public ActionClickableSpan(Action action) {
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
                d.l(view, "p0");
                ((Action) target).invoke();

            }
            // The SpanBuilder's clickAction may be unset, and a click then does nothing.
            default -> {
                d.m(view, "widget");
                Action clickAction;
                clickAction = ((SpanBuilder) target).clickAction;
                if (clickAction != null) {
                    Unit invoke = (Unit) clickAction.invoke();
                }
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only kind 0 removes the underline. Other kinds never call super, so the paint is left
        // unchanged.
        switch (kind){
            case 0 -> {
                d.l(ds, "ds");
                ds.setUnderlineText(false);
            }
            default -> {
            }
        }
    }
}
