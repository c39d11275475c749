package net.velnovia.client.main;

import net.velnovia.client.support.ClientContext;
import net.velnovia.utils.tag.Flag;

/**
 * VelnoVia Client
 */
public final class ClientMain implements Flag {

    private final ClientContext clientContext;

    public ClientMain(){
        // Each ClientMain instance creates and owns its own ClientContext.
        clientContext = new ClientContext();
    }
}
