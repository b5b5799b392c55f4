/*
 * Asks the user at runtime for a fixed set of Android permissions and calls a single
 * PermissionCallback once none of the required ones are left denied. requestPermissions asks only
 * for permissions that appear both in getNeedApplyPermissions and in the app's manifest and are
 * not yet granted. The host Activity must pass its own onRequestPermissionsResult data into this
 * class's onRequestPermissionsResult. That method either fires the callback, shows a dialog that
 * re-runs the request, or sends the user to the app's system settings page. Only permissions
 * registered through addMustApplyPermission can block the callback; other denials are logged and
 * ignored.
 */
package cn.quavedex.posmini.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限申请器.
 * 第一次申请权限弹窗，设置为允许 onGetAllPermissions回调
 * 第一次申请权限弹窗，设置为拒绝 弹窗提示，用户重新同意，onGetAllPermissions回调
 * 之后申请权限，都弹出设置对话框，用户在设置界面去设置，必须允许才能回调onGetAllPermissions
 */
public class PermissionApplier {

    /**
     * 申请权限的回调
     */
    public interface PermissionCallback {
        /**
         * 所有权限都获取到了
         */
        void onGetAllPermissions();
    }

    //权限申请结果回调
    private PermissionCallback callback;

    /**
     * Used to look up the package, check and request permissions, build dialogs and launch the
     * settings screen.
     */
    private Activity activity;

    /**
     * Passed to the system request; the result handler here does not check it, so the Activity
     * decides which results to forward.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private static final String TAG = "PermissionApplier";

    private static final String DEFAULT_DESC = "App运行所需权限不足，不能正常运行！\n请到系统设置-->应用程序，开启相应权限";

    //必须申请的权限
    private Map<String, String> MUST_PERMISSIONS;

    /**
     * The required-permission map starts empty, so until addMustApplyPermission is called every
     * denial is ignored and the callback still fires.
     */
    public PermissionApplier(Activity activity) {
        MUST_PERMISSIONS = new HashMap<>();
        this.activity = activity;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * 增加一个必须申请的权限
     * @param permission 权限名
     * @param descIfDenied 当该权限被拒绝之后提示的文字
     */
    public void addMustApplyPermission(String permission, String descIfDenied) {
        // A null or empty description is replaced by DEFAULT_DESC. Adding the same permission
        // again overwrites its earlier text.
        if (descIfDenied == null || descIfDenied.length() == 0) {
            descIfDenied = DEFAULT_DESC;//提示内容为空时使用默认提示内容
        }
        MUST_PERMISSIONS.put(permission, descIfDenied);
    }

    /**
     * 最近一次开始申请权限的时间
     */
    private static long startTime = 0;

    /**
     * 申请权限
     */
    public void requestPermissions() {
        // Below Android 6.0 permissions are granted at install time, so the callback runs at once
        // without checking anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGetAllPermissions();
            }
            return;
        }
        // Stamped before the system request so the result handler can measure how quickly a denial
        // came back.
        startTime = System.currentTimeMillis();
        List<String> needApplyPermissions = getNeedApplyPermissions();

        List<String> permissions = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();
        String packname = activity.getPackageName();
        try {
            PackageInfo info = packageManager.getPackageInfo(packname, PackageManager.GET_PERMISSIONS);
            String[] permissionStatus = info.requestedPermissions;
            // Walking the manifest's declared permissions drops any entry in the need list that
            // the app never declares.
            for (String s : permissionStatus) {
                Log.i(TAG, s);
                //在需要申请权限范围内，且没有被授权的权限才申请
                if (needApplyPermissions.contains(s) && activity.checkSelfPermission(s) == PackageManager.PERMISSION_DENIED) {
                    permissions.add(s);
                }
            }

            // If nothing is missing the system is not asked and the callback runs directly.
            if (!permissions.isEmpty()) {//有未授权的权限，发起申请
                activity.requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS_CODE);
            } else if (callback != null) {
                callback.onGetAllPermissions();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 权限申请结果的回调 activity需要重写该方法 {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     * @param permissions 申请的权限
     * @param grantResults 对应的授权结果
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // Empty arrays end handling with no callback and no dialog.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;//权限申请失败
        }

        StringBuilder reApplyPermissionText = new StringBuilder();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                Log.i(TAG, permissions[i] + " is denied.");
                String text = MUST_PERMISSIONS.get(permissions[i]);
                if (text == null) {//该权限不在必须申请的列表内 跳过
                    continue;
                }

                // 申请开始后1s内即被拒绝，引导用户到设置界面开启权限
                long endTime = System.currentTimeMillis();
                // A required denial less than 1000 ms after startTime is treated as one the user
                // had no time to answer, so the settings dialog is shown and the loop stops
                // without collecting further texts. For example, a request at t=5000 denied at
                // t=5400 gives 400 ms and opens the settings dialog.
                if (endTime - startTime < 1000) {//弹出设置对话框；
                    showSettingsDialog();
                    return;
                }

                // A slower denial adds its text plus a newline; two such denials produce a
                // two-line dialog message.
                reApplyPermissionText.append(text).append("\n");
            }
        }

        if (reApplyPermissionText.length() > 0) {//有权限申请失败，提示并重新申请
            showReApplyDialog(reApplyPermissionText.toString());
        } else if (callback != null) {
            callback.onGetAllPermissions();
        }
    }

    /**
     * 弹出再次申请对话框 第一次申请时权限 用户选择了拒绝
     */
    private void showReApplyDialog(String msg) {
        showAlertDialog(msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Re-running the whole request repeats the cycle, so the callback only arrives
                // once every required permission is granted.
                requestPermissions();
            }
        });
    }

    /**
     * 弹出设置对话框 之前权限的授权出现了问题 跳转到应用设置界面
     */
    private void showSettingsDialog() {
        showAlertDialog(DEFAULT_DESC, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent localIntent = new Intent();
                    // Opens the app's own details page in system settings; when the user returns,
                    // nothing here asks again.
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(localIntent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void showAlertDialog(String msg, DialogInterface.OnClickListener buttonClick) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("权限申请失败")
                .setMessage(msg)
                .setPositiveButton("确定", buttonClick)
                .setNegativeButton("退出程序", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the process with status 0.
                        Runtime.getRuntime().exit(0);
                    }
                })
                .create();
        // Not cancelable, so back or outside taps cannot dismiss it and the user must pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 记录需要申请的权限
     * @return 需要申请的权限列表
     */
    private static List<String> getNeedApplyPermissions() {
        // Built fresh on each call; only these entries are ever asked for, whatever the required
        // map holds.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.CHANGE_WIFI_STATE);
        return permissions;
    }
}
