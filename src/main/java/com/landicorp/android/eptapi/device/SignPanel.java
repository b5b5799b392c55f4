/*
 * SignPanel drives a remote signature pad. Each operation packs the device name (as GBK bytes) and
 * its arguments into a Parcel, sends a numbered request through MasterController, and treats a
 * first reply int of EM_SUCCESS as success. Instances are cached per package name and device name
 * in a static map. startSign saves an OnSignListener in ServiceVariable and installs it with
 * MasterController. The listener's onListened unregisters it and dispatches the outcome. endSign
 * does nothing while that listener is still registered, so the expected order is openDevice,
 * startSign, a callback or stopSign, endSign, then closeDevice.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 签名板
 *
 * @see OnSignListener
 */
public class SignPanel {
	/** 签名板事件链接出现异常 */
	public static final int EM_SIGN_COMMERR = 51;
	/** 操作成功执行&手动点击退出返回 */
	public static final int EM_SUCCESS = 0;
	/** 操作失败 */
	public static final int EM_ERROR = 1;
	/** 操作放弃 */
	public static final int EM_ABOLISH = 27;
	public static final int EM_CANCEL = 50;
	/** 打开设备失败，设备已经打开 */
	public static final int EM_DEVICE_USED = 137;
	/** 签名板响应超时 */
	public static final int EM_TIMEOUT = 138;
	/** 错误的函数调用参数 */
	public static final int EM_ERRPARAM = 139;
	/** 错误处理，签名板不支持 */
	public static final int EM_ERRHANDLE = 140;
	/** 分配内存出错 */
	public static final int EM_ALLOCERR = 142;
	/** 设备被禁用 */
	public static final int EM_DEVICE_DISABLE = 141;

	/** jbig数据类型,bmp */
	public static final int DATA_TYPE_BMP = 0;
	/** jbig数据类型,pbm */
	public static final int DATA_TYPE_PBM = 1;

	/** Disconnect with SignPanel */
	public static final int EM_DISCONNECT = 64962;
	/** Device Reconnected */
	public static final int EM_RECONNECT = 64961;

	/**
	 * setSignParam and getSignParam send ordinal() + 1 as the command code, so CHECKSIGNED goes
	 * out as 1 and SETPENTHICK as 7; reordering or inserting constants changes the codes sent.
	 */
	public static enum SignCmd {
		/** check the sign is signed or not */
		CHECKSIGNED,
		/** the language use the unicorde ( english /crillic) */
		LANGUAGE,
		/** cartography/sign data format */
		DATAFORMAT,
		/** return the sign data format(Jbig> bmp ) that android call Der-jbig function */
		DEJBIGDATAFMT,
		/** calibrate sign panel */
		CALLBRATE,
		/** storage data and can read with file api */
		STORAGE,
		/** modify the pen thickness */
		SETPENTHICK;
	}

	public static enum ESP_RES_CMD {
		/** 0 - ESP_CMD_START 开始接收数据 */
		START,
		/** 1 - ESP_CMD_HANDSHAKE 握手，通知设备，让他准备好读取接收数据信息 */
		HANDSHAKE, NUMS;
	}

	private String deviceName;
	private String packageName;
	/**
	 * Key under which startSign saved the current listener in ServiceVariable; it stays 0 until
	 * the first startSign, and stopSign, endSign, closeDevice and the listener all look the
	 * registration up through it.
	 */
	private int mOnSignListenerID = 0;
	private MasterController mMCtl = MasterController.getInstance();
	static final Logger logger = Logger.getLogger(SignPanel.class);

	/** SignPanel 's instances */
	private static Map<String, Map<String, SignPanel>> sInstances = new HashMap<String, Map<String, SignPanel>>();

	/** use the SignPanel.getInstance() to get one device object; */
	private SignPanel(String deviceName) {
		this.deviceName = deviceName;
	}

