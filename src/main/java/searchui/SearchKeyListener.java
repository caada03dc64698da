package searchui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.ralterix.mail.databinding.ActivitySearchBinding;
import com.ralterix.mail.ui.search.SearchActivity;

/**
 * Enter in the search field searches for its text, as the search button does.
 */
public final class SearchKeyListener implements View.OnKeyListener {
    public final ActivitySearchBinding binding;

    public SearchKeyListener(ActivitySearchBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // The key is taken on its way down; the up event of the same press is only consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            SearchActivity activity = (SearchActivity) this.binding.getRoot().getContext();
            String keywords = this.binding.searchEditText.getText().toString().trim();
            if (keywords.length() == 0) {
                Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            } else {
                activity.performSearch(keywords);
            }
        }
        return true;
    }
}
