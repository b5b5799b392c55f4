/*
 * Holds string channel names, nested in ModuleName, that label debug, info, warning or duty-module
 * output.
 */
package com.px;

public class ProtocolConstant {
    /*
     * 错误或者跟踪的通道名称
     */
	public static class ModuleName{
		public static final String  DEBUG="debug";
		public static final String  INFO="info";
		public static final String  WARN="warn";
		
		public static final String  DUTY="交班模块";
	}
}
