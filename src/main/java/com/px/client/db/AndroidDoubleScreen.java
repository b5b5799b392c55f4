/*
 * Mirrors an Android View onto a second screen. The constructor creates a SunmiDoubleScreen only
 * when Build.BRAND is SUNMI or SUNMI_T1; otherwise the field stays null and every method does
 * nothing, with isHave returning false. initView turns on the view's drawing cache, which
 * onUpdateView later reads. onUpdateView queues a task on a one-thread pool that writes that cache
 * to a numbered PNG in external storage, shows it on the second screen and then deletes the file.
 */
package com.px.client.db;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.chen.ds.IAndroidDoubleScreen;
import com.chen.ds.SunmiDoubleScreen;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.thread.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;

public class AndroidDoubleScreen {

	private static final String TAG = "AndroidDoubleScreen";

	private IAndroidDoubleScreen androidDoubScreen;

	private final ThreadPool tp = new ThreadPool(1, 3600 * 1000L, "Android双屏更新线程");

	private final String imgPath;

	private int id = 0;
	
	private int paintId = 0;

	public AndroidDoubleScreen(Context ctx) {
		try {
			String brand = Build.BRAND;
			if ("SUNMI".equals(brand) || "SUNMI_T1".equals(brand)) {
				androidDoubScreen = new SunmiDoubleScreen();
				androidDoubScreen.init(ctx);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		// This is a file-name prefix, not a directory: paint id 3 gives the file px_ds_3.png in
		// external storage.
		imgPath = new File(Environment.getExternalStorageDirectory(), "px_ds_").getAbsolutePath();
		Log.d(TAG, "imgPath=%s", imgPath);
	}

	public void initView(final Object layout) {
		try {
			// A layout that is not a View throws ClassCastException here, which the catch below
			// logs.
			if (androidDoubScreen != null && layout != null) {
				final View view = (View) layout;
				view.setDrawingCacheEnabled(true);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}

	public void onUpdateView(final Object layout) {
		if (androidDoubScreen == null || layout == null) {
			return;
		}
		// cid counts every update request, while paintId is raised only inside the task, so it
		// counts the paints that actually ran; the log line shows both.
		final int cid = id++;
		tp.clearTask();
		tp.addTask(new Runnable() {
			@Override
			public void run() {
				int i = paintId++;
				Log.d(TAG, "start update doubleScreen id = %d paintId=%d", cid, i);
				View view = (View) layout;
				Bitmap bitmap = view.getDrawingCache();
				if (bitmap != null) {
					String img = imgPath + (long) i + ".png";
					FileOutputStream fout = null;
					try {
						fout = new FileOutputStream(img);
						bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
						fout.flush();
					} catch (Throwable e) {
						Log.e(TAG, e);
					}
					IOTool.safeClose(fout);
					// fout is non-null whenever the stream opened, so the image is shown even if
					// compress or flush threw after that.
					if (fout != null) {
						Log.d(TAG, "show img %s", img);
						androidDoubScreen.showImage(21000L + 70000L, img);
					}
					// The PNG is deleted right after showImage returns.
					new File(img).delete();
				}
			}
		});
	}

	public void close() {
		if (androidDoubScreen == null) {
			return;
		}
		Log.d(TAG, "show 欢迎您");
		androidDoubScreen.showMessage("欢迎您！");
		IOTool.safeSleep(50L);
		Log.d(TAG, "close doubleScreen");
		androidDoubScreen.close();
	}

	public void setLight(int light) {
		if (androidDoubScreen != null) {
			androidDoubScreen.setBrightness(light);
		}
	}
	
	public void reboot() {
		if (androidDoubScreen != null) {
			androidDoubScreen.reboot();
		}
	}
	
	public void shutdown() {
		if (androidDoubScreen != null) {
			androidDoubScreen.shutdown();
		}
	}
	
	public boolean isHave() {
		return (androidDoubScreen != null) ? androidDoubScreen.isHave() : false;
	}

}
