package a;

import rx.Subscription;

/**
 * Stand-in for the shrunk name of RxJava 1's rx.Subscription: p_ = unsubscribe, b = isUnsubscribed.
 */
public class el {

    private final Subscription subscription;

    el(Subscription subscription) {
        this.subscription = subscription;
    }

    public void p_() {
        subscription.unsubscribe();
    }

    public boolean b() {
        return subscription.isUnsubscribed();
    }
}
