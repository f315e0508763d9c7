/*
 * Task that, when run, fetches the service stored on the owner's host and notifies it of the given
 * activity, wrapped, with the task's elapsed timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class SetScreenTask extends RemoteTask {
    public final Activity activity;
    public final LifecycleCallbacks owner;

    public SetScreenTask(LifecycleCallbacks lifecycleCallbacks, Activity activity) {
        super(lifecycleCallbacks.host, true);
        this.owner = lifecycleCallbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is looked up at run time, so it must have been created on the host
        // beforehand.
        RemoteInterface remoteInterface = RemoteHost.getService(this.owner.host);
        Preconditions.checkNotNull(remoteInterface);
        remoteInterface.notifyActivity(ObjectWrapper.wrap(this.activity), this.elapsedTimestamp);
    }
}
