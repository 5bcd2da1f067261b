/*
 * Callback through which a native ad load reports failure to its caller.
 */
package fonts.stylishfonts.coolfonts.ads;

public interface NativeListner {
    public void onAdFailed();
}
