/*
 * Receives the device OAID and publishes it to a waiting thread. While waitingForOaid is set and
 * the value differs from the OAID captured earlier, it also sends one supplemental activation
 * carrying it. The result reaches the waiter through oaidResult and the latch. The waiting flag,
 * the initial OAID and the supplement flag are shared with whoever created the handler.
 * compareAndSet on supplementSent means that at most one supplemental report starts across
 * callbacks sharing that flag, even concurrent ones.
 */
package com.fenrizo.ads.gromore;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivationInput;
import unnamed.ActivationParams;
import unnamed.AdRequest;
import unnamed.AppIdentity;
import unnamed.ByteCodec;
import unnamed.ErrorConsumer;
import unnamed.OaidCallback;
import unnamed.OaidProvider;
import unnamed.ReportContext;
import unnamed.RxHelper;
import unnamed.Tracer;

public final class OaidCallbackHandler implements OaidCallback {
    public final ActivationStarter starter;
    public final Context context;
    public final AdRequest appConfig;
    public final AtomicReference oaidResult;
    public final CountDownLatch oaidLatch;
    public final AtomicBoolean waitingForOaid;
    public final AtomicReference initialOaid;
    public final AtomicBoolean supplementSent;

    public OaidCallbackHandler(ActivationStarter starter,
                               Context context,
                               AdRequest appConfig,
                               AtomicReference oaidResult,
                               CountDownLatch oaidLatch,
                               AtomicBoolean waitingForOaid,
                               AtomicReference initialOaid,
                               AtomicBoolean supplementSent){
        this.starter = starter;
        this.context = context;
        this.appConfig = appConfig;
        this.oaidResult = oaidResult;
        this.oaidLatch = oaidLatch;
        this.waitingForOaid = waitingForOaid;
        this.initialOaid = initialOaid;
        this.supplementSent = supplementSent;
    }

    @Override
    public final void onOaid(String oaid) {
        OaidProvider provider = starter.oaidProvider;
        AdRequest config = appConfig;
        Context context = this.context;
        // The provider may replace the raw callback value, so the resolved result, not oaid, is
        // what gets published and compared.
        String resolved = provider.fetch(config, context, oaid);
        // Set before countDown so a thread released from await sees the value.
        oaidResult.set(resolved);
        oaidLatch.countDown();
        if (waitingForOaid.get()) {
            String initial = (String) initialOaid.get();
            String normalized = ByteCodec.normalize(resolved);
            if (normalized != null) {
                String normalizedInitial = ByteCodec.normalize(initial);
                // A null initial OAID counts as different: initial null and resolved "abc" sends,
                // while equal normalized values send nothing.
                if (normalizedInitial == null || !normalized.equals(normalizedInitial)) {
                    // Only the first caller to flip the flag proceeds. If the request then fails
                    // to build, the flag stays set and later callbacks send nothing.
                    if (supplementSent.compareAndSet(false, true)) {
                        // The OAID arrived after the automatic activation, so a supplemental one is sent.
                        "OAID arrived after auto activation; sending supplemental activation. oaid="
                                .concat(ByteCodec.formatOaid(config, resolved));
                        Tracer.track(config);
                        String supplementalOaid = ByteCodec.normalize(resolved);
                        if (supplementalOaid != null) {
                            // The OAID travels in the input, where buildActivation normalizes it
                            // again and prefers it over the IMEI hash.
                            ActivationParams params = new ActivationParams(0);
                            params.oaid = supplementalOaid;
                            ActivationInput input = new ActivationInput(params);
                            ReportContext ctx = new ReportContext(config);
                            GroMoreActivationApi api = ActivationReporter2.api;
                            Context applicationContext = context.getApplicationContext();
                            if (applicationContext == null) {
                                ActivationReporter2.reportFailure(ctx, -1, "context == null");
                                return;
                            }
                            AppIdentity settings = AppIdentity.forContext(applicationContext, true);
                            // allowNow is true with a null time, so the supplemental activation is
                            // stamped with the current clock rather than the stored pending time.
                            ActivationResult result = new ActivationRequestBuilder(settings).buildActivation(input, null, true);
                            String error = result.error;
                            if (error != null) {
                                ActivationReporter2.reportFailure(ctx, -1, error);
                                return;
                            }
                            String url = result.url;
                            GroMoreActivationApi.ActivationRequest request = result.request;
                            Tracer.logUrl(url);
                            Tracer.mark();
                            Tracer.mark();
                            // No retry operator is applied on this path, and responses go to a
                            // consumer given the report context and URL.
                            RxHelper.subscribe(
                                    RxHelper.applySchedulers(api.reportActivation(url, request)),
                                    new ActivationFeedbackConsumer(0, ctx, url),
                                    new ErrorConsumer(3, ctx));
                        }
                    }
                }
            }
        }
    }
}
