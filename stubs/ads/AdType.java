// Plain stand-in for the ad service's ad kinds (the maker's ad SDK, not served).
package ads;

public enum AdType {
    EMBEDDED,
    BANNER
}
