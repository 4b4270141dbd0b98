/*
 * RxJava Consumer that ignores its item and acts on a DeepLinkViewModel. Kind 0 posts a Unit Event
 * to events, and kind 1 calls showRefreshing().
 */
package unnamed;

import app.viewmodel.DeepLinkViewModel;

import app.appointment.detail.Event;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class UnitEmitterConsumer<T> implements Consumer<Object> {
    public final Object target;
    public final int kind;

    @Override
    public final void accept(Object obj) {
        switch(this.kind) {
            case 0:
                ((DeepLinkViewModel)this.target).events.postValue(new Event(Unit.INSTANCE));
                break;
            case 1:
                ((DeepLinkViewModel)this.target).showRefreshing();
                break;
            default:
                throw null;
        }

    }

    public UnitEmitterConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
