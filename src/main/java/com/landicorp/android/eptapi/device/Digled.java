/*
 * Drives a segment-LED display for one app package by sending numbered requests through
 * MasterController and reading a status int back, where 0 (EM_SUCCESS) means success. Instances
 * are cached per package name, and each request carries that name. The display methods write their
 * arguments in a fixed order. The query methods share request 3592 with an item id, an index and a
 * count, and read back a status, a returned count and then the values. getLightType calls
 * getLightNumber first to size its query, so it makes two round trips.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/** 
* @ClassName: Digled 
* 数码管灯 
*/
public class Digled {
	/**
	 * Logs argument and status failures; RequestException traces go to printStackTrace instead.
	 */
	static final Logger logger = Logger.getLogger(Digled.class);

	/** 操作成功*/
	public static final int EM_SUCCESS = 0;
	/** 操作失败*/
	public static final int EM_ERROR = 1;
	/** 数码灯无效*/
	public static final int EM_digled_NO_DEVICE = 16;
	/** 参数个数溢出*/
	public static final int EM_digled_OVERFLOW = 17;
	/** 设置数据有误 */
	public static final int EM_digled_ERRDATA = 18;
	/** 参数错误*/
	public static final int EM_ERRPARAM = 139;
	/** 设备未开启*/
	public static final int EM_DEVICE_DISABLE = 141;
	
	/** 左对齐*/
	public static final int ALIGN_LEFT = 49;
	/** 右对齐*/
	public static final int ALIGN_RIGHT = 50;
	/** 绝对左对齐*/
	public static final int ALIGN_LEFT_POSITIVE = 177;
	/** 绝对右对齐*/
	public static final int ALIGN_RIGHT_POSITIVE = 178;
	
	/** 灯关闭 */
	public static final int LIGHT_OFF = 0;
	/** 灯打开 */
	public static final int LIGHT_ON = 1;
	
	/** 数码灯(7段灯或15段灯) */
	public static final int LIGHT_AMOUT = 1;
	/** 平衡灯 */
	public static final int LIGHT_BALANCE = 2;
	
	/* 数码灯打开模式 */
	/** 默认方式打开 */
	public static final int OPEN_MODE_DEFAULT = 0x00;
	
	/**
	 * Holds one instance per package name, guarded by synchronizing on the map itself; nothing in
	 * this class removes entries.
	 */
	private static Map<String, Digled> sInstances = new HashMap<String, Digled>();
	/* 内置类型*/
	/** 行数 */
	private final int ITEM_LINE_NUMBER = 1;
	/** 灯数 */
	private final int ITEM_LIGHT_NUMBER = 2;
	/** 每行最大个数 */
	private final int ITEM_LINE_MAX  = 3;
	/** 灯类型 */
	private final int ITEM_LIGHT_TYPE  = 4;
	
	/**
	 * Set once in getInstance and passed with every request so the controller routes it for that
	 * package.
	 */
	private String packageName;
	

	/**
	 * Private so every instance comes from getInstance and lands in the cache.
	 */
	private Digled() {
	}

	public static Digled getInstance() {
		return getInstance(MasterController.getInstance().getDefaultAppName());
	}
	
	/**
	 * The lookup and the insert happen under the same lock, so two threads asking for the same
	 * package get the same object. HashMap also accepts a null package name as a key.
	 */
	public static Digled getInstance(String packageName) {
		Digled mDigled;
		synchronized (sInstances) {
			if (sInstances.containsKey(packageName)) {
				return sInstances.get(packageName);
			}
			mDigled = new Digled();
			mDigled.packageName = packageName;
			sInstances.put(packageName, mDigled);
		}
		return mDigled;
	}
	