	public static SignPanel getInstance(String deviceName) {
		// Uses MasterController's default app name as the package key, so this returns the same
		// cached panel as the two-argument form called with that name.
		return getInstance(MasterController.getInstance().getDefaultAppName(), deviceName);
	}

	/**
	 * Lookup and creation run under the lock on sInstances, so the same package and device pair
	 * yields one shared SignPanel per package map.
	 */
	public static SignPanel getInstance(String packageName, String deviceName) {
		synchronized (sInstances) {
			if (sInstances.containsKey(packageName)) {
				Map<String, SignPanel> instances = sInstances.get(packageName);
				if (instances == null) {
					instances = new HashMap<String, SignPanel>();
					SignPanel device = new SignPanel(deviceName);
					device.packageName = packageName;
					instances.put(deviceName, device);
					return device;
				}
				// A package already known but without this device name gets a new panel added to
				// its existing inner map.
				SignPanel device = instances.get(deviceName);
				if (device == null) {
					device = new SignPanel(deviceName);
					device.packageName = packageName;
					instances.put(deviceName, device);
					return device;
				}
				return instances.get(deviceName);
			}
			Map<String, SignPanel> instances = new HashMap<String, SignPanel>();
			SignPanel device = new SignPanel(deviceName);
			device.packageName = packageName;
			instances.put(deviceName, device);
			sInstances.put(packageName, instances);
			return device;
		}
	}

	/**
	 * Drops every cached panel of a package and, for each panel, removes its saved sign listener
	 * and uninstalls it from MasterController.
	 */
	public static void removeInstance(String packageName) {
		synchronized (sInstances) {
			if (sInstances.containsKey(packageName)) {
				Map<String, SignPanel> instances = sInstances.remove(packageName);
				for (SignPanel device : instances.values()) {
					if (device == null) {
						continue;
					}
					// ServiceVariable.removeListener yields the id passed to uninstallListener, or
					// null when nothing is saved under this panel's key.
					Integer listenerId = ServiceVariable.removeListener(device.mOnSignListenerID);
					if (listenerId == null) {
						return;
					}
					MasterController.getInstance().uninstallListener(packageName, listenerId);
				}
			}
		}

	}

	/**
	 * 打开设备 <font color=red>这是开始执行终端设备操作的入口方法</font>
	 *
	 * @return 打开是否成功
	 */
	public boolean openDevice() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeByteArray(StringUtil.getGBK(deviceName));
			// 打开签名板
			mMCtl.request(packageName, 4097, data, reply);

			// An empty reply counts as failure, so readInt is only called when data is present; a
			// RequestException is printed and also yields false.
			if (reply.dataAvail() > 0) {
				int callRet = reply.readInt();
				if (callRet == EM_SUCCESS) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/** 关闭设备 */
	public void closeDevice() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeByteArray(StringUtil.getGBK(deviceName));
			// 关闭签名板
			mMCtl.request(packageName, 4098, data, reply);

			Integer listenerId = ServiceVariable.removeListener(mOnSignListenerID);
			if (listenerId == null) {
				return;
			}
			MasterController.getInstance().uninstallListener(packageName, listenerId);
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}

