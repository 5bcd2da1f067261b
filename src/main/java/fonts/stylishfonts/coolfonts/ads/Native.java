/*
 * Loads a native ad into the given layout through NativeUtil and hides the layout if the ad fails,
 * so the empty container takes no space.
 */
package fonts.stylishfonts.coolfonts.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class Native {

    public static void Admob_mix_300(Context context, final RelativeLayout relativeLayout) {
        NativeUtil.show(context, relativeLayout, true, new NativeListner() {
            @Override
            public void onAdFailed() {
                relativeLayout.setVisibility(View.GONE);
            }
        });
    }
}
