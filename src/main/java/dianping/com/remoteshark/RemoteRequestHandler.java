/*
 * Callback that receives a finished request and its response, on success or failure.
 */
package dianping.com.remoteshark;

public interface RemoteRequestHandler {
    void onRequestFinish(RemoteRequest request, RemoteResponse response);

    void onRequestFailed(RemoteRequest request, RemoteResponse response);
}
