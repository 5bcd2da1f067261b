/*
 * Divides pixels by screen density and rounds: 300 px at density 2.0 gives 150.
 */
package fonts.stylishfonts.coolfonts.support;

import android.content.Context;

public class Measure {

    public static int pxToDp(int px, Context context) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
