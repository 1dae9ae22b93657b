/*
 * Downloads a newer APK through the system DownloadManager. When the download-complete broadcast
 * arrives, it either posts a notification that opens the installer or starts the installer
 * directly. onStartCommand reads APK_VERSION, APK_URL and NOTI_AFTER_DOWNLOAD from the start
 * intent, derives apkFileName, deletes a stale file at that path, registers the completion
 * receiver and only then calls startDownload. The receiver and startDownload both read
 * apkFileName, appName and apkVersion, which onStartCommand sets first. Both completion branches
 * call stopSelf, and onDestroy then unregisters the receiver.
 */
package com.gm.gumi.service;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.gm.gumi.R;

import java.io.File;

public class DownloadService extends Service {

    /**
     * String.hashCode is fully specified, so this id is the same on every run, and posting again
     * with it replaces the earlier update notification instead of adding a second one.
     */
    public static final int    NOTIFICATION_ID = DownloadService.class.getSimpleName().hashCode();
    private             String TAG             = DownloadService.class.getSimpleName();
    private             String appName;                              //程序名称
    private long downloadId;                                             //下载id
    private BroadcastReceiver downloadReceiver;                          //下载完成广播监听
    private boolean           notifyAfterDownload = false;               //下载完成后是否通知
    private NotificationManager notificationManager = null;              //通知栏管理器
    private String              apkVersion    = null;               //apk版本号
    private String              apkFileName   = "com.gm.gumi";  //apk文件名称
    private DownloadManager     downloadManager;  //系统下载管理器

    public DownloadService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart (see the return at the end of this method) delivers a null
        // intent, which carries no URL or version. Returning START_NOT_STICKY here means the
        // system does not recreate the service again for it.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        this.appName = this.getApplicationContext().getResources().getString(R.string.app_name);
        //版本号
        apkVersion = intent.getStringExtra("APK_VERSION");

        //apk文件名称
        apkFileName = "com.gm.gumi_" + apkVersion;
        //删除已下载过的旧安装包
        try {
            // With APK_VERSION "2.1.0" the name is com.gm.gumi_2.1.0, so this path is <external
            // storage>/download/com.gm.gumi_2.1.0.apk. A missing extra gives com.gm.gumi_null. Any
            // exception here is ignored, so a failed delete does not stop the download.
            File file = new File(Environment.getExternalStorageDirectory() + "/download/" +  apkFileName+ ".apk");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }

        //是否通知下载完成
        if (intent.getBooleanExtra("NOTI_AFTER_DOWNLOAD", false)) {
            // The manager is fetched only together with setting the flag. That keeps it non-null
            // whenever the receiver reads the flag as true. The flag is never set back to false,
            // so later starts on the same instance also notify.
            notifyAfterDownload = true;
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        //下载完成监听
        if (downloadReceiver != null) {
            // Removing the receiver from an earlier start before replacing it leaves a single
            // registered receiver. Otherwise a repeated onStartCommand would handle each
            // completion broadcast more than once.
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The flag chooses between a tap-to-install notification and launching the
                // installer at once. Both branches build the same ACTION_VIEW intent on the
                // downloaded file with the APK MIME type.
                if (DownloadService.this.notifyAfterDownload) {
                    Intent activityIntent = new Intent(Intent.ACTION_VIEW);
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityIntent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/"
                                    + apkFileName + ".apk")),
                            "application/vnd.android.package-archive");
                    PendingIntent mainIntent = PendingIntent.getActivity(context, 0, activityIntent, 0);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext())
                            .setSmallIcon(context.getApplicationInfo().icon)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true);
                    builder.setContentTitle(DownloadService.this.appName + "更新通知");
                    builder.setTicker(String.format("已为您下载更新%s最新版本%s", DownloadService.this.appName, DownloadService.this.apkVersion));
                    builder.setContentText(DownloadService.this.apkVersion + "新版本已完成下载，点击安装");
                    builder.setContentIntent(mainIntent);
                    Notification notify = builder.build();
                    // The notification is posted under NOTIFICATION_ID. stopSelf then ends the
                    // service, and onDestroy unregisters this receiver.
                    notificationManager.notify(NOTIFICATION_ID, notify);
                    DownloadService.this.stopSelf();
                } else {
                    // 下载完成后自动安装
                    Intent activityIntent = new Intent(Intent.ACTION_VIEW);
                    // A service has no activity task of its own, so an activity started from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityIntent.setDataAndType(Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory() + "/download/" + apkFileName + ".apk")),
                            "application/vnd.android.package-archive");
                    startActivity(activityIntent);
                    // 启动安装后结束此服务
                    DownloadService.this.stopSelf();
                }
            }
        };
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager
                .ACTION_DOWNLOAD_COMPLETE));
        //开始下载
        startDownload(intent.getStringExtra("APK_URL"));
        // START_STICKY lets the system recreate the service after it is killed. Such a restart
        // arrives with a null intent and takes the early return at the top of this method.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    /**
     * 开始下载
     */
    private void startDownload(String apkUrl) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        // 指定下载文件路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName + ".apk");
        request.setTitle(String.format("发现%s新版本", appName));
        request.setDescription("正在为您下载中...");
        request.setMimeType("application/vnd.android.package-archive");
        // enqueue returns at once with the id of the queued download. Completion is reported later
        // through ACTION_DOWNLOAD_COMPLETE to the receiver registered in onStartCommand.
        downloadId = downloadManager.enqueue(request);
        // 广播下载任务ID
        Intent intent = new Intent("com.gm.gumi.APK_DOWNLOAD_START");
        // The id is broadcast under action com.gm.gumi.APK_DOWNLOAD_START with extra
        // EXTRA_DOWNLOAD_ID, for any receiver registered for that action.
        intent.putExtra("EXTRA_DOWNLOAD_ID", downloadId);
        sendBroadcast(intent);
    }
}
