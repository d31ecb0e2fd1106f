package app.permission;

/**
 * The answer for one permission of a PermissionRequester request.
 */
public class Permission {

    /** The permission, e.g. Manifest.permission.ACCESS_COARSE_LOCATION */
    public final String name;
    public final boolean granted;
    /** Denied, and the system would show the rationale (the user did not tick "don't ask again") */
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public String toString() {
        return "Permission{" + name + ", granted=" + granted + ", shouldShowRationale=" + shouldShowRationale + "}";
    }
}
