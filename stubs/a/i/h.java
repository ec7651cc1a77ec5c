package a.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/** Stand-in for the shrunk name of RxJava 1's rx.schedulers.Schedulers: e = io. */
public final class h {

    private h() {
    }

    public static Scheduler e() {
        return Schedulers.io();
    }
}
