/*
 * Runs a manual round-trip check of the JSON classes: main opens the log, testOp builds a small
 * object, serializes it with toString and parses the text back, then parses a long literal
 * response, logging each string and result, and main closes the log afterwards.
 */
package com.chen.json;

import com.chen.util.Log;

public class StringTest {
	
	/**
	 * Tag used both to open the log and on every message logged below.
	 */
	private static final String TAG = "StringTest";

	public static void main(String[] args) {
		// Logging is opened before testOp runs and closed only after it returns, so every Log.d
		// call in the test falls between the two.
		Log.initLog(TAG);
		testOp();
		Log.closeLog();
	}
	
	private static void testOp() {
		// The built tree is {"objects":[sub, sub, sub]}, where sub holds a single boolean entry.
		JsonObject pobj = new JsonObject();
		JsonObject sub = new JsonObject();
		sub.put("下班", true);
		JsonArray list = new JsonArray();
		// The same sub instance is passed to add three times, giving a three-element array whose
		// elements all come from one object.
		list.add(sub);
		list.add(sub);
		list.add(sub);
		pobj.put("objects", list);
		// toString serializes the whole tree, and that text is what the parse below reads back.
		String jsonStr = pobj.toString();
		Log.d(TAG, "jsonStr = %s", jsonStr);
		// Parsing replaces pobj with a fresh tree built from the text; logging it next to jsonStr
		// lets the two forms be compared by eye to confirm the round trip.
		pobj = JsonObject.parse(jsonStr);
		Log.d(TAG, "pobj=%s", pobj);
		// A second, larger input: an object whose data array holds twelve records mixing quoted
		// digit strings such as 012, empty strings, non-ASCII text, booleans, zeros and numbers
		// like 1437046373096 that exceed Integer.MAX_VALUE (2147483647).
		jsonStr = "{\"code\":200,\"data\":[{\"code\":\"012\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127394,\"lastedittime\":1437046373096,\"namecn\":\"11\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"011\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127137,\"lastedittime\":1436978479963,\"namecn\":\"其他\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"010\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127136,\"lastedittime\":1436978283208,\"namecn\":\"主食类\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"009\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127135,\"lastedittime\":1436978272356,\"namecn\":\"早餐\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"008\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127134,\"lastedittime\":1436978248625,\"namecn\":\"食汤羹\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"007\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127133,\"lastedittime\":1436978237822,\"namecn\":\"馅饼锅贴\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"006\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127132,\"lastedittime\":1436978213339,\"namecn\":\"京味小炒\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"005\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127131,\"lastedittime\":1436978203564,\"namecn\":\"京味小吃\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"004\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127130,\"lastedittime\":1436978185962,\"namecn\":\"酒水类\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"003\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127129,\"lastedittime\":1436978178413,\"namecn\":\"小时候\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"002\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127128,\"lastedittime\":1436978171236,\"namecn\":\"京味凉菜\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true},{\"code\":\"001\",\"createtime\":0,\"enable\":true,\"hotelinfoId\":20587,\"id\":127127,\"lastedittime\":1436978160056,\"namecn\":\"家的味道\",\"nameen\":\"\",\"pid\":0,\"remark\":\"\",\"setCode\":true,\"setCreatetime\":true,\"setEnable\":true,\"setHotelinfoId\":true,\"setId\":true,\"setLastedittime\":true,\"setNamecn\":true,\"setNameen\":true,\"setPid\":true,\"setRemark\":true}],\"errorCode\":0,\"errorMsg\":\"\",\"success\":true}";
		// The raw text is logged before parse runs, so it already appears in the log even if
		// parsing stops with an exception.
		Log.d(TAG, "js=%s", jsonStr);
		pobj = JsonObject.parse(jsonStr);
		// The reparsed object is logged last, after which main closes the log.
		Log.d(TAG, "pobj=%s", pobj);
	}

}
