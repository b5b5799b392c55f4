/*
 * Binds each PxServerInfo to a row showing its IP address and PC name, hiding whichever of the two
 * is empty.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;
import cn.quavedex.posmini.util.StringUtil;

import com.chen.login.PxServerInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FindServerAdapter extends CommonAdapter<PxServerInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FindServerAdapter(Context context, List<PxServerInfo> mList) {
        super(context, mList);
    }


    @Override
    public void convert(ViewHolder holder, PxServerInfo info, int i) {

        TextView tvIp = (TextView) holder.getView(R.id.tv_ip);
        // Each field sets its visibility in both branches, so a row whose views last showed an
        // entry with that field empty makes the label visible again.
        if (StringUtil.isEmpty(info.getIp())) {
            tvIp.setVisibility(View.GONE);
        } else {
            tvIp.setVisibility(View.VISIBLE);
            tvIp.setText(info.getIp());
        }
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // Same rule for the PC name; with both fields empty the row shows neither label.
        if (StringUtil.isEmpty(info.getPcName())) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(info.getPcName());
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_find_server;
    }
}
