/*
 * Receives a finished task's URL, file path, saved state and seek position on a worker thread.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

public interface TaskCallback {

    @WorkerThread
    void deliverResult(String url, String filePath, Bundle state, long seekPos);

}
