package a;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Stand-in for the shrunk name of RxJava 1's rx.Observable: the members the app calls, handed on
 * to RxJava 1.3.8.
 */
public class bh<T> {

    /** rx.Observable.OnSubscribe: a(subscriber) = call. */
    public interface f<T> {
        void a(ek<? super T> subscriber);
    }

    private final Observable<T> observable;

    private bh(Observable<T> observable) {
        this.observable = observable;
    }

    /** Observable.create. */
    public static <T> bh<T> a(final f<T> onSubscribe) {
        return new bh<T>(Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> s) {
                onSubscribe.a(new ek<T>() {
                    @Override
                    public void a_(T t) {
                        s.onNext(t);
                    }

                    @Override
                    public void u_() {
                        s.onCompleted();
                    }

                    @Override
                    public void a(Throwable e) {
                        s.onError(e);
                    }
                });
            }
        }));
    }

    /** subscribeOn. */
    public bh<T> d(Scheduler scheduler) {
        return new bh<T>(observable.subscribeOn(scheduler));
    }

    /** observeOn. */
    public bh<T> a(Scheduler scheduler) {
        return new bh<T>(observable.observeOn(scheduler));
    }

    /** subscribe. */
    public el b(final ek<? super T> subscriber) {
        return new el(observable.subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T t) {
                subscriber.a_(t);
            }

            @Override
            public void onCompleted() {
                subscriber.u_();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.a(e);
            }
        }));
    }
}
