/*
 * Binds each PxServerInfo into an item_pos row, showing a shortened description and the IP
 * address.
 */
package cn.quavedex.posmini.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.Utils;

import com.chen.login.PxServerInfo;

public class PosAdapter extends RecyclerAdapter<PxServerInfo> {

    @Override
    public int layout() {
        return R.layout.item_pos;
    }

    @Override
    public void onBindHolder(@NonNull RecyclerAdapter.VH holder, int position) {
        TextView name = (TextView) holder.getView(R.id.pos_name);
        TextView ip = (TextView) holder.getView(R.id.pos_ip);
        PxServerInfo info = mData.get(position);
        // The description is cut at its first underscore, e.g. "Front_Desk_2" shows as "Front".
        name.setText(getFirst(info.getDesc()));
        ip.setText(info.getIp());
    }

    // Part of the name before the first underscore
    public static String getFirst(String lanName) {
        // With no underscore the whole string comes back as the only element; split drops trailing
        // empty strings, so "__" yields an empty array with no s[0].
        String[] s = lanName.split("_");
        if (Utils.isEmpty(s)) {
            return "";
        }
        return s[0];
    }
}
