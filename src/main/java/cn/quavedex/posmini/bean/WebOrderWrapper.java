/*
 * Wraps either a ServerOrder or a WebOrder together with a table name, so list code can read time,
 * amount, state and warning text from one type. The constructor used decides which source is set,
 * and every getter checks serverOrder first before falling back to webOrder. getOrder always hands
 * back a ServerOrder: the wrapped one, or a WebOrder converted on demand with the table name as
 * its display name.
 */
package cn.quavedex.posmini.bean;

import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.StringUtil;

import com.px.db.WebOrder;
import com.px.order.ServerOrder;

/**
 * to record table name into order
 */
public class WebOrderWrapper {
	private String tableName;
	private WebOrder webOrder;
	private ServerOrder serverOrder;
	public WebOrderWrapper(ServerOrder serverOrder, String tableName){
		this.serverOrder = serverOrder;
		this.tableName = tableName;
		// Writes the name into the passed order itself, so the caller's ServerOrder object changes
		// too.
		serverOrder.getTableInfo().setDisplayName(tableName);
	}

	public WebOrderWrapper(WebOrder webOrder, String tableName){
		this.webOrder = webOrder;
		this.tableName = tableName;

	}

	public ServerOrder getOrder() {
		if (serverOrder != null){
			return serverOrder;
		}
		ServerOrder convert = WebOrder.webOrder2ServerOrder(webOrder);
		convert.getTableInfo().setDisplayName(tableName);
		return convert;
	}

	public String getTableName() {
		return tableName;
	}

	public long getOrderTime() {
		if (serverOrder != null ){
			return serverOrder.getOpenTime();
		}
		return webOrder.getOrderTime();
	}

	public String getMoney() {
		if (serverOrder != null){
			return StringUtil.onPriceNumber(serverOrder.getDiscountMony());
		}
		return PriceUtils.toYuanStr(webOrder.getTotalAmt());
	}

	public int getState() {
		if (serverOrder != null)
			return serverOrder.getPhoneOrderState();
		return webOrder.getState();
	}


	/**
	 * Text comes only from WebOrder-backed wrappers with a nonzero error code and loaded settings:
	 * 3004 reports this order's own total, 3005 the configured auto-order limit from settings, and
	 * any other code gives null.
	 */
	public String getWarnStr() {
		if (webOrder == null ||  webOrder.getErrCode() == 0 ){
			return null;
		}

		if (ServerEnv.settings == null){
			return null;
		}

		if (webOrder.getErrCode() == 3004){
			return String.format("单次下单金额%s元，大于接单金额预警值，请手动接单", PriceUtils.toYuanStr(webOrder.getTotalAmt()));
		}else if (webOrder.getErrCode() == 3005){
			return String.format("餐台订单总金额已超过%s元，大于接单金额预警值，请手动接单",
					PriceUtils.toYuanStr(ServerEnv.settings.getAutoOrderRestrictMoney()));

		}

		return null;
	}

}
