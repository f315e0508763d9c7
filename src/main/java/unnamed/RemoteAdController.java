/*
 * Presents a remote ad service as a NativeAd. The constructor fetches listener binders from the
 * service and wraps each one locally. destroy, response info and paid-event registration are
 * forwarded across the binder. Every remote call catches RemoteException and only logs it, so a
 * failure leaves a list short or empty or returns null rather than throwing.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class RemoteAdController extends NativeAd {
    public final RemoteAdService remote;
    public final List<Object> extraListeners = new ArrayList();
    public final List<Listener> listeners = new ArrayList();

    public RemoteAdController(RemoteAdService remoteAdService) {
        this.remote = remoteAdService;
        // Items that are not IBinders, or for which asInterface gives null, are skipped without
        // notice.
        try {
            List<Object> list = remoteAdService.getListeners();
            if (list != null) {
                for (Object item : list) {
                    RemoteCallback remoteCallbackStub = null;
                    if (item instanceof IBinder) {
                        remoteCallbackStub = RemoteCallbackStub.asInterface((IBinder) item);
                    }
                    if (remoteCallbackStub != null) {
                        this.listeners.add(new RemoteCallbackListener(remoteCallbackStub));
                    }
                }
            }
        } catch (RemoteException e) {
            Logger.d("", e);
        }
        // Each group is fetched in its own try block, so a failure in one leaves the others to
        // load.
        try {
            List<Object> extraList = this.remote.getExtraListeners();
            if (extraList != null) {
                for (Object extraItem : extraList) {
                    RemoteListener remoteListenerStub = null;
                    if (extraItem instanceof IBinder) {
                        remoteListenerStub = RemoteListenerStub.asInterface((IBinder) extraItem);
                    }
                    if (remoteListenerStub != null) {
                        this.extraListeners.add(new RemoteListenerWrapper(remoteListenerStub));
                    }
                }
            }
        } catch (RemoteException e) {
            Logger.d("", e);
        }
        try {
            RemoteCallback callback = this.remote.getCallback();
            if (callback != null) {
                new RemoteCallbackListener(callback);
            }
        } catch (RemoteException e) {
            Logger.d("", e);
        }
        try {
            if (this.remote.getEventListener() != null) {
                new RemoteEventWrapper(this.remote.getEventListener());
            }
        } catch (RemoteException e) {
            Logger.d("", e);
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final void destroy() {
        try {
            // A failed remote destroy is only logged, and no exception reaches the caller.
            this.remote.destroy();
        } catch (RemoteException e) {
            Logger.d("", e);
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    @Nullable
    public final Object getResponseInfo() {
        // Stays null when the remote call throws, in line with the @Nullable return.
        ResponseInfo responseInfo = null;
        try {
            responseInfo = this.remote.getResponseInfo();
        } catch (RemoteException e) {
            Logger.d("", e);
        }
        return responseInfo;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final void setOnPaidEventListener(@Nullable OnPaidEventListener onPaidEventListener) {
        try {
            // A null listener is still wrapped and sent rather than skipped.
            this.remote.setPaidEventListener(new PaidEventWrapper(onPaidEventListener));
        } catch (RemoteException e) {
            Logger.d("Failed to setOnPaidEventListener", e);
        }
    }
}
