/*
 * Declares Settings as an interface with no constants or methods.
 */
package com.evmezo.copaamericaStats.model;

public interface Settings {
}
