/*
 * Tests the update check from settings, the APK download it starts, and a forced update the user
 * refuses. BackendServer.setAppVersion sets the offered version code and whether the update is
 * forced, and the installed versionCode decides whether a dialog appears. The download test grants
 * storage, confirms the upgrade, runs DownloadService by hand, reads the download id from its
 * start broadcast and feeds progress into the shadow download manager. The tests run in name order
 * because the download test needs the process's first update dialog.
 */
package com.gm.gumi;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import com.gm.gumi.service.DownloadService;
import com.gm.gumi.ui.activity.AccountSettingActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.dialog.AppUpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the update check from the settings, the download, and a refused forced update. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the download shows the process's first update dialog
public class AppUpdateTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void checksForANewVersionAndDownloadsIt() throws Exception {
        AccountSettingActivity settings = AccountSettingTest.openSettings(Host.start());
        settings.findViewById(R.id.ll_check_new_version).performClick();
        // With no newer version set, the check ends with the up-to-date toast.
        Host.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Offers version 2, not forced.
        BackendServer.setAppVersion(2, false);
        settings.findViewById(R.id.ll_check_new_version).performClick();
        AppUpdateDialog update = AccountSettingTest.dialog(settings, AppUpdateDialog.class);
        List<String> texts = Host.texts(update.getView());
        assertTrue(texts.contains("发现新版本：1.1.0"));
        assertTrue(texts.contains("1. 优化交易体验\n2. 修复已知问题"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A device numbers downloads from 1; the host's download manager from 0, which the dialog reads as none.
        ((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE))
                .enqueue(new DownloadManager.Request(Uri.parse("https://www.app.example/other.apk")));
        // The start toast and the downloading row both appear synchronously on the click.
        update.getView().findViewById(R.id.btn_upgrade).performClick();
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, update.getView().findViewById(R.id.ll_downloading).getVisibility());
        // The started service is only recorded, so the test builds DownloadService with that
        // intent and runs one start command itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        Host.idle(100);

        Intent announced = null;
        // The last start broadcast wins; if it has no id extra, the id reads as 0.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.gm.gumi.APK_DOWNLOAD_START".equals(sent.getAction())) {
                announced = sent;
            }
        }
        long id = announced.getLongExtra("EXTRA_DOWNLOAD_ID", 0);
        ShadowDownloadManager manager = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals("https://www.app.example/download/com.gm.gumi_1.1.0.apk",
                shadowOf(manager.getRequest(id)).getUri().toString());

        // Issue 24: the download manager reports a change from its own thread; the views change on
        // the main thread only, and the progress shows.
        shadowOf(manager.getRequest(id)).setTotalSize(10485760);
        // 3145728 of 10485760 bytes is 30% of 10.00MB, which gives the expected progress text.
        shadowOf(manager.getRequest(id)).setBytesSoFar(3145728);
        List<String> before = Host.texts(update.getView());
        // The change is signalled from another thread and joined; the texts must be unchanged
        // until the main looper runs, and Host.idle then shows the progress.
        Thread downloads = new Thread(() -> settings.getContentResolver()
                .notifyChange(Uri.parse("content://downloads/my_downloads"), null));
        downloads.start();
        downloads.join();
        assertEquals(before, Host.texts(update.getView()));
        Host.idle(100);
        assertTrue(Host.texts(update.getView()).contains("正在下载（共10.00MB）：30%"));
        // restarted by the system with no intent, then stopped
        ServiceController<DownloadService> restarted = Robolectric.buildService(DownloadService.class).create();
        // A null intent with start id 2; the test requires only that this call and destroy do not
        // throw.
        restarted.get().onStartCommand(null, 0, 2);
        restarted.destroy();
    }

    @Test
    public void offersNoUpdateToTheVersionInstalled() {
        // The installed versionCode equals the offered 2, so even a forced update shows no dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.gm.gumi").versionCode = 2;
        BackendServer.setAppVersion(2, true);
        MainActivity main = Host.start();
        AccountSettingActivity settings = AccountSettingTest.openSettings(main);
        settings.findViewById(R.id.ll_check_new_version).performClick();
        Host.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No AppUpdateDialog may be among main's fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof AppUpdateDialog);
        }
    }

    @Test
    public void refusingAForcedUpdateExitsTheApp() {
        // A forced version 3 shows its dialog on start, without settings being opened.
        BackendServer.setAppVersion(3, true);
        MainActivity main = Host.start();
        AppUpdateDialog update = AccountSettingTest.dialog(main, AppUpdateDialog.class);
        update.getView().findViewById(R.id.btn_cancel).performClick();
        Host.idle(100);
        // Cancel on a forced update adds a tips dialog as the update dialog's first child
        // fragment; confirming it finishes main.
        DialogFragment tips = (DialogFragment) update.getChildFragmentManager().getFragments().get(0);
        assertTrue(Host.texts(tips.getView()).contains(main.getString(R.string.forced_upgrade_tips)));
        tips.getView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(main.isFinishing());
    }
}
