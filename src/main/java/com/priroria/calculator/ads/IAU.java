/*
 * Checks Google Play for an app update as soon as an instance is created and, when one is
 * available and the flexible type is allowed, starts the flexible update flow. A listener
 * registered on the same AppUpdateManager watches install state and, once the download finishes,
 * shows an indefinite snackbar whose action installs the update. The activity passed in hosts both
 * the update dialog and the snackbar.
 */
package com.priroria.calculator.ads;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.priroria.calculator.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class IAU {

    Activity activity;
    AppUpdateManager appUpdateManager;
    /**
     * Passed to startUpdateFlowForResult; the flow's result is delivered to the activity's
     * onActivityResult with this code.
     */
    private static final int UPDATE_REQUEST_CODE = 22;

    public IAU(Activity activity) {
        this.activity = activity;
        inAppUpdate(activity);
    }

    //In app update
    private void inAppUpdate(Activity activity) {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            Log.e("AVAILABLE_VERSION_CODE", appUpdateInfo.availableVersionCode() + "");
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // A failure to send the update intent is ignored, leaving the app running
                        // without updating.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {

                    }
                }
            }
        });


        //Install status
        InstallStateUpdatedListener installStateUpdatedListener = installState -> {
            // Any status other than DOWNLOADED, such as pending or downloading, is only logged.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                //Display snack bar to complete installation from Action.
                snackbarForCompleteUpdate();
            } else {
                Log.e("UPDATE", "Not downloaded yet");
            }
        };


        //Registers a listener to be notified of updates while flexible updates are downloading
        appUpdateManager.registerListener(installStateUpdatedListener);


    }


    //Display snackbar for completes update
    private void snackbarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the message up until the action is tapped or it is dismissed;
        // completeUpdate installs the downloaded update and restarts the app.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Update almost finished!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Reload", view -> {
            //restart update
            appUpdateManager.completeUpdate();
        });
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

}
