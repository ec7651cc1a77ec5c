package a;

/**
 * Stand-in for the shrunk name of RxJava 1's rx.Subscriber: a_ = onNext, u_ = onCompleted,
 * a(Throwable) = onError. bh hands these on to RxJava.
 */
public abstract class ek<T> {

    public abstract void a_(T t);

    public abstract void u_();

    public abstract void a(Throwable e);
}
