package com.cyveren.sainsmart.module.start;

class StartDelayRunnable implements Runnable {
    final StartActivity activity;

    StartDelayRunnable(StartActivity startActivity) {
        this.activity = startActivity;
    }

    /**
     * Finishing right after starting MainActivity keeps the start screen out of the back stack.
     */
    public void run() {
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
