/*
 * Posted by StartActivity after it sets its intent; opens that intent, then finishes the start
 * screen.
 */
package com.cyveren.sainsmart.module.start;

class StartDelayRunnable implements Runnable {
    final StartActivity activity;

    StartDelayRunnable(StartActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
