/*
 * Replays a history keyword when its tag is tapped. The keyword is read from the view model's
 * result list at the tapped position, written into the search field with the cursor at its end,
 * and searched again.
 */
package searchui;

import android.view.View;

import com.ralterix.mail.databinding.ActivitySearchBinding;
import com.ralterix.mail.ui.search.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * A tap on a search history tag: its keyword goes into the search field and is searched again.
 */
public final class HistoryTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final SearchActivity activity;
    public final ActivitySearchBinding binding;

    public HistoryTagClickListener(SearchActivity activity, ActivitySearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        // Assumes the tags were built from this same list. A null value or a position past its end
        // throws.
        List<String> keywords = (List<String>) this.activity.getViewModel().result.getValue();
        String keyword = keywords.get(position);
        this.binding.searchEditText.setText(keyword);
        this.binding.searchEditText.setSelection(keyword.length());
        this.activity.performSearch(keyword);
        // Returning true consumes the tap.
        return true;
    }
}
