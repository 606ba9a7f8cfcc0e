/*
 * Coroutine body that posts the given SKU to the backend's "check-sku" endpoint through the
 * purchase controller's BackendClient. create copies the controller and SKU into a new instance
 * tied to a fresh completion. invoke builds an instance that way and runs its body at once with
 * Unit.
 */
package app.core;

import dralalio.launcher.backend.purchase.play.model.CheckSkuRequest;

import kotlinx.serialization.KSerializer;

public final class CheckSkuAction extends SuspendLambdaBase implements ContinuationInterface {
    public final ProPurchaseController billing;
    public final String sku;

    public CheckSkuAction(ProPurchaseController billing, String sku, Continuation2 completion) {
        super(2, completion);
        this.billing = billing;
        this.sku = sku;
    }

    @Override // app.core.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resume value is rethrown here, before any request is built.
        AppUtils.throwIfFailed(result);
        BackendClient backendClient = this.billing.offerStore;
        RequestBuilder builder = new RequestBuilder();
        ApiRequests.setBaseUrl(builder, false);
        builder.path("check-sku");
        // The body is the SKU wrapped in CheckSkuRequest and serialized with that class's
        // serializer. The post's return value is never read, so the body always finishes with
        // Unit.
        BackendClient.post(backendClient,
                BackendClient.buildWithDefaults(backendClient, builder.url(), new CheckSkuRequest(this.sku),
                        (KSerializer) CheckSkuRequest.Companion.serializer(), null, null, 24),
                new FileRefs(2));
        return Unit.INSTANCE;
    }

    @Override // app.core.ContinuationInterface
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new CheckSkuAction(this.billing, this.sku, completion);
    }

    @Override // app.core.ContinuationInterface
    public final Object invoke(Object scope, Object continuation) {
        LaunchScope launchScope = (LaunchScope) scope;
        CheckSkuAction checkSkuAction = (CheckSkuAction) create((Continuation2) continuation, launchScope);
        Unit unit = Unit.INSTANCE;
        checkSkuAction.invokeSuspend(unit);
        return unit;
    }
}
