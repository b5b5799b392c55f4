package cn.quavedex.posmini.bean;

/**
 * One option of the table list's state filter: its dot icon, its name, the table state it keeps
 * and whether any table is in that state.
 */
public class TableFilterStatus {
    private final int symbolIcon;
    private final String statusName;
    private final int status;
    /**
     * Fixed at construction; when table states change, build new options.
     */
    private final boolean enable;

    public TableFilterStatus(int symbolIcon, String statusName, int status, boolean enable) {
        this.symbolIcon = symbolIcon;
        this.statusName = statusName;
        this.status = status;
        this.enable = enable;
    }

    public int getSymbolIcon() {
        return symbolIcon;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEnable() {
        return enable;
    }
}
