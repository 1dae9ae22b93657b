/*
 * Shows an app-update prompt with the new version and its notes. Once storage permission is
 * granted, it starts DownloadService and switches to a progress view. Progress flows in a chain: a
 * ContentObserver on the downloads provider posts MSG_QUERY_PROGRESS to ProgressHandler, which
 * queries DownloadManager for the id learned from the service's start broadcast, and
 * handleDownloadStatus then feeds setTotalSize and setDownloadedSize, which redraw the bar and
 * text. Order matters: onAttach stores the activity, onCreate reads the arguments and registers
 * the observer, onViewCreated builds the first progress text, and onDestroyView unregisters the
 * receiver and observer and drops pending messages. In a forced update, refusing permission, or
 * confirming the exit prompt after cancel, posts a BaseItem(6) event and finishes the activity.
 */
package com.gm.gumi.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.ToastKit;
import cn.droidlover.xdroidmvp.kit.PermissionKit;
import cn.droidlover.xdroidmvp.kit.SharedPref;
import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.service.DownloadService;

import org.greenrobot.eventbus.EventBus;

public class AppUpdateDialog extends DialogFragment implements View.OnClickListener {

    /**
     * dialog theme
     */
    private final int dialogStyle = STYLE_NO_TITLE;
    /**
     * Passed with dialogStyle to setStyle in onCreate, which runs before the dialog window is
     * built, so both take effect.
     */
    private final int dialogTheme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    /**
     * Both ids are compile-time constants, which is what lets the permission callback's switch use
     * them as case labels.
     */
    private final int settingsDialogId = 100;
    private final int permissionDialogId = 101;
    /**
     * The only message code ProgressHandler acts on; any other what value is ignored.
     */
    private final int MSG_QUERY_PROGRESS = 1;

    /**
     * root view
     */
    private View rootView;

    /**
     * update infos
     */
    private LinearLayout updateInfoLayout;
    private TextView newVersionText;
    private TextView updateInfosText;
    private Button cancelButton;
    private Button upgradeButton;

    /**
     * downloading view
     */
    private LinearLayout downloadingLayout;
    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * dynamic data
     */
    private String newVersion;
    private String updateInfos;
    private String apkUrl;
    private boolean forcedUpdate;
    /**
     * Bytes. Seeded from the "size" argument, then replaced by DownloadManager's total once a
     * query reports one above zero.
     */
    private long totalSize;
    private long downloadedSize;
    private Activity activity;

    private int progressPercent;
    private String progressMessage;
    /**
     * Formatted with the total size text first and the percent second, both in onViewCreated and
     * in updateProgress.
     */
    private String progressFormat;
    /**
     * Recomputed in setTotalSize, so the next updateProgress shows the new total.
     */
    private String totalSizeText;
    /**
     * This dialog's own handler, made by initProgressHandler when setupDialog runs on the main
     * thread, so the queries it handles and the views they update stay on that thread.
     */
    private ProgressHandler progressHandler;

    /**
     * Kept in a field so its own callback can dismiss it.
     */
    private CommonDialog forcedUpgradeDialog;
    private CommonDialog permissionDialog;
    /**
     * Requested with request code 18 when the user confirms the permission prompt.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created only in startDownload, so it stays null, and is skipped on teardown, if the user
     * never upgrades.
     */
    private BroadcastReceiver downloadReceiver;
    /**
     * 0 means no download id is known yet, and ProgressHandler skips queries until the start
     * broadcast sets it.
     */
    private long downloadId = 0L;

