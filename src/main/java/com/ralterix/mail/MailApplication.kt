package com.ralterix.mail

import android.app.Application
import channel.AppChannelConfig
import com.ralterix.mail.ui.viewmodel.RequestViewModel
import com.ralterix.mail.ui.viewmodel.SearchViewModel
import com.ralterix.mail.ui.viewmodel.TabSwitchInsertAdViewModel
import com.tencent.mmkv.MMKV
import jalvelin.AppSettings
import network.ApiClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import prefs.PrefsStore
import project.ProjectConfig
import repository.SettingsRepository
import state.SettingsState

/**
 * The app: sets up the key-value store, the mail settings and the Koin container that the screens
 * resolve their view models and configs from. The page addresses are read by PrivacyDialog and the
 * about screen; they live on the backend, whose address is ApiClient.baseUrl.
 */
class MailApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        AppSettings.init(this)
        val pages = ApiClient.baseUrl + "h5/"
        stopKoin()
        startKoin {
            androidContext(this@MailApplication)
            properties(
                mapOf(
                    "serviceUrl" to pages + "service?channel=",
                    "policyUrl" to pages + "policy?channel=",
                    "collectUserInfoUrl" to pages + "collect?channel=",
                    "thirdPartyInfoUrl" to pages + "third?channel=",
                    "memberUrl" to pages + "member?channel=",
                )
            )
            modules(module {
                single { PrefsStore(androidContext()) }
                single { ApiClient.create() }
                single { SettingsRepository(get(), get()) }
                factory { SettingsState() }
                single { AppChannelConfig("official") }
                single { ProjectConfig("mailbox", "android") }
                viewModel { RequestViewModel() }
                viewModel { SearchViewModel() }
                viewModel { TabSwitchInsertAdViewModel() }
            })
        }
    }
}
