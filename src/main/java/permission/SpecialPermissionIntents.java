/*
 * Extends the base permission handling with special cases. Install-packages is checked through the
 * package manager and picture-in-picture through an app-op check, and each is sent to its own
 * settings screen. The two phone permissions use the ordinary runtime grant and rationale checks.
 * Every other permission falls through to the superclass.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Grant checks and settings intents for the install-packages, picture-in-picture and phone permissions.
 */
public class SpecialPermissionIntents extends ViewClickExt {

    /**
     * The intent carries the URI from getPackageUri. When isResolvable is false, RequestInfo's app
     * details intent is returned instead.
     */
    public static Intent getUnknownSourcesIntent(Context context) {
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        intent.setData(PermissionHelper.getPackageUri(context));
        return PermissionHelper.isResolvable(context, intent) ? intent : RequestInfo.getAppDetailsIntent(context);
    }

    public static Intent getPictureInPictureIntent(Context context) {
        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
        intent.setData(PermissionHelper.getPackageUri(context));
        return PermissionHelper.isResolvable(context, intent) ? intent : RequestInfo.getAppDetailsIntent(context);
    }

    /**
     * canRequestPackageInstalls was added to PackageManager in Android 8.0 (API 26), so this call
     * needs that release or later.
     */
    public static boolean canInstallPackages(Context context) {
        return context.getPackageManager().canRequestPackageInstalls();
    }

    public static boolean isPictureInPictureAllowed(Context context) {
        return PermissionHelper.checkAppOp(context, "android:picture_in_picture");
    }

    /**
     * Install and picture-in-picture never report a rationale. For the phone permissions, the
     * result is true only when the permission is not granted and shouldShowRationale is false. For
     * example, a denied permission with shouldShowRationale false yields true, while a granted one
     * yields false.
     */
    @Override
    public boolean needsRationale(Activity activity, String permission) {
        if(PermissionHelper.isPermission(permission, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            return false;
        }
        if(PermissionHelper.isPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
            return false;
        }
        if(PermissionHelper.isPermission(permission, "android.permission.READ_PHONE_NUMBERS") || PermissionHelper.isPermission(permission, "android.permission.ANSWER_PHONE_CALLS")) {
            return !PermissionHelper.isGranted(activity, permission) && !PermissionHelper.shouldShowRationale(activity, permission);
        }
        return super.needsRationale(activity, permission);
    }

    @Override
    public boolean isGranted(Context context, String permission) {
        if(PermissionHelper.isPermission(permission, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            return canInstallPackages(context);
        }
        if(PermissionHelper.isPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
            return isPictureInPictureAllowed(context);
        }
        if(PermissionHelper.isPermission(permission, "android.permission.READ_PHONE_NUMBERS") || PermissionHelper.isPermission(permission, "android.permission.ANSWER_PHONE_CALLS")) {
            return PermissionHelper.isGranted(context, permission);
        }
        return super.isGranted(context, permission);
    }

    /**
     * The phone permissions have no dedicated screen here, so they reach the superclass like any
     * other permission.
     */
    @Override
    public Intent getSettingsIntent(Context context, String permission) {
        if(PermissionHelper.isPermission(permission, "android.permission.REQUEST_INSTALL_PACKAGES")) {
            return getUnknownSourcesIntent(context);
        }
        if(PermissionHelper.isPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
            return getPictureInPictureIntent(context);
        }
        return super.getSettingsIntent(context, permission);
    }
}
