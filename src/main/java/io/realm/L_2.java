/*
 * Declares an empty interface in io.realm.
 */
package io.realm;

public interface L_2 {}
