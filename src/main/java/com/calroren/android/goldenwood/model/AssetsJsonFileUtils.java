/*
 * Reads a text file from the app's assets through the application context's AssetManager and
 * returns its whole content as one string, for callers that parse JSON.
 */
package com.calroren.android.goldenwood.model;

import android.content.res.AssetManager;

import com.calroren.android.goldenwood.AppApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * @Description 获取assest读取 josn 文件
 */
public class AssetsJsonFileUtils {

    /**
     * Returns the file's lines joined with no line breaks, or an empty string if anything fails;
     * errors are only printed, never thrown.
     */
    public static String getJson(String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = AppApplication.getContext().getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                // The reader uses the platform default charset, which is UTF-8 on Android, and
                // try-with-resources closes it even when a read throws.
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line terminators, so lines "{" and "}" become "{}".
                    stringBuilder.append(line);
                }
                return stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
