// Stand-in for the print app's socket message types (their package is not in the tree), written from
// the print SDK's socket client that sends and reads them.
package com.sankuai.data;

/**
 * What a socket message is about, by its action number; an unknown number is UNKNOWN.
 */
public enum SocketActionEnum {
    UNKNOWN(0),
    ADD_PRINT_JOB(1),
    PRINTER_STATUS_CHANGE(2),
    PRINTJOB_STATUS_CHANGE(3);

    private final int action;

    SocketActionEnum(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public static SocketActionEnum fromAction(int action) {
        for (SocketActionEnum e : values()) {
            if (e.action == action) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
