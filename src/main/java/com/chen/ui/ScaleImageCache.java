package com.chen.ui;

import com.chen.awt.Image;
import com.chen.util.Log;

public class ScaleImageCache {
  private static final String TAG = "ScaleImageCache";
  private Image img;
  private Image src;
  private int width;
  private int height;
  /**
   * construct without a source image.
   */
  public ScaleImageCache() {
    img = null;
    src = null;
    width = -1;
    height = -1;
  }

  /**
   * constructs with src.
   * @param src image
   */
  public ScaleImageCache(Image src) {
    this.img = null;
    this.src = src;
    width = -1;
    height = -1;
  }

  /**
   * scale image.
   * @param src src
   * @param width w
   * @param height h
   * @return img
   */
  public Image getScaleImage(Image src, int width, int height) {
    // The cache hits only when the same image object and both sizes match; src is compared by
    // identity, so an equal but distinct image always rescales.
    if (this.src == src && this.width == width && this.height == height) {
      return this.img;
    }
    this.src = src;
    this.width = width;
    this.height = height;
    img = src.getScaledInstance(this.width, this.height, 4);
    Log.d(TAG, "Image changed %s %d %d", src, width, height);
    return this.img;
  }

  /**
   * get Scale image.
   * @param width w
   * @param height h
   * @return img
   */
  public Image getScaleImage(int width, int height) {
    // Compares sizes only; the first call has width and height at -1, so it always scales. With no
    // source set, src is null and scaling fails.
    if (this.width == width && this.height == height) {
      return this.img;
    }
    this.width = width;
    this.height = height;
    img = src.getScaledInstance(this.width, this.height, 4);
    Log.d(TAG, "Image changed %d %d", width, height);
    return this.img;
  }
}
