/*
 * Reads a named file from the app's assets and returns its text as one string, for callers that
 * parse it as JSON.
 */
package com.app.buffzs.ui.mine;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String filename) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader content = new BufferedReader(new InputStreamReader(am.open(filename)));
            String next = "";
            while (true) {
                next = content.readLine();
                if (next != null) {
                    // readLine strips line endings and nothing is added back, so the lines are
                    // joined with no separator; on an IOException the text read so far, possibly
                    // empty, is returned.
                    stringBuilder.append(next);
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
