/*
 * Runs the launch screen, which on each resume either asks ForceUpdateChecker whether a newer
 * build is required or goes straight to loading config. When an update is needed, a dialog that
 * cannot be dismissed sends the user to the update URL or closes the screen. A separate path
 * downloads the APK through DownloadManager and starts the package installer when the download
 * completes. Otherwise the presenter fetches config, and showConfigData sends a user with a saved
 * token to the dashboard, refreshing the FCM token if it differs, and anyone else to login. When
 * offline, an error panel's retry button replays onResume.
 */
package com.melrovex.hbo.presentation.Login;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melrovex.hbo.MelrovexApplication;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.Login.SplashScreen.SplashContract;
import com.melrovex.hbo.presentation.Login.SplashScreen.SplashPresenter;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.helpers.ForceUpdateChecker;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.melrovex.hbo.util.Utilitis;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.lang.reflect.Method;

public class SplashScreenActivity extends BaseActivity<SplashPresenter> implements SplashContract.View, ForceUpdateChecker.OnUpdateNeededListener {
    DownloadReceivers downloadReceivers;
    @BindView(R.id.error_segment)
    RelativeLayout error_segment;
    @BindView(R.id.retry)
    Button retry;

    /**
     * Null until onUpdateNeeded stores the URL; downloadAndInstall reads it.
     */
    String downbloadUrl=null;
    /**
     * Both are set by downloadAndInstall and read later by DownloadReceivers, so they must be
     * assigned before a completion broadcast arrives.
     */
    File file;
    Uri contentUri;



