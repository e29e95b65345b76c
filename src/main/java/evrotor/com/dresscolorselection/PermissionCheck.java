package evrotor.com.dresscolorselection;

/**
 * Static helpers that call checkSelfPermission on the given activity. Each overload takes one
 * activity type, so the call resolves to the matching method.
 */
public final /* synthetic */ class PermissionCheck {
    public static /* synthetic */ int checkPermission(FormalActivity formalActivity, String str) {
        return formalActivity.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(JacketActivity jacketActivity, String str) {
        return jacketActivity.checkSelfPermission(str);
    }

    /**
     * Used by isStoragePermissionGranted. It returns the PackageManager grant constant.
     */
    public static /* synthetic */ int checkPermission(MainActivity mainActivity, String str) {
        return mainActivity.checkSelfPermission(str);
    }

    public static /* synthetic */ int checkPermission(MainActivityBlazer mainActivityBlazer, String str) {
        return mainActivityBlazer.checkSelfPermission(str);
    }
}
