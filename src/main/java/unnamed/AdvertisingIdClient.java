/*
 * Looks up the device's advertising ID from the Google Play services binder and caches it in a
 * static field. getAdvertisingId returns the cached value. When the cache is empty and the Play
 * Store package is installed, it starts a background thread that calls fetchAdvertisingInfo and
 * stores the result through setAdvertisingId, so the caller never waits. fetchAdvertisingInfo must
 * run off the main thread. It binds the service with an AdServiceConnection and blocks in
 * takeBinder until onServiceConnected passes the binder over. It then wraps the binder in
 * IAdvertisingIdService, which does raw Parcel transactions, and unbinds in a finally block.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdClient {

  /**
   * 谷歌广告Id
   */
  public static volatile String advertisingId = "";

  /**
   * 设置谷歌广告id
   */
  public static String setAdvertisingId(String id) {
    advertisingId = id;
    return advertisingId;
  }

  /**
   * 获取谷歌广告id
   */
  public static String getAdvertisingId(final Context context) {
    // An empty or null cache triggers a fetch, so each call made before a fetch stores a value
    // starts its own thread.
    if (TextUtils.isEmpty(advertisingId)) {
      try {
        // getPackageInfo throws when the package is not installed, and then no fetch is tried at
        // all.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
      } catch (Exception e) {
        return "";
      }
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.fetchAdvertisingInfo(context);
            AdvertisingIdClient.setAdvertisingId(AdvertisingIdClient.AdInfo.getId2(adInfo));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }).start();
      // While the fetch runs, the caller gets the four-letter string "null", not a null reference.
      // Later calls return the cached ID once the thread has stored it.
      return "null";
    } else {
      return advertisingId;
    }
  }

  public static final class AdInfo {

    public final String id1;

    /**
     * The second argument is discarded, so only the ID survives in the result.
     */
    public AdInfo(String arg, boolean ignored) {
      id1 = arg;
    }

    /**
     * 获取Id信息
     */
    public static String getId2(AdInfo obj) {
      return obj.id1;
    }
  }

  /**
   * AdService连接
   */
  public static final class AdServiceConnection implements ServiceConnection {

    /**
     * The first takeBinder call sets this, and a second call throws, so each connection hands out
     * its binder only once.
     */
    public boolean connected;

    /** 阻塞队列 */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public AdServiceConnection() {
      connected = false;
    }

    public IBinder takeBinder() throws InterruptedException {
      if (connected) {
        throw new IllegalStateException();
      }
      connected = true;
      // Blocks until onServiceConnected has put a binder into the queue.
      return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      try {
        // put blocks only when a binder is already queued and has not been taken.
        binderQueue.put(iBinder);
      } catch (InterruptedException unused) {
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
  }

  /**
   * 广告ID服务
   */
  public static final class IAdvertisingIdService implements IInterface {

    public IBinder binder;

    public IAdvertisingIdService(IBinder iBinder) {
      binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
      return binder;
    }

    /**
     * Sends the interface token with transaction code 1. readException rethrows any exception the
     * remote side wrote into the reply before the string is read. Both parcels are recycled even
     * when the call throws.
     */
    public String getId() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        binder.transact(1, data, reply, 0);
        reply.readException();
        return reply.readString();
      } finally {
        reply.recycle();
        data.recycle();
      }
    }

    /**
     * Sends the flag as an int with transaction code 2. Any nonzero reply int gives true and zero
     * gives false.
     */
    public boolean isLimitAdTrackingEnabled(boolean enabled) throws RemoteException {
      boolean result = true;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        data.writeInt(enabled ? 1 : 0);
        binder.transact(2, data, reply, 0);
        reply.readException();
        if (reply.readInt() == 0) {
          result = false;
        }
        return result;
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
  }

  /**
   * 获取广告id信息
   */
  public static AdInfo fetchAdvertisingInfo(final Context context) {
    try {
      // A thread without a looper has a null myLooper(), so worker threads pass this check.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalStateException("Cannot be called from the main thread");
      }
      try {
        // If the Play Store package is missing, this fails before any bind is attempted.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
      } catch (Exception e) {
        throw e;
      }
      AdServiceConnection connection = new AdServiceConnection();
      Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
      intent.setPackage("com.google.android.gms");
      // BIND_AUTO_CREATE = 1 （在绑定时自动创建 Service ）
      if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        throw new IOException("Google Play connection failed");
      }
      try {
        // Both remote calls finish before the finally block unbinds the connection.
        AdvertisingIdClient.IAdvertisingIdService service = new IAdvertisingIdService(connection.takeBinder());
        AdvertisingIdClient.AdInfo adInfo = new AdvertisingIdClient.AdInfo(service.getId(), service.isLimitAdTrackingEnabled(true));
        return adInfo;
      } catch (Exception exception) {
        throw exception;
      } finally {
        context.unbindService(connection);
      }
    } catch (Throwable throwable) {
      // Every throwable, including checked ones, leaves unchanged even though none is declared.
      throw AdvertisingIdClient.<RuntimeException>sneakyThrow(throwable);
    }
  }

  // 不声明受检异常而原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so the throwable passes through as is. The
    // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
    // the method end.
    throw (T) throwable;
  }
}
