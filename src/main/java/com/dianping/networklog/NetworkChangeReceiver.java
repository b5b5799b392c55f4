/*
 * Reacts to connectivity-change broadcasts. Once an active network is connected again, it takes
 * the pending upload records from UploadManager and passes each record's fields to Logan.s, with
 * true as the sixth argument.
 */
package com.dianping.networklog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    public NetworkChangeReceiver() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c889038890de75387f790148734f734", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c889038890de75387f790148734f734", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "440910006224678baef9295880b3c705", 6917529027641081856L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "440910006224678baef9295880b3c705", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // Broadcasts with any other action are ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            final ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // An exception from the connectivity lookup or from passing the records on is printed,
            // and the records after it are not passed on.
            try {
                NetworkInfo info = manager.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network; a network that is present
                // but not connected is skipped as well.
                if (info != null && info.isConnected()) {
                    // network is back: resend the uploads that are still pending
                    List<UploadRecord> list = UploadManager.getInstance().getPendingRecords();
                    for (UploadRecord record : list) {
                        Logan.s(record.dates, record.userId, record.environment, record.tag,
                                record.content, true, record.extra);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
