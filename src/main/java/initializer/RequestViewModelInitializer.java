package initializer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ralterix.mail.ui.viewmodel.RequestViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of an activity's view model, told apart by id: 6 is MyActivity's and 7
 * SettingActivity's RequestViewModel, both kept in the activity's ViewModelStore.
 */
public final class RequestViewModelInitializer implements Function0<RequestViewModel> {
    public final ComponentActivity activity;
    public final int id;

    public RequestViewModelInitializer(ComponentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final RequestViewModel invoke() {
        switch (this.id) {
            case 6:
            case 7:
                return new ViewModelProvider(this.activity).get(RequestViewModel.class);
            default:
                throw new IllegalStateException("no view model for id " + this.id);
        }
    }
}
