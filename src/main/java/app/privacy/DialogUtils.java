/*
 * Builds and shows two bottom dialogs from inflated layouts. The contact dialog's close view
 * dismisses it, and its other view hands the click to an activity listener. The general confirm
 * dialog has title, message, cancel, confirm and close views. It first fills omitted arguments
 * from a bitmask, then wires the cancel and close views to the cancel callback and the confirm
 * view to the confirm callback. Each dialog is shown only when the activity is not finishing.
 */
package app.privacy;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.shape.ShapeTextView;
import kotlin.jvm.internal.Intrinsics;
import com.csxa.mailbox.R;

import app.dialog.BottomDialog;
import kotlin.jvm.functions.Function0;
import listener.ActivityClickListener;
import shape.ShapeDrawableBuilder;
import common.ViewClickHelper;

public final class DialogUtils {

    /**
     * 联系客服 dialog
     */
    public static void showContactDialog(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BottomDialog dialog = new BottomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_contact, null);
        View mustSaveAny = contentView.findViewById(R.id.must_save_any);
        View mustCloseAny = contentView.findViewById(R.id.must_close_any);
        // checkNotNull throws if the layout lacks either view, so both ids must exist in the
        // contact layout.
        Intrinsics.checkNotNull(mustCloseAny);
        ViewClickHelper.setOnClick(mustCloseAny, new DialogDismissListener(dialog, 0));
        Intrinsics.checkNotNull(mustSaveAny);
        ViewClickHelper.setOnClick(mustSaveAny, new ActivityClickListener(activity, 11));
        // Unlike the general dialog, this one may be closed by the back key or a touch outside.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 通用 dialog
     */
    public static void showGeneralDialog(
        Activity activity,
        String content,
        Function0 onConfirm,
        Function0 onCancel,
        String title,
        String textConfirm,
        String textCancel,
        int confirmColor,
        int defaultsMask
    ) {
        // defaultsMask 中置位的参数使用默认值
        // Each set bit in defaultsMask replaces one argument with its default: 8 onCancel, 0x10
        // title, 0x20 textConfirm, 0x40 textCancel, 0x80 confirmColor. For example, 0xF8 uses
        // every default. Bits below 8 are not read.
        if ((defaultsMask & 8) != 0) {
            onCancel = DefaultActions.defaultCancel;
        }
        if ((defaultsMask & 0x10) != 0) {
            title = "\u6e29\u99a8\u63d0\u9192";
        }
        if ((defaultsMask & 0x20) != 0) {
            textConfirm = "\u786e\u5b9a";
        }
        if ((defaultsMask & 0x40) != 0) {
            textCancel = "\u53d6\u6d88";
        }
        if ((defaultsMask & 0x80) != 0) {
            // If parsing throws, the confirm color falls back to black instead of failing the
            // call.
            try {
                confirmColor = Color.parseColor("#FF3223");
            } catch (Exception e) {
                confirmColor = Color.BLACK;
            }
        }
        // These checks run after the defaults are filled, so a null argument passes when its mask
        // bit is set, because the default has already replaced it.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(textConfirm, "textConfirm");
        Intrinsics.checkNotNullParameter(textCancel, "textCancel");
        BottomDialog dialog = new BottomDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_general, null);
        TextView mustTitleTv = contentView.findViewById(R.id.must_title_tv);
        TextView mustContentTv = contentView.findViewById(R.id.must_content_tv);
        ShapeTextView mustCancelTv = contentView.findViewById(R.id.must_cancel_tv);
        ShapeTextView mustConfirmTv = contentView.findViewById(R.id.must_confirm_tv);
        View mustCloseAny = contentView.findViewById(R.id.must_close_any);
        mustTitleTv.setText(title);
        mustContentTv.setText(content);
        // The cancel and confirm views are optional: when the layout lacks one, its text, color
        // and click listener are skipped.
        if (mustCancelTv != null) {
            mustCancelTv.setText(textCancel);
        }
        if (mustConfirmTv != null) {
            mustConfirmTv.setText(textConfirm);
            ShapeDrawableBuilder shapeBuilder = mustConfirmTv.getShapeBuilder();
            if (shapeBuilder != null){
                // The new fill color is stored on the view's shape builder, and applyTo redraws
                // the background with it.
                shapeBuilder.solidColor=confirmColor;
                shapeBuilder.applyTo(mustConfirmTv);
            }
        }
        if (mustCancelTv != null) {
            ViewClickHelper.setOnClick(mustCancelTv, new DialogButtonListener(onCancel, dialog, 0));
        }

        if (mustCloseAny != null) {
            // The close view runs the same onCancel callback as the cancel button, but with a
            // different listener kind.
            ViewClickHelper.setOnClick(mustCloseAny, new DialogButtonListener(onCancel, dialog, 1));
        }
        if (mustConfirmTv != null) {
            ViewClickHelper.setOnClick(mustConfirmTv, new DialogButtonListener(onConfirm, dialog, 2));
        }
        // The back key and outside touches are turned off, so only the wired views respond.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
