package com.example.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Assets资源文件处理--工具类
 *
 */
public class UnzipAssets {

    public static void releaseData(Context context, String assetName){
        SharedPreferences sp = context.getSharedPreferences("yqqsdata",Context.MODE_PRIVATE);
        String extractPath = context.getFilesDir().getParent();
        try {
            if(!sp.getBoolean("isFisrt",false)){
                unZip(context, assetName, extractPath, false);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isFisrt", true);
                editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压assets的zip压缩文件到指定目录
     *
     * @param context     上下文对象
     * @param assetName   压缩文件名
     * @param outputDir   输出目录
     * @param isReWrite   是否覆盖
     * @throws IOException 抛出异常
     */
    public static void unZip(Context context, String assetName, String outputDir, boolean isReWrite) throws IOException {
        // 创建解压目标目录
        File file = new File(outputDir);
        // 如果目标目录不存在，则创建
        if (!file.exists()) {
            file.mkdirs();
        }
        // 打开压缩文件
        InputStream inputStream = context.getAssets().open(assetName);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        // 读取一个进入点
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        // 使用1Mbuffer
        byte[] buffer = new byte[1024 * 1024];
        // 解压时字节计数
        int count = 0;
        // 如果进入点为空说明已经遍历完所有压缩包中文件和目录
        while (zipEntry != null) {
            // 如果是一个目录
            if (zipEntry.isDirectory()) {
                // 文件需要覆盖或者是文件不存在
                file = new File(outputDir + File.separator + zipEntry.getName());
                if (isReWrite || !file.exists()) {
                    file.mkdir();
                }
            } else {
                // 如果是文件
                file = new File(outputDir + File.separator + zipEntry.getName());
                // 文件需要覆盖或者文件不存在，则解压文件
                if (isReWrite || !file.exists()) {
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    while ((count = zipInputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                }
            }
            // 定位到下一个文件入口
            zipEntry = zipInputStream.getNextEntry();
        }
        zipInputStream.close();
    }

}
