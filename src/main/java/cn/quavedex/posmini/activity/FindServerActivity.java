/*
 * Searches for POS servers and lets the user pick one. On entry it calls PosPushManager.close and
 * ClientDataManager.closeAllClients, shows the version text, then hands LoginManager.scanServer to
 * execute. The success callback shows either the result list or a failure panel. Tapping a result
 * opens CheckConnectActivity for that server. The failure panel runs a guide carousel and offers a
 * rescan button and a manual IP entry button. A scan is started again whenever the activity
 * restarts or rescan is tapped, and each scan first hides both panels.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.PosAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.dialog.FullLoadingDialog;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PosPushManager;
import cn.quavedex.posmini.view.LinkGuideView;

import com.chen.login.PxServerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@ContentView(R.layout.activity_find_server)
public class FindServerActivity extends NewBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FindServerActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eb18f8d3afa621b1c6245328e7e997d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eb18f8d3afa621b1c6245328e7e997d", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Push and client connections are closed before the first scan, and the version shown is the
     * literal formatted into R.string.version; the loading dialog is only created here, never
     * shown.
     */
    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b69da6305f0c79fdac72b329e20da2dd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b69da6305f0c79fdac72b329e20da2dd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        PosPushManager.close();
        ClientDataManager.closeAllClients();
        setText(R.id.version, getString(R.string.version, "2.12.9"));
        mLoadingDialog = new FullLoadingDialog(this);
        scanPos();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e161444ab9640c51f345226fb501cb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e161444ab9640c51f345226fb501cb8", new Class[0], Void.TYPE);
            return;
        }
        // The superclass call comes first as the Android lifecycle requires, and the scan is then
        // repeated so returning to this screen shows a fresh result.
        super.onRestart();
        scanPos();
    }

    private void scanPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97f2e6095432448aea34b93be1066855", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97f2e6095432448aea34b93be1066855", new Class[0], Void.TYPE);
            return;
        }
        // Both panels are hidden and the carousel stopped up front; only the branch chosen by the
        // scan result reveals a panel again, and showFailView restarts the carousel.
        setVisible(R.id.result_panel, View.GONE);
        setVisible(R.id.fail_panel, View.GONE);
        LinkGuideView linkGuide = (LinkGuideView) findViewById(R.id.link_guide);
        linkGuide.stopCarousel();
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e77406c8997d844c4257586ea3fe9b6", 4611686018427387904L, new Class[0], ObjectData.class)) {
                return (ObjectData) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e77406c8997d844c4257586ea3fe9b6", new Class[0], ObjectData.class);
            }
            return new ObjectData<>(LoginManager.scanServer());
        }).success(object -> {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "5e3d2c438698e0f9f7629f8678916f26", 4611686018427387904L, new Class[]{ObjectData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "5e3d2c438698e0f9f7629f8678916f26", new Class[]{ObjectData.class}, Void.TYPE);
                return;
            }
            // An empty result goes to the failure view; the cast assumes scanServer yields a List.
            if (((List) object.object).isEmpty()) {
                showFailView();
            } else {
                // Passing through a HashSet merges entries that PxServerInfo's equals and hashCode
                // treat as equal, so a server reported twice becomes one row, and the row order
                // follows the set's iteration rather than the scan order.
                showResultView(new ArrayList<>(new HashSet((Collection) object.object)));
            }
        });
    }

    private void showResultView(final List<PxServerInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ab2f50d16e5b51c7b8ffcc369906542d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ab2f50d16e5b51c7b8ffcc369906542d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        setVisible(R.id.result_panel, View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Every successful scan attaches a new layout manager and a new adapter, replacing the
        // previous ones instead of updating them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PosAdapter posAdapter = new PosAdapter();
        recyclerView.setAdapter(posAdapter);
        posAdapter.setData(list);
        posAdapter.setOnItemClickListener((View itemView, int position) -> {
            if (PatchProxy.isSupport(new Object[]{list, itemView, position}, this, changeQuickRedirect, false, "ab6b2b7c924c8b46b0cc0b40b835ccd7", 4611686018427387904L, new Class[]{List.class, View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list, itemView, position}, this, changeQuickRedirect, false, "ab6b2b7c924c8b46b0cc0b40b835ccd7", new Class[]{List.class, View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // position is looked up in the captured list, the same one passed to setData, which
            // keeps the tapped row and the chosen server matched.
            PxServerInfo pxServerInfo = list.get(position);
            LogUtil.logI(TAG, "select:" + position + " " + pxServerInfo);
            // The connection check screen receives the PC name, whatever PosAdapter.getFirst
            // returns for the description, and the IP address.
            CheckConnectActivity.launch(this, pxServerInfo.getPcName(), PosAdapter.getFirst(pxServerInfo.getDesc()), pxServerInfo.getIp());
        });
    }

    private void showFailView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35cf03a706f90ee68647e35816e93e83", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35cf03a706f90ee68647e35816e93e83", new Class[0], Void.TYPE);
            return;
        }
        setVisible(R.id.fail_panel, View.VISIBLE);
        LinkGuideView linkGuide = (LinkGuideView) findViewById(R.id.link_guide);
        // The carousel runs only while the failure panel is up; the next scanPos stops it.
        linkGuide.startCarousel();
        linkGuide.setTitle(getString(R.string.not_found_pos));
        linkGuide.setSubTitle(getString(R.string.retry_connect_operate));
        // Rescan repeats the whole flow, including hiding this panel and stopping the carousel.
        onClick(R.id.rescan, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3c956d4411db7a4f1dd708fe9247a1a0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3c956d4411db7a4f1dd708fe9247a1a0", new Class[]{View.class}, Void.TYPE);
                return;
            }
            scanPos();
        });
        onClick(R.id.input_ip, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f5c6157f126c2e0638dca925f33920f0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f5c6157f126c2e0638dca925f33920f0", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Opens manual address entry as the route when discovery finds nothing.
            startActivity(InputIpActivity.class);
        });
    }
}
