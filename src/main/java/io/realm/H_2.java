/*
 * Abstract type that implements Map and declares no members of its own.
 */
package io.realm;

import java.util.Map;

public abstract class H_2 implements Map {

}
