/*
 * Serializable base whose subclasses carry their StateSnapshot in the shared sessionState field.
 */
package session.model;

import java.io.Serializable;

public abstract class SerializableBaseState implements Serializable {

    public StateSnapshot sessionState;
}
