/*
 * Shows each File of a list as a row holding its name with .log removed, or 未知 when the name is
 * null.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.CommonAdapter;
import cn.quavedex.posmini.base.ViewHolder;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

public class FileAdapter extends CommonAdapter<File> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FileAdapter(Context context, List<File> mList) {
        super(context, mList);
    }

    @Override
    public void convert(ViewHolder holder, File item, int i) {
        String filename = item.getName();
        if (filename != null) {
            // replace drops every occurrence, not only a trailing one: app.log becomes app, and
            // a.log.log becomes a.
            filename = filename.replace(".log", "");
            holder.setText(R.id.file, filename);
        } else {
            holder.setText(R.id.file, "未知");
        }
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.item_file;
    }
}
