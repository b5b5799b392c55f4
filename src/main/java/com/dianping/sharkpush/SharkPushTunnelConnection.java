/*
 * Bridges one encrypted tunnel connection to its owning SharkPushTunnel. Incoming packets with
 * flag 151 are wrapped in an Android Message and posted to the tunnel, and outgoing messages with
 * what 150 are written as packets. Once the connection starts work, one self-rescheduling
 * heartbeat is installed that pings when needed and closes the connection on failure. Closing
 * unschedules it and notifies the tunnel. All timer work goes through the tunnel's scheduleRun and
 * unscheduleRun, and every method first asks PatchProxy, skipping its own body when PatchProxy
 * reports support.
 */
package com.dianping.sharkpush;

import android.os.Message;

import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel2.BaseTunnelConnection;
import com.dianping.nvnetwork.util.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicReference;

public class SharkPushTunnelConnection extends BaseTunnelConnection {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Heartbeat period in milliseconds, used both as the reschedule delay and as the idle
	 * threshold passed to checkNeedPing.
	 */
	private static final int DEFAULT_HEARTBEAT_TIME_INTERVAL = 30000;
	/**
	 * Holds the single heartbeat for this connection; it is null until notifyConnectionStartWork
	 * installs one.
	 */
	private AtomicReference<Runnable> heartbeatRunnableRef;
	private SharkPushTunnel tunnel;

