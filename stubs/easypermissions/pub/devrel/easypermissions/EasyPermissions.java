/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions), served only as an AndroidX build;
 * written from the project's PermissionUtil. Checks permissions with ContextCompat, asks for them
 * with ActivityCompat (after a rationale dialog when the request has a rationale and the system
 * says one should be shown), and on the result tells the receivers which permissions were granted
 * and which denied; when all were granted it runs the receivers' @AfterPermissionGranted methods of
 * that request code.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike EasyPermissions, which first checks hasPermissions and, when all are already granted,
     * reports them straight to the callbacks without asking the system, this stub always goes on
     * to the rationale check and the system request.
     */
    public static void requestPermissions(final PermissionRequest request) {
        final Activity activity = request.activity;
        boolean showRationale = false;
        for (String perm : request.perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale || TextUtils.isEmpty(request.rationale)) {
            ActivityCompat.requestPermissions(activity, request.perms, request.requestCode);
            return;
        }
        new AlertDialog.Builder(activity, request.theme)
                .setMessage(request.rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) activity).onRationaleAccepted(request.requestCode);
                        }
                        ActivityCompat.requestPermissions(activity, request.perms, request.requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) activity).onRationaleDenied(request.requestCode);
                        }
                        if (activity instanceof PermissionCallbacks) {
                            List<String> denied = new ArrayList<>();
                            for (String perm : request.perms) {
                                denied.add(perm);
                            }
                            ((PermissionCallbacks) activity).onPermissionsDenied(request.requestCode, denied);
                        }
                    }
                })
                .show();
    }

    /**
     * 分出已授予与被拒绝的权限并回调各 receiver；全部授予时调用其 @AfterPermissionGranted(requestCode) 方法。
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * A permission is permanently denied when the system no longer offers a rationale for it.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> clazz = receiver.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // A method that takes parameters is silently skipped here, whereas EasyPermissions
                // throws a RuntimeException for an annotated method with parameters.
                if (ann == null || ann.value() != requestCode || method.getParameterTypes().length != 0) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException("Cannot run @AfterPermissionGranted method " + method, e);
                }
            }
        }
    }
}
