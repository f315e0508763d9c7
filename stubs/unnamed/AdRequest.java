/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request.
 */
package unnamed;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
