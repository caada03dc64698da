/*
 * Exposes result as the LiveData the search screen observes; loadResults launches a SearchLoadTask
 * given this model.
 */
package com.ralterix.mail.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;


import vmtasks.SearchLoadTask;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData result = new MutableLiveData<>();

    public final void loadResults() {
        // Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchLoadTask(this, null));
    }
}
