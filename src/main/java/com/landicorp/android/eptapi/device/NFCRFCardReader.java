/*
 * Drives a contactless card reader through MasterController. Instances are cached per package and
 * device name. Opening, closing, LED control, UID reads and transparent commands are synchronous
 * requests: each sends the GBK device name first and reads an int status from the reply. Polling
 * is asynchronous. startPollCard registers an OnPollCardListener with ServiceVariable, keeping its
 * id in mOnSearchListenerID, and with MasterController. The result later arrives in onListened,
 * which filters by device name, unregisters the listener and calls onCardPass or onFail.
 * stopPollCard and removeInstance cancel a pending poll through the same id.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.ServiceVariable;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.Log;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 无接触智能卡容器。
 * <p/>
 * <p>
 * 此类封装了对无接触智能卡的相关操作，包括搜寻卡片、发送低层指令等操作。实例化对象时，请使用{@link
 * #getInstance(String)}，只需提供 读卡器证明即可。
 * <p/>
 * 例如：读取射频卡，则deviceName一般为"USERCARD"
 * </p>
 */
public class NFCRFCardReader
{
	/**
	 * Sent by openDevice as the open-mode argument that follows the device name.
	 */
	private static final int OPEN_MODE = 8;
	public static final int ERROR = 1;
	/*对应pos错误码的定义*/
	public static final int ERROR_NOTAGERR = 0x02;//taglost快取找不到此卡片
	public static final int ERROR_COLLERR= 0x14;  //timeout 超时未找到卡片
	public static final int ERROR_ABOLISH = 0x18;	//取消操作
	public static final int ERROR_ERRTYPE=0x19; //卡片不支持
	public static final int ERROR_MULTIERR=0xA4; //多卡错误
	public static final int ERROR_NOCARD = 0xA5;//检测不到卡
	public static final int ERROR_PARAM = 0x8B;//参数错误
	public static final int ERROR_CARDEXIST = 0xA6;  //卡在位，取消搜卡
	public static final int ERROR_CARD_TIMEOUT = 0xA7;  //卡在位，超时
	public static final int ERROR_TRANSERR = 0xA2 ;  //透传指令的错误
	public static final int ERROR_CARDNOACT= 0xB3;  //卡片未激活
	public static final int ERROR_DEVICE_DISABLE   = 141;


	/**
	 * Moudle日志对象
	 */
	static final Logger logger = Logger.getLogger(NFCRFCardReader.class);

	/**
	 * MOUDLE_TAG
	 */
	private static String TAG = "EPT-NFC";


	/**
	 * 所有示例化对象
	 */
	private static Map<String, Map<String, NFCRFCardReader>> sInstances = new HashMap<String, Map<String, NFCRFCardReader>>();
	private MasterController mMCtl;

	/**
	 * 设备名称
	 */
	private String deviceName = "USERCARD";

	/**
	 * 应用标识
	 */
	private String packageName;

	/**
	 * 搜卡的监听器ID
	 */
	private int mOnSearchListenerID = 0;

	/**
	 * 构造函数
	 *
	 * @param name 设备名称
	 */
	private NFCRFCardReader(String name)
	{
		mMCtl = MasterController.getInstance();
		deviceName = name;
	}

	private NFCRFCardReader()
	{
		this("USERCARD");
	}

	/**
	 * 单例模式。
	 */
	public static NFCRFCardReader getInstance(String name)
	{
		return getInstance(MasterController.getInstance().getDefaultAppName(), name);
	}

	/**
	 * Returns the reader stored under this package and device name, or creates one; repeated calls
	 * with the same pair return the same object.
	 */
	public static NFCRFCardReader getInstance(String packageName, String deviceName)
	{
		synchronized (sInstances)
		{
			if (sInstances.containsKey(packageName))
			{

				Map<String, NFCRFCardReader> mapIcCard = sInstances.get(packageName);

				if (mapIcCard == null)
				{
					mapIcCard = new HashMap<String, NFCRFCardReader>();
					NFCRFCardReader icCard = new NFCRFCardReader(deviceName);
					icCard.packageName = packageName;
					mapIcCard.put(deviceName, icCard);
					return icCard;
				}

				if (mapIcCard.get(deviceName) == null)
				{
					NFCRFCardReader icCard = new NFCRFCardReader(deviceName);
					icCard.packageName = packageName;
					mapIcCard.put(deviceName, icCard);
					return icCard;
				}

				return mapIcCard.get(deviceName);
			}

			Map<String, NFCRFCardReader> mapIcCard = new HashMap<String, NFCRFCardReader>();
			NFCRFCardReader icCard = new NFCRFCardReader(deviceName);
			icCard.packageName = packageName;
			mapIcCard.put(deviceName, icCard);
			sInstances.put(packageName, mapIcCard);

			return icCard;
		}
	}

