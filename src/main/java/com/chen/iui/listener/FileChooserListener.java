package com.chen.iui.listener;

import java.io.File;

public interface FileChooserListener {
	/**
	 * 选中文件监听
	 * @param file 为null时，表示打开文件失败或没有选择文件
	 */
	void onFileChooseEnd(File file);
}
