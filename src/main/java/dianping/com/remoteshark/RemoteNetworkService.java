/*
 * Declares the calls for running a remote request, returning a RemoteResponse as an Observable,
 * through a handler, or synchronously, and for aborting it.
 */
package dianping.com.remoteshark;

import rx.Observable;

public interface RemoteNetworkService {

    void abort(RemoteRequest request);

    Observable<RemoteResponse> exec(RemoteRequest request);

    void exec(RemoteRequest request, RemoteRequestHandler requestHandler);

    RemoteResponse execSync(RemoteRequest request);
}
