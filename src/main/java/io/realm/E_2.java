/*
 * Declares no methods or constants, so implementing it adds no behavior.
 */
package io.realm;

public interface E_2 {
}