    @Override
    protected void setUpViews() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs only when the application flag is on and the network is available;
        // every other case goes on to config loading.
        if (MelrovexApplication.Companion.getCheckForceUpdate() && isNetworkAvailable(true)) {
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        }
        else {
            noUpdateRequired();
        }
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageResId) {
        ToastUtils.showToast(this, messageResId);
    }


    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // Kept for downloadAndInstall; the dialog's own button uses the parameter directly.
        downbloadUrl=updateUrl;
        // Because setCancelable(false) is set, back and outside taps do nothing, so the user must
        // either open the update URL or close this screen.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please, update app to new version to continue.")
                .setCancelable(false)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);

                            }
                        }).setNegativeButton("No, thanks",
                        (dialogInterface, which) -> finish()).create();
        dialog.show();
    }

    private void redirectStore(String updateUrl) {
        // ACTION_VIEW hands the URL to whatever app handles it, and FLAG_ACTIVITY_NEW_TASK starts
        // that app in its own task.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void onpermissionGranted(){
        // If offline, nothing happens here and no loading indicator is shown.
        if(isNetworkAvailable(true)){
            downloadAndInstall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are read in pairs with permissions. Each granted entry calls onpermissionGranted
        // and each denied entry finishes the activity; for example, one granted permission leads
        // to one downloadAndInstall call.
        for (int i=0;i<permissions.length;i++){
            if (grantResults[i]== PackageManager.PERMISSION_GRANTED) {
                onpermissionGranted();
            }
            else {
                finish();
            }
        }

    }


    //========download and install new apk================
    void downloadAndInstall() {
        showLoadingIndicator("Please Wait !"); //show dailog popup while downloading the apk
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Replaces the VM policy so that detected violations are only logged.
        StrictMode.setVmPolicy(builder.detectAll().penaltyLog().build());
        // The file has a fixed name in the public Downloads folder, and any earlier copy is
        // deleted so the download writes a fresh file.
        file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "HBOApp.apk");
        if (file.exists()) {
            file.delete();
        }
        // Kept for the pre-N install path in the receiver.
        contentUri = Uri.fromFile(file);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downbloadUrl)); //bind dowmload url to download manager to initiate download
        request.setDescription("Melrovex HBO app");
        request.setTitle("HBOApp"); //set title of download
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request); //initiate download
        LogUtils.logE("url: ",downbloadUrl);
        LogUtils.logE("file to update: ",file.toString());
        LogUtils.logE("file contentUri: ",contentUri.toString());
        // A new receiver is registered on every call; each one unregisters itself after its first
        // completion broadcast.
        registerReceiver(new DownloadReceivers(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); //register a receiver which listens for the download to complete

    }

    /**
     * Declared as an inner class so it can read file and contentUri and start activities through
     * the enclosing activity.
     */
    class DownloadReceivers extends BroadcastReceiver { //receiver for download completion
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            hideLoadingIndicator();
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // On API 24 and up, the file is shared through FileProvider under the authority
            // "<package>.provider", and the read grant lets the installer open it; older versions
            // pass the raw file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkURI = FileProvider.getUriForFile(
                        SplashScreenActivity.this,
                        getApplicationContext()
                                .getPackageName() + ".provider", file);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, true);
                i.setDataAndType(apkURI, "application/vnd.android.package-archive");
            } else {
                LogUtils.logE("file contentUri: ",contentUri.toString());
                i.setDataAndType(contentUri, "application/vnd.android.package-archive"); //contentUri == path of the downloaded apk file
            }
            startActivity(i); //call system intent to install downloaded apk file
            // Unregistering stops later completion broadcasts from launching the installer again.
            unregisterReceiver(this); //stop receiver
        }
    }

    @Override
    public void noUpdateRequired() {
        // When online, the panel is hidden and config is requested, and the result comes back
        // through showConfigData or handleError. When offline, the panel is shown and retry reruns
        // onResume, which repeats the update check.
        if (isNetworkAvailable(true)){
            error_segment.setVisibility(View.GONE);
            getPresenter().getConfigData();
        }else {
            error_segment.setVisibility(View.VISIBLE);
            retry.setOnClickListener(view -> onResume());
        }
    }


    @Override
    public void loadCollections(CollectionsResponseData collectionsResponseData) {
        // The collections data is not used; this call only opens the dashboard without a
        // transition and closes the splash.
        startActivity(new Intent(SplashScreenActivity.this, DashboardContainerBottomNavActivity.class));
        overridePendingTransition(0,0);
        finish();
    }

    @Override
    public void handleError(ErrorResponseData error) {
        // Only an authorization failure leaves this screen, through Utilitis.redirectToPages; any
        // other error shows a generic toast and keeps the splash open.
        if (error.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            ToastUtils.showToast(this, getString(R.string.error_msg_something_wrong));
        } else {
            Utilitis.redirectToPages(this, error);
            finish();
        }
    }

    @Override
    public void showConfigData(ConfigData configData) {
        String token=SessionManager.getInstance().getToken();
        // A saved token marks the user as signed in. Without one, the config is stored but no user
        // fields change, and login opens after 1000 ms.
        if (token!=null){
            saveConfig(configData);
            if (isNetworkAvailable(true)){
                // The device token is sent when the server has none or holds a different one. The
                // dashboard opens right after without waiting for that request.
                if(configData.getData().getFcmId()==null){
                   updateFcm();
                    LogUtils.logE("FCM ID not added");
                }
                else {
                    if(!FirebaseInstanceId.getInstance().getToken().equals(configData.getData().getFcmId())){
                       updateFcm();
                        LogUtils.logE("FCM ID not equal");
                    }else {
                        LogUtils.logE("FCM ID UPdated Already");
                    }
                }
                goToDashboard();
                error_segment.setVisibility(View.GONE);
            }else {
                error_segment.setVisibility(View.VISIBLE);
                retry.setOnClickListener(view -> onResume());
            }
        }else {
            SessionManager.getInstance().setConfigData(configData);
            // The Handler uses the current thread's looper, and the delay keeps the splash visible
            // for one second before login.
            new Handler().postDelayed(() -> {
                startActivity(new Intent(SplashScreenActivity.this, LoginScreenActivity.class));
                finish();
            }, 1000);
        }

    }
    /**
     * Stores a signed-in user's config: the config itself, the user's codes and type, and the menu.
     */
    public static void saveConfig(ConfigData configData) {
        // The stored user is dereferenced without a null check, so the session must already hold a
        // user; here that is only reached after the token check.
        SessionManager.getInstance().setConfigData(configData);
        User mUser=SessionManager.getInstance().getmUser();
        mUser.setObaCode(configData.getData().getObaCode());
        mUser.setReferCode(configData.getData().getReferralCode());
        mUser.setUserType(configData.getData().getUserType());
        SessionManager.getInstance().saveUserDetails(mUser);
        SessionManager.getInstance().setMenuOptionArrayList(configData.getData().getMenuOptions());
    }

    void goToDashboard(){
        startActivity(new Intent(SplashScreenActivity.this, DashboardContainerBottomNavActivity.class));
        // Passing 0,0 removes the transition animation, and finish keeps back navigation from
        // returning to the splash.
        overridePendingTransition(0,0);
        finish();
    }

    void updateFcm(){
        // Sends the device's current FCM token to the presenter.
        getPresenter().updateFcm(FirebaseInstanceId.getInstance().getToken());
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_splas_screen;
    }
}
