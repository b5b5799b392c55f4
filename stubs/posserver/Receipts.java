/*
 * Stand-in for the POS server (the cashier machine), which can't be had here: the receipts it
 * sends to the handhelds' printers in a print job (push 400), in the print SDK's ESC XML
 * template (text, line and br elements).
 */
package posserver;

import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

final class Receipts {
    private Receipts() {
    }

    /** A kitchen ticket of the dishes just ordered. */
    static String order(PosData data, PosState.Table t, ServerOrder sent) {
        StringBuilder b = head(data.shop.name, "点菜单");
        text(b, "桌台: " + t.displayName + "  人数: " + t.useNum);
        text(b, "单号: " + t.billId);
        line(b);
        dishes(b, sent);
        if (sent.getMemo() != null && !sent.getMemo().isEmpty()) {
            text(b, "备注: " + sent.getMemo());
        }
        return tail(b);
    }

    /** The guest's check before paying, with the amount due by the bill's arguments. */
    static String prePrint(PosData data, PosState.Table t, ServerOrder order, double due) {
        StringBuilder b = head(data.shop.name, "预结单");
        text(b, "桌台: " + t.displayName + "  单号: " + order.getBillId());
        line(b);
        dishes(b, order);
        line(b);
        text(b, "应收: " + money(due));
        return tail(b);
    }

    /** The receipt of a settled bill. */
    static String bill(PosData data, PosState.Settlement s) {
        StringBuilder b = head(data.shop.name, "结账单");
        text(b, "桌台: " + s.table.displayName + "  单号: " + s.order.getBillId());
        line(b);
        dishes(b, s.order);
        line(b);
        text(b, "应收: " + money(s.due));
        text(b, "实收: " + money(s.paid));
        text(b, "找零: " + money(Math.max(0, s.paid - s.due)));
        if (!data.shop.slogan.isEmpty()) {
            text(b, data.shop.slogan);
        }
        return tail(b);
    }

    static String test(PosData data) {
        StringBuilder b = head(data.shop.name, "打印测试");
        return tail(b);
    }

    private static void dishes(StringBuilder b, ServerOrder o) {
        SingleOrder[] foods = o.getFoods();
        if (foods != null) {
            for (SingleOrder f : foods) {
                if (f != null) {
                    text(b, f.getName() + "  x" + num(f.getNum()) + "  " + money(f.getNeed()));
                }
            }
        }
        ComboOrder[] combos = o.getComboFoods();
        if (combos != null) {
            for (ComboOrder f : combos) {
                if (f != null) {
                    text(b, f.getName() + "  x" + num(f.getNum()) + "  " + money(f.getNeed()));
                }
            }
        }
    }

    private static StringBuilder head(String shop, String title) {
        StringBuilder b = new StringBuilder("<receipt>");
        text(b, shop);
        text(b, title);
        text(b, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        line(b);
        return b;
    }

    private static String tail(StringBuilder b) {
        b.append("<br/><br/></receipt>");
        return b.toString();
    }

    private static void text(StringBuilder b, String s) {
        b.append("<text>").append(escape(s)).append("</text><br/>");
    }

    private static void line(StringBuilder b) {
        b.append("<line value=\"-\"/>");
    }

    private static String num(double n) {
        return n == Math.rint(n) ? String.valueOf((long) n) : String.valueOf(n);
    }

    private static String money(double m) {
        return String.format("%.2f", m);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
