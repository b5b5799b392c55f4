/*
 * Sends commands to a fiscal device through the shared MasterController and returns the integer
 * status from the reply. Instances are cached per package name with the fixed device name
 * "fiscal", or per package and device name for "other" instances. Each I/O method builds an
 * anonymous CommandInvoker whose hooks write the method's arguments and read its result.
 * CommandInvoker frames every request with the GBK-encoded device name, reads the status first,
 * and maps an empty reply or a RequestException to 1.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 税控设备类。
 **/
public class Fiscal
{
	public static final int ERROR_NONE = 0;
	public static final int ERROR_FAIL = 1;
	public static final int ERROR_DEVICE_DISABLE   = 141;
	public static final int ERROR_NOTPERMIT = 134;//没有权限
	public static final int ERROR_ERRPARAM = 139;//错误参数

	static final Logger logger = Logger.getLogger(Fiscal.class);

	/**
	 * Holds one instance per package name, all using the device name "fiscal"; access is guarded
	 * by locking the map itself.
	 */
	private static Map<String, Fiscal> sInstances = new HashMap<String, Fiscal>();
	/**
	 * Two-level cache from package name to device name to instance, filled by getOtherInstance and
	 * separate from sInstances.
	 */
	private static Map<String, Map<String, Fiscal>> sOtherInstances = new HashMap<String, Map<String, Fiscal>>();
	private String deviceName = "fiscal";
	private MasterController mMCtl;

	/**
	 * Set by the factory methods right after construction and passed with every request so the
	 * service knows which application is calling.
	 */
	private String packageName;

	private Fiscal(String name)
	{
		mMCtl = MasterController.getInstance();
		deviceName = name;
	}

	private Fiscal()
	{
		this("fiscal");
	}

	public static Fiscal getInstance()
	{
		return getInstance(MasterController.getInstance().getDefaultAppName());
	}

	/**
	 * Returns the cached instance for this package or creates and stores one, so repeated calls
	 * with the same package return the same object.
	 */
	public static Fiscal getInstance(String packageName)
	{
		synchronized (sInstances)
		{
			if (sInstances.containsKey(packageName))
			{
				return sInstances.get(packageName);
			}

			Fiscal fiscal = new Fiscal();
			fiscal.packageName = packageName;
			sInstances.put(packageName, fiscal);
			return fiscal;
		}
	}

	public static synchronized Fiscal getOtherInstance(String deviceName)
	{
		return getOtherInstance(MasterController.getInstance().getDefaultAppName(), deviceName);
	}

	/**
	 * Example: calling this twice with ("a", "x") creates and stores the instance the first time
	 * and returns that same object the second time.
	 */
	public static synchronized Fiscal getOtherInstance(String packageName, String deviceName)
	{
		synchronized (sOtherInstances)
		{
			if (sOtherInstances.containsKey(packageName))
			{

				Map<String, Fiscal> mapFiscal = sOtherInstances.get(packageName);

				if (mapFiscal == null)
				{
					mapFiscal = new HashMap<String, Fiscal>();
					Fiscal fiscal = new Fiscal(deviceName);
					fiscal.packageName = packageName;
					mapFiscal.put(deviceName, fiscal);
					return fiscal;
				}

				if (mapFiscal.get(deviceName) == null)
				{
					Fiscal fiscal = new Fiscal(deviceName);
					fiscal.packageName = packageName;
					mapFiscal.put(deviceName, fiscal);
					return fiscal;
				}

				return mapFiscal.get(deviceName);
			}

			Map<String, Fiscal> mapFiscal = new HashMap<String, Fiscal>();
			Fiscal fiscal = new Fiscal(deviceName);
			fiscal.packageName = packageName;
			mapFiscal.put(deviceName, fiscal);
			sOtherInstances.put(packageName, mapFiscal);

			return fiscal;
		}
	}


	/**
	 * Drops both the default instance and every other-device instance of the package; later
	 * factory calls create new objects.
	 */
	public static void removeInstance(String packageName)
	{
		synchronized (sInstances)
		{
			if (sInstances.containsKey(packageName))
			{
				sInstances.remove(packageName);
			}
		}

		synchronized (sOtherInstances)
		{
			if (sOtherInstances.containsKey(packageName))
			{
				sOtherInstances.remove(packageName);
			}
		}
	}

	public int openDevice(final int mode)
	{
		return new CommandInvoker()
		{
			@Override
			protected void onRequest(Parcel data)
			{
				data.writeInt(mode);
			}
		}.execute(4609);
	}

	public int closeDevice()
	{
		return new CommandInvoker()
		{
		}.execute(4610);
	}

	public int readData(final int readsize, final BytesBuffer readbuf)
	{
		Precondition.checkNotNull(readbuf);

		return new CommandInvoker()
		{
			@Override
			protected void onRequest(Parcel data)
			{
				data.writeInt(readsize);
			}

			@Override
			protected void onResponse(Parcel reply)
			{
				// Runs after the status has been read, whether or not that status is zero.
				readbuf.setData(reply.createByteArray());
			}
		}.execute(4611);
	}

	public int writeData(final byte[] writebuf)
	{
		Precondition.checkNotNull(writebuf);

		return new CommandInvoker()
		{
			@Override
			protected void onRequest(Parcel data)
			{
				data.writeByteArray(writebuf);
			}
		}.execute(4612);
	}

	/**
	 * Sends writebuf and readsize in one request, and the returned bytes replace readbuf's data.
	 */
	public int writeRead(final byte[] writebuf, final int readsize, final BytesBuffer readbuf)
	{
		Precondition.checkNotNull(writebuf);
		Precondition.checkNotNull(readbuf);

		return new CommandInvoker()
		{
			@Override
			protected void onRequest(Parcel data)
			{
				data.writeByteArray(writebuf);
				data.writeInt(readsize);
			}

			@Override
			protected void onResponse(Parcel reply)
			{
				readbuf.setData(reply.createByteArray());
			}
		}.execute(4613);
	}


	private abstract class CommandInvoker
	{
		public final int execute(int cmd)
		{
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			try
			{

				// The device name always goes first so that every command's payload starts with
				// it, ahead of the fields the hooks add.
				byte[] name = StringUtil.getGBK(deviceName);

				data.writeByteArray(name);

				onRequest(data);
				mMCtl.request(packageName, cmd, data, reply);

				// An empty reply has no status to read, so it is reported as 1, the same value as
				// ERROR_FAIL.
				if (reply.dataAvail() == 0)
				{
					logger.error("CommandInvoker | reply data error!");
					return 1;
				}

				// The status is read before onResponse so that the parcel is positioned at the
				// payload when the hook reads it.
				int err = reply.readInt();
				onResponse(reply);

				return err;

			}
			catch (RequestException e)
			{
				e.printStackTrace();
				return 1;
			}
			finally
			{
				// Both parcels are recycled on every path, including early returns and exceptions.
				data.recycle();
				reply.recycle();
			}
		}

		protected void onRequest(Parcel data)
		{
		}

		protected void onResponse(Parcel reply)
		{
		}
	}
}
