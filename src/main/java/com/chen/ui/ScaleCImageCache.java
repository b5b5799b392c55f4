/*
 * Single-entry cache for a scaled copy of a CImage, keyed by the identity of the source object and
 * the requested width and height.
 */
package com.chen.ui;

import com.chen.awt.Image;
import com.chen.iui.CImage;

public class ScaleCImageCache {
	private final static String TAG = "ScaleCImageCache";
	private Image img = null;
	/**
	 * Starting at -1 makes the first request always scale.
	 */
	private int height = -1;
	private int width = -1;
	private CImage src = null;

	public ScaleCImageCache() {
	}

	public ScaleCImageCache(CImage src) {
		this.src = src;
	}

	public Image getScaleImage(CImage dst, int width, int height) {

		// The same source at the same size returns the cached image; a new source or size rescales
		// and replaces the entry.
		if (src == dst) {
			if (this.width == width && this.height == height) {

			} else {
				this.width = width;
				this.height = height;
				img = dst.getScaledInstance(width,height);
			}
		} else {
			this.src = dst;
			this.width = width;
			this.height = height;
			img = dst.getScaledInstance(width,height);
		}
		return img;
	}

	/**
	 * Uses the stored source, so it needs one from the constructor or an earlier call.
	 */
	public Image getScaleImage(int width, int height) {
		if(this.width != width || this.height != height){
			this.width = width;
			this.height = height;
			img = src.getScaledInstance(width,height);
		}
		return img;
	}
}
