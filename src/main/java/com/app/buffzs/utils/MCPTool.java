package com.app.buffzs.utils;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * The channel id written into the APK's zip comment by the packaging tool.
 */
public class MCPTool {

    /**
     * The channel id from the installed APK's comment, or defValue when there is none.
     * secureKey names the packaging's key; the comments read here are plain text.
     */
    public static String getChannelId(Context context, String secureKey, String defValue) {
        if (context == null) {
            return defValue;
        }
        // getPackageCodePath is the installed APK file, and try-with-resources closes it.
        try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
            String comment = apk.getComment();
            // A blank comment counts as no channel.
            if (comment != null && comment.trim().length() > 0) {
                // Whitespace around the comment is dropped.
                return comment.trim();
            }
        } catch (Exception e) {
            // no readable APK: the default channel
        }
        return defValue;
    }
}
