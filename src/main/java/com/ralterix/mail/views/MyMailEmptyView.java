package com.ralterix.mail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.csxa.mailbox.R;

import common.ViewClickHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Empty state of the mailbox lists: a prompt to add a mailbox with an add button. The button runs
 * onAddClick; with none set a tap does nothing.
 */
public final class MyMailEmptyView extends FrameLayout {
    public Function0<Unit> onAddClick;

    public MyMailEmptyView(Context context) {
        this(context, null);
    }

    public MyMailEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_my_mail_empty, this, true);
        ViewClickHelper.setOnClick(findViewById(R.id.must_add_any), view -> {
            if (onAddClick != null) {
                onAddClick.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
