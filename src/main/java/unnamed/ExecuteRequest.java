/*
 * Remote task that, when executed, sends one request to the host's RemoteInterface. The request
 * carries an ad unit id, a source, the wrapped value, the immediate flag and the inherited
 * timeout.
 */
package unnamed;

import android.os.RemoteException;

public final class ExecuteRequest extends RemoteTask {
    public final RemoteHost owner;
    public final String adUnitId;
    public final String adSource;
    public final boolean immediate;
    public final Object value;

    public ExecuteRequest(RemoteHost remoteHost, String adUnitId, String adSource, Object value, boolean immediate) {
        super(remoteHost, true);
        this.owner = remoteHost;
        this.adUnitId = adUnitId;
        this.adSource = adSource;
        // The value is stored unwrapped and wrapped with ObjectWrapper only at execution.
        this.value = value;
        this.immediate = immediate;
    }

    @Override // unnamed.RemoteTask
    public final void execute() throws RemoteException {
        // The interface is fetched from the owning host when the task runs, not when it is built,
        // so it reflects whatever the host holds at that moment.
        RemoteInterface remoteInterface = RemoteHost.getRemoteInterface(this.owner);
        Validation.requireNonNull(remoteInterface);
        ((RemoteInterface) remoteInterface).executeRequest(this.adUnitId, this.adSource, ObjectWrapper.wrap(this.value), this.immediate, this.timeout);
    }
}
