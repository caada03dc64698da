package com.ralterix.mail.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.android.repository.network.api.model.UserInfo;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import initializer.ViewModelInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import network.ApiResult;

import prefs.PrefsFlowMapper;

import repository.SettingsRepository;

import state.SettingsState;

import org.koin.core.Koin;


import vmtasks.RequestTask;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Both lazies are synchronized, so the first access from any thread creates a single instance.
 */
public final class RequestViewModel extends ViewModel implements KoinComponent {
    public final Lazy repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 19));
    public final Lazy<SettingsState> settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 20));
    /**
     * Field initializers run in declaration order, so repositoryLazy must stay above this line or
     * getRepository sees null. The value is null until the preferences store first emits.
     */
    public final StateFlow<UserInfo> stateFlow = FlowKt.stateIn(new PrefsFlowMapper(getRepository().getStore().dataStore.getData(), 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
    public final StateFlow<Object> settingsFlow = this.settingsLazy.getValue().flow;

    public final SettingsRepository getRepository() {
        return (SettingsRepository) this.repositoryLazy.getValue();
    }

    /**
     * Runs RequestTask on the background dispatcher and resumes the caller's continuation.
     */
    public final Object fetchData(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new RequestTask(this, null), continuation);
    }

    /**
     * Sends the SMS login code to mobile.
     */
    public final Object sendMobileCode(String mobile, Continuation<? super ApiResult> continuation) {
        return getRepository().sendMobileCode(mobile, continuation);
    }

    /**
     * Phone login with the form fields mobile and code. On success the user is kept and stateFlow
     * says logged in; an empty phone or code is refused (ErrorResult).
     */
    public final Object login(HashMap<String, String> userData, Continuation<? super ApiResult> continuation) {
        return getRepository().login(userData, continuation);
    }

    /**
     * Logs out; stateFlow then holds the tourist the app goes on as (not logged in).
     */
    public final Object logout(Continuation<? super ApiResult> continuation) {
        return getRepository().logout(continuation);
    }

    /**
     * Deletes the user's mailboxes on the backend, then logs out.
     */
    public final Object deleteIdentity(Continuation<? super ApiResult> continuation) {
        return getRepository().deleteIdentity(continuation);
    }

    /**
     * Adds a mailbox for the user; the answer (EmailAddResponse) carries it with its new id.
     */
    public final Object addAccount(EmailListResponse.EmailInfo mailbox, Continuation<? super ApiResult> continuation) {
        return getRepository().addEmail(mailbox, continuation);
    }

    /**
     * Deletes the mailbox accountId from the user's list on the backend (EmailDelResponse).
     */
    public final Object deleteAccount(int accountId, Continuation<? super ApiResult> continuation) {
        return getRepository().delEmail(accountId, continuation);
    }

    /**
     * The customer-service number (GetServiceNumberResponse).
     */
    public final Object loadServiceNumber(Continuation<? super ApiResult> continuation) {
        return getRepository().loadServiceNumber(continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
