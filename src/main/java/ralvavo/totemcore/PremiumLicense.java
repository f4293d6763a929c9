package ralvavo.totemcore;

/**
 * The free build's licence check. No licence server is reachable from this build, so it never
 * grants entitlement: there is no key, property, file or setting that turns it on.
 */
public final class PremiumLicense {
    private PremiumLicense() {
    }

    public static void initialize() {
    }

    public static boolean isEntitled() {
        return false;
    }
}
