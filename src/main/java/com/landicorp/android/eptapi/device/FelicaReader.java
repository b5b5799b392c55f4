/*
 * Talks to a contactless card reader for one app package through MasterController. Readers are
 * cached per package, and per package and device name for named devices. Synchronous calls go
 * through CommandInvoker, which writes the device name as GBK bytes, lets a subclass append
 * arguments, sends a request id and returns the first reply int as the status. The listener form
 * of felicaCommand registers an OnCommandListener with ServiceVariable and the controller, then
 * returns at once. Its onListened later parses the response, unregisters the listener through
 * stopLocal and calls onSuccess or onError. While a registered command listener is still pending,
 * a further listener-based command on the same reader is refused.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 感应卡读卡器。
 * 
 */
public class FelicaReader {

	/**
	 * Shared with the nested listener classes, which log parcel sizes and device names there.
	 */
	static final Logger logger = Logger.getLogger(FelicaReader.class);

	/**
	 * 感应类型：Type A
	 */
	public static final int OM_MIFS_TYPEA = 0x00;
	/**
	 * 感应类型：Type B
	 */
	public static final int OM_MIFS_TYPEB = 0x08;
	/**
	 * 感应类型：Type F
	 */
	public static final int OM_MIFS_TYPEF = 0x10;

	/**
	 * 参数类型：设置卡片类型，参考 CARD_MIFS_S50、CARD_MIFS_S70、CARD_MIFS_PRO、
	 * CARD_MIFS_PROS50、CARD_MIFS_PROS70、CARD_MIFS_TYPEB
	 */
	public static final int PARAM_MIFS_SETCARDTYPE = 0x0D;
	/**
	 * 参数类型: 配置Type B卡参数
	 */
	public static final int PARAM_MIFS_TYPEBCONFIG = 0x0C;
	/**
	 * 参数类型：EMV开关，参数值0表示关，1表示开.
	 */
	public static final int PARAM_MIFS_EMVCONFIG = 0x0E;
	/**
	 * 参数类型: 设置FSC
	 */
	public static final int PARAM_MIFS_SETFSC = 0x0F;
	/**
	 * 参数类型：设置感应卡接收天线增益
	 */
	public static final int PARAM_MIFS_GAINB = 0x11;
	/**
	 * 参数类型：设置感应卡发射天线增益
	 */
	public static final int PARAM_MIFS_GAINA = 0x10;
	/**
	 * 参数类型：设置CID支持，参数值0:不支持，1：支持
	 */
	public static final int PARAM_MIFS_CIDSUPPORT = 0x12;
	/**
	 * 参数类型：设置载波控制，参数值0表示载波停止状态，1表示载波输出状态
	 */
	public static final int PARAM_MIFS_CARRIER_SET = 0x13;

	/**
	 * TypeA 感应卡PICC射频卡
	 */
	public static final int CARD_MIFS_S50 = 0x00;
	public static final int CARD_MIFS_S70 = 0x01;
	public static final int CARD_MIFS_PRO = 0x02;
	public static final int CARD_MIFS_PROS50 = 0x03;
	public static final int CARD_MIFS_PROS70 = 0x04;
	/**
	 * typeB卡
	 */
	public static final int CARD_MIFS_TYPEB = 0x05;

	/**
	 * 操作成功，没有发生错误。
	 */
	public static final int ERROR_NONE = 0;
	/**
	 * 操作失败。
	 */
	public static final int ERROR_FAIL = 1;
	/**
	 * 没有符合条件的TAG（在进行冲突处理过程中，或对非激活状态下的TAG进行激活时，没有符合条件的TAG来响应.
	 */
	public static final int ERROR_NOTAGERR = 2;
	/**
	 * CRC校验错误。
	 */
	public static final int ERROR_CRCERR = 3;
	/**
	 * 到驱动器的奇偶校验错误。
	 */
	public static final int ERROR_PARITYERR = 5;
	/**
	 * 到TAG的奇偶校验错误。
	 */
	public static final int ERROR_CODEERR = 6;
	/**
	 * 防冲撞错误，未读到再失败。
	 */
	public static final int ERROR_SERNRERR = 7;
	/**
	 * 验证密码失败。
	 */
	public static final int ERROR_AUTHERR = 4;
	/**
	 * 加密功能未启用。
	 */
	public static final int ERROR_NOTAUTHERR = 8;
	/**
	 * bit个数过多。
	 */
	public static final int ERROR_BITCOUNTERR = 9;
	/**
	 * byte个数过多。
	 */
	public static final int ERROR_BYTECOUNTERR = 10;
	/**
	 * Framing 错误。
	 */
	public static final int ERROR_FRAMINGERR = 18;
	/**
	 * 溢出错误。
	 */
	public static final int ERROR_OVFLERR = 17;
	/**
	 * 传输错误（执行transmit指令时，得到了不应该有的接收数据）。
	 */
	public static final int ERROR_TRANSERR = 162;
	/**
	 * 协议错误。
	 */
	public static final int ERROR_PROTERR = 163;

