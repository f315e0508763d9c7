/*
 * Binder-capable callback that receives the response info and result of a completed request.
 */
package unnamed;

import android.os.IInterface;

public interface AdRequestCallback extends IInterface {
    void onRequestComplete(ResponseInfo responseInfo, AdResult adResult);
}
