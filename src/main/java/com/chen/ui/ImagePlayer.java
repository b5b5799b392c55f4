/*
 * Background task that cycles through a list of image files and shows each one as the background
 * of every registered layout. subRun starts loopImage once. The loop wakes every second and, once
 * speed milliseconds have passed, loads the next decodable file through nextImage and posts
 * doUpdateImage through ui.invokeLater. doUpdateImage applies the image, or the default image path
 * when none is available, and then runs the optional callback. The file list is guarded by its own
 * lock, so addFiles and clearImage can run while the loop is active.
 */
package com.chen.ui;

import com.chen.awt.image.BufferedImage;
import com.chen.iui.CImage;
import com.chen.iui.ILayout;
import com.chen.iui.UiBuilder;
import com.chen.util.AndroidWrapTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.TimeTool;
import com.chen.util.thread.BaseRunTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePlayer extends BaseRunTask{
	/**
	 * 10 MiB is 10,485,760 bytes; files of that size or larger are not read.
	 */
	private static final long MAX_IMAGE_SIZE = 1024*1024*10;
	private static final String TAG = "ImagePlayer";
	private final List<File> images;
	private final List<ILayout> layouts;
	/**
	 * Index of the next file to try. It may equal the list size, which wraps to the start.
	 */
	private int current;
	private CImage currentImage = null;
	private boolean first = true;
	private final UiBuilder ui;
	private final String defaultImage;
	private final Runnable updateImageTask;
	private long speed;
	private Runnable updateImageCallBack;


	public ImagePlayer(UiBuilder ui,String defaultImage) {
		this.ui = ui;
		this.defaultImage = defaultImage;
		this.images = new ArrayList<File>();
		this.layouts = new ArrayList<ILayout>();
		this.current = 0;
		this.updateImageTask = new Runnable() {
			@Override
			public void run() {
				doUpdateImage();
			}
		};
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	public void clearImage() {
		synchronized (images) {
			this.images.clear();
		}
	}


	public void addFiles(List<File> files){
		if(files != null){
			synchronized(images){
				this.images.addAll(files);
				Log.i("==>", "文件数量 - "+files.size());
			}
		}
	}

	@Override
	public void subRun() {
		// Only the first run enters the loop; later runs return at once.
		if(first){
			first = false;
			loopImage();
		}
	}

	public CImage nextImage(){
		BufferedImage image = null ;
		while(true){
			synchronized(images){
				if(images.isEmpty()){
					return null ;
				}
				File file = null ;
				// Wrap example: with three files and current 3, index 0 is taken and current
				// becomes 1.
				if(current < images.size()){
					file = images.get(current);
					current++;
				}else{
					file = images.get(0);
					current = 1 ;
				}
				try {
					if(file.length() < MAX_IMAGE_SIZE){
						image = AndroidWrapTool.read(file.getAbsolutePath(),341,200);
					}
				} catch (Throwable e) {
					Log.e(TAG, e);
				}
				// unreadable or oversized files are dropped from the rotation
				if(image == null){
					images.remove(file);
					// Stepping back makes the element that slid into the removed slot the next one
					// tried. For example, [a,b,c] with b failing leaves [a,c] and current 1, which
					// points at c.
					current--;
				}else{
					break ;
				}
			}
		}
		// Each successful read returns a fresh CImage, so updateImage always sees a change.
		return new CImage("",image);
	}

	private void doUpdateImage() {
		synchronized(layouts){
			for (int i = 0; i < layouts.size(); i++) {
				ILayout layout = layouts.get(i);
				if(layout != null){
					if(currentImage != null){
						layout.setBackGroundImage(currentImage);
					}else{
						layout.setBackGroundImage(defaultImage);
					}
				}
			}
		}
		if(updateImageCallBack != null){
			updateImageCallBack.run();
		}
	}

	private void updateImage() {
		try {
			CImage old = currentImage;
			currentImage = nextImage();
			// Any new image posts a UI update, but null to null posts nothing. If the list is
			// empty from the start, the layouts keep whatever background they had.
			if(old != currentImage){
				ui.invokeLater(updateImageTask );
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
	}

	private void loopImage(){
		updateImage();
		long last = TimeTool.currentTimeMillis();
		while(true){
			IOTool.safeSleep(1000l);
			if(this.stoped){
				break;
			}
			// The one-second sleep rounds the period up to whole seconds. Speed 2500 updates about
			// every 3 s, and a speed of 0 or less updates every second.
			if(TimeTool.currentTimeMillis() - last >= speed - 1){
				last = TimeTool.currentTimeMillis() ;
				updateImage();
			}
		}
	}

	@Override
	public String getThreadName() {
		return "图片切换线程";
	}

	public void add(ILayout layout) {
		if(layout != null){
			this.layouts.add(layout);
		}
	}
	public void remove(ILayout layout) {
		if(layout != null){
			this.layouts.remove(layout);
		}
	}

	public void setUpdateImageCallBack(Runnable updateImageCallBack) {
		this.updateImageCallBack = updateImageCallBack;
	}

}
