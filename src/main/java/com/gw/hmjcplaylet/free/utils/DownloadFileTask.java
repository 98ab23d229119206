/*
 * Downloads a file over HTTP on the AsyncTask background thread into the device camera folder,
 * then asks the media scanner to index it so it shows up in the gallery. The URL is the first
 * execute argument and the file name comes from CacheUtil. Success and failure are each reported
 * with a toast, and a file left incomplete by a failure is deleted.
 */
package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.gw.hmjcplaylet.free.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileTask extends AsyncTask<String, Void, Void> {
    /**
     * Queries images whose bucket is named Camera, sorted by DATE_ADDED ascending, and returns the
     * DATA path of the first row, which is the oldest such image. It returns null when the query
     * yields no cursor or no rows, and the cursor is closed in finally even on the early return.
     */
    private String getAlbumDirectory(Context context) {
        String[] projection = new String[]{
                MediaStore.Images.ImageColumns.DATA
        };
        String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                + " = ?";
        String[] selectionArgs = new String[]{"Camera"};
        String sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED;

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, sortOrder);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
    @Override
    protected Void doInBackground(String... params) {

        // params[0] is read outside the try, so execute with no arguments throws instead of
        // showing the failure toast.
        String fileUrl = params[0];
        String fileName = CacheUtil.INSTANCE.getWJM();
        String savePath = "/storage/emulated/0/DCIM/Camera/"+ fileName; // 保存到内部存储空间
        HttpURLConnection conn = null;
        InputStream input = null;
        FileOutputStream output = null;
        boolean written = false;
        try {
            URL url = new URL(fileUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();

            conn.getContentLength();
            input = conn.getInputStream();

            output = new FileOutputStream(savePath);

            byte data[] = new byte[4096];
            int count;
            // read returns -1 at end of stream. Only count bytes of the 4096-byte buffer are
            // written, so a short last chunk adds no stale bytes.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.close();
            input.close();
            // written is set only after both streams closed without error, and the finally block
            // uses it to tell a full download from a partial one.
            written = true;



            // 将文件保存到系统相册
            File file = new File(savePath);
            // The scan broadcast makes the gallery index the new file at savePath.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            MyApplication.instance.getBaseContext().sendBroadcast(mediaScanIntent);
            AppUtils.INSTANCE.Toast("二维码保存成功～");
        } catch (Exception e) {
           e.printStackTrace();
           AppUtils.INSTANCE.Toast("二维码保存失败");
        } finally {
            try {
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
            try {
                if (input != null) input.close();
            } catch (IOException ignored) {
            }
            if (conn != null) conn.disconnect();
            // output is non-null only once the file was opened, so a failure before that deletes
            // nothing. A failure after opening but before written is set removes the incomplete
            // file. Closing already-closed streams above has no effect.
            if (output != null && !written) new File(savePath).delete();
        }
        return null;
    }
}
