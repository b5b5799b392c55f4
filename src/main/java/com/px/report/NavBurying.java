/*
 * Holds the ids and prepared BuryingEvent objects for two screens, and a small tracker of which
 * top-level page is showing. Events follow the pattern in LoginBurying: a null element with PV or
 * PD for each screen, and a B_ id with "MC" for each element. PageState keeps one static reference
 * to a prebuilt JsonObject that maps TOP_NAV_IN_PAGE to a page name. The nav methods swap that
 * reference and getCurrentPage hands it out, so a caller reads whichever page was set last.
 */
package com.px.report;

import android.util.Log;

import com.chen.json.JsonObject;
import com.chen.report.BuryingEvent;

public final class NavBurying {
	public static final String C_98ZRKHL9 = "c_98zrkhl9";//RN 导航条
	public static final String C_FQNMJ4DQ = "c_fqnmj4dq";//我的页
	public static final String B_ECO_63G9J9DA_MC = "b_eco_63g9j9da_mc";//购买按钮
	public static final String B_ECO_L9KWYZZV_MC = "b_eco_l9kwyzzv_mc";//购买按钮
	public static final String B_ECO_QLJDYTVW_MC = "b_eco_qljdytvw_mc";//新收银收银页

	/**
	 * These ids carry no type suffix, yet every event built from them below passes "MC".
	 */
	public static final String B_W2AVRIFT = "b_w2avrift";//桌台
	public static final String B_U9PQ9BRE = "b_u9pq9bre";//订单
	public static final String B_2SWJ5008 = "b_2swj5008";//账单
	public static final String B_INCP4W01 = "b_incp4w01";//沽清
	public static final String B_Z66M23IN = "b_z66m23in";//交班
	public static final String B_50YQDCG2 = "b_50yqdcg2";//会员
	public static final String B_PHIUT15K = "b_phiut15k";//打印
	public static final String B_DRCUNRHP = "b_drcunrhp";//支付
	public static final String B_3S1ITUK3 = "b_3s1ituk3";//头部
	public static final String B_HTQQX4RM = "b_htqqx4rm";//版本更新
	public static final String B_KK028KRG = "b_kk028krg";//CA证书更新
	public static final String B_Y7JI116D = "b_y7ji116d";//游戏
	public static final String B_WC3D1HMT = "b_wc3d1hmt";//安全
	public static final String B_0LX9ZH3W = "b_0lx9zh3w";//工具
	public static final String B_B69PFPGC = "b_b69pfpgc";//格子布WEB-出入金
	public static final String B_4HE9S4SD = "b_4he9s4sd";//设置
	public static final String B_6PLH0VRT = "b_6plh0vrt";//退出
	public static final String B_3APSWW3Q = "b_3apsww3q";//意见反馈

	/**
	 * Screen c_fqnmj4dq: PV and PD with a null element, then twelve MC element events.
	 */
	public static final BuryingEvent C_FQNMJ4DQ_PV_EVENT = new BuryingEvent(null, "c_fqnmj4dq", "PV");
	public static final BuryingEvent C_FQNMJ4DQ_PD_EVENT = new BuryingEvent(null, "c_fqnmj4dq", "PD");
	public static final BuryingEvent B_ECO_QLJDYTVW_MC_EVENT = new BuryingEvent(B_ECO_QLJDYTVW_MC, "c_fqnmj4dq", "MC");
	public static final BuryingEvent B_6PLH0VRT_EVENT = new BuryingEvent(B_6PLH0VRT, "c_fqnmj4dq", "MC");//退出
	public static final BuryingEvent B_DRCUNRHP_EVENT = new BuryingEvent(B_DRCUNRHP, "c_fqnmj4dq", "MC");//支付
	public static final BuryingEvent B_0LX9ZH3W_EVENT = new BuryingEvent(B_0LX9ZH3W, "c_fqnmj4dq", "MC");//工具
	public static final BuryingEvent B_WC3D1HMT_EVENT = new BuryingEvent(B_WC3D1HMT, "c_fqnmj4dq", "MC");//安全
	public static final BuryingEvent B_4HE9S4SD_EVENT = new BuryingEvent(B_4HE9S4SD, "c_fqnmj4dq", "MC");//设置
	public static final BuryingEvent B_Y7JI116D_EVENT = new BuryingEvent(B_Y7JI116D, "c_fqnmj4dq", "MC");//游戏
	public static final BuryingEvent B_HTQQX4RM_EVENT = new BuryingEvent(B_HTQQX4RM, "c_fqnmj4dq", "MC");//版本更新
	public static final BuryingEvent B_3S1ITUK3_EVENT = new BuryingEvent(B_3S1ITUK3, "c_fqnmj4dq", "MC");//头部
	public static final BuryingEvent B_B69PFPGC_EVENT = new BuryingEvent(B_B69PFPGC, "c_fqnmj4dq", "MC");//格子布WEB-出入金
	public static final BuryingEvent B_KK028KRG_EVENT = new BuryingEvent(B_KK028KRG, "c_fqnmj4dq", "MC");//CA证书更新
	public static final BuryingEvent B_3APSWW3Q_EVENT = new BuryingEvent(B_3APSWW3Q, "c_fqnmj4dq", "MC");//意见反馈

