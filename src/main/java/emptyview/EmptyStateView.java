package emptyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralterix.mail.databinding.LayoutEmptyViewBinding;

/**
 * Empty state of a list: a line of text (layout_empty_view), which callers may change through
 * binding.
 */
public final class EmptyStateView extends FrameLayout {
    public final LayoutEmptyViewBinding binding;

    public EmptyStateView(Context context) {
        super(context);
        this.binding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
