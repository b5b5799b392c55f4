/*
 * Extends the view contract with navigation, history and teardown for embedded web pages.
 */
package com.chen.iui;

public interface IWebView extends IView {

	void openUrl(String binURL);

	void goBack();

	boolean canGoBack();

	void destroy();
	
	void setGetErrorPage(GetErrorPage getErrorPage);
}
