/*
 * Integrity checks called from AndroidLauncher.onCreate; on failure, checkBlockedApps and
 * verifySignature end the app's own process with killProcess instead of returning a result.
 * checkBlockedApps rebuilds package names from the stored entries and looks each one up with the
 * package manager. verifySignature compares the first signing certificate with a given string.
 * isDebuggable reads the application flags.
 */
package com.gardaro.games.mrl.android;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SecurityChecks {
    static String[] blockedPackages = new String[]{
            "cBoBmB.BdBiBmBoBnBvBiBdBeBoB.BlBuBcBkByBpBaBtBcBhBeBrB",
            "cBoBmB.BcBhBeBlBpBuBsB.BlBaBcBkByBpBaBtBcBhB",
            "cBoBmB.BaBnBdBrBoBiBdB.BvBeBnBdBiBnBgB.BbBiBlBlBiBnBgB.BIBnBABpBpBBBiBlBlBiBnBgBSBeBrBvBiBcBeB.BLBUBCBKB"

    };

    public static void checkBlockedApps(Activity activity) {

        for (String blocked : blockedPackages) {

            StringBuffer packageName = new StringBuffer();

            // The package name is made of every other character of the stored entry
            for (int i = 0; i < blocked.length(); i += 2) {
                char c = blocked.charAt(i);
                packageName.append(c);
            }
            // One installed match is enough; the process ends there, without checking the
            // remaining entries.
            if (SecurityChecks.isPackageInstalled(packageName.toString(), activity)) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

    }

    public static void verifySignature(Activity activity, String actualCert) {
        try {
            // Only the first signature is compared, using its character-string form. Failing to
            // find this app's own package is handled like a mismatch.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (!signatures[0].toCharsString().equals(actualCert)) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (PackageManager.NameNotFoundException e) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private static boolean isPackageInstalled(String packagename, Activity activity) {
        ApplicationInfo info;
        PackageManager pm = activity.getPackageManager();
        try {
            info = pm.getApplicationInfo(packagename, 0);
        } catch (Exception e) {
            return false;
        }
        return info != null;
    }

    public static boolean isDebuggable(Activity activity) {
        // True when FLAG_DEBUGGABLE is set in this application's flags.
        boolean debuggable = (0 != (activity.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        return debuggable;
    }
}
