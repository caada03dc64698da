package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表点击监听器
 */
public interface OnItemClickListener {

    /**
     * 当item被点击时调用该方法
     * @param adapter baseQuickAdapter
     * @param view    view
     * @param pos     position
     */
    void onItemClick(BaseQuickAdapter adapter,
                     View view, int pos
    );

}
