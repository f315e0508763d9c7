/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in loads never fail, so none is
 * made.
 */
package unnamed;

public class AdLoadError extends AdError {

    public AdLoadError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
