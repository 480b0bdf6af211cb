/*
 * Process-wide singleton that asks the server for the latest version, compares it on the UI thread
 * with the installed version name, and shows at most one update dialog. Throttling uses two
 * default-preference entries. A checking flag stops a new request while one is in flight. The
 * dialog's Update button tries the market URI and then the web store page. Forced updates hide
 * "Maybe Later", ignore the throttle, and finish the activity when no store can be opened.
 */
package com.lorlador.lorlador.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.analytics.LorladorAnalytics;
import com.lorlador.lorlador.app.api.GetVersionRequest;
import com.lorlador.lorlador.app.api.data.VersionResponse;
import com.lorlador.lorlador.app.network.Networking;
import com.lorlador.lorlador.ui.dialog.AppAlertDialog;
import com.lorlador.lorlador.ui.dialog.AppDialogListener;

public final class UpdateHelper {
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms between non-forced dialogs for the same version.
     */
    public static final long NextNonForcedDialog = 12 * 60 * 60 * 1000; // 12 hours

    /**
     * Created when the class loads, and the constructor reads LorladorApp.getAppContext(), so the
     * app context must already be set by then.
     */
    private static UpdateHelper smSharedInstance = new UpdateHelper();
    public static UpdateHelper getSharedInstance() {
        return smSharedInstance;
    }

    /**
     * Set before the request is enqueued and cleared once a response arrives, so overlapping calls
     * return at once.
     */
    private boolean checking;
    private final String currentVersion;

    private UpdateHelper() {
        // Stays "" if the package lookup fails. Then "" is compared with, say, "1.2":
        // Integer.valueOf("") fails, the text comparison gives -1, and a dialog can appear.
        String currentVersion = "";
        try {
            Context appContext = LorladorApp.getAppContext();
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.currentVersion = currentVersion;
    }

    public void getCurrentVersion(FragmentActivity activity) {
        if (checking) {
            return;
        }

        checking = true;

        // make sure we are not spamming server
        GetVersionRequest.Listener reqListener = new GetVersionRequest.Listener() {
            @Override
            public void onResponse(final VersionResponse response, String message) {
                // A null response clears the flag on the callback's own thread and shows nothing.
                if (response == null) {
                    // just ignore
                    checking = false;
                    return;
                }

                activity.runOnUiThread(() -> {
                    checking = false;

                    // in case activity is finishing, we don't show anything
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }

                    try {
                        // in case multiple dialogs pop up - we only keep one
                        AppAlertDialog prevDialog = (AppAlertDialog) activity.getSupportFragmentManager().findFragmentByTag("UpdateHelperDialog");
                        if (prevDialog != null) {
                            prevDialog.dismissAllowingStateLoss();
                        }
                    } catch (IllegalStateException e) {
                        // when activity is destroyed
                        e.printStackTrace();
                    }

                    // The defaults 0 and "" make the first check eligible to show a dialog.
                    long prevShowedDate = getCachedLastShow();
                    String prevCachedVersion = getCachedVersion();
                    long currentTime = System.currentTimeMillis();
                    // A null latest_version falls back to the current version, so the comparison
                    // gives 0 and nothing is shown.
                    String newVersion = response.latest_version != null ? response.latest_version : currentVersion;
                    newVersion = newVersion.trim();
                    boolean force = response.is_forced;

                    // compare versions, nothing to do unless the latest version is newer
                    int compareResult = versionCompare(currentVersion, newVersion);
                    // For example, current "1.9" against latest "1.10" stops at index 1, and 9 <
                    // 10 gives -1, so the flow continues. Current "2.0" against "2.0.1" differs
                    // only in length and also gives -1.
                    if (compareResult >= 0) {
                        // just return and leave
                        return;
                    }

                    // For a non-forced update with the same cached version shown 5 hours earlier,
                    // 18,000,000 < 43,200,000, so no dialog appears. After 13 hours, 46,800,000
                    // passes the check and the dialog shows.
                    if (force || !prevCachedVersion.equals(response.latest_version) || (currentTime - prevShowedDate) >= NextNonForcedDialog) {
                        // so if they clicked on maybe later or cancel button then next time they see
                        // this dialog is when version is changed from current one stored here
                        // OR the update is forced OR enough time has passed since the last show

                        try {
                            AppAlertDialog dialog = createVersionDialog(activity, newVersion, force);
                            dialog.showSafe(activity.getSupportFragmentManager(), "UpdateHelperDialog");
                            // The cache is written only after showSafe returns without throwing,
                            // so a failed show leaves the throttle unchanged.
                            cacheVersion(newVersion);
                            cacheLastShow(currentTime);

                            // log analytics
                            LorladorAnalytics.getSharedInstance().trackShowedUpdateDialog();
                        } catch (IllegalStateException e) {
                            // when activity is destroyed
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        GetVersionRequest request = new GetVersionRequest(currentVersion, reqListener);

        Networking.getInstance().enqueueRequest(request);
    }

    private static AppAlertDialog createVersionDialog(FragmentActivity activity, String newVersion, boolean force) {
        String msg = String.format("A new version of %s is available. Please update to version %s now.", activity.getString(R.string.app_name), newVersion);
        AppAlertDialog dialog = AppAlertDialog.newInstance(!force)
                .setTitle("Update Available")
                .setMessage(msg)
                .setListener(new AppDialogListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LorladorAnalytics.getSharedInstance().trackDidCancelVersion();
                    }
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens the store. Any other button, or a cancel, is
                        // tracked as a declined update. A forced update whose store launch fails
                        // finishes the activity; a non-forced one just leaves it open.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (launchPlayStore(activity)) {
                                LorladorAnalytics.getSharedInstance().trackShowedAppStore();
                            } else {
                                // can't open app store
                                // we consider it is cancelation and then kill activity if required
                                if (force) {
                                    activity.finish();
                                }
                            }
                        } else {
                            LorladorAnalytics.getSharedInstance().trackDidCancelVersion();
                        }
                    }
                })
                .setPositiveButton("Update");
        if (!force) {
            dialog.setNegativeButton("Maybe Later");
        }
        return dialog;
    }

    /**
     * Tries the market URI first, then the web page. After showing a toast, it returns false only
     * when both attempts fail.
     */
    public static boolean launchPlayStore(FragmentActivity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorlador.lorlador")));
            return true;
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();

            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorlador.lorlador")));
                return true;
            } catch (ActivityNotFoundException anfe2) {
                anfe2.printStackTrace();

                Toast.makeText(activity, "Unable to run Google Play Store. Please reinstall lorlador manually.", Toast.LENGTH_LONG).show();
            }
        }

