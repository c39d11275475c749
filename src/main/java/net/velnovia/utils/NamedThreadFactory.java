/*
 * Makes threads that all share the one name given and never keep the JVM alive.
 */
package net.velnovia.utils;

import java.util.concurrent.ThreadFactory;

/**
 * Makes daemon threads that carry the given name.
 */
public final class NamedThreadFactory implements ThreadFactory {

    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // A daemon thread lets the JVM exit while it is still running.
        thread.setDaemon(true);
        return thread;
    }
}
