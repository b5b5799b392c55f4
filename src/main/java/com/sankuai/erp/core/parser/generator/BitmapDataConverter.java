/*
 * Base for converters that build an IBitmap, holding the page scale transform and the rotation
 * angle. init records the angle from the init parameter and, for quarter turns, swaps the
 * transform's X and Y scale so later drawing uses the rotated axes. rotateBitmap applies the angle
 * to a finished bitmap, returning a new one and recycling the source.
 */
package com.sankuai.erp.core.parser.generator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.BitmapFactory;

public abstract class BitmapDataConverter implements DataConverter<IBitmap>{
    public static ChangeQuickRedirect changeQuickRedirect;
    // 旋转角度，只有0、90、180和270生效
    protected float mRotateDegrees = 0;

    public BitmapDataConverter(ReceiptTransform receiptTransform){
                super();
        if (PatchProxy.isSupport(new Object[]{receiptTransform}, this, changeQuickRedirect, false, "715095b79e647d464ea92e01ce84a6e4", 6917529027641081856L, new Class[]{ReceiptTransform.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{receiptTransform}, this, changeQuickRedirect, false, "715095b79e647d464ea92e01ce84a6e4", new Class[]{ReceiptTransform.class}, Void.TYPE);
            return;
        }
        // Set only after the patch check; when a patch handles the constructor it returns first
        // and this field stays null, which init then treats as nothing to set up.
        this.mReceiptTransform = receiptTransform;
    }

    protected ReceiptTransform mReceiptTransform;

    @Override
    public void init(ReceiptInitParameter parameter, int width, int height) {
            if (PatchProxy.isSupport(new Object[]{parameter, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "2a427964e35febf9fa33f4b71fdb445e", 4611686018427387904L, new Class[]{ReceiptInitParameter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parameter, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "2a427964e35febf9fa33f4b71fdb445e", new Class[]{ReceiptInitParameter.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (parameter == null || this.mReceiptTransform == null) {
        } else {
            this.mRotateDegrees = parameter.getRotateDegrees();
            if(90.0f == this.mRotateDegrees || 270.0f == this.mRotateDegrees) {
                // A 90 or 270 turn swaps the axes, so the X and Y scale are swapped here to match.
                // A 180 turn keeps the axes, so the scales stay as they are.
                this.mReceiptTransform = new ReceiptTransform(this.mReceiptTransform.scaleY, this.mReceiptTransform.scaleX);
            }
        }
    }

    public IBitmap rotateBitmap(IBitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "1f633a6c222b694eee31a1b2442ad0c5", 4611686018427387904L, new Class[]{IBitmap.class}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "1f633a6c222b694eee31a1b2442ad0c5", new Class[]{IBitmap.class}, IBitmap.class);
        } else if (!isRotateBitmap() || bitmap == null) {
            // With no rotation the same bitmap is returned as is and is not recycled.
            return bitmap;
        } else {
            // Pixels are read row by row with a stride equal to the width, so the array holds
            // width*height values, e.g. 384x200 gives 76800.
            int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            IBitmap ibitmap = BitmapFactory.rotateBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), this.mRotateDegrees);
            // The source is recycled once the rotated copy exists, so after a rotation callers
            // must use only the returned bitmap.
            bitmap.recycle();
            return ibitmap;
        }
    }

    private boolean isRotateBitmap() {
        // Exact float equality is used, so 360 or -90 count as no rotation.
        return 90.0f == this.mRotateDegrees || 180.0f == this.mRotateDegrees || 270.0f == this.mRotateDegrees;
    }
}
