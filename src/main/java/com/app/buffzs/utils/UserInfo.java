package com.app.buffzs.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The user's details kept in one small text file (e.g. sdk/buff.txt under the app's external
 * downloads folder), where the game SDKs read them. Each save replaces the file; the values given
 * are written one a line, empty ones left out.
 */
public class UserInfo {

    private final File file;

    public UserInfo(String dir, String fileName) {
        this.file = new File(dir, fileName);
    }

    public boolean saveUserInfo(String userName, String password, String token, String info) {
        StringBuilder text = new StringBuilder();
        for (String value : new String[]{userName, password, token, info}) {
            if (!StringUtil.isEmpty(value)) {
                text.append(text.length() > 0 ? "\n" : "").append(value);
            }
        }
        File dir = file.getParentFile();
        // A missing folder is created first; if that fails nothing is written and the result is
        // false.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Opening the stream empties any earlier file. The text ends without a final line break.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
