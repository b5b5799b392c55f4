/*
 * Extends the ESC init parsing for TSPL label jobs by keeping the parent's gray and threshold
 * result, then reading label-printer attributes (gap, black line, speed, offset, density,
 * direction, origin, orientation and rotation) into the same parameter object. It also rewrites
 * the receipt size in the print config held by params, shrinking it by the x and y origin and
 * swapping the axes for quarter turns, so later steps that read that config see the reduced area.
 */
package com.sankuai.erp.core.parser.parser.init;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.utils.StringUtil;

import org.w3c.dom.Element;

public class TsplPrintLabelParser extends EscPrintLabelParser {

    public static final String ORIENTATION_VERTIAL = "vertical";
    public static final String ORIENTATION_HORIZONTAL = "horizontal";
    public static final String ORIENTATION_CENTER = "center";

    private static final String GAP = "gap";
    private static final String BLINE = "bline";
    private static final String SPEED = "speed";
    private static final String OFFSET = "offset";
    private static final String DENSITY = "density";
    private static final String DIRECTION = "direction";
    private static final String X = "x";
    private static final String Y = "y";
    private static final String ORIENTATION = "orientation";
    private static final String ROTATE_DEGREES = "degrees";

    @Override
    public ReceiptInitParameter parseLabel(Element initLabel, PrintReceiptParams params) {
        // Gray type and threshold come from the parent, and everything below is added to that same
        // object.
        ReceiptInitParameter receiptInitParameter = super.parseLabel(initLabel, params);

        // The paper size goes into the result unchanged as the label's width and height, apart
        // from the receipt size adjusted below.
        Paper paper = params.getPaper();
        int paperWidth = paper.getWidth();
        int paperHeight = paper.getHeight();

        int gap = StringUtil.safeToInt(initLabel.getAttribute(GAP), 0);
        int bline = StringUtil.safeToInt(initLabel.getAttribute(BLINE), 0);
        int speed = StringUtil.safeToInt(initLabel.getAttribute(SPEED), 0);
        int offset = StringUtil.safeToInt(initLabel.getAttribute(OFFSET), 0);
        int density = StringUtil.safeToInt(initLabel.getAttribute(DENSITY), 0);
        int direction = StringUtil.safeToInt(initLabel.getAttribute(DIRECTION), 0);
        int x = StringUtil.safeToInt(initLabel.getAttribute(X), 0);
        int y = StringUtil.safeToInt(initLabel.getAttribute(Y), 0);
        // Orientation is kept as the raw string, empty when the attribute is absent, and is not
        // checked against the constants above.
        String orientation = initLabel.getAttribute(ORIENTATION);
        float degrees = StringUtil.safeToFloat(initLabel.getAttribute(ROTATE_DEGREES), 0.0f);

        PrintReceiptConfig printReceiptConfig = params.getPrintReceiptConfig();
        int receiptWidth = printReceiptConfig.getReceiptWidth();
        // The config is changed in place, so the offsets come off whatever size it holds when this
        // runs. For example, a 400 by 300 receipt with x 10 and y 20 becomes 390 by 280 unrotated,
        // or 280 by 390 at 90 degrees.
        int receiptHeight = printReceiptConfig.getReceiptHeight();
        // a quarter-turn rotation swaps the receipt's width and height
        if (90 == degrees || 270 == degrees) {
            printReceiptConfig.setReceiptWidth(receiptHeight - y);
            printReceiptConfig.setReceiptHeight(receiptWidth - x);
            // Only the rotated branch resets the image width, setting it to the new receipt width.
            printReceiptConfig.setImageWidth(printReceiptConfig.getReceiptWidth());
        } else {
            printReceiptConfig.setReceiptWidth(receiptWidth - x);
            printReceiptConfig.setReceiptHeight(receiptHeight - y);
        }

        receiptInitParameter.setX(x);
        receiptInitParameter.setY(y);
        receiptInitParameter.setDirection(direction);
        receiptInitParameter.setDensity(density);
        receiptInitParameter.setOffset(offset);
        receiptInitParameter.setSpeed(speed);
        receiptInitParameter.setBline(bline);
        receiptInitParameter.setGap(gap);
        receiptInitParameter.setHeight(paperHeight);
        receiptInitParameter.setWidth(paperWidth);
        receiptInitParameter.setRotateDegrees(degrees);
        receiptInitParameter.setOrientation(orientation);
        return receiptInitParameter;
    }

    @Override
    public String id() {
        return JobType.TSPL_XML.name();
    }
}
