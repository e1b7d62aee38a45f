/*
 * Declares no members, so implementing it adds no behaviour.
 */
package com.evmezo.copaamericaStats.model;

public interface Tagged {
}
