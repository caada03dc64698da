package com.ralterix.mail.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * List adapter for rows that may carry ad slots (with the ad stand-in none is shown). Subclasses
 * give the row layout and bind one item; the adapter keeps the items, shows emptyView as the only
 * row while there are none, reports row taps to itemClickListener and asks onLoadMore for more
 * when the list is scrolled to its end.
 */
public abstract class BaseListAdAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    public final FragmentActivity activity;
    public final List<T> items = new ArrayList<>();
    public RecyclerView recyclerView;
    /** Loads the pictures of ad rows. */
    public ImageLoader imageLoader;
    /** True when the list belongs to no named folder. */
    public boolean noFolderName;
    /** Receives the tapped item and its position. */
    public Function2<? super T, ? super Integer, Unit> itemClickListener;
    /** Shown as the only row while the list is empty; null shows nothing. */
    public View emptyView;
    public boolean loadMoreEnabled = true;
    public Function0<Unit> onLoadMore;

    public BaseListAdAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract int getLayoutId();

    public abstract void bindItem(BaseViewHolder holder, T data);

    /** Called when the adapter is attached to its RecyclerView. */
    public abstract void onAttached();

    /** Called when the adapter is detached from its RecyclerView. */
    public abstract void onDetached();

    /** Called before the items are replaced, so subclasses drop what they kept for the old ones. */
    public abstract void onReset();

    /** Replaces the items with list and redraws the rows. */
    public void setNewData(List<T> list) {
        onReset();
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items.isEmpty() && emptyView != null) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            // The empty view is one instance; it leaves any row it was shown in before.
            ViewGroup oldParent = (ViewGroup) emptyView.getParent();
            if (oldParent != null) {
                oldParent.removeView(emptyView);
            }
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(emptyView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.invoke(items.get(pos), pos);
            }
        });
        bindItem(holder, items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        onAttached();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        onDetached();
    }

    /**
     * Span sizes for a grid: an item row takes one span, the empty view the whole width.
     */
    public static final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        public final BaseListAdAdapter<?> adapter;

        public SpanLookup(BaseListAdAdapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.getItemViewType(position) == TYPE_EMPTY) {
                return ((GridLayoutManager) adapter.recyclerView.getLayoutManager()).getSpanCount();
            }
            return 1;
        }
    }

    /**
     * Asks the adapter's onLoadMore for more rows once the list is scrolled down to its end, while
     * loadMoreEnabled is set.
     */
    public static final class LoadMoreListener extends RecyclerView.OnScrollListener {
        public final BaseListAdAdapter<?> adapter;
        public final RecyclerView recyclerView;

        public LoadMoreListener(BaseListAdAdapter<?> adapter, RecyclerView recyclerView) {
            this.adapter = adapter;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (dy > 0 && adapter.loadMoreEnabled && adapter.onLoadMore != null
                    && !recyclerView.canScrollVertically(1)) {
                adapter.onLoadMore.invoke();
            }
        }
    }
}
