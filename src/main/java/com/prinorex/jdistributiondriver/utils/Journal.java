/*
 * Appends timestamped log lines to Journal.txt in the app's folder under the external storage
 * Android/data directory. Each writeTxtToFile call starts its own thread. That thread ensures the
 * folder and file exist, then opens the file in append mode, writes and closes it. Failures are
 * only logged.
 */
package com.prinorex.jdistributiondriver.utils;

import android.os.Environment;
import android.util.Log;

import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.rennolio.commlib.utils.AppUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Journal {

    /**
     * Computed once when the class loads, so BaseApplication.baceContext must already be set
     * before Journal is first used.
     */
    private static String filePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + AppUtils.getPackageName(BaseApplication.baceContext) + "/";
    private static String fileName = "Journal.txt";

    public static void writeTxtToFile(String message) {//将字符串写入到文本文件中
        // Each message gets its own thread, so messages sent close together may reach the file in
        // any order.
        new Thread(() -> {
            // The timestamp has month, day and time but no year, and the message follows it with
            // no separator.
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            makeFilePath(filePath, fileName);
            String strFilePath = filePath + fileName;
            // 每次写入时，都换行写
            String strContent = format.format(date) + message + "\r\n";
            try {
                File file = new File(strFilePath);
                // The check is repeated here because makeRootDirectory uses mkdir, which creates
                // one level only; mkdirs also creates missing parents.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                // The content already ends in \r\n, println adds a line break, and the extra
                // println adds another, so entries are separated by blank lines.
                printWriter.println(strContent);
                printWriter.println();
                printWriter.close();
            } catch (Exception e) {
                Log.i("Journal", "日志生成失败");
            }
        }).start();
    }

    /**
     * Creates the directory and then an empty file if absent; any exception is logged and
     * swallowed, and the writer still attempts its own creation.
     */
    private static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            Log.i("Journal", "文件创建失败");
            e.printStackTrace();

        }
        return file;
    }

    private static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("Journal", "生成文件夹失败");
        }
    }
}
