package com.lorvatix.ma_remote.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitMap {
    //根据地址获取网络图片
    /**
     * The download runs on a new thread, and this waits for that thread to finish before
     * returning its image, or null if the download failed.
     */
    public static Bitmap returnBitMap(final String url){

        final Bitmap[] result = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileURL;
                try{
                    myFileURL = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return ;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileURL.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    // Stores the image for this call only.
                    result[0] = BitmapFactory.decodeStream(in);
                    in.close();
                }catch (IOException e){
                    e.printStackTrace();
                }

            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /**
     * Throws FileNotFoundException when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String fileName) throws FileNotFoundException {

        // With inJustDecodeBounds set to true, decodeFile() only fills
        // outWidth and outHeight without loading the whole bitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);

        // The bounds are read but not used to scale the decode.
        int imageWidth = options.outWidth;

        int imageHeight = options.outHeight;

        // Must be reset, or the second decode would also return no pixels.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        if (bitmap == null) {
            throw new FileNotFoundException("Couldn't open " + fileName);
        }
        return bitmap;
    }
}
