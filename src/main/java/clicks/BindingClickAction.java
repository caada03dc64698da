package clicks;

import android.view.View;

import com.ralterix.mail.databinding.ActivitySearchBinding;
import com.ralterix.mail.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import toast.ToastUtils;

/**
 * Id-dispatched click listener holding a screen's binding. Id 7 (the search button) searches for
 * the trimmed text of the search field, as Enter there does; an empty field only asks for text.
 */
public final class BindingClickAction implements Function1<View, Unit> {
    public final int id;
    public final ActivitySearchBinding binding;
    public final SearchActivity activity;

    public BindingClickAction(int id, ActivitySearchBinding binding, SearchActivity activity) {
        this.id = id;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        String keywords = binding.searchEditText.getText().toString().trim();
        if (keywords.length() == 0) {
            ToastUtils.showToast(activity, "请输入搜索内容");
        } else {
            activity.performSearch(keywords);
        }
        return Unit.INSTANCE;
    }
}
