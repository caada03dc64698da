package com.ralterix.mail.ui.viewmodel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import util.SpanUtils;

import vmtasks.TabSwitchTask;

public final class TabSwitchInsertAdViewModel extends ViewModel {
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(4);
    public int tabSwitchCount;
        public TabSwitchInsertAdViewModel() {
        // Started once per ViewModel instance in viewModelScope, and cancelled when the ViewModel
        // is cleared.
        SpanUtils.launch(ViewModelKt.getViewModelScope(this), null, 0, new TabSwitchTask(this, null), 3);
    }
}
