package com.px.print.element;

import com.chen.awt.Image;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.CImage;

public class PrintImageData {

	private int width;
	private int height;
	private int[] rgb;
	private final static String TAG = "PrintImageData";

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int[] getRGB() {
		return rgb;
	}

	private void init(BufferedImage img, int w, int h) {
		int rgb[] = new int[w * h];

		img.getRGB(0, 0, w, h, rgb, 0, w);
		this.rgb = rgb;
		this.width = w;
		this.height = h;
	}

	public boolean init(CImage img, int maxW, int maxH) {

		if (img == null)
			return false;

		int w = img.getWidth();
		int h = img.getHeight();

		if (w <= 0 || h <= 0)
			return false;

		if (w <= maxW && h <= maxH) {
			init(img.getImg(), w, h);
			return true;
		}

		if (w > maxW) {
			// This keeps the aspect ratio when fitting to maxW, then refits to maxH if still too tall.
			// For example, 800x600 with max 384x400 gives H = 288. When the height still exceeds
			// maxH, the width is scaled down with it so the aspect ratio is kept.
			int W = maxW;
			int H = h * maxW / w;
			if (H > maxH) {
				W = w * maxH / h;
				H = maxH;
			}
			Image b = img.getScaledInstance(W, H);
			BufferedImage image = new BufferedImage(W, H, 1);
			image.getGraphics().drawImage(b, 0, 0, null);
			init(image, W, H);
			return true;
		} else {
			// Reached only when w fits and h does not. For example, 300x900 with max 384x400 gives
			// W = 133.
			int W = w * maxH / h;
			Image b = img.getScaledInstance(W, maxH);
			BufferedImage image = new BufferedImage(W, maxH, 1);
			image.getGraphics().drawImage(b, 0, 0, null);
			init(image, W, maxH);
			return true;
		}

	}

}
