package fonts.stylishfonts.coolfonts.support;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain dialog holding a progress spinner, shown while an ad loads.
 */
public class ProgressDialog {

    public static Dialog show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // The user cannot dismiss it, so the caller must dismiss the returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
