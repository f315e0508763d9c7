/*
 * Wraps the Play Billing client for one activity. The constructor connects, and a successful setup
 * notifies the listener and then queries subscription purchases. Purchase results flow through
 * onPurchasesUpdated into handlePurchase, which checks the signature, acknowledges the purchase
 * and adds it to the shared purchases list before the listener receives the list. queryAndLaunch
 * looks up product details through either the product-details API or the older SkuDetails API,
 * then launches the purchase flow in a runnable that runWhenConnected defers until a connection
 * exists. Failures are announced as a local "purchase_fail" broadcast, and destroy drops the
 * client, activity and listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.game.PopStars.PopApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * As the client's PurchasesUpdatedListener, this object receives every purchase flow result in
 * onPurchasesUpdated.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public PurchaseListener listener;
    /**
     * Set only by the setup and disconnect callbacks. runWhenConnected reads it to decide whether
     * to reconnect first.
     */
    public boolean isConnected;
    /**
     * Collects verified purchases across calls; only refreshPurchases clears it. The listener
     * receives this same list object, not a snapshot.
     */
    public final List<Purchase> purchases = new ArrayList<>();
    public Activity activity;
    /**
     * Result code of the most recent connectAndRun setup attempt.
     */
    public int responseCode;

    public BillingManager(Activity activity, PurchaseListener purchaseListener) {
        this.activity = activity;
        this.listener = purchaseListener;
        // The library requires enablePendingPurchases before build, and setListener routes flow
        // results back to this object.
        billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases().build();
        // If setup does not return OK, isConnected stays false and the next runWhenConnected opens
        // a fresh connection.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isConnected = true;
                    if(listener != null)   listener.onBillingConnected();
                    querySubscriptions();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isConnected = false;
            }
        });
    }

    /**
     * When connected, the runnable runs at once on the caller's thread. Otherwise it runs later
     * inside the setup callback, and only if that setup returns OK.
     */
    public final void runWhenConnected(Runnable runnable) {
        if (isConnected) {
            runnable.run();
        } else {
            connectAndRun(runnable);
        }
    }

    /**
     * A bad signature returns before the list is touched. Purchases in other states, such as
     * pending, are still added; only acknowledgement is limited to PURCHASED.
     */
    public final void handlePurchase(Purchase purchase) {
        if (!isSignatureValid(purchase.getOriginalJson(), purchase.getSignature())) {
            String sb = "Got a purchase: " +
                    purchase +
                    "; but signature is bad. Skipping...";
            return;
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // Acknowledgement is asynchronous; the purchase joins the list without waiting for
                // its result.
                billingClient.acknowledgePurchase(build, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                    }
                });
            }
        }
        String sb2 = "Got a verified purchase: " + purchase;
        purchases.add(purchase);
    }

    /**
     * Same lookup and launch as queryAndLaunch, with no list of older SKUs.
     */
    public void queryProduct(String sku, String type) {
        queryAndLaunch(sku, null, type);
    }

    /**
     * The result of the isFeatureSupported check decides the path: OK uses the product-details
     * API, anything else uses the SkuDetails query. Each returned detail gets its own launch
     * runnable.
     */
    public void queryAndLaunch(final String sku, final ArrayList<String> skus, final String type) {
        if (billingClient.isFeatureSupported("fff").getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<QueryProductDetailsParams.Product> queryProducts = new ArrayList();
            QueryProductDetailsParams.Product product1 = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(type)
                    .build();
            queryProducts.add(product1);
            QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(queryProducts)
                    .build();
            billingClient.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    // A non-OK result or a null list ends here silently, with no failure
                    // broadcast.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                        for (ProductDetails productDetails : productDetailsList) {
                            PurchaseRunnable purchaseRunnable = new PurchaseRunnable(productDetails, sku, skus, type);
                            runWhenConnected(purchaseRunnable);
                        }
                    }
                }
            });
        } else {
            List<String> productList = new ArrayList<>();
            productList.add(sku);
            SkuDetailsParams skuDetailsParams = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(productList)
                    .setType(type)
                    .build();
            billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> list) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (SkuDetails skuDetails : list) {
                            LaunchPurchaseRunnable launchPurchaseRunnable = new LaunchPurchaseRunnable(skuDetails, sku, skus, type);
                            runWhenConnected(launchPurchaseRunnable);
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears the list and replays the query through onPurchasesUpdated, so afterwards the list
     * holds only this query's verified purchases. After destroy, or on a non-OK result, the
     * existing list is left as it was.
     */
    public final void refreshPurchases(BillingResult billingResult, List<Purchase> list) {
        if (this.billingClient != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.purchases.clear();
            onPurchasesUpdated(billingResult, list);
        }
    }

    /**
     * Queries only the "subs" product type. An exception thrown while starting the query is
     * reported as an analytics event and is not rethrown.
     */
    public void querySubscriptions() {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                try {
                    billingClient
                            .queryPurchasesAsync(QueryPurchasesParams
                                    .newBuilder()
                                    .setProductType("subs")
                                    .build(), new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                                    refreshPurchases(billingResult, list);
                                }
                            });
                } catch (Exception exception) {
                    MobclickAgent.onEvent(activity, "prime_one_time_pay_error");
                }
            }
        });
    }

    /**
     * Each call starts a new connection attempt. The runnable runs only when setup returns OK.
     */
    public void connectAndRun(final Runnable runnable) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    isConnected = true;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                if (runnable != null && (runnable instanceof PurchaseRunnable)) {
                    try {
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("purchase_fail"));
                    } catch (Exception unused) {
                    }
                }
                // Stored after the runnable has had its chance to run, so it reflects this
                // attempt.
                BillingManager.this.responseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                isConnected = false;
            }
        });
    }

    /**
     * An IOException from verification counts as an invalid signature, and handlePurchase then
     * skips the purchase.
     */
    public final boolean isSignatureValid(String str, String str2) {
        try {
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", str, str2);
        } catch (IOException e) {
            String sb = "Got an exception trying to validate a purchase: "
                    + e;
            return false;
        }
    }

    /**
     * Launches the SkuDetails-based flow on the stored activity. A non-OK launch code broadcasts
     * "purchase_fail", and any exception is swallowed so the query callback that scheduled it is
     * not interrupted.
     */
    public class LaunchPurchaseRunnable implements Runnable {
        public SkuDetails productDetails;
        public ArrayList<String> oldSkus;

        public LaunchPurchaseRunnable(SkuDetails productDetails, String sku, ArrayList<String> skus, String type) {
            this.productDetails = productDetails;
            this.oldSkus = skus;
        }

        @Override
        public void run() {
            try {
                StringBuilder sb = new StringBuilder("Launching in-app purchase flow. Replace old SKU? ");
                sb.append(this.oldSkus != null);
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(productDetails)
                        .build();
                int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();
                String str = "run: responseCOde,,," + responseCode;
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("purchase_fail"));
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Launches the product-details flow. The type "inapp" needs only the details. Every other type
     * is treated as a subscription and uses the first offer's token, so details without offers
     * throw inside the try and nothing is launched.
     */
    public class PurchaseRunnable implements Runnable {
        public String type;
        public ProductDetails purchase;

        public PurchaseRunnable(ProductDetails purchase, String sku, ArrayList<String> skuList, String type) {
            this.purchase = purchase;
            this.type = type;
        }

        @Override
        public void run() {
            try {
                BillingResult responseCode;
                if (type.equals("inapp")) {
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(this.purchase)
                            .build();
                    productDetailsParamsList.add(productDetailsParams);
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    responseCode = billingClient.launchBillingFlow(activity, billingFlowParams);
                    if (responseCode != null && responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        // Unlike LaunchPurchaseRunnable, a failed launch here shows a toast
                        // instead of sending a broadcast.
                        Toast.makeText(activity, "Billing is not available in your device", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String str = purchase.getSubscriptionOfferDetails().get(0).getOfferToken();
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(this.purchase)
                            .setOfferToken(str)
                            .build();
                    productDetailsParamsList.add(productDetailsParams);
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
                    responseCode = billingClient.launchBillingFlow(activity, billingFlowParams);
                    if (responseCode != null && responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Toast.makeText(activity, "Billing is not available in your device", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The client is ended and dropped only if it reports ready; otherwise it is kept. A null
     * billingClient makes later refreshPurchases calls do nothing.
     */
    public void destroy() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * onBillingConnected fires after a successful first setup; onPurchasesLoaded receives the
     * accumulated purchases list.
     */
    public interface PurchaseListener {
        void onPurchasesLoaded(List<Purchase> list);

        void onBillingConnected();
    }

    /**
     * A user cancel is ignored. An already-owned item sets "is_purchased" in the default
     * preferences, falling back to the application instance when no activity is held. Other errors
     * broadcast "purchase_fail". On OK, each purchase is handled, and the listener gets the whole
     * list even when this update brought none.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                return;
            }
            if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                if (activity != null) {
                    PreferenceManager.getDefaultSharedPreferences(activity)
                            .edit().putBoolean("is_purchased", true).apply();
                } else {
                    PreferenceManager.getDefaultSharedPreferences(PopApplication.getInstance())
                            .edit().putBoolean("is_purchased", true).apply();
                }
            } else {
                String str = "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode();
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("purchase_fail"));
            }
        } else {
            if (list != null && list.size() > 0) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            }
            if (listener != null) {
                listener.onPurchasesLoaded(purchases);
            }
        }
    }
}
