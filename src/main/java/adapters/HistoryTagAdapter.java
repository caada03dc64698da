/*
 * Turns each search keyword into one tag view: TagAdapter holds the list and asks getView for the
 * view at each position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;

import com.ralterix.mail.databinding.ItemSearchHistoryBinding;
import com.ralterix.mail.ui.search.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The search history as the tags of historyTagLayout: one item_search_history per keyword.
 */
public final class HistoryTagAdapter extends TagAdapter<String> {
    public final SearchActivity activity;

    public HistoryTagAdapter(SearchActivity activity, List<String> keywords) {
        super(keywords);
        this.activity = activity;
    }

    @Override
    public final View getView(FlowLayout parent, int position, String keyword) {
        // Inflating with the parent but attach false gives the row the FlowLayout's layout params
        // without adding it, so the tag layout adds the returned root itself.
        ItemSearchHistoryBinding binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(this.activity), parent, false);
        binding.mustTitleTv.setText(keyword);
        return binding.getRoot();
    }
}
