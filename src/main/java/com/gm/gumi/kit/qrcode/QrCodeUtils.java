/*
 * Turns a text string into a black-and-white QR code image and writes it to a file as JPEG.
 * saveQrCode asks ZXing's QRCodeWriter for a w×h BitMatrix and copies it pixel by pixel into an
 * ARGB bitmap. When a second bitmap is given, overlayCenterImage paints it over the middle of the
 * code. The method returns true only if the final bitmap was compressed to path; empty content, a
 * null overlay result, or a caught WriterException or IOException all leave it false.
 */
package com.gm.gumi.kit.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {
    public static boolean saveQrCode(String content, int w, int h,
                                     Bitmap cutBitmap, String path) {
        boolean saved = false;
        try {
            // Null or empty content skips all work, and the method returns false.
            if (content != null && !"".equals(content) && content.length() >= 1) {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                // Margin 0 asks the writer for no quiet-zone border around the modules.
                hints.put(EncodeHintType.MARGIN, 0);
                BitMatrix bitmatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hints);
                // Row-major buffer: pixel (x, y) sits at index y*w + x, so with w = 200 the pixel
                // (3, 2) is index 403.
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        if (bitmatrix.get(x, y)) {
                            // Set modules become opaque black and unset ones opaque white.
                            pixels[y * w + x] = 0xff000000;
                        } else {
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(w, h,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                if (cutBitmap != null) {
                    // The overlay can return null when drawing fails; the check below turns that
                    // into a false result.
                    bitmap = overlayCenterImage(bitmap, cutBitmap);
                }
                if (bitmap != null)
                    try (FileOutputStream out = new FileOutputStream(path)) {
                        // JPEG at quality 100. The try-with-resources closes the stream even when
                        // compress fails or throws.
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }
        return saved;
    }

    // Draws the foreground centred on the background, scaled to a fifth of the background's width.
    private static Bitmap overlayCenterImage(Bitmap background, Bitmap foreground) {
        Bitmap bitmap = null;
        // A null background, or one with zero width or height, leaves the result null.
        if (background != null) {
            // With no foreground, the background object itself is returned, not a copy.
            if (foreground == null) {
                bitmap = background;
            } else {
                int bgWidth = background.getWidth();
                int bgHeight = background.getHeight();
                int fgWidth = foreground.getWidth();
                int fgHeight = foreground.getHeight();
                if (bgWidth != 0 && bgHeight != 0) {
                    if (fgWidth != 0 && fgHeight != 0) {
                        // Maps the foreground's width to a fifth of the background's. With a
                        // 500-wide background and a 200-wide foreground, 100 / 200 = 0.5. Height
                        // uses the same factor, so the aspect ratio is kept.
                        float scale = (1.0f * bgWidth / 5f) / (float) fgWidth;
                        bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
                        try {
                            Canvas canvas = new Canvas(bitmap);
                            // The background is drawn before the scale is applied, so it stays
                            // full size.
                            canvas.drawBitmap(background, 0, 0, null);
                            // Scaling about the background centre keeps a centred drawing centred.
                            // The 200-wide image drawn at x 150..350 ends up at 200..300 around
                            // 250.
                            canvas.scale(scale, scale, bgWidth / 2, bgHeight / 2);
                            canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);
                            canvas.save(Canvas.ALL_SAVE_FLAG);
                            canvas.restore();
                        } catch (Exception e) {
                            e.getStackTrace();
                            // Any drawing failure discards the partial bitmap and returns null.
                            bitmap = null;
                        }
                    } else {
                        // A foreground with zero width or height returns the background unchanged.
                        bitmap = background;
                    }
                }
            }
        }
        return bitmap;
    }


}
