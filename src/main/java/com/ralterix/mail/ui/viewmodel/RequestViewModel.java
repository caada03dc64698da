package com.ralterix.mail.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import async.ResumeCallback;

import common.SpanUtils;
import common.StorageProvider;

import components.StorageHolder;

import flow.SharingPolicy;
import flow.StateStream;

import injection.ComponentInitializer;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import prefs.PrefsFlowMapper;
import prefs.PrefsStore;

import repository.SettingsRepository;

import runtime.DispatcherPool;

import scheduling.BackgroundDispatcher;

import state.SettingsState;

import storage.Storage;

import vmtasks.RequestTask;

/**
 * Both lazies are synchronized, so the first access from any thread creates a single instance.
 */
public final class RequestViewModel extends ViewModel implements StorageHolder {
    public final Lazy repositoryLazy = com.bumptech.glide.e.q(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentInitializer(this, 19));
    public final Lazy settingsLazy = com.bumptech.glide.e.q(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentInitializer(this, 20));
    /**
     * Field initializers run in declaration order, so repositoryLazy must stay above this line or
     * getRepository sees null. The value is null until the preferences store first emits.
     */
    public final StateStream stateFlow = SpanUtils.stateIn(new PrefsFlowMapper(((PrefsStore) getRepository().getStore()).dataStore.getData(), 1), ViewModelKt.getViewModelScope(this), SharingPolicy.defaultPolicy(), null);
    public final StateStream settingsFlow = ((SettingsState) this.settingsLazy.getValue()).flow;

    public final SettingsRepository getRepository() {
        return (SettingsRepository) this.repositoryLazy.getValue();
    }

    /**
     * Runs RequestTask on the background dispatcher and resumes the caller's continuation.
     */
    public final Object fetchData(ResumeCallback continuation) {
        BackgroundDispatcher dispatcher = DispatcherPool.background;
        return SpanUtils.withContext(new RequestTask(this, null), dispatcher, continuation);
    }

    @Override
    public final Storage getStorage() {
        return StorageProvider.get();
    }
}
