/*
 * Static overloads, one per activity type, pass a permission name to that activity's
 * checkSelfPermission and return PERMISSION_GRANTED or PERMISSION_DENIED. MainActivity uses its
 * overload before sharing, saving or opening a picture.
 */
package evrotor.com.dresscolorselection;

public final class PermissionCheck {
    public static int checkPermission(FormalActivity formalActivity, String permission) {
        return formalActivity.checkSelfPermission(permission);
    }

    public static int checkPermission(JacketActivity jacketActivity, String permission) {
        return jacketActivity.checkSelfPermission(permission);
    }

    public static int checkPermission(MainActivity mainActivity, String permission) {
        return mainActivity.checkSelfPermission(permission);
    }

    public static int checkPermission(MainActivityBlazer mainActivityBlazer, String permission) {
        return mainActivityBlazer.checkSelfPermission(permission);
    }
}