	/**
	 * 打开读卡器。
	 * <p>
	 * 打开读卡器设备；使用读卡器前必须首先打开设备！
	 * </p>
	 *
	 * @return 打开成功返回true；失败则返回false。
	 */
	public boolean openDevice()
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try
		{
			byte[] name = StringUtil.getGBK(deviceName);
			data.writeByteArray(name);
			data.writeInt(OPEN_MODE);

			mMCtl.request(packageName, 3841, data, reply);
			// The status starts at -1, so an empty reply counts as failure; only status 0 gives
			// true.
			int errorcode = -1;
			if (reply.dataAvail() > 0)
			{
				errorcode = reply.readInt();
			}
			if (errorcode == 0)
			{
				return true;
			}
			else
			{
				return false;
			}

		}
		catch (RequestException e)
		{
			e.printStackTrace();
		}
		finally
		{
			data.recycle();
			reply.recycle();

		}
		// Reached only when the request threw a RequestException.
		return false;
	}

	/**
	 * 关闭读卡器。
	 * <p>
	 * 关闭读卡器设备！成功关闭后后不能再使用读卡器。
	 * </p>
	 */
	public void closeDevice()
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		byte[] name = StringUtil.getGBK(deviceName);

		try
		{
			data.writeByteArray(name);
			// The reply is not examined, and a RequestException is printed rather than thrown, so
			// the caller never learns whether closing worked.
			mMCtl.request(packageName, 3842, data, reply);

		}
		catch (RequestException e)
		{
			e.printStackTrace();
		}
		finally
		{
			data.recycle();
			reply.recycle();
		}

	}

	/**
	 * 搜寻读卡器所在范围内的卡片。
	 * <p>
	 * <p>
	 * 搜寻卡片时，读卡器始终保持在搜寻状态，除非搜到卡片，用户取消或者主动停止搜寻。
	 * </p>
	 * <p>
	 * 搜寻卡片之前，必须首先创建一个 {@link NFCRFCardReader.OnPollCardListener}的监听器，并实现其中的onCardPass()和onFail()
	 * 函数，它们将在找到卡片或者搜寻失败时被调用。搜寻被启动之后，如果要手动停止搜寻， 调用{@link #stopPollCard()}方法。
	 * </p>
	 *
	 * @param listener 搜寻监听器
	 * @throws RequestException
	 */
	public void startPollCard(OnPollCardListener listener) throws RequestException
	{
		Precondition.checkNotNull(listener);

		// A listener still registered under the last saved id means a poll is pending, so this
		// call only logs and starts nothing.
		if (ServiceVariable.getListener(mOnSearchListenerID) != null)
		{
			logger.error("### startPollCard has not finished! ###");
			return;
		}

		// The state check and update happen under the listener's lock. A listener already started
		// on another reader is rejected; restarting it on the same reader is allowed.
		synchronized (listener)
		{
			if (listener.isStarted() && listener.getReader() != this)
			{
				throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
			}
			listener.setReader(this);
			listener.setStarted(true);
			listener.setPackageName(packageName);
		}

		// The id is kept so that stopPollCard, removeInstance and the listener's own
		// stopSearchLocal can unregister it.
		mOnSearchListenerID = ServiceVariable.saveListener(listener);

		Parcel data = Parcel.obtain();

		byte[] name = StringUtil.getGBK(deviceName);
		data.writeByteArray(name);
		try
		{
			mMCtl.installListener(packageName, listener);
			// The listener takes the place of a reply parcel; the result is delivered later
			// through onListened instead of being returned here.
			mMCtl.request(packageName, 3844, data, listener);
		}
		catch (RequestException e)
		{
			// Clears the started flag and the registration before rethrowing, so a later
			// startPollCard is not refused by the pending-poll check.
			listener.stopSearchLocal();
			throw e;
		}
		finally
		{
			data.recycle();
		}
	}

	/**
	 * 停止搜寻卡片。
	 * <p>
	 * 如果搜寻已经找到卡片，则直接调用{@link OnPollCardListener}
	 * ，不会调用此方法停止搜寻。
	 * </p>
	 */
	public void stopPollCard()
	{
		// A null id means no poll is registered, for example after a result has already arrived,
		// so the call returns without sending the stop command.
		Integer installId = ServiceVariable.removeListener(mOnSearchListenerID);

		if (installId == null)
		{
			return;
		}

		// The listener is uninstalled locally before the stop command is sent to the device.
		mMCtl.uninstallListener(packageName, installId);

		Parcel data = Parcel.obtain();

		String name = deviceName;
		byte[] bName = StringUtil.getGBK(name);
		data.writeByteArray(bName);

		try
		{

			mMCtl.request(packageName, 3845, data);
		}
		catch (RequestException e)
		{
			e.printStackTrace();
		}
		finally
		{
			data.recycle();
		}

	}


	/**
	 * led的id
	 */
	public enum LEDID
	{
		/**
		 * The ordinal is sent to the device, so the order sets the values: YELLOW 0, BLUE 1, GREEN
		 * 2, RED 3. Reordering the constants changes what is sent.
		 */
		YELLOW, BLUE, GREEN, RED;
	}

	/**
	 * 控制设备上的(LED)发光二极管
	 *
	 * @param id    发光二极管
	 * @param state true,打开，false关闭
	 * @return 成功返回true,不成功返回false
	 */
	public boolean setLed(LEDID id, boolean state)
	{
		// A null id returns false without obtaining parcels or sending a request.
		if (id == null)
		{
			return false;
		}
		Parcel data = Parcel.obtain();

		Parcel reply = Parcel.obtain();
		byte[] name = StringUtil.getGBK(deviceName);
		data.writeByteArray(name);
		data.writeInt(id.ordinal());
		data.writeInt(state ? 1 : 0);
		int errorcode = -1;
		try
		{
			mMCtl.request(packageName, 3848, data, reply);
			errorcode = reply.readInt();
			// Only status 0 gives true; any other status, or a RequestException, gives false.
			if (errorcode == 0)
			{
				return true;
			}
		}
		catch (RequestException e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			data.recycle();
			reply.recycle();
		}
		return false;
	}

	/**
	 * 获取卡号
	 */
	public int getCardUid(BytesBuffer response) throws RequestException
	{
		// Null is rejected before any parcel is obtained, so nothing needs recycling on that path.
		if (response == null)
		{
			throw new IllegalArgumentException("response should't be null");
		}

		Parcel reply = Parcel.obtain();
		Parcel data = Parcel.obtain();
		byte[] name = StringUtil.getGBK(deviceName);
		int errorcode = -1;
		try
		{
			data.writeByteArray(name);
			mMCtl.request(packageName, 3847, data, reply);
			errorcode = reply.readInt();
			// response is changed only on status 0 with a payload, so callers must check the
			// returned code. A RequestException propagates after both parcels are recycled.
			if (errorcode == 0 && reply.dataAvail() > 0)
			{
				response.setData(reply.createByteArray());
			}
		}
		finally
		{
			data.recycle();
			reply.recycle();
		}

		return errorcode;
	}

	/**
	 * 向卡片透传指令。
	 *
	 * @param data     指令数据
	 * @param response 卡片应答
	 * @return 错误码，0表示成功
	 * @throws RequestException
	 */
	public int transparent(byte[] data, BytesBuffer response) throws RequestException
	{
		// The device name goes first, then the raw command bytes. On success the card's answer
		// replaces response's data; a failure status is only logged and returned.
		if (data == null || response == null)
		{
			throw new IllegalArgumentException("cmd and response should't be null");
		}

		Parcel reply = Parcel.obtain();
		Parcel send = Parcel.obtain();
		int errorcode = -1;
		byte[] name = StringUtil.getGBK(deviceName);
		try
		{
			send.writeByteArray(name);
			send.writeByteArray(data);
			mMCtl.request(packageName, 3846, send, reply);
			errorcode = reply.readInt();
			if (errorcode == 0)
			{
				if (reply.dataAvail() > 0)
				{
					response.setData(reply.createByteArray());
				}
			}
			else
			{
				Log.d(TAG, "transparent cmd fail, error:" + errorcode);
			}
		}
		finally
		{
			send.recycle();
			reply.recycle();
		}

		return errorcode;
	}

	/**
	 * 移除应用下所有读卡器实例，并卸载其搜卡监听器。
	 */
	public static void removeInstance(String packageName)
	{
		synchronized (sInstances)
		{
			if (sInstances.containsKey(packageName))
			{
				// The package's whole device map is removed, and each reader's pending poll
				// listener, if any, is unregistered. Readers with no registered poll are skipped.
				for (NFCRFCardReader reader : sInstances.remove(packageName).values())
				{
					if (reader != null)
					{
						Integer installId = ServiceVariable.removeListener(reader.mOnSearchListenerID);

						if (installId == null)
						{
							continue;
						}

						MasterController.getInstance().uninstallListener(reader.packageName, installId);
					}
				}
			}
		}
	}

	/**
	 * 搜寻射频卡的监听器类。
	 * <p>
	 * 当调用 {@link NFCRFCardReader#startPollCard(OnPollCardListener)}，必须提供OnPollCardListener
	 * ，创建一个新对象并实现onCardPass(),onFail()方法。相应的卡片上电时，设备将回调这些方法。
	 * </p>
	 */
	public static abstract class OnPollCardListener extends RemoteListener
	{
		public OnPollCardListener()
		{
			super();
		}

		/**
		 * 指定一个Handler对象 这个对象将负责调用onCardPass,onFail方法。
		 *
		 * @param handler
		 */
		public OnPollCardListener(PausableHandler handler)
		{
			super(handler);
		}

		/**
		 * 搜卡结果返回时，回调此方法。
		 */
		@Override
		protected final void onListened(Parcel parcel)
		{
			// The parcel is held in a field only while this callback runs and is cleared at the
			// end.
			dataListened = parcel;

			int errorCode = dataListened.readInt();

			if (errorCode == 0)//成功
			{
				//兼容NFC名字
				if (dataListened.dataAvail() > 0)
				{
					// When the event carries a name, a result for another device is ignored and
					// the listener stays registered. Example: a "USERCARD" reader receiving the
					// name "X" returns without calling onCardPass.
					String cardKey = dataListened.readString();

					if (!cardKey.equals(reader.deviceName))
					{
						return;
					}
				}
				// The registration is cleared before the user callback runs, so onCardPass may
				// start a new poll without being refused as still pending.
				stopSearchLocal();
				onCardPass();
			}
			else//fail
			{
				// Any nonzero status ends the poll the same way, and the raw code is passed on to
				// onFail.
				stopSearchLocal();
				onFail(errorCode);
			}

			dataListened = null;
		}

		private void stopSearchLocal()
		{
			NFCRFCardReader reader = this.reader;

			synchronized (this)
			{
				setStarted(false);
			}

			// Same unregistration as stopPollCard, but no stop command is sent to the device,
			// since the poll has already produced its result.
			Integer installId = ServiceVariable.removeListener(reader.mOnSearchListenerID);

			if (installId == null)
			{
				return;
			}

			MasterController.getInstance().uninstallListener(reader.packageName, installId);
		}

		/**
		 * Marks the listener as bound to a running poll; startPollCard uses it to reject sharing
		 * the listener between readers.
		 */
		private boolean isStarted;

		public void setStarted(boolean started)
		{
			this.isStarted = started;
		}

		public boolean isStarted()
		{
			return isStarted;
		}

		/**
		 * Set by startPollCard and used by onListened for the device-name filter and by
		 * stopSearchLocal for the id and package.
		 */
		private NFCRFCardReader reader;

		public NFCRFCardReader getReader()
		{
			return reader;
		}

		void setReader(NFCRFCardReader reader)
		{
			this.reader = reader;
		}

		/**
		 * 当搜卡被取消时，回调此方法。
		 */
		@Override
		public void onDetached()
		{
			// Only clears the started flag; the ServiceVariable registration is left unchanged.
			synchronized (this)
			{
				setStarted(false);
			}
		}

		/**
		 * Listener's event id;
		 */
		public static final int ID = 0x0801;

		/**
		 * Non-null only while onListened is running.
		 */
		Parcel dataListened;

		@Override
		public final int getEventId()
		{
			// Final, so every subclass reports the same event id to the listener framework.
			return ID;
		}

		/**
		 * 搜寻卡片（读卡操作）成功时调用。
		 */
		public abstract void onCardPass();

		/**
		 * 搜卡失败、超时、异常退出时，回调此函数。
		 *
		 * @param reason 失败原因
		 */
		public abstract void onFail(int reason);

	}



}
