/*
 * Helpers for WeChat sharing: a short user message for a response code, and PNG bytes from a
 * bitmap.
 */
package com.jalmevio.sht.lib.wei.xin;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.ByteArrayOutputStream;

public class WeChatUtils {
	
	public static String describeResult(@NonNull BaseResp resp) {
		String result;
		// Cancel and success give fixed messages; any other code gives a failure message carrying
		// the SDK's errCode and errStr.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "已取消";
			break;
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功";
			break;
		default:
			result = "分享失败 errCode=" + resp.errCode + ",errStr=" + resp.errStr;
		}
		return result;
	}
	
	/**
	 * @param recycle
	 *            指定转换后，是否立刻调用 bmp 的 recycle 方法回收内存
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 80 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
		if (recycle) {
			bitmap.recycle();
		}
		// The bytes were already written by compress, so recycling the bitmap first does not
		// affect them.
		byte[] result = stream.toByteArray();
		try {stream.close();} catch (Exception e) {e.printStackTrace();}
		return result;
	}
}
