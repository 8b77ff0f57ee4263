/*
 * Encodes an Android Bitmap into bytes. compressToLimit starts with full-quality PNG and falls
 * back to JPEG at falling quality until the output fits a byte limit. toPngBytes always writes
 * full-quality PNG and can recycle the bitmap afterwards.
 */
package com.torlador.kuaima.feature.auth;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressUtils {

    /**
     * 先压缩成PNG，超过maxSize字节时改用JPEG逐步降低质量，质量降到10时停止
     */
    public static byte[] compressToLimit(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //循环判断压缩后图片是否大于maxSize,大于继续压缩，每次都减少10
        for (int options = 100; baos.toByteArray().length > maxSize && options != 10; options -= 10) {
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }

        return baos.toByteArray();
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        //将取得的bitmap使用ByteArrayOutputStream来将位图压缩成PNG编码的数据
        ByteArrayOutputStream ms = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ms);
        // Recycling comes after compress because the pixels are released once the bitmap is
        // recycled.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bs = ms.toByteArray();//ByteArrayOutputStream.toByteArray()将当前缓冲区的内容写入到一个新的byte数组  
        try {
            ms.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bs;
    }
}
