/*
 * A clickable span that opens one of two web pages in a browser screen, the service page for mode
 * 0 and the policy page otherwise, titled with its own link text. It draws that text in a given
 * color with no underline.
 */
package app.privacy;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import launcher.ActivityLauncher;

/**
 * mode 0 opens serviceUrl and any other mode opens policyUrl. The link's text is the page title.
 */
public final class LinkSpan extends ClickableSpan {
    public final int mode;
    public final TextView textView;
    public final String linkText;
    public final int color;

    public LinkSpan(TextView textView, String linkText, int color, int mode) {
        super();
        this.mode = mode;
        this.textView = textView;
        this.linkText = linkText;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        String linkText;
        int kind = this.mode;
        TextView textView = this.textView;
        linkText = this.linkText;
        // Both branches read the URL from PrivacyDialog at click time and take the context from
        // the bound TextView; they differ only in which URL they open.
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(view, "p0");
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // 打开链接，标题去掉书名号
                ActivityLauncher.startBrowser(
                    context,
                    PrivacyDialog.INSTANCE.getServiceUrl(),
                    linkText.replace("《", "").replace("》", "")

                );
            }
            default -> {
                Intrinsics.checkNotNullParameter(view, "widget");
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // As in mode 0, the title drops the 《 and 》 marks, so link text 《Terms》 opens a
                // page titled Terms.
                ActivityLauncher.startBrowser(
                    context,
                    PrivacyDialog.INSTANCE.getPolicyUrl(),
                    linkText.replace("《", "").replace("》", "")
                );
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base method is not called, so the paint gets no default link color; both modes set
        // the same stored color and turn the underline off.
        int kind =this.mode;
        int color= this.color;
        switch (kind){
            case 0 -> {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
            default -> {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }

    }
}
