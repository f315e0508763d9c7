/*
 * Background task that creates the measurement service through its host and initializes it with
 * the context, version values, identifiers and parameters. Identifiers are passed only when the
 * host reports the app id and origin as scoped. Any exception from these steps goes to the host's
 * error reporter instead of escaping.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.zzz;

public final class MeasurementInitTask extends RemoteTask {
    public final String appId;
    public final Context context;
    public final String origin;
    public final Bundle params;
    public final RemoteHost service;

    public MeasurementInitTask(RemoteHost remoteHost, String str, String str2, Context context, Bundle bundle) {
        super(remoteHost, true);
        this.service = remoteHost;
        this.appId = str;
        this.origin = str2;
        this.context = context;
        this.params = bundle;
    }

    @Override
    public final void execute() {
        String str;
        String str2;
        String str3;
        try {
            // When the check passes, origin, app id and the host's tag are sent on; otherwise all
            // three are sent as null.
            if (RemoteHost.isScoped(this.service, this.appId, this.origin)) {
                String str4 = this.origin;
                str2 = this.appId;
                str3 = RemoteHost.getTag(this.service);
                str = str4;
            } else {
                str = null;
                str2 = null;
                str3 = null;
            }
            Preconditions.checkNotNull(this.context);
            RemoteHost remoteHost = this.service;
            // The created service is stored on the host, so later tasks read it from there.
            RemoteHost.setService(remoteHost, remoteHost.createService(this.context, true));
            // A null service means initialization is skipped.
            if (RemoteHost.getService(this.service) == null) {
                RemoteHost.getTag(this.service);
            } else {
                int a = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
                int b = DynamiteModule.b(this.context, "com.google.android.gms.measurement.dynamite");
                // Passes the larger of a and b and whether b is below a, e.g. a=5, b=3 gives 5 and
                // true.
                zzz initParams = new zzz(39065L, Math.max(a, b), b < a, str3, str2, str, this.params, ResourceUtils.getResourcePackageName2(this.context));
                RemoteInterface remoteInterface = RemoteHost.getService(this.service);
                Preconditions.checkNotNull(remoteInterface);
                // Uses the timestamp field inherited from RemoteTask.
                remoteInterface.initialize(ObjectWrapper.wrap(this.context), initParams, this.timestamp);
            }
        } catch (Exception e) {
            RemoteHost.reportError(this.service, e, true, false);
        }
    }
}
