/*
 * Groups two callback shapes used by the main module: an empty marker interface and a no-argument
 * action.
 */
package com.cyveren.sainsmart.module.main;

public interface MainCallbacks {

    interface EmptyCallback {

    }

    interface ActionCallback {

        void onAction();
    }
}
