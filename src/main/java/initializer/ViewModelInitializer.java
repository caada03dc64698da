package initializer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;

import channel.AppChannelConfig;

import com.ralterix.mail.ui.viewmodel.RequestViewModel;
import com.ralterix.mail.ui.viewmodel.SearchViewModel;
import com.ralterix.mail.ui.viewmodel.TabSwitchInsertAdViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.java.KoinJavaComponent;

import project.ProjectConfig;

import repository.SettingsRepository;

import state.SettingsState;

/**
 * Initializer of the screens' lazy dependencies, resolved through Koin. Ids 1 to 10 get a view
 * model for the activity given as target, from its own view-model store; ids 17 to 20 get a shared
 * instance from the Koin container, and target is not read.
 */
public final class ViewModelInitializer implements Function0 {
    public final Object target;
    public final int id;

    public ViewModelInitializer(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return viewModel(RequestViewModel.class);
            case 9:
                return viewModel(TabSwitchInsertAdViewModel.class);
            case 10:
                return viewModel(SearchViewModel.class);
            case 17:
                return KoinJavaComponent.get(AppChannelConfig.class);
            case 18:
                return KoinJavaComponent.get(ProjectConfig.class);
            case 19:
                return KoinJavaComponent.get(SettingsRepository.class);
            default:
                return KoinJavaComponent.get(SettingsState.class);
        }
    }

    /**
     * The view model of type viewModelClass kept in the activity's store, created by its Koin
     * definition the first time.
     */
    private <T extends ViewModel> T viewModel(Class<T> viewModelClass) {
        ComponentActivity activity = (ComponentActivity) this.target;
        return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(viewModelClass),
                activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }
}
