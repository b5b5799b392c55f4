/*
 * Shows a RecyclerView list of printer devices, each row with a name, a tag, a selection checkbox
 * and a test-print button. Rows come from printerDevices, while the chosen entries live in
 * printerBinds and are matched by bind id and bind type, not by object identity. Tapping a row's
 * selection area rewrites printerBinds and redraws every row, so each checkbox is recomputed from
 * that list in onBindViewHolder. Print taps go to a listener set through setPrintTestListener, and
 * callers read the final choice with getPrinterBinds.
 */
package cn.quavedex.posmini.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.CustomCheckBox;

import com.px.print.api.to.PrinterBindDeviceTO;

import java.util.ArrayList;

/**
 * description:  选择打印机adapter
 */
public class PrinterSelectAdapter extends RecyclerView.Adapter<PrinterSelectAdapter.PrintSelectViewHolder> {

    /**
     * Callback for a row's print button, receiving that row's device.
     */
    public interface PrintTestListener {
        void printTest(PrinterBindDeviceTO printerBind);
    }

    /**
     * Selected devices. The constructor keeps the caller's list itself, so a toggle clears and
     * refills that same list unless it was null.
     */
    private ArrayList<PrinterBindDeviceTO> printerBinds;
    /**
     * Devices to display, one row per element.
     */
    private ArrayList<PrinterBindDeviceTO> printerDevices;
    /**
     * May stay null, in which case print taps do nothing.
     */
    private PrintTestListener mPrintTestListener;

    public PrinterSelectAdapter(ArrayList<PrinterBindDeviceTO> printerBinds, ArrayList<PrinterBindDeviceTO> printerDevices) {
        this.printerBinds = printerBinds;
        this.printerDevices = printerDevices;
    }


    @NonNull
    @Override
    public PrintSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_printer_select, null, false);
        return new PrintSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PrintSelectViewHolder holder, int position) {
        // Guards against a null list or a position left over after the data shrank.
        if (printerDevices == null || position >= printerDevices.size()) {
            return;
        }
        final PrinterBindDeviceTO printerBind = printerDevices.get(position);
        holder.tvPrinterName.setText(printerBind.getBindName());

        holder.tvPrinterNo.setText(printerBind.getBindTag());

        // Checked state is derived from printerBinds on every bind, so a recycled view never keeps
        // another row's check mark.
        holder.cbSelectStatus.setChecked(isChecked(printerBind));

        // Hides the divider only under the last row: with 3 devices, position 2 has none and
        // positions 0 and 1 show it.
        if (position == printerDevices.size() - 1) {
            holder.vDivide.setVisibility(View.GONE);
        } else {
            holder.vDivide.setVisibility(View.VISIBLE);
        }

        // Flips the box at once, then setChecked replaces the selection. Checking this row drops
        // any other choice, and unchecking leaves the list empty.
        holder.vSelectStatus.setOnClickListener(view -> {
            boolean isChecked = holder.cbSelectStatus.isChecked();
            holder.cbSelectStatus.setChecked(!isChecked);
            setChecked(!isChecked, printerBind);
        });
        holder.tvPrint.setOnClickListener(view -> {
            if (mPrintTestListener != null) {
                mPrintTestListener.printTest(printerBind);
            }
        });
    }

    // Single selection: the list holds at most the one chosen printer
    private void setChecked(boolean isSelected, PrinterBindDeviceTO printerBind) {
        if (printerBinds == null) {
            printerBinds = new ArrayList<>();
        }
        printerBinds.clear();
        if (isSelected) {
            printerBinds.add(printerBind);

        }
        // Full refresh, so the previously checked row is rebound and now shows unchecked.
        notifyDataSetChanged();
    }

    public ArrayList<PrinterBindDeviceTO> getPrinterBinds() {
        return printerBinds;
    }

    /**
     * True when any selected entry has the same non-empty bind id and the same bind type. A null
     * device, a null or empty selection, or an entry with an empty id never matches.
     */
    public boolean isChecked(PrinterBindDeviceTO printerBind) {
        if (printerBind == null || Utils.isEmpty(printerBinds)) {
            return false;
        }
        for (PrinterBindDeviceTO printer : printerBinds) {
            if (!TextUtils.isEmpty(printer.getBindId()) && printer.getBindId().equals(printerBind.getBindId()) && printer.getBindType() == printerBind.getBindType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null or empty device list gives zero rows.
        return !Utils.isEmpty(printerDevices) ? printerDevices.size() : 0;
    }

    static class PrintSelectViewHolder extends RecyclerView.ViewHolder {
        public CustomCheckBox cbSelectStatus;
        public View tvPrint;
        public TextView tvPrinterName;
        public TextView tvPrinterNo;
        public TextView tvPrinterStatus;
        public View vSelectStatus;
        public View vDivide;

        public PrintSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            cbSelectStatus = (CustomCheckBox) itemView.findViewById(R.id.cb_printer_select_status);
            tvPrinterName = (TextView) itemView.findViewById(R.id.tv_printer_name);
            tvPrinterNo = (TextView) itemView.findViewById(R.id.tv_printer_no);
            tvPrinterStatus = (TextView) itemView.findViewById(R.id.tv_printer_local_status);
            vSelectStatus = itemView.findViewById(R.id.ll_printer_select_status);
            tvPrint = itemView.findViewById(R.id.tv_print);
            vDivide = itemView.findViewById(R.id.v_divide);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns print taps into no-ops.
     */
    public void setPrintTestListener(PrintTestListener listener) {
        mPrintTestListener = listener;
    }
}