	/** 
	* @Title: clearLine 
	* 清除显示内容
	* @param @param line	第几行以1计起始
	* @param @return 成功返回true，失败false
	*/
	public boolean clearLine(final int line) {
		// Lines are 1-based, and the check runs before any Parcel is obtained, so an early return
		// leaves nothing to recycle.
		if (line < 1) {
			logger.error("line number must >= 1");
			return false;
		}
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		boolean ret = false;
		try {
			data.writeInt(line);
			MasterController.getInstance().request(packageName, 3589, data, reply);
			// Only status 0 counts as success; any other code, such as EM_DEVICE_DISABLE (141),
			// becomes false and the code itself is lost.
			ret = (reply.readInt() == 0);
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			// The finally block recycles both parcels on every path, including the return inside
			// catch.
			data.recycle();
			reply.recycle();
		}

		return ret;
	}
	
	/** 
	* @Title: dispaly 
	* 显示内容
	* @param @param line	第几行以1起始
	* @param @param align	对齐方式ALIGN_RIGHT,ALIGN_LEFT,ALIGN_RIGHT_POSITIVE,ALIGN_LEFT_POSITIVE
	* @param @param msg		显示的内容字符串
	* @param @param value	浮点值
	* @param @return 成功返回true，失败false
	*/
	public boolean dispaly(final int line, final int align, final String msg, final float value) {
		if (line < 1) {
			logger.error("line number must >= 1");
			return false;
		}
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		boolean ret = false;
		try {
			data.writeInt(line);
			data.writeInt(align);
			// The message goes as length-prefixed GBK bytes. The order line, align, msg, value
			// must match the order in which the service reads them.
			data.writeByteArray(StringUtil.getGBK(msg));
			data.writeFloat(value);
			MasterController.getInstance().request(packageName, 3587, data, reply);
			ret = (reply.readInt() == 0);
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			data.recycle();
			reply.recycle();
		}

		return ret;
	}
	
	/** 
	* @Title: displaySeg 
	* 显示内容
	* @param @param line	第几行
	* @param @param align	对齐方式ALIGN_RIGHT,ALIGN_RIGHT_POSITIVE
	* @param @param seg		显示的内容
	* @param @return 成功返回true，失败false
	*/
	public boolean displaySeg(final int line, final int align, final int seg[]) {
		if (line < 1) {
			logger.error("line number must >= 1");
			return false;
		}
		// A null or empty array is refused before any request is made.
		if (seg == null || seg.length == 0) {
			logger.error("seg is empty");
			return false;
		}
		
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		boolean ret = false;
		try {
			data.writeInt(line);
			data.writeInt(align);
			int size = seg.length;
			// The count comes before the elements so the reader knows how many ints follow; for
			// seg {1,2,3} the parcel holds line, align, 3, 1, 2, 3.
			data.writeInt(seg.length);
			for (int i = 0; i < size; ++i) {
				data.writeInt(seg[i]);
			}
			MasterController.getInstance().request(packageName, 3588, data, reply);
			ret = (reply.readInt() == 0);
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			data.recycle();
			reply.recycle();
		}

		return ret;
	}
	
