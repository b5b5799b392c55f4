/*
 * Top-level window contract covering position, state, decoration, icon, title, opacity and
 * listeners; getImpl exposes the underlying window object.
 */
package com.chen.iui;

import com.chen.awt.event.WindowListener;
import com.chen.awt.image.BufferedImage;

public interface IFrame extends IWindow{

	/**
	 * The close-operation values for setDefaultCloseOperation share their numbering with the
	 * values for setExtendedState, so DO_NOTHING_ON_CLOSE and NORMAL are both 0. Pass each set
	 * only to its own setter.
	 */
	int DO_NOTHING_ON_CLOSE=0;
	int ICONIFIED=1;
	int NORMAL=0;
	int DISPOSE_ON_CLOSE=2;

	int getX();
	int getY();
	int getX(IView iView);
	int getY(IView iView);
	void setLocation(int x, int y);
	void setAlwaysOnTop(boolean top);
	void setExtendedState(int state);
	void setDefaultCloseOperation(int close);
	void setFull(boolean full);
	void setResizable(boolean resizable);
	void setIconImage(BufferedImage img);
	void setTitle(String title);
	void setMinSize(int minWidth, int minHeigth);
	void setNoTask();
	void dispose();
	void setUndecorated(boolean undecorated);
	Object getImpl();
    void setWindowOpacity(float f);
    void addWindowListener(WindowListener windowListener);
}