	/**
	 * 此方法会引起<b>等待用户签名</b>，执行结果会将会由
	 * 签名板事件监听器处理
	 * @param cartographyName 签名的文件命
	 * @param timeout 超时时间 0不超时  单位为秒
	 * @param listener 签名板事件监听器
	 * @throws RequestException
	 * @see {@link OnSignListener}
	 */
	public void startSign(String cartographyName, int timeout, OnSignListener listener)
			throws RequestException {
		// A null listener or file name is rejected before any state changes.
		Precondition.checkNotNull(listener, "sign listener should't be null");
		Precondition.checkNotNull(cartographyName, "special code should not be empty!");
		// 如果上一个监听器被解除马上又被启动时，在解除监听未执行完打断后续方法执行
		if (ServiceVariable.getListener(mOnSignListenerID) != null) {
			// A listener still registered under mOnSignListenerID means an earlier sign has not
			// finished, so this call only logs and returns without throwing.
			logger.error( "### startSign has not finished! ###");
			return;
		}
		// Locking the listener makes the started check and update atomic with onDetached and
		// stopSignLocal, which lock the same object; a started listener bound to another panel is
		// refused.
		synchronized (listener) {
			if (listener.isStarted() && listener.getSignPanel() != this) {
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setSignPanel(this);
			listener.setStarted(true);
			listener.setPackageName(packageName);
		}
		// Saved before the request so that stopSign, endSign and the listener can find this
		// registration through mOnSignListenerID.
		mOnSignListenerID = ServiceVariable.saveListener(listener);

		Parcel data = Parcel.obtain();
		data.writeByteArray(StringUtil.getGBK(deviceName));
		data.writeByteArray(StringUtil.getGBK(cartographyName));
		// A negative timeout is sent as 0, which the Javadoc defines as no timeout; for example,
		// -5 becomes 0.
		data.writeInt(timeout < 0 ? 0 : timeout);
		try {
			mMCtl.installListener(packageName, listener);
			// 开始签名
			mMCtl.request(packageName, 4099, data, listener);
		} catch (RequestException e) {
			// Undoes the started flag and the registration, so the guard above does not block a
			// retry after a failed request.
			listener.stopSignLocal();
			throw e;
		} finally {
			data.recycle();
		}
	}

	/**
	 * disable the sign panel
	 * @return 停止是否成功
	 */
	public boolean stopSign() throws RequestException {
		// The listener is unregistered before request 4108 is sent, so a later endSign passes its
		// guard even if this request fails.
		Integer listenerId = ServiceVariable.removeListener(mOnSignListenerID);
		if (listenerId != null) {
			MasterController.getInstance().uninstallListener(packageName, listenerId);
		}
		Parcel data = Parcel.obtain();
		data.writeByteArray(StringUtil.getGBK(deviceName));
		Parcel reply = Parcel.obtain();
		try {
			// 停止签名
			mMCtl.request(packageName, 4108, data, reply);
			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 结束签名过程 当签名动作完成了 调用此方法结束进一步连接 例如:
	 * <li>进行数据整理</li>
	 * <li>动作可以被中止</li>
	 * 
	 * 当上一个签名监听器未停止时只记录错误日志并返回
	 * @see OnSignListener
	 */
	public void endSign() throws IllegalStateException {
		//当上一个签名监听器未停止时直接返回
		if (ServiceVariable.getListener(mOnSignListenerID) != null) {
			logger.error("### sign panel should be confirmed or canelled before end sign! ###");
			return;
		}
		// Request 4100 takes no reply Parcel; a RequestException is only printed, so the caller
		// gets no failure signal.
		Parcel data = Parcel.obtain();
		data.writeByteArray(StringUtil.getGBK(deviceName));
		try {
			// 结束签名
			mMCtl.request(packageName, 4100, data);
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
		}
	}

	/**
	 * 信息设置
	 * <ul>
	 * <li>The param should be in [0-10] </li>
	 * </ul>
	 * @param cmd
	 * @param param
	 * @return 设置是否成功；当参数越界时也将返回false
	 */
	public boolean setSignParam(SignCmd cmd, int param) {
		// Values outside 0 to 10 return false before any request is sent; for example, 11 returns
		// false and -1 returns false.
		boolean checkOutOfRange = Precondition.checkNotInRange(param, 0L, 10L);
		if (checkOutOfRange) {
			return false;
		}

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeByteArray(StringUtil.getGBK(deviceName));
		// For example, DATAFORMAT has ordinal 2 and is sent as 3.
		data.writeInt(cmd.ordinal() + 1);
		data.writeInt(param);
		try {
			// 设置签名参数
			mMCtl.request(packageName, 4101, data, reply);
			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 信息读取
	 * @param cmd
	 * @param param
	 * @return 读取是否成功
	 */
	public boolean getSignParam(SignCmd cmd, IntegerBuffer param) {
		Precondition.checkNotNull(cmd, "cmd should't be null");
		Precondition.checkNotNull(param, "param should't be null");
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeByteArray(StringUtil.getGBK(deviceName));
			data.writeInt(cmd.ordinal() + 1);
			// 读取签名参数
			mMCtl.request(packageName, 4102, data, reply);
			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				// The value follows the status int; param is written only on success and left
				// unchanged otherwise.
				param.setData(reply.readInt());
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 获取签名信息
	 * @param cartographyData
	 * @param length
	 * @return 获取是否成功
	 */
	public boolean getSignData(BytesBuffer cartographyData, IntegerBuffer length) {
		Precondition.checkNotNull(cartographyData);
		Precondition.checkNotNull(length);

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeByteArray(StringUtil.getGBK(deviceName));
			// 获取签名数据
			mMCtl.request(packageName, 4103, data, reply);

			// The reply is laid out as a status int, a length int, then an optional byte array.
			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				int datalen = reply.readInt();
				if (length != null) {
					length.setData(datalen);
				}
				// With no trailing bytes, cartographyData is left unchanged while true is still
				// returned.
				if (reply.dataAvail() > 0) {
					cartographyData.setData(reply.createByteArray());
				}
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 数据类型转换
	 * @param bmpData bitmap字节数组
	 * @param jbigData 编码后的jbig数据
	 * @param dataNums 数据类型
	 * @return 转换是否成功
	 */
	public final boolean jbigCompression(byte[] bmpData, BytesBuffer jbigData, IntegerBuffer dataNums) {
		Precondition.checkNotEmpty(bmpData);
		Precondition.checkNotNull(jbigData);
		Precondition.checkNotNull(dataNums);

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// Only the bitmap bytes are sent; unlike the device calls, no device name precedes
			// them.
			data.writeByteArray(bmpData);
			// jbig压缩
			mMCtl.request(packageName, 4104, data, reply);
			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				int type = reply.readInt();
				// A type other than 0 or 1 leaves dataNums unchanged while the call still reports
				// success.
				switch (type) {
				case 0:
					dataNums.setData(DATA_TYPE_BMP);
					break;
				case 1:
					dataNums.setData(DATA_TYPE_PBM);
					break;
				default:
					break;
				}
				if (reply.dataAvail() > 0) {
					jbigData.setData(reply.createByteArray());
				}
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 解码Jbig数据
	 * @param jbigData Jbig数据
	 * @param addHead 数据类型 {@link #DATA_TYPE_BMP} 或 {@link #DATA_TYPE_PBM}
	 * @param bmpData 解码后的bmp数据 需要调用BitmapFactory#decodeByteArray方法
	 */
	public final boolean jbigDecompression(byte[] jbigData, int addHead, BytesBuffer bmpData) {
		Precondition.checkNotEmpty(jbigData);
		Precondition.checkNotNull(bmpData);
		// Only 0 (BMP) or 1 (PBM) is accepted, checked before any Parcel is obtained.
		if (addHead != DATA_TYPE_BMP && addHead != DATA_TYPE_PBM) {
			throw new IllegalArgumentException("dataType illegal");
		}
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeByteArray(jbigData);
			data.writeInt(addHead);
			// jbig解压
			mMCtl.request(packageName, 4105, data, reply);

			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				if (reply.dataAvail() > 0) {
					bmpData.setData(reply.createByteArray());
				}
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 协议机bitmap转换
	 * @param bmpData
	 * @param protocolPrinterData
	 * @return 转换是否成功
	 */
	public boolean transBitmapToPrinter(byte[] bmpData, BytesBuffer protocolPrinterData) {
		Precondition.checkNotEmpty(bmpData);
		Precondition.checkNotNull(protocolPrinterData);

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeByteArray(bmpData);
			// bitmap转打印数据
			mMCtl.request(packageName, 4106, data, reply);

			int callRet = reply.readInt();
			if (callRet == EM_SUCCESS) {
				if (reply.dataAvail() > 0) {
					protocolPrinterData.setData(reply.createByteArray());
				}
				return true;
			} else {
				return false;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * Receives event 2305 for one SignPanel at a time; the started flag and the bound panel let
	 * startSign refuse to share one listener between two devices.
	 */
	public static abstract class OnSignListener extends RemoteListener {
		public static final int ID = 2305;
		static final int RECONNECT = SignPanel.EM_RECONNECT;

		/**
		 * Holds the incoming Parcel while onListened runs and is reset to null at its end.
		 */
		Parcel dataListened;
		private SignPanel device;
		private boolean isStarted;

		public void setStarted(boolean started) {
			isStarted = started;
		}

		public boolean isStarted() {
			return isStarted;
		}

		public OnSignListener() {
			super();
		}

		public OnSignListener(PausableHandler handler) {
			super(handler);
		}

		@Override
		protected final void onListened(Parcel data) {
			dataListened = data;
			// The event carries a status int, then optionally a device name, mode and result
			// state; an event with no device name, or one for another device, is ignored.
			int ret = data.readInt();
			if (data.dataAvail() > 0) {
				String deviceName = data.readString();
				// 设备名相同时
				if (device.deviceName.equals(deviceName)) {
					// 每次只解绑定一次对应的回调
					stopSignLocal();
					// stopSignLocal runs before any callback, so a callback may call startSign
					// again without being stopped by its still-registered guard.
					if (ret == EM_SUCCESS) {
						int mode = data.readInt();
						int resultState = data.readInt();
						// Result states are dispatched only when mode equals EM_ERROR (1). For
						// example, status 0, mode 1 and state 138 call onTimeout; any other mode
						// or state calls nothing.
						if (mode == EM_ERROR) {
							if (resultState == EM_SUCCESS) {
								onSigned();
							} else if(resultState == EM_CANCEL) {
								onCancel();
							} else if(resultState == EM_TIMEOUT) {
								onTimeout();
							}
						}
					} else {
						// A non-zero status is passed unchanged to onFail, such as EM_SIGN_COMMERR
						// (51).
						onFail(ret);
					}
				}
			}
			dataListened = null;
		}

		@Override
		public void onDetached() {
			// Only the started flag is cleared here; the ServiceVariable registration stays until
			// stopSignLocal or one of the panel's stop calls removes it.
			synchronized (this) {
				setStarted(false);
			}
		}

		/** 停止线程锁监听事件 */
		private void stopSignLocal() {
			// Clears the started flag, then removes the registration saved under the bound panel's
			// current mOnSignListenerID and uninstalls it for that panel's package.
			SignPanel dev = this.device;
			synchronized (this) {
				setStarted(false);
			}
			Integer listenerId = ServiceVariable.removeListener(dev.mOnSignListenerID);
			if (listenerId == null) {
				return;
			}
			MasterController.getInstance().uninstallListener(dev.packageName, listenerId);
		}

		public SignPanel getSignPanel() {
			return device;
		}

		/**
		 * Set by startSign while holding the listener's lock, together with the started flag and
		 * package name.
		 */
		void setSignPanel(SignPanel device) {
			this.device = device;
		}

		@Override
		public final int getEventId() {
			// Matches the ID constant, 2305.
			return 2305;
		}

		/** 失败 */
		public abstract void onFail(int reason);

		/**
		 * 签名完成
		 */
		public abstract void onSigned();

		/**
		 * 签名被取消
		 */
		public abstract void onCancel();

		/**
		 * 签名超时
		 */
		public abstract void onTimeout();

	}
}