	/**
	 * 多卡错误。
	 */
	public static final int ERROR_MULTIERR = 164;

	/**
	 * 无卡错误。
	 */
	public static final int ERROR_NOCARD = 165;
	/**
	 * 卡已存在
	 */
	public static final int ERROR_CARDEXIST = 166;
	/**
	 * 响应超时
	 */
	public static final int ERROR_TIMEOUT = 167;
	/**
	 * 卡没有激活
	 */
	public static final int ERROR_CARDNOACT = 179;
	/**
	 * 异常中止
	 */
	public static final int ERROR_ABNORMAL = 180;
	/**
	 * 设备已开启，请勿重复开启。
	 */
	public static final int ERROR_DEVICE_USED = 137;
	/**
	 * 设备未开启，无法使用。
	 */
	public static final int ERROR_DEVICE_DISABLE = 141;

	/**
	 * Readers built here keep the default device name; named devices live in sOtherInstances
	 * instead.
	 */
	private static Map<String, FelicaReader> sInstances = new HashMap<String, FelicaReader>();

	/**
	 * Written as the first field of every request, so it picks which physical reader the service
	 * addresses.
	 */
	private String deviceName = "USERCARD";

	private int mPollListenerID	= 0;
	private int mActivateListenerID = 0;
	/**
	 * The ServiceVariable id of the pending async command listener, 0 before the first call.
	 * felicaCommand reads it to detect an unfinished command, and the listener uses it to
	 * unregister itself.
	 */
	private int mCommandListenerID	= 0;

	private MasterController mMCtl;
	private String packageName;


	private FelicaReader() {
		// The controller is fetched once and reused for every request this reader makes.
		mMCtl = MasterController.getInstance();
	}

	private FelicaReader(String deviceName) {
		// Chains to the no-arg constructor so mMCtl is set before the device name is replaced.
		this();
		this.deviceName = deviceName;
	}

	public static FelicaReader getInstance() {
		return getInstance(MasterController.getInstance().getDefaultAppName());
	}

	public static FelicaReader getInstance(String packageName) {
		FelicaReader mReader;
		synchronized (sInstances) {
			if (sInstances.containsKey(packageName)) {
				return sInstances.get(packageName);
			}
			mReader = new FelicaReader();
			mReader.packageName = packageName;
			sInstances.put(packageName, mReader);
		}
		return mReader;
	}

	/**
	 * 按应用包名和设备名称缓存的读卡器实例，供 getOtherInstance 使用。
	 */
	private static Map<String, Map<String, FelicaReader>> sOtherInstances = new HashMap<String, Map<String, FelicaReader>>();

	/**
	 * 获取指定设备名称的读卡器实例。
	 * 
	 * @param deviceName
	 *            指定设备名称
	 * @return 设备句柄
	 */
	public synchronized static FelicaReader getOtherInstance(String deviceName) {
		return getOtherInstance(MasterController.getInstance()
				.getDefaultAppName(), deviceName);
	}

	/**
	 * Two-level cache keyed by package name and then by device name; each package gets its own
	 * inner map.
	 */
	public static synchronized FelicaReader getOtherInstance(String packageName,
			String deviceName) {
		FelicaReader mReader;
		synchronized (sOtherInstances) {
			// For a known package, the reader for deviceName is reused, or created and added to
			// that package's map.
			if (sOtherInstances.containsKey(packageName)) {
				Map<String, FelicaReader> map = sOtherInstances.get(packageName);
				if (map == null) {
					map = new HashMap<String, FelicaReader>();
					mReader = new FelicaReader(deviceName);
					mReader.packageName = packageName;
					map.put(deviceName, mReader);
					return mReader;
					
				} else if (map.get(deviceName) == null) {
					mReader = new FelicaReader(deviceName);
					mReader.packageName = packageName;
					map.put(deviceName, mReader);
					return mReader;
				}
				return map.get(deviceName);
			}
			// The first request for a package creates its inner map holding only this reader.
			Map<String, FelicaReader> map = new HashMap<String, FelicaReader>();
			mReader = new FelicaReader(deviceName);
			mReader.packageName = packageName;
			map.put(deviceName, mReader);
			sOtherInstances.put(packageName, map);
		}
		return mReader;
	}
	
