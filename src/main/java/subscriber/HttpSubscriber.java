/*
 * Lets subclasses implement onComplete instead of onCompleted; onNext and onError are still left
 * to them.
 */
package subscriber;

import rx.Subscriber;

/** A subscriber whose end is told to onComplete. */
public abstract class HttpSubscriber extends Subscriber<Object> {

    public abstract void onComplete();

    @Override
    public void onCompleted() {
        onComplete();
    }
}
