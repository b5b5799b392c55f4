/*
 * Forwards report queries and print requests to the shared client inherited from AdaptClient. Each
 * method sends a message id with a request code one lower under group code 175. Query results come
 * back in the first reply string and are decoded by the matching READER. Print methods return the
 * int from client.op.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.ArrayTool;
import com.px.WmType;
import com.px.client.ReportClient;
import com.px.cloud.db.TangshiMealTimeDataArg;
import com.px.cloud.db.TangshiMealTimeDataRet;
import com.px.cloud.db.report.CloudAccuntTimeRet;
import com.px.cloud.db.report.CloudDailyFoodResult;
import com.px.cloud.db.report.CloudDailySoldResult;
import com.px.cloud.db.report.CloudDailyVipResult;
import com.px.cloud.db.report.CloudFoodSellArgs;
import com.px.cloud.db.report.CloudOutOrderFoodTypeRet;
import com.px.cloud.db.report.CloudOutOrderSellDetail;
import com.px.cloud.db.report.CloudOutOrderTimeRet;
import com.px.cloud.db.report.CloudReportFoodSell;
import com.px.cloud.db.report.CloudSecondCategoryRet;
import com.px.cloud.db.report.PrintFoodSell;
import com.px.cloud.db.report.PrintTimeFrame;
import com.px.cloud.db.report.param.QueryParam;

public class ReportClientImpl extends AdaptClient implements ReportClient {

	public ReportClientImpl(Client client) {
		super(client);
	}

	@Override
	public CloudReportFoodSell getCloudReportFoodSell(CloudFoodSellArgs args) {
		int msgId = 260;
		String[] res = client.list(msgId, 175, 259, args.toBase64(client.getVersion()));
		if (res != null && res.length > 0) {
			return CloudReportFoodSell.READER.readBase64(res[0], client.getVersion());
		}
		return null;
	}

	@Override
	public TangshiMealTimeDataRet getTangshiMealTimeData(TangshiMealTimeDataArg arg) {
		int msgId = 261;
		// The message id 261 is paired with request code 260, which getCloudReportFoodSell above
		// also uses as its message id.
		String[] res = client.list(msgId, 175, 260, arg.toBase64(client.getVersion()));
		if (res != null && res.length > 0) {
			return TangshiMealTimeDataRet.READER.readBase64(res[0], client.getVersion());
		}
		
		return null;
	}

	@Override
	public CloudOutOrderTimeRet getCloudOutOrderTimeReport(long start, long end, int opId, int orderType) {
		int msgId = 263;
		String[] res = client.list(msgId, 175, 262, start, end, opId, orderType);
		if (res != null && res.length > 0) {
			return CloudOutOrderTimeRet.READER.readBase64(res[0], client.getVersion());
		}
		
		return null;
	}

	@Override
	public CloudDailyFoodResult getCloudDailyFoodResult(long start, long end,
														long opId) {
		int msgId = 265;
		String[] res = client.list(msgId, 175, 264, start, end, opId);
		if (res != null && res.length > 0) {
			return CloudDailyFoodResult.READER.readBase64(res[0], client.getVersion());
		}
		return null;
	}

	@Override
	public CloudDailySoldResult getCloudDailySoldResult(long start, long end) {
		int msgId = 267;
		String[] res = client.list(msgId, 175, 266, start, end);
		if (res != null && res.length > 0) {
			return CloudDailySoldResult.READER.readBase64(res[0], client.getVersion());
		}
		return null;
	}

	@Override
	public CloudDailyVipResult getCloudDailyVipResult(long start, long end, long opId) {
		int msgId = 269;
		String[] res = client.list(msgId, 175, 268, start, end, opId);
		if (res != null && res.length > 0) {
			return CloudDailyVipResult.READER.readBase64(res[0], client.getVersion());
		}
		
		return null;
	}

	@Override
	public CloudOutOrderSellDetail getOutOrderSellDetail(QueryParam param) {
		int msgId = 271;
		// A null argument is replaced by a default QueryParam, so the server always receives an
		// encoded parameter object.
		if (param == null) {
			param = new QueryParam();
		}
		
		String[] res = client.list(msgId, 175, 270, param.toBase64(client.getVersion()));
		if (ArrayTool.arrayLength(res) > 0) {
			return CloudOutOrderSellDetail.READER.readBase64(res[0], client.getVersion());
		}
		return null;
	}
	
	@Override
	public CloudOutOrderFoodTypeRet getOutOrderFoodType(String platform) {
		// Starts from an empty result object, so an empty reply returns that object rather than
		// null. A null or empty platform falls back to WmType.MT's code.
		CloudOutOrderFoodTypeRet ret = new CloudOutOrderFoodTypeRet();
		if (platform == null || platform.isEmpty()) {
			platform = WmType.MT.getCode();
		}
		int msgId = 275;
		String[] res = client.list(msgId, 175, 274, platform);
		if (ArrayTool.arrayLength(res) > 0) {
			ret = CloudOutOrderFoodTypeRet.READER.readBase64(res[0], client.getVersion());
		}
		
		return ret;
	}

	@Override
	public int printDailySheet(CloudDailyFoodResult food,
			CloudDailySoldResult sold, CloudDailyVipResult vip, boolean autoPrint) {
		int msgId = 273;
		// Any missing section is replaced by a fresh empty result, so all three encoded strings
		// are always sent in the order food, sold, vip, followed by autoPrint.
		if (vip == null) {
			vip = new CloudDailyVipResult();
		}
		if (sold == null) {
			sold = new CloudDailySoldResult();
		}
		if (food == null) {
			food = new CloudDailyFoodResult();
		}
		return client.op(msgId, 175, 272, 
				food.toBase64(client.getVersion()), sold.toBase64(client.getVersion()), vip.toBase64(client.getVersion()), autoPrint);
	}

	@Override
	public CloudAccuntTimeRet getAccoutsTime(long start, long end, long opId) {
		int msgId = 277;
		String[] res = client.list(msgId, 175, 276, start, end, opId);
		if (res != null && res.length > 0) {
			// Decoded with readBase64 without passing the client version; haveSetSecondCategory
			// below is read the same way.
			return CloudAccuntTimeRet.READER.readBase64(res[0]);
		}
		
		return null;
	}

	@Override
	public CloudSecondCategoryRet haveSetSecondCategory() {
		int id = 297;
		String[] res = client.list(id, 175, 296);
		if (res != null && res.length > 0) {
			return CloudSecondCategoryRet.READER.readBase64(res[0]);
		}
		
		return null;
	}

	@Override
	public int printFoodSell(boolean daily, PrintFoodSell args) {
		int id = 279;
		return client.op(id, 175, 278, daily, args.toBase64(client.getVersion()));
	}
	
	@Override
	public int printTimeFrame(boolean currentMonth, PrintTimeFrame args, boolean curTimeFrame) {
		int id = 281;
		// The argument order is currentMonth, the encoded args, then curTimeFrame.
		return client.op(id, 175, 280
				, currentMonth, args.toBase64(client.getVersion()), curTimeFrame);
	}
}
