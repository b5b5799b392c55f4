/*
 * Walks a ServerOrder through hooks that subclasses override, in a fixed order: startOrder, then
 * startFoods and processFood for each single food, then startComboFoods, processComboFood and
 * processComboDetail for combos, and endOrder last. The start hooks and processComboFood can
 * return false to skip their part. Every hook in this base does nothing or returns true.
 */
package com.px.order;

public class ServerOrderTravoler {
    protected final ServerOrder order;

    public ServerOrderTravoler(ServerOrder order) {
        this.order = order;
    }

    /**
     * Final so the call order stays fixed. A null order returns before any hook, but endOrder
     * still runs when startOrder returns false.
     */
    public final void processOrder() {
        if (order == null) {
            return;
        }

        if (startOrder()) {
            SingleOrder[] soes = order.getFoods();
            if (soes != null && startFoods(soes)) {
                for (int i = 0, length = soes.length; i < length; i++) {
                    SingleOrder so = soes[i];

                    // Single foods are passed on without a null check, so processFood may receive
                    // null entries, while null combos are skipped.
                    processFood(i, so);
                }
            }

            ComboOrder[] coes = order.getComboFoods();
            if (coes != null && startComboFoods(coes)) {
                for (int i = 0, length = coes.length; i < length; i++) {
                    ComboOrder co = coes[i];
                    if (co == null) {
                        continue;
                    }

                    // A false result skips this combo's details.
                    if (!processComboFood(i, co)) {
                        continue;
                    }

                    SingleOrder[] list = co.getDetails();
                    if (list == null || list.length == 0) {
                        continue;
                    }

                    // Each detail of the combo reaches processComboDetail.
                    for (int index = 0; index < list.length; index++) {
                        processComboDetail(co, index, list[index]);
                    }
                }
            }
        }

        endOrder();
    }

    protected void endOrder() {
    }

    /**
     * Always 0 here; overriding it lets a subclass report a result after processOrder.
     */
    public int getRet() {
        return 0;
    }

    protected void processComboDetail(ComboOrder co, int index, SingleOrder detail) {

    }

    protected boolean processComboFood(int index, ComboOrder co) {
        return true;
    }

    protected void processFood(int index, SingleOrder so) {
    }

    protected boolean startComboFoods(ComboOrder[] coes) {
        return true;
    }

    protected boolean startFoods(SingleOrder[] soes) {
        return true;
    }

    protected boolean startOrder() {
        return true;
    }
}
