/*
 * Shows one row per receipt type with its name, its description and a summary of the printers
 * bound to it. The constructor reads the row's format strings from resources once. For each row,
 * the summary names one chosen binding, adds that binding's tag when it is not a plain printer,
 * and adds the total count when there are several bindings. Row clicks go to an optional listener,
 * which receives that row's ReceiptInfo.
 */
package cn.quavedex.posmini.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.ReceiptInfo;
import cn.quavedex.posmini.util.Utils;

import com.px.print.api.to.PrinterBindDeviceTO;
import com.px.print.common.constant.PrinterEnum;
import com.px.print.common.constant.ReceiptType;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.PrintBillViewHolder> {
    private Context context;
    private List<ReceiptInfo> data;
    /**
     * These format strings are cached here so that binding a row does not read resources each
     * time; setSelectedPrinter fills them with String.format.
     */
    private String strPrintSelected;
    private String strPrintSelectedP2;
    private String strPrintSelectedSize;
    private String strPrintSelectedNone;
    /**
     * The listener is optional and is read when a click happens, so it can be set after rows are
     * already bound.
     */
    private ReceiptItemClickListener listener;

    public ReceiptListAdapter(Context context, List<ReceiptInfo> data) {
        this.data = data;
        this.context = context;
        strPrintSelected = context.getResources().getString(R.string.str_print_selected);
        strPrintSelectedP2 = context.getResources().getString(R.string.str_print_selected_p_2);
        strPrintSelectedSize = context.getResources().getString(R.string.str_print_selected_size);
        strPrintSelectedNone = context.getResources().getString(R.string.str_print_selected_none);
    }


    @NonNull
    @Override
    public PrintBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_print_bill, null, false);
        return new PrintBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrintBillViewHolder holder, int position) {
        // This guards against a null list or a position past its end; the holder then keeps
        // whatever text it showed before.
        if (data == null || position >= data.size()) {
            return;
        }
        ReceiptInfo info = data.get(position);
        ReceiptType receiptType = info.getReceiptType();
        holder.tvReceiptName.setText(receiptType.getName());
        holder.tvReceiptDescribe.setText(info.getReceiptDescribe());
        setSelectedPrinter(holder.tvReceiptSelectedPrinter, info.getReceiptPrinterBinds());
        // The lambda captures this row's ReceiptInfo, so a click reports the item bound here
        // without looking up the position again.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(info);
            }
        });
    }

    /**
     * Builds the printer summary. Example: binds [plain printer A, device B with tag T] makes
     * getFirstPrinter return B, so the text is selected(B) + P2(T) + size(2). A single plain
     * printer gives only selected(A). A list that Utils.isEmpty reports as empty shows the none
     * string.
     */
    private void setSelectedPrinter(TextView tvReceiptSelectedPrinter,
                                    ArrayList<PrinterBindDeviceTO> receiptPrinterBinds) {
        if (!Utils.isEmpty(receiptPrinterBinds)) {
            PrinterBindDeviceTO printerBindDeviceTO = getFirstPrinter(receiptPrinterBinds);
            StringBuilder stringBuilder = new StringBuilder();
            String firstPrinter = String.format(strPrintSelected, printerBindDeviceTO.getBindName());
            stringBuilder.append(firstPrinter);
            // The tag is appended only when the chosen binding's type differs from PRINTER.
            if (printerBindDeviceTO.getBindType() != PrinterEnum.BindType.PRINTER.getValue()) {
                stringBuilder.append(String.format(strPrintSelectedP2,
                        printerBindDeviceTO.getBindTag()));
            }
            int bindNum = receiptPrinterBinds.size();
            // The count suffix appears only with two or more bindings, and it counts all of them,
            // not just the one named.
            if (bindNum > 1) {
                stringBuilder.append(String.format(strPrintSelectedSize, bindNum));
            }
            tvReceiptSelectedPrinter.setText(stringBuilder.toString());
        } else {
            tvReceiptSelectedPrinter.setText(strPrintSelectedNone);
        }
    }

    // Prefers the first binding that is not a plain printer; falls back to the first entry.
    private PrinterBindDeviceTO getFirstPrinter(ArrayList<PrinterBindDeviceTO> receiptPrinterBinds) {
        // A single binding is returned as it is, whatever its type.
        if (receiptPrinterBinds.size() == 1) {
            return receiptPrinterBinds.get(0);
        } else {
            PrinterBindDeviceTO printerBindDeviceTO = null;
            for (PrinterBindDeviceTO deviceTO : receiptPrinterBinds) {
                if (deviceTO.getBindType() != PrinterEnum.BindType.PRINTER.getValue()) {
                    printerBindDeviceTO = deviceTO;
                    break;
                }
            }
            // When no binding other than a plain printer is found, the first entry is used.
            if (printerBindDeviceTO == null) {
                return receiptPrinterBinds.get(0);
            } else return printerBindDeviceTO;
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever Utils.isEmpty reports the list as empty.
        if (!Utils.isEmpty(data)) {
            return data.size();
        } else return 0;
    }

    /**
     * Holds the three text views, which are looked up once for each inflated row.
     */
    static class PrintBillViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReceiptName;
        public TextView tvReceiptDescribe;
        public TextView tvReceiptSelectedPrinter;

        public PrintBillViewHolder(@NonNull View itemView) {
            super(itemView);
            tvReceiptName = itemView.findViewById(R.id.tv_receipt_type_name);
            tvReceiptDescribe = itemView.findViewById(R.id.tv_receipt_describe);
            tvReceiptSelectedPrinter = itemView.findViewById(R.id.tv_receipt_selected_printer);
        }
    }

    /**
     * Passing null turns off click reporting, because each row's click handler checks for null.
     */
    public void setItemClickListener(ReceiptItemClickListener listener) {
        this.listener = listener;
    }

    public interface ReceiptItemClickListener {
        void itemClick(ReceiptInfo info);
    }
}
