package a.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/** Stand-in for the shrunk name of RxAndroid 1's AndroidSchedulers: a = mainThread. */
public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
