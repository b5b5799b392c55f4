/*
 * Calls translation and text-to-speech web services over HTTP through IOTool.downLoad and pulls
 * results out of the raw response text by searching for fixed markers rather than parsing XML or
 * JSON. Each public method returns a fallback instead of throwing: the input word for the
 * translators and null for audio. main translates a fixed word list with both services and logs
 * the pairs.
 */
package com.chen.util;

import java.net.URLEncoder;

public class TransLate
{
	private final static String	TAG	= "TransLate";

	/**
	 * 使用有道翻译
	 * 
	 * @param word
	 *            要翻译的单词
	 * @return 翻译好的
	 */
	public static String youdaoTranslate(String word)
	{
		try
		{
			String url = "http://fanyi.youdao.com/openapi.do?keyfrom=YOUR_KEYFROM&key=YOUR_KEY&type=data&doctype=xml&version=1.1&q="
					+ URLEncoder.encode(word, "UTF-8");
			byte[] buff = IOTool.downLoad(url);
			if (buff != null)
			{
				String xml = new String(buff, "UTF-8");
				int start = xml.indexOf("<paragraph><![CDATA[");
				int end = xml.indexOf("]]></paragraph>");
				// A marker found at position 0 is treated as missing; when either is absent the
				// untranslated word is returned.
				if (start > 0 && end > start)
				{
					return xml.substring(start + "<paragraph><![CDATA[".length(), end);
				}
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
		}
		return word;
	}

	/**
	 * 使用百度翻译
	 * 
	 * @param word
	 *            单词
	 * @return 翻译结果
	 */
	public static String baiduTranslate(String word)
	{
		try
		{
			String url = "http://openapi.baidu.com/public/2.0/bmt/translate?client_id=YOUR_CLIENT_ID&q="
					+ URLEncoder.encode(word, "UTF-8") + "&from=auto&to=auto";
			byte[] buff = IOTool.downLoad(url);
			if (buff != null)
			{
				String str = new String(buff, "UTF-8");
				int start = str.indexOf("\"dst\":\"");
				int end = str.indexOf("\"}]}");
				if (start > 0 && end > start)
				{
					String dst = str.substring(start + "\"dst\":\"".length(), end);
					String trans = decodeUnicode(dst);
					return trans;
				}
				return str;
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
		}
		return word;
	}

	private static String getBaiduToken()
	{
		String url = "https://openapi.baidu.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&";
		byte[] buff = IOTool.downLoad(url);
		// The raw response body is returned without picking out any field; if the download fails
		// the request URL text is returned.
		if (buff != null)
		{
			String data = new String(buff);
			// The response carries the access token, so only its size is logged
			Log.d(TAG, "data length=%d", data.length());
			return data;
		}
		return url;
	}

	public static byte[] baiduTextToMp3(String text)
	{
		try
		{
			String url = "http://tsn.baidu.com/text2audio?tex=" + URLEncoder.encode(text, "UTF-8")
					+ "&lan=zh&cuid=111&ctp=1&tok=YOUR_ACCESS_TOKEN";
			Log.d(TAG, "text=%s", text);
			byte[] buff = IOTool.downLoad(url);
			if (buff != null)
			{
				return buff;
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
		}
		return null;
	}

	/**
	 * 将字符串中的\\uXXXX转义还原为字符
	 */
	private static String decodeUnicode(String data)
	{
		if (!data.contains("\\u"))
		{
			return data;
		}
		char[] chs = data.toCharArray();
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < chs.length; i++)
		{
			if (chs[i] == '\\' && i < chs.length - 4 && chs[i + 1] == 'u')
			{
				String str = new String(chs, i + 2, 4);
				buf.append((char) Integer.parseInt(str, 16));
				i += 5;
			}
			else
			{
				buf.append(chs[i]);
			}
		}
		return buf.toString();
	}

	public static void main(String[] args)
	{
		Log.initLog("Test");
		getBaiduToken();
		String[] words = {
				"轮询",
				"确认",
				"拒绝",
				"登录",
				"退出",
				"请求发送数据",
				"下发菜品数据",
				"下载状态查询",
				"休眠",
				"关机",
				"开台",
				"修改抬头",
				"换台",
				"并台",
				"撤台",
				"打印点菜单",
				"登录",
				"客户要求",
				"点菜",
				"开预订台",
				"加菜",
				"退菜",
				"账单查询",
				"空闲台汇总",
				"按桌号查空闲台",
				"整张桌子催菜",
				"按菜品催菜",
				"按菜类催菜",
				"勾单",
				"赠菜",
				"打印结账单",
				"修改密码",
				"信号测试" };
		for (int i = 0; i < words.length; i++)
		{
			Log.i(TAG, "youdaoTransLate('%s') = '%s'", words[i], youdaoTranslate(words[i]));
			Log.i(TAG, "baiduTransLate('%s') = '%s'", words[i], baiduTranslate(words[i]));
		}
		Log.closeLog();
	}
}
