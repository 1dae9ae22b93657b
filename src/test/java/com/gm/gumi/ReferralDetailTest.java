package com.gm.gumi;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.PopularizeForMoneyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Issue 9, job 1: the referral details show the user's share link and its QR code, and copy the link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralDetailTest {

    @Test
    public void showsTheShareLinkWithItsQrCodeAndCopiesIt() throws Exception {
        BackendServer.start();
        BackendServer.addUser("13900000901", "abc123", 0);
        MainActivity main = Host.startLoggedIn("13900000901", "abc123");
        Host.idleUntil(() -> LoginUser.getInstance().getSharingKey() != null);
        String key = LoginUser.getInstance().getSharingKey();
        assertFalse(key.isEmpty());
        main.findViewById(R.id.ll_popularize_earn_money).performClick();
        PopularizeForMoneyActivity page = Host.next();
        String link = ((TextView) page.findViewById(R.id.tv_link_address)).getText().toString();
        assertEquals("https://www.share-host.example/share/sharing?key=" + key, link);
        File qr = new File(Environment.getExternalStorageDirectory(), "gumi/qrcode.jpg");
        byte[] jpeg = Files.readAllBytes(qr.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(200, 200, pixels)))).getText());
        ImageView image = page.findViewById(R.id.iv_qr_code);
        Host.idleUntil(() -> image.getDrawable() != null);
        page.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("推广链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }
}
