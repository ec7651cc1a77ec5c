/*
 * Event that carries one boolean. The only constructor always assigns it, so the false initializer
 * on the field never outlasts construction.
 */
package com.cyveren.sainsmart.event;

/**
 * Posted when the signed-in user changes; fromLoginScreen is true only for a login made on the
 * login screen.
 */
public class UserChangeHolder {
	boolean fromLoginScreen=false;

	public UserChangeHolder(boolean fromLoginScreen) {
		super();
		this.fromLoginScreen = fromLoginScreen;
	}

	public boolean isFromLoginScreen() {
		return fromLoginScreen;
	}

	public void setFromLoginScreen(boolean fromLoginScreen) {
		this.fromLoginScreen = fromLoginScreen;
	}

}
