/*
 * Helpers for picking a storage directory, scaling a download count onto a ProgressBar and
 * deleting a file; the methods share no state.
 */
package com.app.buffzs.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * @ClassName: FileUtil
 * @Description: 文件工具类
 */
public class FileUtil {
    /**
     * 获取根File
     *
     * @param context 上下文
     * @return File
     */
    public static File getParentFile(@NonNull Context context) {
        /*
         * Context.getExternalFilesDir() 方法可以获取到 SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据；
         * 如果想要在你的应用被卸载的时候，一些文件被清除，那么就应该把这些文件放到上面的目录下。
         * 外部存储不可用时退回到内部 files 目录。
         */
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return externalFilesDir == null ? context.getFilesDir() : externalFilesDir;
    }

    /**
     * 将触发的数值换算并显示在界面上
     */
    public static void calcProgressToView(ProgressBar progress, long curr, long total) {
        // Scales curr/total to the bar's max, e.g. curr 50, total 200, max 100 gives 25; the
        // division is in float, so total 0 gives NaN or Infinity, which the int cast turns into 0
        // or Integer.MAX_VALUE.
        int result = (int) ((float) curr / total * progress.getMax());
        progress.setProgress(result);
    }

    /**
     * 删除该文件
     */
    public static void deleteFile(File file) {
        // Directories and missing paths are left alone, and the result of delete is ignored.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }
}
