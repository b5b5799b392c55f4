package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.IBitmap;

/**
 * 加载与缩放小票中的图片（由平台实现）。
 */
public final class ImageUtils {

    /**
     * volatile. Until init, loads return null and scaling returns its input.
     */
    private static volatile ImageTool sTool;

    private ImageUtils() {
    }

    public interface ImageTool {
        IBitmap loadImageWithMaxWidth(String url, int maxWidth);

        IBitmap loadImageWithFixedWidth(String url, int width);

        IBitmap scaleBitmap(IBitmap bitmap, int width, int height);
    }

    public static void init(ImageTool tool) {
        sTool = tool;
    }

    public static IBitmap loadImageWithMaxWidth(String url, int maxWidth) {
        ImageTool tool = sTool;
        return tool == null ? null : tool.loadImageWithMaxWidth(url, maxWidth);
    }

    public static IBitmap loadImageWithFixedWidth(String url, int width) {
        ImageTool tool = sTool;
        return tool == null ? null : tool.loadImageWithFixedWidth(url, width);
    }

    public static IBitmap scaleBitmap(IBitmap bitmap, int width, int height) {
        ImageTool tool = sTool;
        // Without a tool the bitmap comes back unscaled, so callers must not assume it has the
        // requested size.
        return tool == null ? bitmap : tool.scaleBitmap(bitmap, width, height);
    }
}