	public SharkPushTunnelConnection(SharkPushTunnel tunnel, SocketAddress socketAddress) {
		super(socketAddress);
		// When PatchProxy reports support, the call goes to accessDispatch instead, and the fields
		// below stay unset.
		if (PatchProxy.isSupport(new Object[] { tunnel, socketAddress }, this, changeQuickRedirect, false, "8792a7a9b70976ebd16890ff1f27fed5", 6917529027641081856L, new Class[] { SharkPushTunnel.class, SocketAddress.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { tunnel, socketAddress }, this, changeQuickRedirect, false, "8792a7a9b70976ebd16890ff1f27fed5", new Class[] { SharkPushTunnel.class, SocketAddress.class }, Void.TYPE);
			return;
		}
		heartbeatRunnableRef = new AtomicReference<>();
		this.tunnel = tunnel;
	}

	@Override
	public void handlerDataPacketProtocol(SecureProtocolData data) throws Exception {
		if (PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, false, "0089517aeb47d733291f21ac446fa7ca", 4611686018427387904L, new Class[] { SecureProtocolData.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { data }, this, changeQuickRedirect, false, "0089517aeb47d733291f21ac446fa7ca", new Class[] { SecureProtocolData.class }, Void.TYPE);
			return;
		}
		// The base class handles the packet first. Only flag 151 is then forwarded, as a message
		// with what 4 whose obj is the packet's raw array.
		super.handlerDataPacketProtocol(data);
		if (data.flag == 151) {
			Message message = new Message();
			message.what = 4;
			message.obj = data.array;
			tunnel.postNotifyMessage(this, message);
		} else {
			Log.d("unsupported tunnel type " + data.flag);
		}
	}

	@Override
	public void notifyConnectionStartWork() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "860b4a91fe885fa8691e4260f7fa2977", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "860b4a91fe885fa8691e4260f7fa2977", new Class[0], Void.TYPE);
			return;
		}
		super.notifyConnectionStartWork();
		// Quick check that skips building a runnable when a heartbeat already exists; the
		// compareAndSet below is what settles races.
		if (heartbeatRunnableRef.get() == null) {
			// Reschedules itself and pings when the connection has been idle too long
			Runnable heartbeatRunnable = new Runnable() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void run() {
					if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22e0620667afe4892a2d2601fc07d8cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22e0620667afe4892a2d2601fc07d8cd", new Class[0], Void.TYPE);
						return;
					}
					// Rescheduling before the ping keeps the 30000 ms cadence even if
					// checkNeedPing or ping throws.
					tunnel.scheduleRun(this, DEFAULT_HEARTBEAT_TIME_INTERVAL);
					try {
						// Both the idle check and the ping can fail, and any failure closes the
						// connection.
						if (checkNeedPing(DEFAULT_HEARTBEAT_TIME_INTERVAL)) {
							try {
								ping();
							} catch (IOException e) {
								closeConnection();
							} catch (Exception e) {
								closeConnection();
							}
						}
					} catch (IOException e) {
						closeConnection();
					}
				}
			};
			// Only the caller that installs the runnable posts the what 1 message and starts the
			// timer, so repeated or concurrent start calls yield one heartbeat.
			if (heartbeatRunnableRef.compareAndSet(null, heartbeatRunnable)) {
				Message message = new Message();
				message.what = 1;
				tunnel.postNotifyMessage(this, message);
				tunnel.scheduleRun(heartbeatRunnable, DEFAULT_HEARTBEAT_TIME_INTERVAL);
			}
		}
	}

	@Override
	public void connectionClosed() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fb682fea25dbc351784f93cdb3e3713", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fb682fea25dbc351784f93cdb3e3713", new Class[0], Void.TYPE);
			return;
		}
		super.connectionClosed();
		// Stops the heartbeat if one was installed, then tells the tunnel with a what 2 message
		// followed by postBroke.
		Runnable runnable = heartbeatRunnableRef.get();
		if (runnable != null) {
			tunnel.unscheduleRun(runnable);
		}
		Message message = new Message();
		message.what = 2;
		tunnel.postNotifyMessage(this, message);
		tunnel.postBroke(this);
	}

	@Override
	public void scheduleRun(Runnable runnable, long time) {
		if (PatchProxy.isSupport(new Object[] { runnable, new Long(time) }, this, changeQuickRedirect, false, "b479f756602fc791e4baafaf076f55c7", 4611686018427387904L, new Class[] { Runnable.class, Long.TYPE }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { runnable, new Long(time) }, this, changeQuickRedirect, false, "b479f756602fc791e4baafaf076f55c7", new Class[] { Runnable.class, Long.TYPE }, Void.TYPE);
			return;
		}
		// Base-class timers share the tunnel's scheduler through this delegation.
		tunnel.scheduleRun(runnable, time);
	}

	@Override
	public void unscheduleRun(Runnable run) {
		if (PatchProxy.isSupport(new Object[] { run }, this, changeQuickRedirect, false, "c14be11359cf132c22eb0504d5316dd8", 4611686018427387904L, new Class[] { Runnable.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { run }, this, changeQuickRedirect, false, "c14be11359cf132c22eb0504d5316dd8", new Class[] { Runnable.class }, Void.TYPE);
			return;
		}
		tunnel.unscheduleRun(run);
	}

	public void notifyConnectionMessage(Message message) {
		boolean result = true;
		if (PatchProxy.isSupport(new Object[] { message }, this, changeQuickRedirect, false, "e20a7c04e773464c7acb8d9c1a928ea8", 4611686018427387904L, new Class[] { Message.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { message }, this, changeQuickRedirect, false, "e20a7c04e773464c7acb8d9c1a928ea8", new Class[] { Message.class }, Void.TYPE);
			return;
		}
		// Null messages and any what other than 150 are ignored.
		if (message != null && message.what == 150) {
			SecureProtocolData data = new SecureProtocolData();
			try {
				// An obj that is not a byte[] throws ClassCastException here, which clears result
				// so nothing is written.
				byte[] array = (byte[]) message.obj;
				data.flag = 150;
				data.isSecure = isPassEncrypt();
				data.source = array;
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
			if (result) {
				try {
					// A write failure closes the connection instead of propagating.
					write(data);

				} catch (IOException e) {
					closeConnection();
					e.printStackTrace();
				}
			}
		}
	}
}