	/**
	 * Clears the package's entries from both caches, so later getInstance or getOtherInstance
	 * calls build fresh readers; readers already handed out are left as they are.
	 */
	public static void removeInstance(String packageName){
		synchronized (sInstances) {
			if(sInstances.containsKey(packageName)){
				sInstances.remove(packageName);
			}
		}
		synchronized (sOtherInstances) {
			if (sOtherInstances.containsKey(packageName)) {
				sOtherInstances.remove(packageName);
			}
		}
	}

	/**
	 * 打开射频卡读卡器设备。
	 * 
	 * @param mode
	 *            打卡模式，参考 OM_MIFS_TYPEA,OM_MIFS_TYPEB,OM_MIFS_TYPEF
	 * @return 设备打开后返回
	 */
	public int openDevice(final int mode) {
		// Request 4353 carries the device name, then the mode (OM_MIFS_TYPEA, TYPEB or TYPEF).
		return new CommandInvoker() {
			@Override
			protected void onRequest(Parcel parcel) {
				parcel.writeInt(mode);
			}
		}.execute(4353);
	}

	/***
	 * 关闭所开启的射频卡读卡器设备。
	 * 
	 * @return 设备关闭后返回
	 */
	public int closeDevice() {
		// Sends only the device name with request 4354.
		return simpleRequest(4354);
	}

	/**
	 * 射频识读卡器通用指令。
	 * 
	 * @param waitTime
	 *            等待时间
	 * @param sendData
	 *            发送的数据。
	 * @param respData
	 *            接收的数据。
	 * @return 操作成功的错误码或错误码ERROR_NONE等。
	 */
	public int felicaCommand(final int waitTime, final byte[] sendData,
			final BytesBuffer respData) {
		// onResponse runs after the status is read, whatever its value, so respData takes whatever
		// byte array follows the status.
		return new CommandInvoker() {
			@Override
			protected void onResponse(Parcel parcel) {
				byte[] data = parcel.createByteArray();
				respData.setData(data);
			}

			@Override
			protected void onRequest(Parcel parcel) {
				parcel.writeInt(waitTime);
				parcel.writeByteArray(sendData);
			}
		}.execute(4359);
	}

	public synchronized void felicaCommand(int waitTime, byte[] sendData,
			OnCommandListener cmdListener) throws RequestException {
		// A listener still registered under mCommandListenerID means a command is pending; the new
		// call is dropped with only a log line and no exception.
		if (ServiceVariable.getListener(mCommandListenerID) != null) {
			logger.error("### felicaCommand has not finished! ###");
			return;
		}
		
		// Synchronizing on the listener keeps its started flag consistent with stopLocal and
		// onDetached, which lock the same object.
		synchronized (cmdListener) {
			// A started listener may be reused only on the reader that started it; binding it to a
			// second reader throws IllegalArgumentException.
			if (cmdListener.isStarted()) {
				if (cmdListener.getReader() != this) {
					throw new IllegalArgumentException(
							"one listener cannot be used to listen two devices!");
				}
			}
			cmdListener.setReader(this);
			cmdListener.setStarted(true);
			cmdListener.setDeviceName(deviceName);
			cmdListener.setPackageName(packageName);
		}
		// The id is saved before the request is sent so that onListened can remove it when the
		// response arrives.
		mCommandListenerID = ServiceVariable.saveListener(cmdListener);
		
		Parcel data = Parcel.obtain();
		// Field order is device name, wait time, then the command bytes.
		data.writeByteArray(StringUtil.getGBK(deviceName));
		data.writeInt(waitTime);
		data.writeByteArray(sendData);
		try {
			mMCtl.installListener(packageName, cmdListener);
			mMCtl.setTaskID(packageName, -1);
			// The reply is delivered to the listener rather than to a parcel, so this returns
			// before the card answers.
			mMCtl.request(packageName, 4360, data, cmdListener);
		} catch (RequestException e) {
			// Undoes the registration so a later call is not refused as still pending, then
			// rethrows; data is recycled in finally.
			cmdListener.stopLocal(mCommandListenerID);
			throw e;
		} finally {
			data.recycle();
		}
	}

	/**
	 * 射频识读命令执行后监听器。
	 */
	public abstract static class OnCommandListener extends BaseRemoteListener {

		public static final int ID = 0xA03;

		public OnCommandListener() {

		}

		public OnCommandListener(PausableHandler handler) {
			super(handler);
		}

