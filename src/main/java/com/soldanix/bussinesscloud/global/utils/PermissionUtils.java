/*
 * Wraps runtime-permission checks and requests for activities and support fragments, and reads the
 * grant array delivered to a permission callback.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public class PermissionUtils {

    public static boolean lacksPermission(Activity context,String permission){
        // Below Android 6.0, permissions are granted at install, so nothing is reported missing.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            return ActivityCompat.checkSelfPermission(context,permission)
                    !=PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public static void requestPermissions(Activity activity,int requestCode,String[] permissions){
        ActivityCompat.requestPermissions(activity, permissions,requestCode);
    }

    public static void requestPermissions(Fragment fragment,int requestCode,String[] permissions){
        // Routes the result to the fragment's own callback rather than the activity's.
        fragment.requestPermissions(permissions,requestCode);
    }

    /**
     * Returns true only when every entry is granted; an empty array, as delivered when the request
     * is interrupted, gives false, and the first denied entry ends the scan.
     */
    public static boolean isAllGranted(Activity activity, @android.support.annotation.NonNull String[] permissions, int[] grantResults) {
        if(grantResults.length > 0) {
            for(int i=0; i<grantResults.length; i++){
                if(grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                    // A false rationale after a denial means the system dialog won't appear again,
                    // so the user is pointed to settings before returning.
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(activity,permissions[i])){//禁止后
                        ToastUtils.show("请到设置界面打开应用所需权限");
                    }
                    return false;
                }else{
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        // On Android 6.0+ devices whose manufacturer string contains "xiaomi",
                        // each granted entry also checks the fine-location app-op for this
                        // package, and MODE_IGNORED counts as denied.
                        if(Build.MANUFACTURER.contains("xiaomi")){
                            AppOpsManager localAppOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
                            if(localAppOpsManager.checkOp("android:fine_location", Binder.getCallingUid(), activity.getPackageName())==AppOpsManager.MODE_IGNORED){
                                //定位权限被系统忽略时视为未授权
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }else{
            return false;
        }
    }



}
