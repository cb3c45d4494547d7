/*
 * Declares an empty class that has no fields or methods.
 */
package com.quaneno.app.bean;

public class MobileLogin {
	
}
