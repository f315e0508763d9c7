package unnamed;

/**
 * An ad of source "fb". The Facebook SDK is not in this build, so it keeps AdBean's answers: never
 * ready, nothing to show.
 */
public class FacebookAdBean extends AdBean {
}