        return false;
    }

    /**
     * Returns -1, 0 or 1 after skipping equal leading parts. "1.2.0" against "1.2" gives 1,
     * because the longer string wins. "1.2b" against "1.10" falls back to text comparison of "2b"
     * and "10" and gives 1.
     */
    private static int versionCompare(String v1, String v2) {
        String[] vals1 = v1.split("\\.");
        String[] vals2 = v2.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            try {
                return Integer.signum(Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i])));
            } catch (NumberFormatException e) {
                // non-numeric part, fall back to plain text comparison
                return Integer.signum(vals1[i].compareTo(vals2[i]));
            }
        } else {
            return Integer.signum(vals1.length - vals2.length);
        }
    }

    /**
     * These four helpers share the two preference keys. The defaults "" and 0 mean no dialog has
     * been recorded.
     */
    private static String getCachedVersion() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LorladorApp.getAppContext());
        return sharedPreferences.getString("UpdateHelperVersion", "");
    }

    private static void cacheVersion(String version) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LorladorApp.getAppContext());
        // apply() writes to disk in the background, and the new value is visible to later reads
        // right away.
        sharedPreferences.edit().putString("UpdateHelperVersion", version).apply();
    }

    private static long getCachedLastShow() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LorladorApp.getAppContext());
        return sharedPreferences.getLong("UpdateHelperLastShow", 0L);
    }

    private static void cacheLastShow(long showDate) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LorladorApp.getAppContext());
        sharedPreferences.edit().putLong("UpdateHelperLastShow", showDate).apply();
    }
}
