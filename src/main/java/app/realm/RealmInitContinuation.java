/*
 * Coroutine body that closes the Realm instance held by its BaseRealmHelper owner. create builds a
 * fresh instance bound to a new completion for each start. Both invoke and invokeSuspend end by
 * reading the owner's realm through getValue() and calling close on it, then return Unit.
 */
package app.realm;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "com.zalrirel.realmhelper.HandleRealmInit$createRealmsWhenUpdateHappens$1", f = "HandleRealmInit.kt", l = {}, m = "invokeSuspend")
public final class RealmInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseRealmHelper owner;

    public RealmInitContinuation(BaseRealmHelper baseRealmHelper, Continuation completion) {
        super(2, completion);
        this.owner = baseRealmHelper;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance per start keeps each run's continuation separate; the value argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new RealmInitContinuation(this.owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completionObject) {
        Continuation completion = (Continuation) completionObject;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        this.owner.realm.getValue().close();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows the exception carried by a failed resume result, so close runs
        // only when the coroutine resumed normally.
        ResultKt.throwOnFailure(result);
        this.owner.realm.getValue().close();
        return Unit.INSTANCE;
    }
}
