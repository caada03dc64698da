package helper;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

/**
 * Id-dispatched lambda. Id 14 is the default receive-content behaviour of a view: it keeps
 * nothing and hands the whole payload back for the platform to handle.
 */
public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    public final int id;

    public PassThroughContentBehavior(int id) {
        this.id = id;
    }

    @Override
    public ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
        return payload;
    }
}
