/*
 * Checks the referral page for two users in turn. After login it waits for the sharing key, then
 * opens the page from the mine tab. The shown link must equal the share address plus that key, the
 * QR image must decode with ZXing to the same link, and copy must put it on the clipboard with a
 * toast. It then exits through account settings and logs in a second user. It waits until the key
 * differs from the first one and checks that the second page shows its own link and code. Native
 * graphics mode makes the QR bitmap hold real pixels to decode.
 */
package com.gm.gumi;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.PopularizeForMoneyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Issue 9, job 1: the referral details show the user's share link and its QR code, and copy the link; a second user sees their own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralDetailTest {

    @Test
    public void showsTheShareLinkWithItsQrCodeAndCopiesIt() throws Exception {
        BackendServer.start();
        BackendServer.addUser("13900000901", "abc123", 0);
        MainActivity main = Host.startLoggedIn("13900000901", "abc123");
        // The sharing key arrives asynchronously after login, so the test waits for it instead of
        // reading null.
        Host.idleUntil(() -> LoginUser.getInstance().getSharingKey() != null);
        String key = LoginUser.getInstance().getSharingKey();
        // A non-empty key makes the link differ from the bare share address.
        assertFalse(key.isEmpty());
        PopularizeForMoneyActivity page = open(main);
        String link = ((TextView) page.findViewById(R.id.tv_link_address)).getText().toString();
        assertEquals("https://www.share-host.example/share/sharing?key=" + key, link);
        assertEquals(link, shownQrCode(page));
        page.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("推广链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        Host.back();
        AccountSettingTest.openSettings(main).findViewById(R.id.btn_exit).performClick();
        // Two started intents follow the exit click and are taken here, before the second login.
        Host.nextStarted();
        Host.nextStarted();
        BackendServer.addUser("13900000902", "abc123", 0);
        MainActivity second = Host.startLoggedIn("13900000902", "abc123");
        // The login singleton may still hold the first user's key, so the wait lasts until the key
        // has changed.
        Host.idleUntil(() -> LoginUser.getInstance().getSharingKey() != null && !key.equals(LoginUser.getInstance().getSharingKey()));
        PopularizeForMoneyActivity other = open(second);
        String otherLink = ((TextView) other.findViewById(R.id.tv_link_address)).getText().toString();
        assertEquals("https://www.share-host.example/share/sharing?key=" + LoginUser.getInstance().getSharingKey(), otherLink);
        assertEquals(otherLink, shownQrCode(other));
    }

    private static PopularizeForMoneyActivity open(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        // Idles so the mine tab's fragment is shown before its referral entry is clicked.
        Host.idle(300);
        main.findViewById(R.id.ll_popularize_earn_money).performClick();
        return Host.next();
    }

    /** Decodes the QR code the referral page's image view shows. */
    private static String shownQrCode(PopularizeForMoneyActivity page) throws Exception {
        ImageView image = page.findViewById(R.id.iv_qr_code);
        // The QR image is set later than the page opens, so the test waits for a drawable.
        Host.idleUntil(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies the ARGB pixels row by row (stride w) into one array. RGBLuminanceSource turns
        // them into luminance, HybridBinarizer thresholds them, and QRCodeReader returns the text
        // or throws when no code is found, which fails the test.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
