/*
 * Declares an empty public class with no fields or methods.
 */
package com.caltavio.gts.ui.fragment.user;

public class Placeholder {}
