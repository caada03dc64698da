package listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.csxa.mailbox.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import toast.ToastUtils;

/**
 * Id-dispatched click listener holding an activity. Id 11 (the save button of the contact dialog)
 * saves the customer-service QR code to the photo album.
 */
public final class ActivityClickListener implements Function1<View, Unit> {
    /** Side of the saved picture when the drawable has no size of its own. */
    private static final int DEFAULT_SIZE = 300;

    public final FragmentActivity activity;
    public final int id;

    public ActivityClickListener(FragmentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Unit invoke(View view) {
        Drawable qrCode = ContextCompat.getDrawable(activity, R.drawable.ic_contact_qrcode);
        int width = qrCode.getIntrinsicWidth() > 0 ? qrCode.getIntrinsicWidth() : DEFAULT_SIZE;
        int height = qrCode.getIntrinsicHeight() > 0 ? qrCode.getIntrinsicHeight() : DEFAULT_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qrCode.setBounds(0, 0, width, height);
        qrCode.draw(new Canvas(bitmap));
        // insertImage returns null when the picture could not be stored.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "客服二维码", null);
        ToastUtils.showToast(activity, url != null ? "已保存到相册" : "保存失败");
        return Unit.INSTANCE;
    }
}
