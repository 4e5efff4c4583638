package com.app.buffzs.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void cacheSizeAndClearing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0B", DataCleanManager.getTotalCacheSize(context));
        write(new File(context.getCacheDir(), "image_manager_disk_cache/a"), 1024 * 1024);
        write(new File(context.getExternalCacheDir(), "b"), 200 * 1024);
        assertEquals("1.2MB", DataCleanManager.getTotalCacheSize(context));
        DataCleanManager.clearAllCache(context);
        assertEquals("0B", DataCleanManager.getTotalCacheSize(context));
        assertEquals(0, context.getCacheDir().listFiles().length);
        assertEquals("512B", DataCleanManager.getFormatSize(512));
        assertEquals("5.00M", PackageUtil.fileSizeByteToM(5 * 1024 * 1024));
    }

    @Test
    public void userInfoWritesTheGivenValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String dir = context.getExternalFilesDir("Download") + "/sdk/";
        new UserInfo(dir, "buff.txt").saveUserInfo("", "", "", "{\"phone\":\"13800000000\",\"uid\":5}");
        String text = new String(Files.readAllBytes(new File(dir, "buff.txt").toPath()), StandardCharsets.UTF_8);
        assertEquals("{\"phone\":\"13800000000\",\"uid\":5}", text);
    }

    @Test
    public void qrCodeReadsBackAsTheUrl() throws Exception {
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("http://www.buffzs.example", 300, 300);
        assertEquals(300, bitmap.getWidth());
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals("http://www.buffzs.example", new QRCodeReader().decode(binary).getText());
    }
}
