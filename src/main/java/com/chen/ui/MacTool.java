/*
 * Sets the macOS dock icon and badge and toggles full screen through com.apple.eawt.Application,
 * which is found by name through reflection so nothing here refers to that class at compile time.
 * Each public entry point returns at once off the Mac platform. Otherwise it gets the object
 * returned by the static getApplication and calls the wanted method on it reflectively. Every
 * failure is caught and logged, so none of these calls throws to the caller.
 */
package com.chen.ui;

import com.chen.android.AndroidWrap;
import com.chen.awt.image.BufferedImage;
import com.chen.util.AndroidWrapTool;
import com.chen.util.FileTool;
import com.chen.util.Log;
import com.chen.util.Platform;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

public class MacTool {
	private static final String TAG = "MacTool";
	private static final String APP_CLASS_NAME = "com.apple.eawt.Application";
	private static final String APP_GET_METHOD_NAME = "getApplication";

	
	
	/**
	 * Looks up the image first as a resource, then as a file path made absolute against the
	 * working directory. It decodes the image and passes the wrapped image to
	 * setDockIconImage(java.awt.Image). If neither source exists or decoding fails, the dock icon
	 * is left unchanged.
	 */
	private static void setDockIconImage(Class<?> clazz , Object app , String imagePath) {
		if(imagePath == null){
			return ;
		}
		try {
			Method setDockIconImage = clazz.getMethod("setDockIconImage", Class.forName("java.awt.Image"));
			InputStream in = AndroidWrap.getResourceAsStream(imagePath);
			if(in == null){
				File file = new File(imagePath).getAbsoluteFile();
				if(file.isFile()){
					byte[] data = FileTool.readFile(file);
					in = new ByteArrayInputStream(data);
				}
			}
			if(in != null){
				BufferedImage image = null ;
				// The stream is closed even when decoding throws. A decode error is only logged,
				// so the image stays null and the invoke is skipped.
				try {
					try {
						image = AndroidWrapTool.read(in);
					} catch (Throwable e) {
						Log.e(TAG, e);
					}
				} finally {
					in.close();
				}
				if(image != null){
					setDockIconImage.invoke(app, image.getImg());
				}
			}
		} catch (Throwable e) {
			Log.e(TAG,e);
		}
	}

	private static void setDockIconBadge(Class<?> clazz , Object app , String badge) {
		if(badge == null){
			return ;
		}
		try {
			Method setDockIconBadge = clazz.getMethod("setDockIconBadge", String.class);
			setDockIconBadge.invoke(app, badge);
		} catch (Throwable e) {
			Log.e(TAG,e);
		}
	}

	/**
	 * A null icon_path or a null badge skips that part, which is how setMacIcon and
	 * setMacIconBadge set only one of them.
	 */
	public static void setMacDockerInfo(String icon_path,String badge){
		try {
			if (!Platform.isMac()) {
				return;
			}
			// 设置dock图标
			Class<?> applicationClazz = Class.forName(APP_CLASS_NAME);
			Method getApplication = applicationClazz.getMethod(APP_GET_METHOD_NAME , (Class[])null);
			Object app = getApplication.invoke(null , (Object[])null);
			setDockIconImage(applicationClazz, app, icon_path);
			setDockIconBadge(applicationClazz, app, badge);
		} catch (Throwable e) {
			Log.e(TAG,e);
		}
	}

	public static void setMacIcon(String icon_path){
		setMacDockerInfo(icon_path,null);
	}

	public static void setMacIconBadge(String badge){
		setMacDockerInfo(null,badge);
	}
	
	/**
	 * The window is taken as Object and invoked against the java.awt.Window parameter type. An
	 * object of any other type fails inside invoke and is only logged.
	 */
	public static void requestToggleFullScreen(Object window) {
        if(window == null){
            return;
        }
		try {
			if(!Platform.isMac()){
				return ;
			}
			Class<?> awt_window_class = Class.forName("java.awt.Window");
			Class<?> application_class = Class.forName(APP_CLASS_NAME);
			Method getApplication = application_class.getMethod(APP_GET_METHOD_NAME , (Class[])null);
			Object app = getApplication.invoke(null, (Object[])null);
			application_class.getMethod("requestToggleFullScreen", awt_window_class)
					.invoke(app, window);
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}
	
	

}