		@Override
		protected final void onListened(Parcel parcel) {
			int error = parcel.readInt();
			logger.debug("# onListened | dataSize: " + parcel.dataSize()
					+ ", error: " + error);
			if (error != 0) {
				stopLocal(reader.mCommandListenerID);
				onError(error);
				return;
			}
			byte[] data = parcel.createByteArray();
			// A successful status with no payload is reported as ERROR_FAIL.
			if (data == null || data.length == 0) {
				stopLocal(reader.mCommandListenerID);
				onError(ERROR_FAIL);
				return;
			}
			logger.debug("# onListened | responseSize: " + data.length);
			// A trailing name that is non-empty and differs from this listener's device means the
			// response is for another reader, and it is reported as error 1 (ERROR_FAIL).
			if(parcel.dataAvail() > 0) {
				String result = parcel.readString();
				logger.debug("# onListened | this.deviceName: " + this.deviceName
						+ ", deviceName: " + result);
				// 响应来自其他设备
				if (!TextUtils.isEmpty(result) && !result.equals(this.deviceName)) {
					onError(1);
					return;
				}
			}
			
			// Unregistering before onSuccess means the callback can start a new felicaCommand on
			// the same reader without being refused.
			stopLocal(reader.mCommandListenerID);
			onSuccess(data);
		}

		@Override
		public final int getEventId() {
			return ID;
		}

		/**
		 * @param data
		 *            TAG返回的数据。
		 */
		public abstract void onSuccess(byte[] data);

		/**
		 * 执行指定过程中出错的函数或调用FelicaReader.felicaCommand()指令执行失败后的监听。
		 * 
		 * @param error
		 *            错误码，参考值为：ERROR_NOCARD，ERROR_CARDEXIST，ERROR_TIMEOUT等。
		 */
		public abstract void onError(int error);
	}

	/**
	 * 带设备名称和所属读卡器的远程监听器基类。
	 * 
	 */
	private abstract static class BaseRemoteListener extends RemoteListener {

		protected String deviceName;
		/**
		 * Set by felicaCommand; stopLocal uses its package name to uninstall the listener.
		 */
		protected FelicaReader reader;
		protected boolean isStarted;

		public BaseRemoteListener() {

		}

		public BaseRemoteListener(PausableHandler handler) {
			super(handler);
		}

		public void setDeviceName(String deviceName) {
			this.deviceName = deviceName;
		}

		public FelicaReader getReader() {
			return reader;
		}

		void setReader(FelicaReader deviceHandler) {
			this.reader = deviceHandler;
		}

		public void setStarted(boolean isStarted) {
			this.isStarted = isStarted;
		}

		public boolean isStarted() {
			return this.isStarted;
		}

		/**
		 * The reader is read before the lock. A null key from removeListener means the listener
		 * was already removed, so repeated calls do not uninstall it twice.
		 */
		protected void stopLocal(int listenerID) {
			FelicaReader mReader = reader;
			synchronized (this) {
				this.setStarted(false);
			}
			Integer key = ServiceVariable.removeListener(listenerID);
			if (key == null) {
				return;
			}
			
			MasterController mMCtl = MasterController.getInstance();
			mMCtl.uninstallListener(mReader.packageName, key.intValue()); // 去除监听;

		}

		@Override
		public void onDetached() {
			synchronized (this) {
				this.setStarted(false);
			}
		}
	}

	private abstract class CommandInvoker {
		/**
		 * Every synchronous request starts with the device name, then whatever onRequest appends.
		 */
		public final int execute(int id) {
			int ret;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeByteArray(StringUtil.getGBK(deviceName));
				onRequest(data);
				mMCtl.request(packageName, id, data, reply);
				// An empty reply is treated as ERROR_FAIL before any read, so onResponse never
				// sees it.
				if (reply.dataAvail() == 0) {
					logger.error("CommandInvoker | reply data error!");
					return ERROR_FAIL;
				}

				ret = reply.readInt();
				onResponse(reply);
				return ret;
			} catch (RequestException e) {
				e.printStackTrace();
				return ERROR_FAIL;
			} finally {
				data.recycle();
				reply.recycle();
			}
		}

		protected void onResponse(Parcel reply) {

		}

		protected void onRequest(Parcel data) {

		}
	}

	/**
	 * For commands whose only argument is the device name and whose only result is the status.
	 */
	private int simpleRequest(final int commandId) {
		return new CommandInvoker() {

		}.execute(commandId);
	}
	
	/**
	 * name is one of the PARAM_MIFS_* constants; it is sent before value with request 4361.
	 */
	public int setParamConfig(final int name, final int value) {
		return new CommandInvoker() {
			@Override
			protected void onRequest(Parcel parcel) {
				parcel.writeInt(name);
				parcel.writeInt(value);
			}
		}.execute(4361);
	}
}
