/* Stand-in for the Spine 2.x runtime class of the same name: written from its callers, only what they use. */
package com.pelmenex.x.dependencies.spine;

/** Only the element type of event receivers; nothing in this stand-in fires events. */
public class Event {
    final String name;

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
