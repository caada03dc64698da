// Plain stand-in for the ad SDK's splash scope (not served): the splash flow that the app's
// privacy dialog answers to, through app.callback.AgreeCallback.
package splash;

public interface SplashAdScope {
    /** Consent was given and recorded: the flow goes on. */
    void onPrivacyAgree();

    /** Consent was refused. */
    void onPrivacyDisagree();
}