    /**
     * The keys written here must match the ones read back in onCreate(...). size is in bytes and
     * only seeds the total-size text until DownloadManager reports a size.
     */
    public static AppUpdateDialog newInstance(String newVersion, String updateInfos, String url,
            boolean forcedUpdate, long size) {
        AppUpdateDialog fragment = new AppUpdateDialog();
        Bundle args = new Bundle();
        args.putString("version", newVersion);
        args.putString("update_infos", updateInfos);
        args.putString("url", url);
        args.putBoolean("forced_update", forcedUpdate);
        args.putLong("size", size);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. It is set here, before onCreate,
        // because setupDialog in onCreate already uses it.
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (downloadReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // hence the try.
                activity.unregisterReceiver(downloadReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (downloadObserver != null) {
            try {
                // The observer was registered by setupDialog during onCreate. Removing it here
                // stops further progress queries once the views are gone.
                activity.getContentResolver().unregisterContentObserver(downloadObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (progressHandler != null) {
            // A null token removes every pending message on this dialog's handler.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(dialogStyle, dialogTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            newVersion = arguments.getString("version", null);
            updateInfos = arguments.getString("update_infos", null);
            apkUrl = arguments.getString("url", null);
            forcedUpdate = arguments.getBoolean("forced_update", false);
            // Missing keys give null strings, false and a size of 0. A size of 0 shows as zero
            // megabytes until a query reports the real size.
            totalSize = arguments.getLong("size", 0);
        }
        // Runs after the arguments are read and relies on activity, which onAttach has already
        // set.
        setupDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container.
        rootView = inflater.inflate(R.layout.dialog_downloading, null);
        updateInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_update_info);
        newVersionText = (TextView) rootView.findViewById(R.id.tv_new_version);
        updateInfosText = (TextView) rootView.findViewById(R.id.tv_update_infos);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        upgradeButton = (Button) rootView.findViewById(R.id.btn_upgrade);

        downloadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_downloading);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        progressText = (TextView) rootView.findViewById(R.id.tv_progress);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindClickListeners();
        newVersionText.setText(String.format(activity.getString(R.string.new_version_format), newVersion));
        updateInfosText.setText(updateInfos);
        progressFormat = activity.getString(R.string.downloading_total_size_format);
        // The argument size is turned into megabyte text once here; setTotalSize replaces it when
        // DownloadManager reports a size.
        totalSizeText = formatMegabytes(toMegabytes(totalSize));
        // The first text shows 0 percent; later updates reuse progressFormat with the live
        // percent.
        progressMessage = String.format(progressFormat, totalSizeText, 0);
        progressText.setText(progressMessage);
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
    }

    // Built before setupDialog makes the handler, so changes arrive on the thread that delivers them
    private ContentObserver downloadObserver = new ContentObserver(progressHandler) {
        // progressHandler is read when a change arrives, so this uses the handler setupDialog made.
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Message message = progressHandler.obtainMessage();
            message.what = MSG_QUERY_PROGRESS;
            // The message is sent, so the DownloadManager query and the view updates run on the
            // handler's thread, not on the one that delivers onChange.
            progressHandler.sendMessage(message);
        }
    };

    private void setupDialog() {
        // Back presses and outside touches do not close the dialog; only the buttons and the
        // download flow dismiss it.
        setCancelable(false);
        // Must come before the observer is registered, because onChange reads progressHandler and
        // would fail if it were still null.
        initProgressHandler();
        // notifyForDescendants is true, so changes to individual download rows under this URI also
        // reach the observer.
        activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
    }

    public void updateProgress(int progress) {
        // Any exception is swallowed, such as a null progressBar before onCreateView, and the call
        // then does nothing.
        try {
            progressBar.setProgress(progress);
            progressMessage = String.format(progressFormat, totalSizeText, progress);
            progressText.setText(progressMessage);
        } catch (Exception e) {
        }
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        totalSizeText = formatMegabytes(toMegabytes(totalSize));
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
        if (totalSize > 0) {
            // The float multiply avoids long truncation before the divide, and the cast then
            // truncates. For example, 2,500,000 of 5,000,000 bytes gives 50, and 1,234 of 5,000
            // gives 24.68, shown as 24.
            progressPercent = (int) (downloadedSize * 100f / totalSize);
            updateProgress(progressPercent);
        }
    }

    private float toMegabytes(long bytes) {
        // bytes / 1024 is long division, so the sub-kilobyte remainder drops before the float
        // step. For example, 1,500,000 becomes 1464, and 1464 / 1024.0f is about 1.4297 MB.
        return bytes / 1024 / 1024.0f;
    }

    private String formatMegabytes(float mb) {
        return NumberKit.format(mb, 2);
    }

    private void showForcedUpgradeDialog() {
        forcedUpgradeDialog = CommonDialog.newInstance(dialogStyle, activity.getString(R.string.forced_upgrade_tips));
        forcedUpgradeDialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int requestCode, int position, int subPosition, Object obj) {
                // RESULT_OK means the user accepted leaving: both dialogs close, BaseItem(6) goes
                // to the default EventBus, and the activity finishes. Any other position only
                // closes the prompt and leaves the update dialog showing.
                if (position == Activity.RESULT_OK) {
                    forcedUpgradeDialog.dismiss();
                    dismiss();//cancel update dialog
                    EventBus.getDefault().post(new BaseItem(6));
                    activity.finish();
                } else {
                    forcedUpgradeDialog.dismiss();
                }
            }
        });
        // Shown through the child fragment manager, so the prompt belongs to this dialog.
        forcedUpgradeDialog.show(getChildFragmentManager(), "");
    }

    /**
     * dialogId picks the branch. permissionDialogId asks for storage permission with request code
     * 18. settingsDialogId sends the user to the app's settings page. In both, declining during a
     * forced update ends the activity.
     */
    private void showPermissionDialog(int dialogId, String message, String confirmText, String cancelText) {
        permissionDialog = CommonDialog.newInstance(dialogId, message);
        permissionDialog.setConfirmText(confirmText);
        permissionDialog.setCancelText(cancelText);
        permissionDialog.setDialogId(dialogId);
        permissionDialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int dialogId, int position, int subPosition, Object obj) {
                // dialogId here is the callback's parameter, which shadows the method argument, so
                // the branch follows the id the prompt reports.
                switch (dialogId) {
                    case settingsDialogId:
                        try {
                            // Dismissed and cleared first, inside a try, so a prompt that is
                            // already closed cannot stop the branch below.
                            permissionDialog.dismiss();
                            permissionDialog = null;
                        } catch (Exception e) {
                        }
                        if (position == Activity.RESULT_OK) {
                            openAppSettings();
                        } else {
                            if (forcedUpdate) {
                                notifyAndFinish();
                            }
                        }
                        break;
                    case permissionDialogId:
                        try {
                            permissionDialog.dismiss();
                            permissionDialog = null;
                        } catch (Exception e) {
                        }
                        if (position == Activity.RESULT_OK) {
                            // The download is not started from here; after granting, the user goes
                            // through the upgrade button's permission check again.
                            PermissionKit.request(activity, storagePermissions, 18);
                        } else {
                            if (forcedUpdate) {
                                notifyAndFinish();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        permissionDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (forcedUpdate) {
                    showForcedUpgradeDialog();
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_upgrade:
                // With permission granted, the notes layout is swapped for the progress layout
                // before the download starts.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//has permission
                    updateInfoLayout.setVisibility(View.GONE);
                    downloadingLayout.setVisibility(View.VISIBLE);
                    startDownload();
                } else {
                    // The stored flag picks the prompt: false gives the explanation with a confirm
                    // that requests permission, and true gives the prompt that leads to app
                    // settings, with null confirm text.
                    boolean hasCheck = SharedPref.getInstance(activity).getBoolean("HAS_CHECK_PERMISSION_SD", false);
                    String cancelText = getString(R.string.cancel);
                    if (!hasCheck) {
                        showPermissionDialog(
                                permissionDialogId,
                                getString(R.string.permission_dialog_message_download_tips),
                                getString(R.string.confirm),
                                cancelText);
                    } else {
                        showPermissionDialog(
                                settingsDialogId,
                                getString(R.string.permission_dialog_message_download),
                                null,
                                cancelText);
                    }
                }
                break;
        }
    }

    private void startDownload() {
        // A null or empty URL shows a toast and closes the dialog; no service or receiver is
        // started.
        if (TextUtils.isEmpty(apkUrl)) {
            showToast("下载地址错误");
            dismiss();
        } else {
            showToast("开始下载新版本");
            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("APK_URL", apkUrl);
            intent.putExtra("APK_VERSION", newVersion);
            intent.putExtra("NOTI_AFTER_DOWNLOAD", false);
            activity.startService(intent);

            // Stores the id from EXTRA_DOWNLOAD_ID. The default of 0 keeps ProgressHandler from
            // querying.
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.gm.gumi.APK_DOWNLOAD_START")) {
                        downloadId = intent.getLongExtra("EXTRA_DOWNLOAD_ID", 0);
                    }
                }
            };
            activity.registerReceiver(
                    downloadReceiver,
                    new IntentFilter("com.gm.gumi.APK_DOWNLOAD_START"));
        }
    }

    private void queryDownloadProgress(long downloadId) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Filtered by id, so one row is expected, and only the first is read.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                long downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long status = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadPath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                Uri uri = null;
                if (!TextUtils.isEmpty(downloadPath)) {
                    uri = Uri.parse(downloadPath);
                }
                // Passes the total first and the downloaded bytes second, in the order
                // handleDownloadStatus expects.
                handleDownloadStatus(totalBytes, downloadedBytes);
            }
        } finally {
            if (cursor != null) {
                // Closed in finally, so the cursor is released even when a column lookup throws.
                cursor.close();
            }
        }
    }

    private void handleDownloadStatus(long totalBytes, long downloadBytes) {
        // DownloadManager reports -1 as the total while the size is unknown, so such rows change
        // nothing.
        if (totalBytes > 0 && downloadBytes >= 0) {
            setTotalSize(totalBytes);
            // A finished download closes the dialog without drawing 100 percent. For example,
            // 5,000,000 of 5,000,000 dismisses, while 4,000,000 of 5,000,000 updates to 80.
            if (totalBytes == downloadBytes) {
                dismiss();
            } else {
                setDownloadedSize(downloadBytes);
            }
        }
    }

    private void showToast(String message) {
        ToastKit.showShort(message);
    }

    private void notifyAndFinish() {
        // The same exit as the confirm in the forced-upgrade prompt: it posts BaseItem(6), then
        // finishes the host activity.
        EventBus.getDefault().post(new BaseItem(6));
        activity.finish();
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launched through the fragment, so the result comes back to this dialog's
        // onActivityResult as request 117.
        startActivityForResult(intent, 117);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the superclass runs, so returning from settings triggers no new permission check
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs it, the one running onCreate.
     */
    private class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_PROGRESS:
                    // Changes that arrive before the start broadcast find downloadId still 0 and
                    // are dropped.
                    if (AppUpdateDialog.this.downloadId != 0) {
                        AppUpdateDialog.this.queryDownloadProgress(AppUpdateDialog.this.downloadId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initProgressHandler() {
        progressHandler = new ProgressHandler();
    }
}
