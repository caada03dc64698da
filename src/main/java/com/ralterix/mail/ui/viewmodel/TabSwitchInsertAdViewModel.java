/*
 * Holds a boolean array sized for four keys and a tab-switch counter, and starts a TabSwitchTask
 * on construction.
 */
package com.ralterix.mail.ui.viewmodel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import vmtasks.TabSwitchTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabSwitchInsertAdViewModel extends ViewModel {
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(4);
    public int tabSwitchCount;
        public TabSwitchInsertAdViewModel() {
        // An empty context keeps viewModelScope's own dispatcher and cancels the task when the
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabSwitchTask(this, null));
    }
}
