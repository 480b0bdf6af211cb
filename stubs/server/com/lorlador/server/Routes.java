// Replacement of the app's backend (test scope): one file of routes.
package com.lorlador.server;

/**
 * A file of routes. Every class named *Routes in com.lorlador.server.routes, with a no-argument
 * constructor, is found and registered when the server starts: adding a file is all it takes.
 */
public interface Routes {

    void register(ApiServer server);
}
