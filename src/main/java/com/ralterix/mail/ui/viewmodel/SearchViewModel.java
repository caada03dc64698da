package com.ralterix.mail.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import util.SpanUtils;

import vmtasks.SearchLoadTask;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData result = new MutableLiveData<>();

    public final void loadResults() {
        // Runs in viewModelScope on the background dispatcher, so the load is cancelled when this
        // ViewModel is cleared.
        SpanUtils.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0, new SearchLoadTask(this, null), 2);
    }
}
