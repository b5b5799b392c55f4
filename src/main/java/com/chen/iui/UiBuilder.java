/*
 * Serves as the abstract factory and UI-thread helper behind the toolkit. Concrete subclasses
 * supply each platform's widgets, windows, fonts and image loading, and this class combines them
 * into buttons, labels and layouts. It tracks the window size and scales design sizes from a 1024
 * by 768 base to that size, using the tighter axis for fonts. init reads the screen size and, when
 * no UI thread was given, posts this object through invokeLater so that run records the thread
 * that executes it. isUiThread compares against that thread.
 */
package com.chen.iui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.chen.awt.Color;
import com.chen.awt.Cursor;
import com.chen.awt.Dimension;
import com.chen.awt.Font;
import com.chen.awt.Graphics;
import com.chen.awt.KeyEventDispatcher;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.list.IGridView;
import com.chen.iui.list.IListAdapter;
import com.chen.iui.list.IListView;
import com.chen.iui.list.IRecyclerView;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.TextFieldListener;
import com.chen.iui.shape.ImagePainter;
import com.chen.iui.tree.ITreeView;
import com.chen.swing.Icon;
import com.chen.ui.ImageButton;
import com.chen.ui.LayoutParams;
import com.chen.ui.PaintImageButton;
import com.chen.ui.ViewFactory;
import com.chen.ui.ViewItem;
import com.chen.util.AndroidWrapTool;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.thread.StateRunnable;
import com.px.thread.Schedulers;
import com.px.thread.UiService;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public abstract class UiBuilder implements Runnable,UiService {
	private static final String TAG = "UiBuilder";
	/**
	 * Stays null when the constructor received null, until run executes; until then isUiThread
	 * returns false on every thread.
	 */
	protected Thread uiThread;
	
	public Thread getUiThread() {
		return uiThread;
	}

	protected int windowWidth;
	protected int windowHeight;
	protected TextFieldListener textFieldFocusListener = null;
	protected final  Color defaultLabelColor = new Color(70, 69, 88);
	protected boolean widthMore = true;
	
	/**
	 * Design resolution that scaleWidth and scaleHeight divide by, so sizes passed to them are in
	 * these units.
	 */
	private int widthBase = 1024;
	private int heightBase = 768;
	protected String[] resourceSearchDirs = null;

	public UiBuilder(Thread t) {
		uiThread = t;
	}
	
	/**
	 * Computes widthMore from the screen size before the UI thread is known, so scaling works from
	 * the start. The size fields start at zero, so a 0x0 screen changes nothing and widthMore
	 * keeps its initial true.
	 */
	protected void init() {
		Dimension dim = getScreenSize();
		onWindowSizeChange(dim.width, dim.height);
		if(uiThread == null) {
			invokeLater(this);
		}
	}
	

	public int getWidthBase() {
		return widthBase;
	}

	/**
	 * Changing a base does not recompute widthMore. That happens only in onWindowSizeChange, and
	 * only when the window size actually changes.
	 */
	public void setWidthBase(int widthBase) {
		this.widthBase = widthBase;
	}

	public int getHeightBase() {
		return heightBase;
	}

	public void setHeightBase(int heightBase) {
		this.heightBase = heightBase;
	}

	@Override
	public void run() {
		uiThread = Thread.currentThread();
	}

	public final void setTextFieldFocusListener(TextFieldListener textFieldFocusListener) {
		this.textFieldFocusListener = textFieldFocusListener;
	}

	/**
	 * 创建一个新的图形按钮
	 * 
	 * @param normalIcon
	 *            ：正常状态的icon
	 * @param pressedIcon
	 *            ：按下状态的icon
	 * @param disableIcon
	 *            ：失效状态的icon
	 */

	public IImageButton newImageButton(CImage normalIcon, CImage pressedIcon, CImage disableIcon) {
		return newImageButton(normalIcon, pressedIcon, disableIcon, null);
	}
	
	
	/**
	 * A null path yields a null image without attempting a load; any other path goes to the
	 * subclass loader.
	 */
	private CImage getCImage(String imgPath) {
		return imgPath == null ? null : loadCImage(imgPath);
	}

	public IImageButton newImageButton(String normalImgPath, String pressedImgPath, String disableImgPath) {
		return newImageButton(getCImage(normalImgPath), getCImage(pressedImgPath), getCImage(disableImgPath),null);
	}

	public IImageButton newImageButton(String normalImgPath, String pressedImgPath,
			String disableImgPath, String hoverImgPath) {
		return newImageButton(getCImage(normalImgPath), getCImage(pressedImgPath), getCImage(disableImgPath),
				getCImage(hoverImgPath));
	}

	/**
	 * All image button overloads end here and pass this builder to the button.
	 */
	public IImageButton newImageButton(CImage normalIcon, CImage pressedIcon,
			CImage disableIcon,CImage hoverImgPath) {
		return new ImageButton(this, normalIcon, pressedIcon, disableIcon,hoverImgPath);
	}

	/**
	 * The font size is in design units and is scaled to the window before the label is created.
	 */
	public ILabel newScaleBoldLabel(String str, Color color, int fontSize) {
		return newBoldLabel(str, color, scaleFont(fontSize));
	}

	public ILabel newScaleLabel(String str, Color color, int fontSize) {
		return newLabel(str, color, scaleFont(fontSize));
	}

	
	public abstract ILabel newBoldLabel(String str, Color color, int fontSize);
	
	public abstract ILabel newLabel(String str, Color color, int fontSize);
	
	public abstract ILabel newLabel(int layoutId);

	public abstract ILabel newLabel(String str, Font font);
	
	/**
	 * Builds an image label as a frame layout whose background image is scaled to the layout.
	 */
	public ILayout newLayoutLabel(String imgPath) {
		ILayout iLayout = newFrameLayout();
		iLayout.setBackImageMode(ILayout.IMG_MODE_SCALE);
		iLayout.setBackGroundImage(imgPath);
		return iLayout;
	}



	public final Font newFont(int fontSize) {
		return newFont(Font.PLAIN, fontSize);
	}

	/**
	 * 创建一个拉伸字体，当屏幕为1的时 fontSize为fontSize，将窗口宽高均匀拉伸，字体大小等比例
	 */
	public final Font newScaleFont(int fontSize) {
		return newFont(Font.PLAIN, scaleFont(fontSize));
	}

	public final Font newScaleFont(int style, int fontSize) {
		return newFont(style, scaleFont(fontSize));
	}

	/**
	 * The second colour defaults to white.
	 */
	public final ISplitLine newSplitLine(int x, int y, Color color1) {
		return newSplitLine(x, y, color1, Color.WHITE);
	}
	
	public abstract ISplitLine newSplitLine(int x, int y, Color color1,Color color2);
	
	/**
	 * Passes an empty default text and an empty pattern string.
	 */
	public final ITextField newTextField() {
		return newTextField("","");
	}
	
	public abstract ITextField newTextField(String defaultText,String regexStr);
	
	public final ITextField newTextField(String defaultText) {
		return newTextField(defaultText,"");
	}

	public abstract Font newFont(int style, int size);

	public void checkKeyBoard() {
	}


	@Override
	public void invokeLater(int delayTime, final Runnable task) {
		if (delayTime <= 0) {
			invokeLater(task);
		} else {
			Schedulers.io().execute(new Runnable() {

				@Override
				public void run() {
					IOTool.safeSleep(delayTime);
					invokeLater(task);
				}
			});
		}
	}
	
	/**
	 * Decodes an image from a slice of a byte array and gives it an empty name. A null decode
	 * result gives null, and so does any Throwable, including errors, which is logged first.
	 */
	public final CImage loadCImage(byte[] data, int offset, int size) {
		CImage ret;
		try {
			BufferedImage imgSrc = AndroidWrapTool.read(new ByteArrayInputStream(data,offset,size));
			if(imgSrc != null) {
				ret = new CImage("", imgSrc);
			} else {
				ret = null;
			}
		} catch(Throwable e) {
			Log.e(TAG,e);
			ret = null;
		}
		return ret;
	}
	
	
	
	
	public abstract void clear();

	/**
	 * True only on the recorded thread, so false everywhere while uiThread is still null.
	 */
	public boolean isUiThread() {
		return Thread.currentThread() == uiThread;
	}

	public abstract void invokeLater(StateRunnable task,int millis);

	/**
	 * Builds a small badge label: a 12-unit scaled font, light text on a grey background, centred,
	 * and starting invisible.
	 */
	public final ILabel newIconLabel(String text) {
		ILabel labelNum = newScaleLabel(text, new Color(0xffe8e8e9), 12);
		labelNum.setBackGround(new Color(0xffa5a5b3));
		labelNum.setHorizontalAlignment(ILabel.CENTER);
		labelNum.setVisibility(View.INVISIBLE);
		return labelNum;
	}

	public Color getDefaultLabelColor() {
		return defaultLabelColor;
	}

	public void showSwitchActivity() {

	}
	
	public void onUiShow() {}


	public void showMessage(String message) {

	}

	public abstract boolean checkOpTimeOut();

	/**
	 * Returns false and changes nothing when the size is the same. The widthMore test compares the
	 * two scale ratios: scaleWidth(widthBase) equals windowWidth, and scaleHeight(widthBase) is
	 * windowHeight scaled by widthBase/heightBase. For 1920x1080, 1920 > 1024*1080/768 = 1440, so
	 * widthMore is true. For 800x600 both sides are 800, so it is false.
	 */
	public final boolean onWindowSizeChange(int width,int height) {
        if(this.windowWidth == width && this.windowHeight == height) {
        	return false;
        }
		this.windowWidth = width;
		this.windowHeight = height;
		widthMore = scaleWidth(widthBase) > scaleHeight(widthBase);
		Log.d(TAG,"windowSizeChange width=%d height=%d widthMore=%s",width,height,widthMore);
        return true;
    }

	/**
	 * Uses integer math with the multiply first, so results truncate: at width 1920,
	 * scaleWidth(100) = 100*1920/1024 = 187.
	 */
	public int scaleWidth(int size) {
		return size * windowWidth / widthBase;
	}

	public int scaleHeight(int size) {
		return size * windowHeight / heightBase;
	}
	 
	/**
	 * Scales by the axis with the smaller stretch, so text grows only as far as the tighter
	 * dimension allows. At 1920x1080 widthMore is true and scaleFont(12) = 12*1080/768 = 16. Zero
	 * is returned directly as zero.
	 */
	public int scaleFont(int size) {
		if(size == 0) {
			return 0;
		}
		return widthMore ? scaleHeight(size) : scaleWidth(size);
	}
	
	/**
	 * Keeps borders at least 1 even when scaling truncates. At 800x600, scaleFont(1) = 1*800/1024
	 * = 0, so this returns 1.
	 */
	public final int  scaleBorder(int size) {
		return Math.max(1, scaleFont(size));
	}

    public abstract IFrame newFrame();

    public abstract IFrame newDialog();

    public abstract IFrame newDialog(IFrame frame);

	public abstract IWindow newWindow(IFrame frame);

	public abstract void setFullScreenWindow(IFrame window);

	public abstract void center(IFrame window, int windowWidth, int windowHeight);
	public abstract InputStream getResourceAsStream(String name);

	public boolean isAddRight() {
		return true;
	}

	public abstract boolean isAndroid();
	public abstract void addKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher);
	public abstract void removeKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher);
	
	
	public abstract ICheckBox newCheckBox(Icon selected,Icon unselected);
	public abstract ICheckBox newCheckBox(int imgResId);

	public abstract ICheckBox newRadioBox(Icon selected,Icon unselected);
	public abstract ICheckBox newRadioBox(int imgResId);
	public abstract int openUrl(String url);

	public abstract ILabel newTextArea(boolean isWrap, boolean isEdit, int maxlength);

	public abstract ILabel newTextArea();

	public abstract ILabel newTextAreaWithoutScroll();

	public abstract int getXOnScreen(IView iview);
	
	public abstract int getYOnScreen(IView iview);

	public abstract ITreeView newTree();

	public abstract IWebView newWebView();

	public abstract IJcefBrowserView newJcefBrowserView(String url, IFrameLayout mainIf, UiBuilder uiBuilder);

	public abstract ILabel newVerticalLabel(String str, Font font);

	public abstract ILabel newRightLabel(String leftString, Font font);

	public abstract IScrollPane newScrollPane(IView iview, LayoutParams layoutParams);

	public abstract IScrollPane newScrollPane();

	public abstract IScrollPane newHorizontalScrollPane();

	public abstract IFileChooser newFileChooser();

	public abstract ITextField newTextFieldNoListener(String string, String string2);

	public abstract IPasswordField newPasswordField(String defaultText, String regexStr);

	public abstract void setLookAndFeel();
	
	// 在android下可以设置属于哪个layer
	public void setLayerType(IView iview, int layerType) {
	}

	public abstract Dimension getScreenSize();
	
	public abstract Icon loadImageIcon(String path,int width,int height);
	public abstract Icon loadImageIcon(String path);

	public abstract IFrameLayout newFrameLayout();

	public abstract ILineLayout newLineLayout();
	
	public abstract ILineLayout newVerticalLineLayout();
	
	public abstract IInputLayout newInputLayout(String [] leftNames,IViewGetter [] inputViews,int inputViewWidth,int fontSize,int space,
			Font font);

	public abstract <V extends ViewItem<D>,D> ILineView<V,D> newLineView(ViewFactory<V> vf);
	public abstract <V extends ViewItem<D>,D> IPageLineView<V,D> newPageLineView(ViewFactory<V> vf,int spaceWidth);
	public abstract <V extends ViewItem<D>,D> IListView<V,D> newListView(IListAdapter<V> listAdapter);
	public abstract <V extends ViewItem<D>,D> IGridView<V,D> newGridView(ViewFactory<V> vf);
	/**
	 * The base builder returns null here, and a subclass that supports recycler views overrides
	 * it.
	 */
	public <V extends ViewItem<D>,D> IRecyclerView<V,D> newRecyclerView(ViewFactory<V> vf) {
		return null;
	}
	public abstract <V extends ViewItem<D>,D> IPageHighView<V,D> newPageHighView(ViewFactory<V> vf,int spaceHeight);
	public abstract <V extends ViewItem<D>,D> IPageView<V,D> newPageView(ViewFactory<V> vf);
	public abstract <V extends ViewItem<D>,D> IPageView<V,D> newFlowLayout(ViewFactory<V> vf);
	public abstract <V extends ViewItem<D>,D> IPageScrollPane newPageScrollPane(ViewFactory<V> vf);

	public int getWindowWidth() {
		return windowWidth;
	}

	public int getWindowHeight() {
		return windowHeight;
	}

	public abstract IScrollLayout newScrollLayout(IView viewParent, IView hscrollpane, IView vscrollpane,
			LayoutParams params);

	public abstract ITextPane newTextPane();

	public abstract CImage loadCImage(String imgpath);
	
	public abstract BufferedImage loadImage(String path,int width,int height);
	
	public abstract BufferedImage loadImage(String path);

	public abstract ITextField newTextFieldInputNull(String rightString, String emailReg);

	/**
	 * Defaults to null; a platform subclass can supply a value.
	 */
	public Object getMainLayout() {
		return null;
	}

	public abstract ITextField newTextFieldInputForModelInput(String rightString, String emailReg, int fontsize);

	public String[] getResourceSearchDirs() {
		return resourceSearchDirs;
	}

	public void setResourceSearchDirs(String[] resourceSearchDirs) {
		this.resourceSearchDirs = resourceSearchDirs;
	}
	
	public Map<String,Object> getDataMap() {
		return null;
	}

	/**
	 * Draws a nine-slice image into the rectangle at (x, y) with width b and height c. Each corner
	 * is one eighth of the source width and height. Corners are copied unscaled, edge strips
	 * stretch along one axis and the middle stretches in both. For a 64x64 source at (0, 0) with b
	 * = 200 and c = 100, the corners are 8x8, the top edge spans x 8..192 and the middle spans
	 * 8..192 by 8..92. If b or c is less than two corner sizes, the slices overlap.
	 */
	public static void drawNightPatch(Graphics g, BufferedImage shadowImage, int x, int y, int b, int c) {
		int shadowWidth = shadowImage.getWidth();
		int shadowHeight = shadowImage.getHeight();
		int shadowEdgeWidth = shadowWidth / 8;
		int shadowEdgeHeight = shadowHeight / 8;
		int xa = x + shadowEdgeWidth;
		int ya = y + shadowEdgeHeight;
		int xb = x + b - shadowEdgeWidth;
		int xc = shadowWidth - shadowEdgeWidth;
		int yb = y + c;
		int yc = shadowHeight - shadowEdgeHeight;
		int yd = y + c - shadowEdgeHeight;
		// Draws the four corners first, each copied 1:1 from the matching source corner.
		g.drawImage(shadowImage, x, y, xa, ya, 0, 0, shadowEdgeWidth, shadowEdgeHeight, null);
		g.drawImage(shadowImage, xb, y, x + b, ya, xc, 0, shadowWidth, shadowEdgeHeight, null);
		g.drawImage(shadowImage, x, yd, xa, yb, 0, yc, shadowEdgeWidth, shadowHeight, null);
		g.drawImage(shadowImage, xb, yd, x + b, yb, xc, yc, shadowWidth, shadowHeight, null);

		// Draws the edge strips: top and bottom stretch horizontally, left and right stretch
		// vertically.
		g.drawImage(shadowImage, xa, y, xb, ya, shadowEdgeWidth, 0, xc, shadowEdgeHeight, null);
		g.drawImage(shadowImage, x, ya, xa, yd, 0, shadowEdgeHeight, shadowEdgeWidth, yc, null);
		g.drawImage(shadowImage, xb, ya, x + b, yd, xc, shadowEdgeHeight, shadowWidth, yc, null);
		g.drawImage(shadowImage, xa, yd, xb, yb, shadowEdgeWidth, yc, xc, shadowHeight, null);

		// The centre fills the remaining area.
		g.drawImage(shadowImage, xa, ya, xb, yd, shadowEdgeWidth, shadowEdgeHeight, xc, yc, null);
	}

	/**
	 * Checks for an exact match only; any other size, even one with the same aspect, returns
	 * false.
	 */
	public boolean is1024x768() {
		return windowWidth == 1024 && windowHeight == 768;
	}

	public IView newLayoutButton(String str, Font labelFont, Color fontColor, String btnImage, int id,
			ClickListener defaultClickListener) {
		// Builds a clickable frame layout with a scaled background image, the given id and
		// listener, and returns its panel form.
		ILayout backLayout = newFrameLayout();
		backLayout.setBackGroundImage(btnImage);
		backLayout.setBackImageMode(ILayout.IMG_MODE_SCALE);
		backLayout.setId(id);
		ILabel leftL = newLabel(str, labelFont);
		leftL.setForeGround(fontColor);
		// The label is centred and the cursor is the hand cursor; the same values are used in the
		// colour variant below.
		backLayout.add(leftL, new LayoutParams(Gravity.CENTER));
		backLayout.setCursor(Cursor.HAND_CURSOR);
		backLayout.setOnClickListener(defaultClickListener);
		return backLayout.toJPanel();
	}
	
	public IView newLayoutButton(String str, Font labelFont, Color fontColor, int bColor, int id,
			ClickListener defaultClickListener) {
		// Same as the image variant, but with a plain background colour.
		ILayout backLayout = newFrameLayout();
		backLayout.setBackGroundColor(bColor);
		backLayout.setId(id);
		ILabel leftL = newLabel(str, labelFont);
		leftL.setForeGround(fontColor);
		backLayout.add(leftL, new LayoutParams(Gravity.CENTER));
		backLayout.setCursor(Cursor.HAND_CURSOR);
		backLayout.setOnClickListener(defaultClickListener);
		return backLayout.toJPanel();
	}
	
	public boolean is1366x768() {
		return windowWidth == 1366 && windowHeight == 768;
	}

	public boolean is1920x1080() {
		return windowWidth == 1920 && windowHeight == 1080;
	}
	/**
	 * Like newImageButton, but the button draws through an ImagePainter.
	 */
	public PaintImageButton newPaintImageButton(CImage normalCImage, CImage pressedCImage, CImage disenableCImage,CImage hoverCImage) {
		return new PaintImageButton(this, normalCImage, pressedCImage, disenableCImage, hoverCImage, new ImagePainter());
	}

	public PaintImageButton newPaintImageButton(String normalImagePath, String pressedImagePath,
			String disenableImagePath,String hoverimgpath) {
		return newPaintImageButton(getCImage(normalImagePath), getCImage(pressedImagePath), getCImage(disenableImagePath),
				getCImage(hoverimgpath));
	}

	/**
	 * Defaults to null, and the hooks below do nothing; subclasses override the ones their
	 * platform supports.
	 */
	public Context getAndroidContext() {
		return null;
	}

	public void clearImgCache() {
	}

	public void setShowKeyBoard(boolean show) {
	}

	public void showInputMethod(IView inputText,boolean isShow) {
		
	}
	
}