	/** 
	* @Title: getLineNumber 
	* 获取数码灯行数
	* @param @return 行数，失败-1
	*/
	public int getLineNumber() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		int ret = -1;
		try {
			// Query layout: item id, then index 0, then a request for 1 value.
			data.writeInt(ITEM_LINE_NUMBER);
			data.writeInt(0);
			data.writeInt(1);
			
			MasterController.getInstance().request(packageName, 3592, data, reply);
			// The reply holds the status, then the number of values returned, then the values;
			// only the first value is read here.
			ret = reply.readInt();
			if(ret == EM_SUCCESS) {
				// The returned count is skipped and not checked against the 1 requested.
				reply.readInt();	// 返回的个数
				return reply.readInt();
			}
			logger.error("fail to get line number, ret:" + ret);
			return -1;
		} catch (RequestException e) {
			e.printStackTrace();
			return -1;
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	/** 
	* @Title: getLightNumber 
	* 获取数码灯灯个数
	* @param @return 灯个数，失败-1
	*/
	public int getLightNumber() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		int ret = -1;
		try {
			data.writeInt(ITEM_LIGHT_NUMBER);
			data.writeInt(0);
			data.writeInt(1);
			
			MasterController.getInstance().request(packageName, 3592, data, reply);
			ret = reply.readInt();
			if(ret == EM_SUCCESS) {
				reply.readInt();	// 返回的个数
				return reply.readInt();
			}
			logger.error("fail to get light number, ret:" + ret);
			return -1;
		} catch (RequestException e) {
			e.printStackTrace();
			return -1;
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	/** 
	* @Title: getLineMax 
	* 获取数码灯每行灯最大个数
	* @param @return 每行灯的最大个数，失败返回-1
	*/
	public int getLineMax(final int line) {
		if (line < 1) {
			logger.error("line number must >= 1");
			return -1;
		}
		
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		int ret = -1;
		try {
			data.writeInt(ITEM_LINE_MAX);
			data.writeInt(line);
			data.writeInt(1);
			
			MasterController.getInstance().request(packageName, 3592, data, reply);
			ret = reply.readInt();
			if(ret == EM_SUCCESS) {
				reply.readInt();	// 返回的个数
				return reply.readInt();
			}
			logger.error("fail to get line max light number, ret:" + ret);
			return -1;
		} catch (RequestException e) {
			e.printStackTrace();
			return -1;
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	/** 
	* @Title: getLightType 
	* 获取数码灯灯的类型
	* @param @return 数码灯灯的编号对应的数码灯灯的类型
	*/
	public int[] getLightType() {
		// The light count sets how many types to request; a 0 count or a -1 failure returns null
		// without a second request.
		int num = getLightNumber();
		if(num <= 0) {
			logger.error("light number must > 0");
			return null;
		}
		
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		int ret = -1;
		try {
			data.writeInt(ITEM_LIGHT_TYPE);
			data.writeInt(0);
			data.writeInt(num);
			
			MasterController.getInstance().request(packageName, 3592, data, reply);
			ret = reply.readInt();
			if(ret == EM_SUCCESS) {
				// The array is sized from the reply's count, not from num, so a shorter reply
				// gives a shorter array.
				int size = reply.readInt();
				int[] result = new int[size];
				for(int i=0; i < size; ++i){
					result[i] = reply.readInt();
				}
				return result;
			}
			logger.error("fail to get light type, ret:" + ret);
			return null;
		} catch (RequestException e) {
			e.printStackTrace();
			return null;
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	/** 
	* @Title: getLightStatus 
	* 获取数码灯灯的状态
	* @param light	第几个灯以1计起始
	* @param @return 灯的开关状态，错误-1
	*/
	public int getLightStatus(final int light) {
		// No range check is made here, unlike the line-based methods, so the service's status
		// decides on a bad index.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		int ret = -1;
		try {
			data.writeInt(light);
			MasterController.getInstance().request(packageName, 3591, data, reply);
			ret = reply.readInt();
			if(ret == EM_SUCCESS) {
				// After status 0, the next int is the on/off state, comparable with LIGHT_ON and
				// LIGHT_OFF.
				return reply.readInt();
			}
			logger.error("fail to get light status, ret:" + ret);
			return -1;
		} catch (RequestException e) {
			e.printStackTrace();
			return -1;
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	/** 
	* @Title: setLightStatus 
	* 设置数码灯状态
	* @param light	第几个灯以1计起始
	* @param status	数码灯开关状态
	* @param @return 成功返回true，失败false
	*/
	public boolean setLightStatus(final int light, final int status) {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		boolean ret = false;
		try {
			// Sends the light index, then the state; LIGHT_ON or LIGHT_OFF are the defined values.
			data.writeInt(light);
			data.writeInt(status);
			
			MasterController.getInstance().request(packageName, 3590, data, reply);
			ret = (reply.readInt() == 0);
		} catch (RequestException e) {
			e.printStackTrace();
			return false;
		} finally {
			data.recycle();
			reply.recycle();
		}

		return ret;
	}
}
