/*
 * Reads each child element of parent into a view through root and adds every non-null view to
 * layout with that view's own layout params. A null child array or a null layout does nothing.
 */
package com.chen.ui.reader.tool;

import com.chen.iui.IFrameLayout;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.UiReaderArg;

public class SubViewReader {
    private static final String TAG = SubViewReader.class.getSimpleName();

    public static void processChilds(ILayout layout, IViewReader root, IntUiElement parent, UiReaderArg arg) {
        IntUiElement[] childs = parent.getChilds();
        if (childs == null || layout == null) {
            return;
        }
        int childCount = childs.length;
        // On Android, frame layouts receive their children in reverse order; every other case
        // keeps document order.
        if (root.getUi().isAndroid() && layout instanceof IFrameLayout) {
            for (int i = childCount - 1; i >= 0; --i) { // layout in reverse order
                IView view = root.readView(childs[i], arg);
                if (view != null) {
                    layout.add(view, view.getLayoutParam());
                }
            }
        } else {
            for (int i = 0; i < childCount; ++i) {
                IView view = root.readView(childs[i], arg);
                if (view != null) {
                    layout.add(view, view.getLayoutParam());
                }
            }
        }
    }
}