	/**
	 * Screen c_98zrkhl9: the same PV/PD pair, then nine MC element events split over two blocks.
	 */
	public static final BuryingEvent C_98ZRKHL9_PV_EVENT = new BuryingEvent(null, "c_98zrkhl9", "PV");
	public static final BuryingEvent C_98ZRKHL9_PD_EVENT = new BuryingEvent(null, "c_98zrkhl9", "PD");
	public static final BuryingEvent B_ECO_L9KWYZZV_MC_EVENT = new BuryingEvent(B_ECO_L9KWYZZV_MC, "c_98zrkhl9", "MC");
	public static final BuryingEvent B_ECO_63G9J9DA_MC_EVENT = new BuryingEvent(B_ECO_63G9J9DA_MC, "c_98zrkhl9", "MC");

	public static final BuryingEvent B_W2AVRIFT_EVENT = new BuryingEvent(B_W2AVRIFT, "c_98zrkhl9", "MC");//桌台
	public static final BuryingEvent B_PHIUT15K_EVENT = new BuryingEvent(B_PHIUT15K, "c_98zrkhl9", "MC");//打印
	public static final BuryingEvent B_U9PQ9BRE_EVENT = new BuryingEvent(B_U9PQ9BRE, "c_98zrkhl9", "MC");//订单
	public static final BuryingEvent B_2SWJ5008_EVENT = new BuryingEvent(B_2SWJ5008, "c_98zrkhl9", "MC");//账单
	public static final BuryingEvent B_Z66M23IN_EVENT = new BuryingEvent(B_Z66M23IN, "c_98zrkhl9", "MC");//交班
	public static final BuryingEvent B_INCP4W01_EVENT = new BuryingEvent(B_INCP4W01, "c_98zrkhl9", "MC");//沽清
	public static final BuryingEvent B_50YQDCG2_EVENT = new BuryingEvent(B_50YQDCG2, "c_98zrkhl9", "MC");//会员

	/**
	 * Static-only holder of the current page. There is no instance state; every read and write
	 * goes through sCurrentPage.
	 */
	public static final class PageState {
		private static final String TAG = "[导航埋点]：";
		private static final String KEY = "TOP_NAV_IN_PAGE";
		/**
		 * Has no TOP_NAV_IN_PAGE entry, so after reset getCurrentPage returns an object without
		 * the page key rather than null.
		 */
		private static final JsonObject EMPTY = new JsonObject();
		/**
		 * Used only to build the fixed page objects below, each created once at class
		 * initialization.
		 */
		private static JsonObject createJsonObject(String pageName) {
			JsonObject jsonObject = new JsonObject();
			jsonObject.put(KEY, pageName);
			return jsonObject;
		}
		private static final JsonObject TABLE = createJsonObject("桌台页");
		private static final JsonObject ORDER = createJsonObject("订单页");
		private static final JsonObject BILL = createJsonObject("账单页");
		private static final JsonObject STOCK = createJsonObject("沽清页");
		private static final JsonObject DUTY = createJsonObject("交班页");
		private static final JsonObject VIP = createJsonObject("会员页");
		private static final JsonObject PRINT = createJsonObject("打印页");
		private static final JsonObject REPORT = createJsonObject("报表页");
		private static final JsonObject MORE = createJsonObject("更多页");
		/**
		 * Static fields initialize in source order, so this line must stay below TABLE; placed
		 * above it, the starting value would be null. The tracker starts on TABLE without any nav
		 * call.
		 */
		private static JsonObject sCurrentPage = TABLE;

		/**
		 * Returns the shared object itself, not a copy: a put on the result changes what every
		 * later caller sees until the next nav call or reset.
		 */
		public static JsonObject getCurrentPage() {
			return sCurrentPage;
		}
		/**
		 * Any later nav method restores a page; reset leaves the prebuilt page objects untouched.
		 */
		public static void reset() {
			sCurrentPage = EMPTY;
		}
		/**
		 * Each nav method logs and then only swaps the reference, so calling the same one twice
		 * just logs twice and builds nothing.
		 */
		public static void navTable() {
			Log.d(TAG, "navTable - 桌台页");
			sCurrentPage = TABLE;
		}
		public static void navOrder() {
			Log.d(TAG, "navOrder - 订单页");
			sCurrentPage = ORDER;
		}
		public static void navBill() {
			Log.d(TAG, "navBill - 账单页");
			sCurrentPage = BILL;
		}
		public static void navStock() {
			Log.d(TAG, "navStock - 沽清页");
			sCurrentPage = STOCK;
		}
		public static void navDuty() {
			Log.d(TAG, "navDuty - 交班页");
			sCurrentPage = DUTY;
		}
		public static void navVip() {
			Log.d(TAG, "navVip - 会员页");
			sCurrentPage = VIP;
		}
		public static void navPrint() {
			Log.d(TAG, "navPrint - 打印页");
			sCurrentPage = PRINT;
		}
		public static void navReport() {
			Log.d(TAG, "navReport - 报表页");
			sCurrentPage = REPORT;
		}
		/**
		 * Adding a page takes a createJsonObject field above and a setter like this one; the name
		 * string is what getCurrentPage then exposes.
		 */
		public static void navMore() {
			Log.d(TAG, "navMore - 更多页");
			sCurrentPage = MORE;
		}

	}
}
