/*
 * Builds the HTML error page from a bundled template and caches one copy per target; the two
 * copies differ only in what the refresh action runs. getPageString reads the template and four
 * PNG resources, turns each image into a base64 data URI, and puts them in place of the template's
 * placeholders. getErrorPage then fills in the refresh placeholder and stores the result in a
 * static field. The resources are read once for each of the two variants.
 */
package com.chen.iui;

import com.chen.util.BASE64;
import com.chen.util.IOTool;
import com.chen.util.Log;

import java.nio.charset.StandardCharsets;

public class GetErrorPageHtml {
    private static final String TAG = GetErrorPageHtml.class.getSimpleName();
    private static String androidHtml;
    /**
     * Cached page for the embedded browser, where refresh reloads the current location.
     */
    private static String jcefHtml;
    public static String getErrorPage(boolean android){
        if(android){
            if(androidHtml==null){
                androidHtml=getPageString().replace("$refreshClick$", "prompt('js://webview?reload=1');");
            }
            return androidHtml;

        }else {
            if(jcefHtml==null) {
                jcefHtml = getPageString().replace("$refreshClick$", "location.reload();");
            }
            return jcefHtml;
        }
    }

    private static String getPageString() {
        byte[] bs = IOTool.readInputStream(GetErrorPageHtml.class.getResourceAsStream("/error_page.html"));
        String str = new String(bs, StandardCharsets.UTF_8);
        Log.i(TAG, "start read image");
        byte[] img1= IOTool.readInputStream(GetErrorPageHtml.class.getResourceAsStream("/img/check_device.png"));
        byte[] img2=IOTool.readInputStream(GetErrorPageHtml.class.getResourceAsStream("/img/restart_router.png"));
        byte[] img3=IOTool.readInputStream(GetErrorPageHtml.class.getResourceAsStream("/img/conn_net_admin.png"));
        byte[] img4=IOTool.readInputStream(GetErrorPageHtml.class.getResourceAsStream("/img/refresh.png"));
        Log.i(TAG, "end read image");
        String im1,im2,im3,im4;
        // When a resource comes back null, its placeholder becomes an empty string, so the page
        // still renders with that image source left blank.
        im1=img1==null?"":"data:image/png;base64,"+ BASE64.encode(img1);
        im2=img2==null?"":"data:image/png;base64,"+ BASE64.encode(img2);
        im3=img3==null?"":"data:image/png;base64,"+ BASE64.encode(img3);
        im4=img4==null?"":"data:image/png;base64,"+ BASE64.encode(img4);

        // The refresh placeholder is left in place here, and getErrorPage fills it for each
        // target.
        return str.replace("$img1$",im1).replace("$img2$",im2).replace("$img3$",im3).replace("$refreshImg$",im4);
    }
}
