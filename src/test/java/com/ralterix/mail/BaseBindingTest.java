package com.ralterix.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import com.csxa.mailbox.R;
import com.ralterix.mail.databinding.ActivityMainBindingImpl;
import com.ralterix.mail.databinding.ItemMainTabBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base: registered layouts inflate through DataBindingUtil into their *BindingImpl. */
@RunWith(RobolectricTestRunner.class)
public class BaseBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void registeredLayoutGivesItsBindingImplWithViewsMapped() {
        ActivityMainBindingImpl main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        assertSame(main.getRoot().findViewById(R.id.tab_container), main.tabContainer);
        assertSame(main.getRoot().findViewById(R.id.view_pager), main.viewPager);
        assertNull("the root's layout tag is cleared once bound", main.getRoot().getTag());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(new View(RuntimeEnvironment.getApplication()));
        ItemMainTabBindingImpl tab = DataBindingUtil.inflate(inflater, R.layout.item_main_tab, parent, true);
        assertSame("attached: the binding is the new child's", parent.getChildAt(1), tab.getRoot());
        assertSame(tab.getRoot().findViewById(R.id.must_title_tv), tab.mustTitleTv);
    }

    @Test
    public void unknownLayoutOrWrongTag() {
        assertNull("not a data-binding layout", DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new View(RuntimeEnvironment.getApplication());
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_main));
        untagged.setTag("layout/item_main_tab_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, untagged, R.layout.activity_main));
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"));
        assertEquals(0, mapper.getLayoutId("layout/dialog_loading_0"));
    }
}
