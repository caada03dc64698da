// Plain stand-in for the ad service's placements (the maker's ad SDK, not served): where an
// embedded or banner ad would go.
package ads;

public enum AdPosition {
    MAIN,
    PAGE,
    TAB_PAGE,
    MAIL_CENTER
}
