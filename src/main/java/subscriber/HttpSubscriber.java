package subscriber;

import a.ek;

/**
 * A subscriber with readable callback names: a_, a(Throwable) and u_ are handed to onNext, onError
 * and onComplete.
 */
public abstract class HttpSubscriber extends ek<Object> {

    public abstract void onNext(Object o);

    public abstract void onError(Throwable e);

    public abstract void onComplete();

    @Override
    public void a_(Object o) {
        onNext(o);
    }

    @Override
    public void a(Throwable e) {
        onError(e);
    }

    @Override
    public void u_() {
        onComplete();
    }
}
