package callbacks;

import android.view.View;

import com.ralterix.mail.databinding.ActivityMyBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * MyActivity's embedded ad is closed or absent (id 8): its container is hidden.
 */
public final class AdCallback implements Function0<Unit> {
    public final ActivityMyBinding binding;
    public final int id;

    public AdCallback(ActivityMyBinding binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        binding.mustAdFl.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
