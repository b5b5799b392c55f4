/*
 * Stand-in for the Sunmi customer-display SDK's send callback: the result of one packet sent to the
 * second screen (success with its task id, failure with a code and text, progress of a file).
 */
package sunmi.ds.callback;

public interface ISendCallback {

    void onSendSuccess(long taskId);

    void onSendFail(int errorCode, String errorInfo);

    void onSendProcess(long current, long total);
}
